/*
 * Carries out one MainActivity action, reached through the JsBridge owner and chosen by the kind
 * code fixed at construction. run() reads owner.activity each time and switches on kind: 0 logs
 * out, 1 calls checkAuth, 2 handles back, 3 shows or requests a rewarded ad, 4 leaves immersive
 * mode and 5 enters it. Any other value enters immersive mode and also locks the screen to
 * landscape.
 */
package app.billing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.CookieManager;

import com.google.android.gms.internal.ads.bd;
import com.pelnoria.game.MainActivity;
import com.pelnoria.game.TelegramLoginActivity;

import views.ActivityBinding;
import kotlin.jvm.functions.Function1;
import callbacks.RewardCallbackTask;

public final class ActivityActionRunnable implements Runnable {
    public final int kind;
    public final JsBridge owner;

    public ActivityActionRunnable(JsBridge owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Log out and return to the Telegram login screen
                MainActivity activity = owner.activity;
                // Saved auth is cleared and then every WebView cookie is removed, so neither the
                // stored login nor a web session survives the logout.
                activity.getAuthStore().clearSavedAuth();
                CookieManager.getInstance().removeAllCookies(null);
                // flush pushes the cookie removal to persistent storage instead of leaving it only
                // in memory.
                CookieManager.getInstance().flush();
                activity.startActivity(new Intent(activity, TelegramLoginActivity.class));
                // Finishing after the login screen starts means back from login cannot return to
                // the logged-out game.
                activity.finish();
                break;
            }
            case 1:
                owner.activity.checkAuth();
                break;
            case 2: {
                // Back: leave immersive mode first, then WebView history, then close
                MainActivity activity = owner.activity;
                // Each back press undoes one level only, so leaving immersive mode uses up that
                // press even if WebView history exists.
                if (activity.immersive) {
                    activity.exitImmersiveMode(true);
                } else {
                    ActivityBinding binding = activity.binding;
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack();
                    } else {
                        activity.finish();
                    }
                }
                break;
            }
            case 3: {
                // Show the rewarded ad, or report that none is loaded yet
                RewardedAdManager adManager = owner.activity.rewardedAdManager;
                bd rewardedAd = adManager.rewardedAd;
                // A null ad means nothing is loaded, so the optional onResult callback gets a
                // failed "not_ready" result.
                if (rewardedAd == null) {
                    AdResult result = new AdResult(false, "not_ready");
                    Function1 callback = adManager.onResult;
                    if (callback != null) {
                        callback.invoke(result);
                    }
                    // A load is started so that a later request can find an ad.
                    adManager.loadAd();
                } else {
                    // The single BooleanRef is passed to both RewardedContentCallback and
                    // RewardCallbackTask, so both work on the same reward flag.
                    kotlin.jvm.internal.Ref.BooleanRef rewardState = new kotlin.jvm.internal.Ref.BooleanRef();
                    rewardedAd.c.j = new RewardedContentCallback(adManager, rewardState);
                    rewardedAd.b(adManager.activity, new RewardCallbackTask(rewardState, 3));
                }
                break;
            }
            case 4:
                owner.activity.exitImmersiveMode(false);
                break;
            case 5:
                owner.activity.enterImmersiveMode();
                break;
            // Reached for kind 6 and for any other value outside 0 to 5, including negatives.
            default:
                owner.activity.enterImmersiveMode();
                owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }
}
