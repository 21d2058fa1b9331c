/*
 * Subclass of a_2 that overrides a to pass fixed settings to the config object (colors, a
 * drawable, the app name, two Techniques animations and numeric values) and overrides j to start
 * MainActivity.
 */
package com.melvatia.www.algorithms101;

import android.content.Intent;
import android.util.Log;

import com.daimajia.androidanimations.library.Techniques;

public class SplashActivity extends com.e.a.a.a.a_2 {

    // Configures the splash screen: background, timings, logo and title
    @Override
    public void a(com.e.a.a.b.a_2 config) {
        // The logged 1000 is a literal, so it has to be edited by hand alongside the values below.
        Log.d("SplashActivity", "Splash duration: " + 1000);

        config.b(R.color.white);
        config.c(1000);

        config.g(3);
        config.h(1);

        config.d(R.drawable.judge_balance_small);
        config.e(1000);
        config.a(Techniques.FadeInDown);

        config.a(getString(R.string.app_name));
        config.a(R.color.darkblue);
        config.a(30.0F);
        config.f(1000);

        config.b(Techniques.BounceInLeft);
    }

    @Override
    public void j() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
