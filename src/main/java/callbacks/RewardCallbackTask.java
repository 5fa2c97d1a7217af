package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.pelnoria.game.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * Kind 2 takes the file chooser's activity result for MainActivity. Kind 3 marks a rewarded ad's
 * reward as earned.
 */
public final class RewardCallbackTask implements ActivityResultCallback, OnUserEarnedRewardListener {
    public final int kind;
    public final Object target;

    public RewardCallbackTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        MainActivity activity = (MainActivity) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        ValueCallback callback = activity.fileChooserCallback;
        // The callback is answered once, then cleared so the next chooser starts fresh.
        if (callback != null) {
            // A chosen file comes back as the result's data; anything else answers null.
            Intent data = activityResult.getData();
            callback.onReceiveValue(activityResult.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null);
        }
        activity.fileChooserCallback = null;
    }

    @Override
    public final void onUserEarnedReward(Object rewardItem) {
        ((Ref.BooleanRef) this.target).element = true;
    }
}
