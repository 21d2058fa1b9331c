/*
 * Connects a ChapterActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and wires the back and forward buttons to goBack and
 * goForward through debouncing listeners. unbind reverses all of this and clears target, so a
 * second call throws.
 */
package com.melvatia.www.algorithms101.helperactivities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvatia.www.algorithms101.R;
import com.nirhart.parallaxscroll.views.ParallaxScrollView;

public class ChapterActivity_ViewBinding<T extends ChapterActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners after the activity's fields are cleared.
     */
    private View backButtonView, forwardButtonView;

    public ChapterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.chapterTitleText = Utils.findRequiredViewAsType(source, R.id.chapterTitle, "field 'chapterTitleText'", TextView.class);
        target.chapterNumberText = Utils.findRequiredViewAsType(source, R.id.chapterNumber, "field 'chapterNumberText'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.parallaxView, "field 'scrollView'", ParallaxScrollView.class);
        // Found once as a plain View and then cast, so the same view both fills the field and
        // receives the listener. The description names both uses for the error message.
        View backView = Utils.findRequiredView(source, R.id.backButton, "field 'backbutton' and method 'goBack'");
        target.backbutton = Utils.castView(backView, R.id.backButton, "field 'backbutton'", ImageButton.class);
        backButtonView = backView;
        // The debouncing listener filters rapid repeat taps, so a quick double tap is less likely
        // to move two chapters.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
        View forwardView = Utils.findRequiredView(source, R.id.forwardButton, "field 'forwardButton' and method 'goForward'");
        target.forwardButton = Utils.castView(forwardView, R.id.forwardButton, "field 'forwardButton'", ImageButton.class);
        forwardButtonView = forwardView;
        forwardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goForward();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chapterTitleText = null;
        target.chapterNumberText = null;
        target.webView = null;
        target.scrollView = null;
        target.backbutton = null;
        target.forwardButton = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        forwardButtonView.setOnClickListener(null);
        forwardButtonView = null;

        this.target = null;
    }
}
