/*
 * Binds a QuizQuestionActivity's two buttons, two text views and radio group into its fields when
 * constructed, and nulls them all on unbind. This binding attaches no listeners.
 */
package com.melvatia.www.algorithms101.helperactivities;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvatia.www.algorithms101.R;

public class QuizQuestionActivity_ViewBinding<T extends QuizQuestionActivity> implements Unbinder{
    protected T target;

    public QuizQuestionActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so a layout
        // lacking any of the five fails at bind time.
        target.previousBtn = Utils.findRequiredViewAsType(source, R.id.previousBtn, "field 'previousBtn'", Button.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", Button.class);
        target.descText = Utils.findRequiredViewAsType(source, R.id.qDescription, "field 'descText'", TextView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'numberText'", TextView.class);
        target.optionGroup = Utils.findRequiredViewAsType(source, R.id.options, "field 'optionGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end, which makes any later unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.previousBtn = null;
        target.nextBtn = null;
        target.descText = null;
        target.numberText = null;
        target.optionGroup = null;

        this.target = null;
    }
}
