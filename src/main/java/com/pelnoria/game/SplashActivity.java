/*
 * Sends a launch on to MainActivity when the stored login is still valid, or to
 * TelegramLoginActivity otherwise, then finishes. The rules mirror MainActivity.onCreate: tester
 * and google always count, telegram counts only while its stored date is under 86401 seconds old,
 * and a missing or unknown method never counts.
 */
package com.pelnoria.game;

import B1.e_2;

import H.c;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import e.h_2;

public final class SplashActivity extends h_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        e_2 splashScreen = Build.VERSION.SDK_INT >= 31 ? new c(this) : new e_2(this);
        // The splash helper, c from API 31 and e_2 below that, is created and its s() called
        // before super.onCreate.
        splashScreen.s();
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("auth", MODE_PRIVATE);
        String authMethod = sharedPreferences.getString("auth_method", null);
        boolean loggedIn = false;
        if (authMethod == null) {
            loggedIn = false;
        } else {
            switch (authMethod) {
                case "telegram":
                    long authDate = sharedPreferences.getLong("telegram_auth_date", 0L);
                    if (authDate > 0) {
                        long age = (System.currentTimeMillis() / 1000) - authDate;
                        if (0 <= age && age < 86401) {
                            loggedIn = true;
                        }
                    }
                    break;
                case "tester":
                    loggedIn = true;
                    break;
                case "google":
                    loggedIn = true;
                    break;
            }
        }
        startActivity(new Intent(this, loggedIn ? MainActivity.class : TelegramLoginActivity.class));
        // Finishing here keeps the splash out of the back stack.
        finish();
    }
}
