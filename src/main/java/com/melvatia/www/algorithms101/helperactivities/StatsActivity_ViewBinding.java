/*
 * Looks up the seven views of StatsActivity's layout by id within a given root view and stores
 * them in the activity's fields, and unbind clears them again. Each lookup requires a view with
 * that id and the matching type, and the quoted field name is the description ButterKnife puts in
 * its error when the lookup fails.
 */
package com.melvatia.www.algorithms101.helperactivities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvatia.www.algorithms101.R;

import devlight.io.library.ArcProgressStackView;

public class StatsActivity_ViewBinding<T extends StatsActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the same activity; null once unbind has run.
   */
  protected T target;

  public StatsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mArcProgressStackView = Utils.findRequiredViewAsType(source, R.id.apsv, "field 'mArcProgressStackView'", ArcProgressStackView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.totalText, "field 'totalText'", TextView.class);
    target.quizText1 = Utils.findRequiredViewAsType(source, R.id.quizText1, "field 'quizText1'", TextView.class);
    target.quizText2 = Utils.findRequiredViewAsType(source, R.id.quizText2, "field 'quizText2'", TextView.class);
    target.quizText3 = Utils.findRequiredViewAsType(source, R.id.quizText3, "field 'quizText3'", TextView.class);
    target.quizProgressText = Utils.findRequiredViewAsType(source, R.id.quizProgressText, "field 'quizProgressText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind throw here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mArcProgressStackView = null;
    target.progressText = null;
    target.totalText = null;
    target.quizText1 = null;
    target.quizText2 = null;
    target.quizText3 = null;
    target.quizProgressText = null;

    this.target = null;
  }
}
