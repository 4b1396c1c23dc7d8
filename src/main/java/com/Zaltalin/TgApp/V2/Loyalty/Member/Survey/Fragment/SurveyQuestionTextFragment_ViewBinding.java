/*
 * Connects the text question fragment's title, icon, edit field and divider to the views in its
 * layout, and clears them on unbind; each binding can be unbound only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SurveyQuestionTextFragment_ViewBinding implements Unbinder {
    private SurveyQuestionTextFragment target;

    @UiThread
    public SurveyQuestionTextFragment_ViewBinding(SurveyQuestionTextFragment target, View source) {
        this.target = target;

        // Required lookups fail at bind time for a missing id or the wrong view type, and the
        // error names the quoted field.
        target.tv_questionTitle = Utils.findRequiredViewAsType(source, R.id.tv_questionTitle, "field 'tv_questionTitle'", TextView.class);
        target.iv_questionTitle = Utils.findRequiredViewAsType(source, R.id.iv_questionTitle, "field 'iv_questionTitle'", ImageView.class);
        target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
        // The divider field is a plain View, so it uses the untyped lookup with no cast.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveyQuestionTextFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
        this.target = null;

        // Released references let the old view tree be freed.
        target.tv_questionTitle = null;
        target.iv_questionTitle = null;
        target.et_text = null;
        target.divider = null;
    }
}
