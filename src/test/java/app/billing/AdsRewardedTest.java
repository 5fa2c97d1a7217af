/*
 * Robolectric tests that drive RewardedAdManager through the page's AndroidBridge interface. Each
 * test reads the outcome of a show request back from the last script evaluated in MainActivity's
 * WebView. An auth_method preference is stored before the activity is built.
 */
package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.ads.in;
import com.pelnoria.game.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsRewardedTest {
    RewardedAdManager ads;
    JsBridge bridge;
    WebView web;

    @Before
    public void start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", 0).edit().putString("auth_method", "tester").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ads = activity.rewardedAdManager;
        web = activity.binding.webView;
        bridge = (JsBridge) shadowOf(web).getJavascriptInterface("AndroidBridge");
    }

    // Asks for an ad as the page does and returns what the page was sent.
    String show() {
        bridge.showRewardedAd();
        // Runs the work posted to the main thread before the page's script is read.
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The 9 skips past "{detail: " and the end is cut at the closing "}));", so "...{detail:
        // {"success":true}}));" yields {"success":true}.
        return js.substring(js.indexOf("{detail: ") + 9, js.lastIndexOf("}));"));
    }

    @Test
    public void pageGetsEachOutcomeAndAFreshAdAfterEachShow() {
        assertNull(ads.rewardedAd);
        assertEquals("{\"success\":false,\"error\":\"not_ready\"}", show());
        // The not_ready request leaves an ad loaded, so the next show has one to use.
        bd first = ads.rewardedAd;
        assertNotNull(first);
        assertEquals("{\"success\":false,\"error\":\"dismissed\"}", show());
        // Showing an ad replaces it with a newly loaded one.
        assertNotSame(first, ads.rewardedAd);
        // With a reward set on the fake ad, the show reports success.
        ads.rewardedAd.reward = new Object();
        assertEquals("{\"success\":true}", show());
        // A show error reaches the page as its message, and an ad is still held afterwards.
        ads.rewardedAd.showError = new in("Ad failed to show");
        assertEquals("{\"success\":false,\"error\":\"Ad failed to show\"}", show());
        assertNotNull(ads.rewardedAd);
    }

    @Test
    public void failedLoadIsLoggedAndLoadsNeverOverlap() {
        // The fake load fails with this text, which clears isLoading and logs the reason.
        bd.loadError = "No fill";
        ads.loadAd();
        assertNull(ads.rewardedAd);
        assertFalse(ads.isLoading);
        assertEquals("Rewarded load failed: No fill", ShadowLog.getLogsForTag("RewardedAdManager").get(0).msg);
        // While isLoading is true, loadAd returns early and starts nothing.
        ads.isLoading = true;
        ads.loadAd();
        assertNull(ads.rewardedAd);
        ads.isLoading = false;
        ads.loadAd();
        Object held = ads.rewardedAd;
        // A held ad blocks another load, so the same instance stays.
        ads.loadAd();
        assertSame(held, ads.rewardedAd);
    }
}
