/*
 * Acts as a one-argument Kotlin function that turns a result object into an action on
 * MainActivity, with the mode fixed at construction choosing the result type it expects. Mode 0
 * builds a JSON detail from a PurchaseResult for a 'starPurchaseResult' window event, and mode 1
 * does the same from an AdResult for 'rewardedAdResult'. Any other mode routes a LoginResult by
 * its subtype. Any throwable raised in the body propagates unchanged and unwrapped.
 */
package app.billing;

import android.content.Intent;

import com.pelnoria.game.MainActivity;
import com.pelnoria.game.TelegramLoginActivity;

import org.json.JSONObject;

public final class ActivityResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // The key starts as "error" and switches to "productId" only on success, so the single
            // put after the branch writes one or the other. For success true the detail becomes
            // {"success":true,"purchaseToken":…,"orderId":…,"productId":…}; for false it becomes
            // {"success":false,"error":…}.
            String key = "error";
            MainActivity mainActivity = this.activity;
            switch (this.mode) {
                case 0: {
                    // The argument must match the mode; passing another type here fails with a
                    // ClassCastException, which is then rethrown.
                    PurchaseResult result = (PurchaseResult) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                    JSONObject json = new JSONObject();
                    boolean success = result.success;
                    json.put("success", success);
                    String value;
                    if (success) {
                        json.put("purchaseToken", result.purchaseToken);
                        json.put("orderId", result.orderId);
                        key = "productId";
                        value = result.productId;
                    } else {
                        value = result.error;
                    }
                    json.put(key, value);
                    // The JSON text is spliced in directly as the object literal for the event's
                    // detail.
                    String js = "window.dispatchEvent(new CustomEvent('starPurchaseResult', {detail: " + json
                            + "}));";
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(js, "js");
                    // The script is handed to an ActivityTask with mode 2 on the UI thread.
                    mainActivity.runOnUiThread(new tasks.ActivityTask(mainActivity, 2, js));
                    return kotlin.Unit.INSTANCE;
                }
                case 1: {
                    AdResult result = (AdResult) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                    JSONObject json = new JSONObject();
                    boolean success = result.success;
                    json.put("success", success);
                    // An error field appears only on failure, so a successful detail carries only
                    // "success".
                    if (!success) {
                        json.put("error", result.error);
                    }
                    String js = "window.dispatchEvent(new CustomEvent('rewardedAdResult', {detail: " + json
                            + "}));";
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(js, "js");
                    mainActivity.runOnUiThread(new tasks.ActivityTask(mainActivity, 2, js));
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    LoginResult result = (LoginResult) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                    // A SuccessResult goes to the activity's executor as an ActivityTask with mode
                    // 3. A LoginResult of any other subtype than the three checked here does
                    // nothing.
                    if (result instanceof SuccessResult) {
                        mainActivity.executor.execute(new tasks.ActivityTask(mainActivity, 3, result));
                    } else if (result instanceof NoGoogleAccount) {
                        mainActivity.startActivity(new Intent(mainActivity, TelegramLoginActivity.class));
                        // The current activity is closed after the other one starts, so it does
                        // not stay on the back stack.
                        mainActivity.finish();
                    } else if (result instanceof ErrorResult) {
                        mainActivity.showLoginLayout();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Because T is inferred as an unchecked type, the compiler accepts this without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    // JSONObject.put declares a checked exception; pass it on unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
