/*
 * Connects the switch question fragment's title, icon, switch and placeholder fields to the views
 * in its layout, and clears them when unbound; each binding can be unbound only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SurveyQuestionSwitchFragment_ViewBinding implements Unbinder {
    private SurveyQuestionSwitchFragment target;

    @UiThread
    public SurveyQuestionSwitchFragment_ViewBinding(SurveyQuestionSwitchFragment target, View source) {
        this.target = target;

        // These lookups are required: a missing id or a view of another type fails at bind time,
        // and the quoted field name appears in the error.
        target.tv_questionTitle = Utils.findRequiredViewAsType(source, R.id.tv_questionTitle, "field 'tv_questionTitle'", TextView.class);
        target.iv_questionTitle = Utils.findRequiredViewAsType(source, R.id.iv_questionTitle, "field 'iv_questionTitle'", ImageView.class);
        target.switch_answer = Utils.findRequiredViewAsType(source, R.id.switch_answer, "field 'switch_answer'", SwitchCompat.class);
        target.tv_placeholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tv_placeholder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveyQuestionSwitchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind throw above.
        this.target = null;

        // Dropping the view references lets the detached view tree be freed while the fragment
        // object lives on.
        target.tv_questionTitle = null;
        target.iv_questionTitle = null;
        target.switch_answer = null;
        target.tv_placeholder = null;
    }
}
