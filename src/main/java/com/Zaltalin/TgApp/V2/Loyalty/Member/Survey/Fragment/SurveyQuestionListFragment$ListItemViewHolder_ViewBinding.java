/*
 * Connects a row holder of the survey list question to the text and check-mark image in its row
 * view, and releases those references on unbind; each binding can be unbound only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SurveyQuestionListFragment$ListItemViewHolder_ViewBinding implements Unbinder {
    private SurveyQuestionListFragment.ListItemViewHolder target;

    @UiThread
    public SurveyQuestionListFragment$ListItemViewHolder_ViewBinding(SurveyQuestionListFragment.ListItemViewHolder target, View source) {
        this.target = target;

        // Both lookups are required: a missing id or a view of another type fails here, and the
        // quoted field name appears in that error.
        target.tv_item_text = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'tv_item_text'", TextView.class);
        target.iv_check_item_button = Utils.findRequiredViewAsType(source, R.id.iv_check_item_button, "field 'iv_check_item_button'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveyQuestionListFragment.ListItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw above instead of running
        // again.
        this.target = null;

        target.tv_item_text = null;
        target.iv_check_item_button = null;
    }
}
