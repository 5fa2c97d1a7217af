/*
 * Robolectric tests of MainActivity's start-up decisions. game(...) stores an auth method, a
 * Telegram auth date and a saved user, builds the activity and settles its executor. The tests
 * then check whether the game URL loaded, the login layout shows, or the login activity was
 * started. Further tests cover a Google ID token handed to ActivityResultHandler, the error raised
 * when the layout lacks its WebView, and the bridge's reconnect and logout.
 */
package com.pelnoria.game;

import static com.pelnoria.game.LoginTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.billing.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import server.GameServerStub;

/** The game screen's jobs against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    static final String GAME = "https://play.example/?platform=android&distribution=full";

    // Per test, as in LoginTest.
    @Before public void up() throws Exception { GameServerStub.start(); }
    @AfterClass public static void down() { GameServerStub.stop(); }

    /** Stores a method, a Telegram date dateAge s old and a saved user (null: none); starts the game. */
    static MainActivity game(String method, long dateAge, String user) throws Exception {
        // The auth date is the current epoch second minus dateAge, and putString with a null user
        // removes the key, leaving no saved user.
        prefs().edit().putString("auth_method", method).putLong("telegram_auth_date", System.currentTimeMillis() / 1000 - dateAge)
                .putString("telegram_user", user).commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(a.executor);
        return a;
    }

    static String url(MainActivity a) { return shadowOf(a.binding.webView).getLastLoadedUrl(); }

    static boolean loginShown(MainActivity a) { return a.binding.loginLayout.getVisibility() == View.VISIBLE; }

    @Test
    public void startByMethod() throws Exception {
        // A user signed in 60 s ago, with a fresh auth date, loads the game with the login layout
        // hidden.
        MainActivity a = game("telegram", 0, user(60));
        assertEquals(GAME, url(a));
        assertFalse(loginShown(a));
        // A user whose own auth_date is 86460 s old (60 s over a day) shows the login layout
        // instead, as do a missing user and the tester method with no user.
        assertTrue(loginShown(game("telegram", 0, user(86460))));
        assertTrue(loginShown(game("telegram", 0, null)));
        assertTrue(loginShown(game("tester", 0, null)));
        // For google and an unrecognized method, the activity starts the login screen and
        // finishes.
        for (String method : new String[] {"google", "unknown"}) {
            assertEquals(LOGIN, next(a = game(method, 0, null)));
            assertTrue(a.isFinishing());
        }
        // A stored telegram_auth_date 86401 s old, one second past a day, also sends the user to
        // login even though the user itself is fresh.
        assertEquals(LOGIN, next(game("telegram", 86401, user(60))));
    }

    @Test
    public void googleTokenLoadsGameAndLoginButtonOpensLogin() throws Exception {
        MainActivity a = game("telegram", 0, null);
        // Hands a success result carrying an ID token straight to the handler with code 2; after
        // settling, the game URL is loaded.
        new ActivityResultHandler(a, 2).invoke(new SuccessResult("google-id-token"));
        settle(a.executor);
        assertEquals(GAME, url(a));
        a.binding.loginButton.performClick();
        assertEquals(LOGIN, next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void missingViewIsNamed() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        // The layout comes up without its WebView.
        c.get().getLayoutInflater().setFactory((name, context, attrs) -> name.equals("WebView") ? new View(context) : null);
        // The binding's error names the missing view by its full resource name.
        assertEquals("Missing required view with ID: com.pelnoria.game:id/webView",
                assertThrows(NullPointerException.class, c::setup).getMessage());
    }

    @Test
    public void reconnectChecksAgainAndLogoutClearsAll() throws Exception {
        MainActivity a = game("telegram", 0, null);
        assertTrue(loginShown(a));
        // The bridge object registered on the WebView under the name AndroidBridge.
        JsBridge bridge = (JsBridge) shadowOf(a.binding.webView).getJavascriptInterface("AndroidBridge");
        prefs().edit().putString("telegram_user", user(60)).commit();
        // reconnect runs the start-up check again, which now finds the user saved just above.
        bridge.reconnect();
        settle(a.executor);
        assertEquals(GAME, url(a));
        assertFalse(loginShown(a));
        CookieManager.getInstance().setCookie("https://game-server.example", "session=1");
        // logout is expected to empty the auth preferences, drop the game server's cookies, start
        // the login activity and finish.
        bridge.logout();
        assertTrue(prefs().getAll().isEmpty());
        assertNull(CookieManager.getInstance().getCookie("https://game-server.example"));
        assertEquals(LOGIN, next(a));
        assertTrue(a.isFinishing());
    }
}
