/*
 * Connects QuizFragment's layout to the fragment. The constructor looks up each required view by
 * id and stores the three quiz buttons and the stats button into the fragment's package-visible
 * fields. It also attaches click listeners that forward to the matching handler, and keeps each
 * view here so unbind can later detach its listener. unbind sets target to null, which makes any
 * second call fail.
 */
package com.melvatia.www.algorithms101.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvatia.www.algorithms101.R;

public class QuizFragment_ViewBinding<T extends QuizFragment> implements Unbinder {
  /**
   * The bound fragment. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this same view.
   */
  private View viewQuizButton0;

  private View viewQuizButton1;

  private View viewQuizButton2;

  private View viewStatsButton;

  public QuizFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method that depend on this id, showing
    // what needs it if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.quizButton0, "field 'quizButton0' and method 'onQuizButton0Click'");
    target.quizButton0 = Utils.castView(view, R.id.quizButton0, "field 'quizButton0'", Button.class);
    viewQuizButton0 = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuizButton0Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.quizButton1, "field 'quizButton1' and method 'onQuizButton1Click'");
    target.quizButton1 = Utils.castView(view, R.id.quizButton1, "field 'quizButton1'", Button.class);
    viewQuizButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuizButton1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.quizButton2, "field 'quizButton2' and method 'onQuizButton2Click'");
    target.quizButton2 = Utils.castView(view, R.id.quizButton2, "field 'quizButton2'", Button.class);
    viewQuizButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuizButton2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.statsButton, "field 'statsButton' and method 'onStatsButtonClick'");
    target.statsButton = Utils.castView(view, R.id.statsButton, "field 'statsButton'", Button.class);
    viewStatsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStatsButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; QuizFragment calls this once per onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared first and then the listeners, so that neither side keeps
    // references to the old views.
    target.quizButton0 = null;
    target.quizButton1 = null;
    target.quizButton2 = null;
    target.statsButton = null;

    viewQuizButton0.setOnClickListener(null);
    viewQuizButton0 = null;
    viewQuizButton1.setOnClickListener(null);
    viewQuizButton1 = null;
    viewQuizButton2.setOnClickListener(null);
    viewQuizButton2 = null;
    viewStatsButton.setOnClickListener(null);
    viewStatsButton = null;

    this.target = null;
  }
}
