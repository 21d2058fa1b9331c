/*
 * Stand-in for the splash screen library's configuration, which no registry serves: it only
 * keeps what SplashActivity sets, for com.e.a.a.a.a_2 to show.
 */
package com.e.a.a.b;

import com.daimajia.androidanimations.library.Techniques;

public class a_2 {
    public int backgroundColor;
    public int revealDuration;
    public int logo;
    public int logoDuration;
    public Techniques logoAnimation;
    public String title;
    public int titleColor;
    public float titleSize;
    public int titleDuration;
    public Techniques titleAnimation;

    /** Background colour resource. */
    public void b(int colorRes) {
        backgroundColor = colorRes;
    }

    /** How long the background shows before the logo comes in, in ms. */
    public void c(int duration) {
        revealDuration = duration;
    }

    /** Where the reveal starts: this stand-in shows the background at once, so it is not kept. */
    public void g(int origin) {
    }

    public void h(int origin) {
    }

    /** Logo drawable resource. */
    public void d(int drawableRes) {
        logo = drawableRes;
    }

    public void e(int duration) {
        logoDuration = duration;
    }

    public void a(Techniques animation) {
        logoAnimation = animation;
    }

    public void a(String text) {
        title = text;
    }

    /** Title colour resource. */
    public void a(int colorRes) {
        titleColor = colorRes;
    }

    /** Title size in sp. */
    public void a(float size) {
        titleSize = size;
    }

    public void f(int duration) {
        titleDuration = duration;
    }

    public void b(Techniques animation) {
        titleAnimation = animation;
    }
}
