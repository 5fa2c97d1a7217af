/*
 * Accepts Telegram login data from page JavaScript through onTelegramAuth. It stores the raw JSON
 * and its auth date in the AuthClient's preferences, turns on loading and queues UiStateTask kind
 * 6 on the activity's executor.
 */
package app.billing;

import android.webkit.JavascriptInterface;

import com.pelnoria.game.TelegramLoginActivity;

import tasks.UiStateTask;

import org.json.JSONObject;

/**
 * JS bridge for Telegram login
 */
public final class TelegramJsBridge {
    public final TelegramLoginActivity activity;

    public TelegramJsBridge(TelegramLoginActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void onTelegramAuth(String userJson) {
        TelegramLoginActivity activity = this.activity;
        // getValue builds the AuthClient through the lazy holder on first use and reuses it
        // afterwards.
        AuthClient authClient = (AuthClient) activity.authClientLazy.getValue();

        // Auth date falls back to 0 when the JSON can't be parsed
        long authDate = 0L;
        // Invalid JSON throws and is swallowed, and a missing "auth_date" key gives the 0 default,
        // so both cases store 0.
        try {
            authDate = new JSONObject(userJson).optLong("auth_date", 0L);
        } catch (Exception ignored) {
        }

        // Save auth data
        authClient.prefs.edit().putString("telegram_user", userJson).putString("telegram_auth_data", userJson)
                .putLong("telegram_auth_date", authDate).putString("auth_method", "telegram").apply();

        // Show loading
        activity.setLoading(true);

        // The task is queued after apply, which updates the in-memory preferences at once and
        // writes to disk in the background.
        activity.executor.execute(new UiStateTask(activity, 6));
    }
}
