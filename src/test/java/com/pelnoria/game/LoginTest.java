/*
 * Robolectric tests of TelegramLoginActivity and of AuthClient's error results. Static helpers
 * read the auth preferences, build a Telegram user JSON, settle an executor together with the main
 * looper, read the next started activity and feed the login page's bridge; GameScreenTest imports
 * them. The tests cover a Telegram login being stored, checked with the server and opening
 * MainActivity, rejection of stale or future auth dates, the login popup dialog, and the Google
 * button without an account and then with a token.
 */
package com.pelnoria.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.*;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.billing.*;

import com.sun.net.httpserver.HttpServer;

import java.net.*;
import java.util.concurrent.ExecutorService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import server.GameServerStub;

/** The login screen's jobs against the game-server stand-in, and AuthClient's error paths. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Class names compared against the result of next(...).
     */
    static final String MAIN = MainActivity.class.getName(), LOGIN = TelegramLoginActivity.class.getName();

    // Not @BeforeClass: the JVM's first test makes Conscrypt the TLS provider, and a server made
    // before that resets every handshake. start() does nothing while the server runs.
    @Before public void up() throws Exception { GameServerStub.start(); }
    @AfterClass public static void down() { GameServerStub.stop(); }

    /**
     * Mode 0 is Context.MODE_PRIVATE; these are the same "auth" preferences the activities use.
     */
    static SharedPreferences prefs() { return RuntimeEnvironment.getApplication().getSharedPreferences("auth", 0); }

    /** A Telegram user as the login widget sends it, signed in age seconds ago. */
    static String user(long age) { return "{\"id\":7,\"auth_date\":" + (System.currentTimeMillis() / 1000 - age) + "}"; }

    /** Runs the executor's work, then what it posted to the UI thread, for chains of three. */
    static void settle(ExecutorService executor) throws Exception {
        for (int i = 0; i < 3; i++) {
            // Waits on an empty task so work queued ahead of it has run, and idle() then runs what
            // that work posted.
            executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Takes the next started activity off the shadow's queue, so repeated calls see later starts;
     * if none was started, this throws NullPointerException.
     */
    static String next(Activity a) { return shadowOf(a).getNextStartedActivity().getComponent().getClassName(); }

    static TelegramLoginActivity login() { return Robolectric.buildActivity(TelegramLoginActivity.class).setup().get(); }

    static WebView page(TelegramLoginActivity a) { return a.findViewById(R.id.loginWebView); }

    /**
     * Calls onTelegramAuth directly on the bridge registered on the login page, as the page's
     * script would.
     */
    static void telegram(TelegramLoginActivity a, String user) {
        ((TelegramJsBridge) shadowOf(page(a)).getJavascriptInterface("AndroidBridge")).onTelegramAuth(user);
    }

    @Test
    public void telegramAuthIsStoredCheckedAndOpensGame() throws Exception {
        TelegramLoginActivity a = login();
        String u = user(60);
        telegram(a, u);
        // The user, the method and the visible spinner are all in place before any executor work
        // is run.
        assertEquals(u, prefs().getString("telegram_user", null));
        assertEquals("telegram", prefs().getString("auth_method", null));
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        settle(a.executor);
        assertEquals(MAIN, next(a));
        assertTrue(a.isFinishing());
        // The server check leaves a session cookie for the game server's origin.
        assertTrue(CookieManager.getInstance().getCookie("https://game-server.example").startsWith("session="));
    }

    @Test
    public void staleOrFutureTelegramAuthShowsServerError() throws Exception {
        TelegramLoginActivity a = login();
        // 86460 s is a minute over a day and -60 is a minute ahead; both are expected to fail with
        // the same server message, shown as a toast.
        for (long age : new long[] {86460, -60}) {
            telegram(a, user(age));
            settle(a.executor);
            assertEquals("auth_date is not within the last day", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, a.progressBar.getVisibility());
            // No activity is started, so the login screen stays.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void popupOpensInDialogAndWindowCloseDestroysIt() {
        TelegramLoginActivity a = login();
        // The transport travels as the message's obj, and onCreateWindow is expected to place the
        // popup WebView in it and show it in a dialog.
        WebView.WebViewTransport transport = page(a).new WebViewTransport();
        assertTrue(page(a).getWebChromeClient().onCreateWindow(page(a), false, true,
                Message.obtain(new Handler(Looper.getMainLooper()), 0, transport)));
        WebView popup = transport.getWebView();
        assertTrue(a.dialog.isShowing());
        // Closing from the popup's side dismisses the dialog, clears the field and destroys the
        // popup once the looper has run.
        popup.getWebChromeClient().onCloseWindow(popup);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.dialog);
        assertTrue(shadowOf(popup).wasDestroyCalled());
    }

    @Test
    public void googleWithoutAccountThenWithToken() throws Exception {
        TelegramLoginActivity a = login();
        // With no Google account available, the click ends in a toast and a hidden spinner.
        a.googleButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Google account available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.progressBar.getVisibility());
        // A token handed to the result handler then signs in with the google method and opens
        // MainActivity.
        new AuthResultHandler(a, 0).invoke(new SuccessResult("google-id-token"));
        settle(a.executor);
        assertEquals("google", prefs().getString("auth_method", null));
        assertEquals(MAIN, next(a));
        assertTrue(CookieManager.getInstance().getCookie("https://game-server.example").startsWith("session="));
    }

    @Test
    public void authClientErrors() throws Exception {
        // With nothing saved, signInWithSavedAuth returns an error result.
        assertEquals("No saved auth", new AuthClient(RuntimeEnvironment.getApplication()).signInWithSavedAuth().error);
        // An HTML reply to the form post fails JSON parsing, and the error text begins with the
        // parser's message about that HTML.
        SessionResult html = AuthClient.postForm("https://game-server.example/login.php", "");
        assertTrue(html.error, !html.success && html.error.startsWith("Value <!DOCTYPE"));
        // The stand-in always names its error, so a local server answers a bare HTTP 500.
        HttpServer bare = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path is answered with status 500 and length -1, meaning no response body, and then
        // the exchange is closed.
        bare.createContext("/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        bare.start();
        try {
            // Posts to the bound port and expects a failed SessionResult whose error names the
            // HTTP status.
            assertEquals(new SessionResult(false, "Auth failed (HTTP 500)"),
                    AuthClient.postForm("http://game-server.example:" + bare.getAddress().getPort() + "/", ""));
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            bare.stop(0);
        }
    }
}
