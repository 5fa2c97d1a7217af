/*
 * Sends sign-in credentials to the game server as URL-encoded form POSTs and reports the outcome
 * as a SessionResult. The instance side reads a saved Telegram payload from the private "auth"
 * preferences, while the companion holds the Google route and the shared postForm. Both routes
 * therefore end in the same request, cookie copy and JSON check. Response cookies go into the
 * WebView CookieManager and are flushed, so web content using that manager can see the session.
 * Exceptions during a request come back as a false result with a message instead of propagating.
 */
package app.billing

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import org.json.JSONObject

/**
 * Posts auth data to the game server and copies the returned cookies
 * into the process-wide [CookieManager].
 */
class AuthClient(context: Context) {

  @JvmField
  val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("auth", Context.MODE_PRIVATE)

  /** Removes the saved auth entries. */
  fun clearSavedAuth() {
    // apply() updates memory at once and writes to disk in the background. signInWithSavedAuth
    // checks only telegram_user, so removing that key is what makes it return "No saved auth".
    prefs.edit().remove("telegram_user").remove("telegram_auth_data").remove("telegram_auth_date").remove("auth_method").apply()
  }

  /** Re-sends the saved Telegram auth to auth.php; fails when none is saved. */
  fun signInWithSavedAuth(): SessionResult {
    // A missing key returns the "" default, and orEmpty also turns a null into "", so both cases
    // hit the empty check.
    val auth = prefs.getString("telegram_user", "").orEmpty()
    if (auth.isEmpty()) return SessionResult(false, "No saved auth")
    return postForm(
      urlString = "https://game-server.example/auth.php",
      body = "platform=android&distribution=full&tg_auth=${URLEncoder.encode(auth, "UTF-8")}",
    )
  }

  companion object {
    /** Sends a Google Sign-In ID token to google_auth.php. */
    @JvmStatic
    fun signInWithGoogle(idToken: String): SessionResult {
      if (idToken.isEmpty()) return SessionResult(false, "No Google token")
      return postForm(
        urlString = "https://game-server.example/google_auth.php",
        body = "platform=android&distribution=full&id_token=${URLEncoder.encode(idToken, "UTF-8")}",
      )
    }

    @JvmStatic
    fun postForm(urlString: String, body: String): SessionResult {
      var conn: HttpURLConnection? = null
      return try {
        conn = (URL(urlString).openConnection() as HttpURLConnection).apply {
          requestMethod = "POST"
          doOutput = true
          connectTimeout = 15_000
          readTimeout = 15_000
          setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
          // A 3xx reply is not followed. Its errorStream may be null, which gives empty text, so
          // for example a 302 ends as "Auth failed (HTTP 302)".
          instanceFollowRedirects = false
        }

        // Writing the body sends the request, and reading responseCode then waits for the reply.
        conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }

        val code = conn.responseCode
        val stream = if (code in 200..299) conn.inputStream else conn.errorStream
        val text = stream?.bufferedReader()?.use { it.readText() } ?: ""

        // Copy response cookies into CookieManager
        val cm = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        // Each raw Set-Cookie value is stored under the server's origin, whatever the status code.
        conn.headerFields["Set-Cookie"]?.forEach { raw ->
          cm.setCookie("https://game-server.example", raw)
        }
        cm.flush()

        // An empty body becomes an empty object, so optBoolean gives false. Non-JSON text throws
        // and is caught below. For example, {"success":false} at HTTP 401 gives "Auth failed (HTTP
        // 401)".
        val json = if (text.isNotEmpty()) JSONObject(text) else JSONObject()
        if (json.optBoolean("success", false)) {
          SessionResult(true, "")
        } else {
          SessionResult(false, json.optString("error", "Auth failed (HTTP $code)"))
        }
      } catch (ex: Exception) {
        SessionResult(false, ex.message ?: "Network error")
      } finally {
        // Runs on success and failure alike. conn is still null if the URL or openConnection
        // threw.
        conn?.disconnect()
      }
    }
  }
}
