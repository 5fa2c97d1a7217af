/*
 * Starts GameServerStub and, if the start.auth_method property is set, saves it to the "auth"
 * preferences. It then builds SplashActivity and builds whichever activity that splash started,
 * passing it the same intent. The new screen's executor and the main looper are drained for three
 * rounds so chained background and UI work settles, and the visible view tree is then printed. The
 * server is stopped in finally even if a step throws.
 */
package com.pelnoria.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GameServerStub;

/**
 * The README's start: launches the manifest's launcher under Robolectric, follows the activity it
 * opens and prints what that screen shows. -Dstart.auth_method=... stores a login method first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        GameServerStub.start();
        try {
            String method = System.getProperty("start.auth_method");
            if (method != null) {
                // commit writes synchronously, so the method is stored before the splash activity
                // is built.
                RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                        .putString("auth_method", method).commit();
            }
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Resolves the class named in the started intent, so that activity can be built with
            // that intent as its launch intent.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            // Any screen other than MainActivity is cast to TelegramLoginActivity, so an
            // unexpected type fails here with ClassCastException.
            ExecutorService executor = screen instanceof MainActivity ? ((MainActivity) screen).executor : ((TelegramLoginActivity) screen).executor;
            // Each round waits on an empty task for the executor's queued work, then runs what the
            // main looper holds; three rounds cover chains of that depth.
            for (int i = 0; i < 3; i++) {
                executor.submit(() -> { }).get();
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Screen: " + type.getSimpleName() + (screen.isFinishing() ? " (finishing)" : ""));
            print(screen.findViewById(android.R.id.content), "  ");
        } finally {
            GameServerStub.stop();
        }
    }

    /**
     * Prints one line per visible view, indented two more spaces per level, with its class name,
     * its resource entry name when it has an id, its quoted text for TextViews and its last loaded
     * URL for WebViews. A hidden view is skipped along with its whole subtree, and the children of
     * a WebView are not walked.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            line += " " + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof WebView) {
            line += " url=" + shadowOf((WebView) view).getLastLoadedUrl();
        }
        System.out.println(line);
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
