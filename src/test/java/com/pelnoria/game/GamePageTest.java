/*
 * Robolectric tests of MainActivity's game page with the "tester" login method stored. They cover
 * the JsBridge (stored Telegram user, flags, signing-certificate hash, immersive and cardboard
 * modes, back navigation), the WebChromeClient's confirm, alert and file-chooser handling, and
 * page load with window insets. setUp starts GameServerStub, resets the cached signature, stores
 * the method, builds the activity and lets its first background task and UI posts run before a
 * bridge is created. The server is stopped once, after all tests.
 */
package com.pelnoria.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.billing.JsBridge;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import security.SignatureCache;
import server.GameServerStub;

@RunWith(RobolectricTestRunner.class)
public class GamePageTest {
    private MainActivity activity;
    private JsBridge bridge;
    private WebView web;
    private final List<JsResult> confirmed = new ArrayList<>();

    @AfterClass
    public static void stopServer() {
        GameServerStub.stop();
    }

    @Before
    public void setUp() throws Exception {
        GameServerStub.start();
        // SignatureCache keeps the first value it gets, as a test below shows, so it is reset to
        // stop one test's signature from reaching the next.
        SignatureCache.cachedSignature = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", 0).edit().putString("auth_method", "tester").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the executor's queued start-up work, then idle() runs whatever that work
        // posted to the main thread.
        activity.executor.submit(() -> { }).get();
        idle();
        // A bridge over the activity's own billing manager and auth store, called directly by the
        // tests.
        bridge = new JsBridge(activity, activity.billingManager, activity.getAuthStore());
        web = activity.binding.webView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Robolectric's JsResult records cancel() itself; confirm() reaches the receiver.
    private JsResult jsResult() {
        return new JsResult(confirmed::add);
    }

    /**
     * Mask of the status-bar and navigation-bar types: a masked result of 0 means both are hidden,
     * and BARS means both are requested visible.
     */
    private static final int BARS = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();

    private int requested() {
        return activity.getWindow().getInsetsController().getRequestedVisibleTypes();
    }

    @Test
    public void bridgeGivesStoredUserAndFlags() {
        // With no telegram_user stored, auth data is the empty string and the user is an empty
        // JSON object.
        assertEquals("", bridge.getTelegramAuthData());
        assertEquals("{}", bridge.getTelegramUser());
        activity.getAuthStore().prefs.edit().putString("telegram_user", "{\"id\":7}").commit();
        // Both getters return the stored telegram_user string unchanged.
        assertEquals("{\"id\":7}", bridge.getTelegramAuthData());
        assertEquals("{\"id\":7}", bridge.getTelegramUser());
        assertTrue(bridge.isAndroidApp());
        assertEquals("full", bridge.getDistribution());
        assertTrue(bridge.isCryptoEnabled());
    }

    /**
     * Replaces the signing certificates the package manager reports for this package; with no
     * arguments, the signer list is empty.
     */
    private void setSigner(Signature... signers) {
        SigningInfo info = new SigningInfo();
        shadowOf(info).setSignatures(signers);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = info;
    }

    @Test
    public void appSignatureIsHexOfFirstCertificateAndCached() throws Exception {
        byte[] cert = {1, 2, 3, (byte) 0xfe};
        setSigner(new Signature(cert), new Signature(new byte[]{9}));
        // The expected value is the SHA-256 of the first certificate's bytes as 64 lowercase hex
        // digits, zero-padded by %064x; the second certificate plays no part.
        String hex = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(cert)));
        assertEquals(hex, bridge.getAppSignature());
        // A later certificate change is not seen: the first value is kept.
        setSigner(new Signature(new byte[]{5}));
        assertEquals(hex, bridge.getAppSignature());
    }

    @Test
    public void appSignatureIsEmptyWithoutCertificate() {
        setSigner();
        assertEquals("", bridge.getAppSignature());
        // The empty result is cached as well, rather than left null.
        assertEquals("", SignatureCache.cachedSignature);
    }

    @Test
    public void bridgeImmersiveAndCardboard() {
        // The visible types are recorded before entering immersive mode, so the exit can be
        // checked to restore them exactly.
        int shown = requested();
        bridge.enterImmersive();
        idle();
        assertTrue(activity.immersive);
        assertEquals(0, requested() & BARS);
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
                activity.getWindow().getInsetsController().getSystemBarsBehavior());
        // Requested orientations are ActivityInfo constants: 4 is sensor, 0 is landscape and -1 is
        // unspecified.
        assertEquals(4, activity.getRequestedOrientation());
        bridge.exitImmersive();
        idle();
        assertFalse(activity.immersive);
        assertEquals(shown, requested());
        assertEquals(-1, activity.getRequestedOrientation());
        // Leaving through exitImmersive runs no script on the page, unlike the goBack path below,
        // which dispatches immersiveExited.
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        bridge.enterCardboard();
        idle();
        assertTrue(activity.immersive);
        assertEquals(0, requested() & BARS);
        assertEquals(0, activity.getRequestedOrientation());
    }

    @Test
    public void bridgeGoBackLeavesImmersiveThenHistoryThenFinishes() {
        ShadowWebView shadowWeb = shadowOf(web);
        // Two history entries allow exactly one step back before the next back finishes the
        // activity.
        shadowWeb.pushEntryToHistory("https://play.example/a");
        shadowWeb.pushEntryToHistory("https://play.example/b");
        activity.enterImmersiveMode();
        // The first goBack only leaves immersive mode and tells the page so; the history is
        // untouched.
        bridge.goBack();
        idle();
        assertFalse(activity.immersive);
        assertTrue(shadowWeb.getLastEvaluatedJavascript().contains("immersiveExited"));
        assertEquals(0, shadowWeb.getGoBackInvocations());
        bridge.goBack();
        idle();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        bridge.goBack();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyLeavesImmersiveThenGoesBackThenFinishes() {
        ShadowWebView shadowWeb = shadowOf(web);
        shadowWeb.pushEntryToHistory("https://play.example/a");
        shadowWeb.pushEntryToHistory("https://play.example/b");
        activity.enterImmersiveMode();
        // The dispatcher and onBackPressed follow the same order: first leave immersive and show
        // the bars again, then go back in history, then finish.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(activity.immersive);
        assertEquals(BARS, requested() & BARS);
        assertEquals("window.dispatchEvent(new Event('immersiveExited'));", shadowWeb.getLastEvaluatedJavascript());
        assertEquals(0, shadowWeb.getGoBackInvocations());
        activity.onBackPressed();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // With no history left, the call finishes the activity instead of going back, so the count
        // stays at 1.
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jsConfirmOkConfirmsCancelCancelsFinishingConfirmsAtOnce() {
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        JsResult ok = jsResult(), cancel = jsResult(), late = jsResult();
        // Returning true tells WebView the app handles this dialog; the result is settled only by
        // the dialog's buttons.
        assertTrue(chrome.onJsConfirm(web, "https://play.example/", "Leave?", ok));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_exit_cancel).getVisibility());
        dialog.findViewById(R.id.btn_exit_ok).performClick();
        assertFalse(dialog.isShowing());
        chrome.onJsConfirm(web, "https://play.example/", "Leave?", cancel);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_exit_cancel).performClick();
        assertFalse(second.isShowing());
        assertTrue(shadowOf(cancel).wasCancelled());
        // Once the activity is finishing, a new confirm shows no dialog and is confirmed at once,
        // so the latest dialog is still the second one.
        activity.finish();
        chrome.onJsConfirm(web, "https://play.example/", "Leave?", late);
        assertSame(second, ShadowDialog.getLatestDialog());
        // cancel is absent here, because its cancellation shows only through wasCancelled above.
        assertEquals(List.of(ok, late), confirmed);
    }

    @Test
    public void jsAlertHasNoCancelButton() {
        JsResult result = jsResult();
        shadowOf(web).getWebChromeClient().onJsAlert(web, "https://play.example/", "Saved", result);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Saved", ((TextView) dialog.findViewById(R.id.tv_exit_message)).getText().toString());
        // The alert reuses the confirm layout with the cancel button gone, and its OK button
        // confirms the result.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_exit_cancel).getVisibility());
        dialog.findViewById(R.id.btn_exit_ok).performClick();
        assertEquals(List.of(result), confirmed);
    }

    @Test
    public void fileChooserResultReachesCallbackOnce() {
        List<Uri[]> chosen = new ArrayList<>();
        // The activity is expected to start the chooser's own intent for a result.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return pick; }
        };
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, params));
        assertSame(pick, shadowOf(activity).getNextStartedActivityForResult().intent);
        Uri file = Uri.parse("content://files/1");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(1, chosen.size());
        assertArrayEquals(new Uri[]{file}, chosen.get(0));
        // The callback field is cleared once a result is delivered, so a later result cannot reach
        // it.
        assertNull(activity.fileChooserCallback);
        // A RESULT_OK without a data Uri chose nothing.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, params));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertEquals(2, chosen.size());
        // The callback receives null rather than an empty array.
        assertNull(chosen.get(1));
    }

    @Test
    public void pageLoadHidesSpinnerAndInsetsPadRoot() {
        activity.loadGame();
        View spinner = activity.binding.progressBar;
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, activity.binding.loginLayout.getVisibility());
        // The game URL is loaded with the platform and distribution query parameters while the
        // spinner shows and the login layout is hidden.
        assertEquals("https://play.example/?platform=android&distribution=full", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, spinner.getVisibility());
        View root = activity.binding.root;
        // System-bar insets of left 1, top 2, right 3 and bottom 4 are expected to become the
        // root's padding in that same order.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(List.of(1, 2, 3, 4), List.of(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom()));
    }
}
