/*
 * Binds and releases UserForm's nine @BindView fields. Each constructor looks up every id in a
 * source view, casts it to the field's type and throws with the quoted field name when the view is
 * absent or of another type; unbind sets each field back to null so the activity stops holding the
 * views.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;

public class UserForm_ViewBinding implements Unbinder {
    private UserForm target;

    @UiThread
    public UserForm_ViewBinding(UserForm target) {
        // With no explicit source, the window's decor view is searched, which holds whatever
        // setContentView installed, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserForm_ViewBinding(UserForm target, View source) {
        this.target = target;

        // Throws naming "field 'view'" if R.id.view is missing from the source or isn't a
        // CoordinatorLayout.
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_headerTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tv_headerTitle'", TextView.class);
        target.tv_headerSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_headerSubtitle, "field 'tv_headerSubtitle'", TextView.class);
        target.segment_text_gender = Utils.findRequiredViewAsType(source, R.id.segment_text_gender, "field 'segment_text_gender'", SegmentedRadioGroup.class);
        target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
        target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
        target.segment_text_activity_type = Utils.findRequiredViewAsType(source, R.id.segment_text_activity_type, "field 'segment_text_activity_type'", SegmentedRadioGroup.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserForm target = this.target;
        // A second call throws; target is cleared before the fields so the binding keeps no
        // reference to the activity afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.toolbar = null;
        target.tv_headerTitle = null;
        target.tv_headerSubtitle = null;
        target.segment_text_gender = null;
        target.et_age = null;
        target.et_height = null;
        target.segment_text_activity_type = null;
        target.btn_save = null;
    }
}
