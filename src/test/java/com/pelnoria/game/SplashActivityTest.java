/*
 * Builds SplashActivity under Robolectric and checks which activity it starts next from the "auth"
 * preferences. With nothing stored, it opens TelegramLoginActivity and finishes. The table test
 * covers each login method and Telegram ages on either side of one day.
 */
package com.pelnoria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void noStoredLoginOpensLoginScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TelegramLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // Method, age of the stored Telegram auth_date in seconds, and the screen it leads to.
    @Test
    public void routesByMethodAndTelegramFreshness() {
        // 86399 and 86401 seconds straddle the 86400-second day; -60 puts auth_date a minute in
        // the future, and the test expects that to send the user to login too.
        Object[][] cases = {
            {"unknown", 0L, TelegramLoginActivity.class}, {"tester", 0L, MainActivity.class},
            {"google", 0L, MainActivity.class}, {"telegram", 60L, MainActivity.class},
            {"telegram", 86399L, MainActivity.class}, {"telegram", 86401L, TelegramLoginActivity.class},
            {"telegram", -60L, TelegramLoginActivity.class},
        };
        for (Object[] c : cases) {
            // Stores auth_date as now minus the age, with commit so the values are written before
            // the activity is built; each row overwrites the previous row's keys.
            RuntimeEnvironment.getApplication().getSharedPreferences("auth", 0).edit().putString("auth_method", (String) c[0])
                    .putLong("telegram_auth_date", System.currentTimeMillis() / 1000 - (Long) c[1]).commit();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The message names the method and the age, so a failing row can be told apart.
            assertEquals(c[0] + " " + c[1], ((Class<?>) c[2]).getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
