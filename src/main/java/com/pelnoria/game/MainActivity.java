/*
 * Runs the game inside a WebView once a stored login method is judged valid. onCreate binds the
 * required views and reads auth_method. It then either sends the user to TelegramLoginActivity and
 * finishes, or builds the billing and rewarded-ad managers, configures the WebView with a
 * JavaScript bridge and calls checkAuth, which starts the login path for that method.
 * showLoadingWebView, showLoginLayout and loadGame switch the visible views through binding.
 * onDestroy stops the executor and ends the billing connection, and the immersive flag links
 * enterImmersiveMode to exitImmersiveMode.
 */
package com.pelnoria.game;

import K.A0_2;
import K.H_2;
import K.x0_2;
import K.y0_2;

import S0.f;

import playbilling.BillingConnection;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.c;
import androidx.fragment.app.C_2;

import app.billing.ActivityFactory;
import app.billing.ActivityResultHandler;
import app.billing.AuthClient;
import app.billing.BackPressHandler;
import app.billing.BillingManager;
import app.billing.CredentialRequester;
import app.billing.DialogButtonListener;
import app.GameWebChromeClient;
import app.GameWebViewClient;
import app.billing.JsBridge;
import app.billing.RewardedAdManager;
import app.billing.TesterLoginTask;

import callbacks.ButtonClickListener;
import callbacks.InsetsListener;
import callbacks.RewardCallbackTask;

import com.google.android.gms.internal.play_billing.z_2;

import e.h_2;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.ActivityTask;

import views.ActivityBinding;

public final class MainActivity extends h_2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate only after all four required views are found. Every method that reads it
     * throws UninitializedPropertyAccessException if it runs before then.
     */
    public ActivityBinding binding;
    /**
     * Builds the auth store through authLazy on first use and returns that same instance
     * afterwards. Its prefs hold auth_method and telegram_auth_date.
     */
    public final AuthClient getAuthStore() { return (AuthClient) authLazy.getValue(); }
    public final Lazy authLazy = LazyKt.lazy(new ActivityFactory(this, 1));
    public final Lazy googleAuthLazy = LazyKt.lazy(new ActivityFactory(this, 0));
    public BillingManager billingManager;
    /**
     * Set by enterImmersiveMode and cleared by exitImmersiveMode, which does nothing while it is
     * false, so a repeated exit has no effect.
     */
    public boolean immersive;
    public RewardedAdManager rewardedAdManager;

    /**
     * A single worker thread, so login tasks run one at a time, in the order submitted, off the
     * main thread. onDestroy shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ValueCallback fileChooserCallback;

    public final c activityLauncher;

    public final BackPressHandler backCallback;

    public MainActivity() {
        // Registered in the constructor because androidx requires registerForActivityResult to be
        // called before the activity is started.
        this.activityLauncher = registerForActivityResult(new C_2(2), new RewardCallbackTask(this, 2));
        this.backCallback = new BackPressHandler(this);
    }

    /**
     * Shows a non-cancelable dialog with OK and an optional cancel button. If the activity is
     * finishing or destroyed, no dialog is built and onConfirm runs at once, so the caller's
     * confirm path still proceeds.
     */
    public static final void showDialog(MainActivity activity, String message, boolean showCancel, Function0 onConfirm, Function0 onCancel) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            onConfirm.invoke();
            return;
        }
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_exit, null);
        ((TextView) dialogView.findViewById(R.id.tv_exit_message)).setText(message);
        Dialog dialog = new Dialog(activity);
        // The no-title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        // Because the dialog is not cancelable, back and outside touches cannot close it; only the
        // two buttons can.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background, only the inflated layout's own drawing shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // Full width and content height.
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((Button) dialogView.findViewById(R.id.btn_exit_ok)).setOnClickListener(new DialogButtonListener(dialog, onConfirm, 0));
        Button button = (Button) dialogView.findViewById(R.id.btn_exit_cancel);
        // With showCancel false, the cancel button is gone, leaving OK as the only way out.
        button.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new DialogButtonListener(dialog, onCancel, 1));
        dialog.show();
    }

    /**
     * Switches to the loading view first, so the progress bar shows while the game page loads with
     * its platform and distribution query parameters.
     */
    public final void loadGame() {
        showLoadingWebView();
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.webView.loadUrl("https://play.example/?platform=android&distribution=full");
    }

    /**
     * Hides the login layout and shows the WebView and progress bar. The bar stays visible until
     * something hides it, such as showLoginLayout.
     */
    public final void showLoadingWebView() {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.loginLayout.setVisibility(View.GONE);
        ActivityBinding activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding2.webView.setVisibility(View.VISIBLE);
        ActivityBinding activityBinding3 = this.binding;
        if (activityBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding3.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress bar and shows the login layout. The WebView's visibility is left as it
     * was.
     */
    public final void showLoginLayout() {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.progressBar.setVisibility(View.GONE);
        ActivityBinding activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding2.loginLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the loading view, then starts the login path for the stored method. google requests a
     * credential, tester runs TesterLoginTask mode 0 on the executor, and anything else, including
     * null, runs mode 1. When called from onCreate, only telegram reaches that last branch.
     */
    public final void checkAuth() {
        showLoadingWebView();
        String authMethod = this.getAuthStore().prefs.getString("auth_method", null);
        if (kotlin.jvm.internal.Intrinsics.areEqual(authMethod, "google")) {
            ((CredentialRequester) this.googleAuthLazy.getValue()).requestCredential(this, true, new ActivityResultHandler(this, 2));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(authMethod, "tester")) {
            this.executor.execute(new TesterLoginTask(this, 0));
        } else {
            this.executor.execute(new TesterLoginTask(this, 1));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View content = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Starts at the first ID looked up, and each later miss overwrites it, so the exception
        // names the first view not found. Example: if login_layout is present but progressBar is
        // absent, the message names progressBar.
        int missingId = R.id.login_layout;
        LinearLayout linearLayout = (LinearLayout) f.k(content, R.id.login_layout);
        if (linearLayout != null) {
            ProgressBar progressBar = (ProgressBar) f.k(content, R.id.progressBar);
            if (progressBar != null) {
                Button button = (Button) f.k(content, R.id.btnTelegramLogin);
                if (button != null) {
                    WebView webView = (WebView) f.k(content, R.id.webView);
                    if (webView != null) {
                        this.binding = new ActivityBinding((FrameLayout) content, linearLayout, progressBar, button, webView, 4);
                        setContentView((FrameLayout) content);
                        ActivityBinding activityBinding = this.binding;
                        if (activityBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        H_2.setOnApplyWindowInsetsListener(activityBinding.root, new InsetsListener(2));
                        String authMethod = this.getAuthStore().prefs.getString("auth_method", null);
                        // A null method skips the switch and falls through to the redirect after
                        // it.
                        if (authMethod != null) {
                            switch (authMethod) {
                                case "telegram":
                                    // A Telegram login stays valid for one day.
                                    boolean fresh = false;
                                    long authDate = this.getAuthStore().prefs.getLong("telegram_auth_date", 0L);
                                    if (authDate > 0) {
                                        // Both values are in seconds. Example: a stored 1000 with
                                        // now at 87400 gives age 86400, which is still fresh,
                                        // while age 86401 is stale. A zero date, a negative age or
                                        // an age of 86401 or more sends the user to log in again.
                                        long age = (System.currentTimeMillis() / 1000) - authDate;
                                        if (0 <= age && age < 86401) {
                                            fresh = true;
                                        }
                                    }
                                    if (fresh) {
                                        break;
                                    }
                                    // Finishing and returning here stops all billing, ad and
                                    // WebView setup for a stale login.
                                    startActivity(new Intent(this, TelegramLoginActivity.class));
                                    finish();
                                    return;
                                case "tester":
                                case "google":
                                    break;
                                default:
                                    startActivity(new Intent(this, TelegramLoginActivity.class));
                                    finish();
                                    return;
                            }
                            // The managers are created before the WebView setup because JsBridge
                            // receives billingManager, so the null check below always passes.
                            BillingManager manager = new BillingManager(this);
                            manager.prices = new ActivityResultHandler(this, 0);
                            this.billingManager = manager;
                            RewardedAdManager rewardedAdManager = new RewardedAdManager(this);
                            rewardedAdManager.onResult = new ActivityResultHandler(this, 1);
                            this.rewardedAdManager = rewardedAdManager;
                            CookieManager cookieManager = CookieManager.getInstance();
                            // Cookies, including third-party cookies for this WebView, are enabled
                            // before any page is loaded here.
                            cookieManager.setAcceptCookie(true);
                            ActivityBinding activityBinding2 = this.binding;
                            if (activityBinding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            cookieManager.setAcceptThirdPartyCookies(activityBinding2.webView, true);
                            ActivityBinding activityBinding3 = this.binding;
                            if (activityBinding3 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            WebView webView2 = activityBinding3.webView;
                            webView2.getSettings().setJavaScriptEnabled(true);
                            webView2.getSettings().setDomStorageEnabled(true);
                            webView2.getSettings().setDatabaseEnabled(true);
                            webView2.getSettings().setMediaPlaybackRequiresUserGesture(false);
                            webView2.getSettings().setAllowFileAccess(true);
                            webView2.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                            webView2.getSettings().setUseWideViewPort(true);
                            webView2.getSettings().setLoadWithOverviewMode(true);
                            webView2.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                            BillingManager billingManager = this.billingManager;
                            if (billingManager == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                                throw null;
                            }
                            // The bridge is exposed to page scripts under the name AndroidBridge.
                            // Interfaces added this way only become visible on the next page load,
                            // so this is done before checkAuth runs.
                            webView2.addJavascriptInterface(new JsBridge(this, billingManager, this.getAuthStore()), "AndroidBridge");
                            webView2.setWebViewClient(new GameWebViewClient(this, 0));
                            webView2.setWebChromeClient(new GameWebChromeClient(this));
                            ActivityBinding activityBinding4 = this.binding;
                            if (activityBinding4 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityBinding4.loginButton.setOnClickListener(new ButtonClickListener(this, 3));
                            // Registered with this activity as lifecycle owner, so the dispatcher
                            // drops the callback when the activity is destroyed.
                            getOnBackPressedDispatcher().addCallback(this, this.backCallback);
                            // Runs last, once the WebView, bridge and managers are ready for
                            // whichever login path it starts.
                            checkAuth();
                            return;
                        }
                        startActivity(new Intent(this, TelegramLoginActivity.class));
                        finish();
                        return;
                    }
                    missingId = R.id.webView;
                } else {
                    missingId = R.id.btnTelegramLogin;
                }
            } else {
                missingId = R.id.progressBar;
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // shutdown lets queued tasks finish but refuses any new ones.
        this.executor.shutdown();
        BillingManager billingManager = this.billingManager;
        // billingManager is still null when onCreate redirected before creating it, and billing
        // teardown is then skipped.
        if (billingManager != null) {
            if (billingManager != null) {
                // The billing connection is torn down only if the client reports isReady(). Its
                // state becomes 3 on every path. An Exception is logged rather than rethrown; any
                // other Throwable is rethrown.
                if (((BillingConnection) billingManager.counts).isReady()) {
                    BillingConnection client = (BillingConnection) billingManager.counts;
                    client.logSuccess(playbilling.LogEvents.success(12));
                    try {
                        // Calls b with the saved context on both stored receivers.
                        if (client.d != null) {
                            P1.q_2 receivers = client.d;
                            W0.o_2 receiver = (W0.o_2) receivers.n;
                            Context context = (Context) receivers.k;
                            receiver.b(context);
                            ((W0.o_2) receivers.o).b(context);
                        }
                        if (client.serviceConnection != null) {
                            playbilling.ServiceConnector connection = client.serviceConnection;
                            // c and b are changed together while the lock on connection.a is held.
                            synchronized (connection.a) {
                                connection.c = null;
                                connection.b = true;
                            }
                        }
                        // Unbinding happens only when both serviceConnection and g are set.
                        // serviceConnection is cleared afterwards so it is never unbound twice.
                        if (client.serviceConnection != null && client.g != null) {
                            com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Unbinding from service.");
                            client.context.unbindService(client.serviceConnection);
                            client.serviceConnection = null;
                        }
                        // g is cleared whether or not the unbind above ran.
                        client.g = null;
                        ExecutorService executorService = client.v;
                        if (executorService != null) {
                            // shutdownNow also tries to interrupt running work, and clearing the
                            // field keeps the old executor from being reused.
                            executorService.shutdownNow();
                            client.v = null;
                        }
                        client.state = 3;
                    } catch (Exception e) {
                        com.google.android.gms.internal.play_billing.o_2.f("BillingClient", "There was an exception while ending connection!", e);
                        client.state = 3;
                    } catch (Throwable th) {
                        client.state = 3;
                        throw th;
                    }
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                throw null;
            }
        }
        super.onDestroy();
    }

    /**
     * Sets immersive, calls Y1.f.r with false and works through a controller chosen by SDK level:
     * the A0_2 wrapper around window.getInsetsController() from API 30, y0_2 from API 26, and x0_2
     * below that. A new controller is built on every call.
     */
    public final void enterImmersiveMode() {
        this.immersive = true;
        Y1.f.r(getWindow(), false);
        Window window = getWindow();
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        B1.e_2 softwareKeyboard = new B1.e_2(activityBinding.root);
        z_2 controller;
        if (Build.VERSION.SDK_INT >= 30) {
            A0_2 insetsController = new A0_2(window.getInsetsController(), softwareKeyboard);
            insetsController.c = window;
            controller = insetsController;
        } else {
            controller = Build.VERSION.SDK_INT >= 26 ? new y0_2(window, softwareKeyboard) : new x0_2(window, softwareKeyboard);
        }
        controller.l();
        controller.A();
        // The sensor chooses the orientation while immersive.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * Undoes enterImmersiveMode only when immersive is set. It calls Y1.f.r with true, calls B(7)
     * on a controller chosen by the same SDK rule and resets the orientation. With notifyPage
     * true, it posts script to the UI thread that fires an immersiveExited event on the page's
     * window.
     */
    public final void exitImmersiveMode(boolean notifyPage) {
        if (!this.immersive) {
            return;
        }
        this.immersive = false;
        Y1.f.r(getWindow(), true);
        Window window = getWindow();
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        B1.e_2 softwareKeyboard = new B1.e_2(activityBinding.root);
        z_2 controller;
        if (Build.VERSION.SDK_INT >= 30) {
            A0_2 insetsController = new A0_2(window.getInsetsController(), softwareKeyboard);
            insetsController.c = window;
            controller = insetsController;
        } else {
            controller = Build.VERSION.SDK_INT >= 26 ? new y0_2(window, softwareKeyboard) : new x0_2(window, softwareKeyboard);
        }
        controller.B(7);
        // Clears the orientation request made on entry.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (notifyPage) {
            runOnUiThread(new ActivityTask(this, 2, "window.dispatchEvent(new Event('immersiveExited'));"));
        }
    }
}
