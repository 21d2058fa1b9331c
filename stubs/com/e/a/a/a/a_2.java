/*
 * Stand-in for the splash screen library's activity, which no registry serves. It asks the
 * subclass for its configuration in onCreate, shows the background, the logo and the title,
 * plays the logo's and then the title's animation with AndroidViewAnimations' YoYo for the given
 * durations, and calls j() when both have ended.
 */
package com.e.a.a.a;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public abstract class a_2 extends Activity {

    public abstract void a(com.e.a.a.b.a_2 config);

    /** Called once the title's animation has ended. */
    public abstract void j();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final com.e.a.a.b.a_2 config = new com.e.a.a.b.a_2();
        a(config);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(getResources().getColor(config.backgroundColor));
        final ImageView logo = new ImageView(this);
        logo.setImageResource(config.logo);
        logo.setVisibility(View.INVISIBLE);
        root.addView(logo);
        final TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(getResources().getColor(config.titleColor));
        title.setTextSize(config.titleSize);
        title.setGravity(Gravity.CENTER);
        title.setVisibility(View.INVISIBLE);
        root.addView(title);
        setContentView(root);

        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                play(logo, config.logoAnimation, config.logoDuration, new Runnable() {
                    @Override
                    public void run() {
                        play(title, config.titleAnimation, config.titleDuration, new Runnable() {
                            @Override
                            public void run() {
                                j();
                            }
                        });
                    }
                });
            }
        }, config.revealDuration);
    }

    private void play(final View view, Techniques animation, int duration, final Runnable then) {
        view.setVisibility(View.VISIBLE);
        YoYo.with(animation)
                .duration(duration)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        then.run();
                    }
                })
                .playOn(view);
    }
}
