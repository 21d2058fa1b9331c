/*
 * Wires SupportFragment's three donation buttons and its floating button to their click handlers.
 * It looks up each view by id and attaches a listener that forwards to the fragment. No fields of
 * the fragment are set; the views are kept here only so unbind can detach the listeners. unbind
 * can run once, after which target is null.
 */
package com.melvatia.www.algorithms101.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvatia.www.algorithms101.R;

public class SupportFragment_ViewBinding<T extends SupportFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  private View viewBronzeButton;

  private View viewSilverButton;

  private View viewGoldButton;

  private View viewFab;

  public SupportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the handler that needs this id, for the error raised if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.bronzeButton, "method 'onBronzeClick'");
    viewBronzeButton = view;
    // The listener captures target, so each view keeps the fragment reachable until unbind clears
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBronzeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.silverButton, "method 'onSilverClick'");
    viewSilverButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSilverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.goldButton, "method 'onGoldClick'");
    viewGoldButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoldClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'onWebViewButtonClick'");
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWebViewButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of reaching the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewBronzeButton.setOnClickListener(null);
    viewBronzeButton = null;
    viewSilverButton.setOnClickListener(null);
    viewSilverButton = null;
    viewGoldButton.setOnClickListener(null);
    viewGoldButton = null;
    viewFab.setOnClickListener(null);
    viewFab = null;

    this.target = null;
  }
}
