/*
 * Connects LevelUpActivity's annotated fields to the views of its inflated layout and disconnects
 * them again. The constructors look up each field by resource ID and check the view's class, and
 * unbind nulls the same fields so the activity stops referencing its views.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LevelUpActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null means the bindings are already
     * released.
     */
    private LevelUpActivity target;

    @UiThread
    public LevelUpActivity_ViewBinding(LevelUpActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found; the layout must already be set, or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LevelUpActivity_ViewBinding(LevelUpActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view is not of the given class; the
        // quoted field name only labels that error message. All these assignments happen in one
        // pass, so the activity's fields are usable once the constructor returns.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", CircleImageView.class);
        target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
        target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
        target.iv_item_2 = Utils.findRequiredViewAsType(source, R.id.iv_item_2, "field 'iv_item_2'", CircleImageView.class);
        target.tv_title_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_2, "field 'tv_title_item_2'", TextView.class);
        target.tv_value_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_2, "field 'tv_value_item_2'", TextView.class);
        target.iv_item_3 = Utils.findRequiredViewAsType(source, R.id.iv_item_3, "field 'iv_item_3'", CircleImageView.class);
        target.tv_title_item_3 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_3, "field 'tv_title_item_3'", TextView.class);
        target.tv_value_item_3 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_3, "field 'tv_value_item_3'", TextView.class);
        target.btn_detail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btn_detail'", Button.class);
        target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
        target.container_option1 = Utils.findRequiredViewAsType(source, R.id.container_option1, "field 'container_option1'", LinearLayout.class);
        target.container_option2 = Utils.findRequiredViewAsType(source, R.id.container_option2, "field 'container_option2'", LinearLayout.class);
        target.container_option3 = Utils.findRequiredViewAsType(source, R.id.container_option3, "field 'container_option3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelUpActivity target = this.target;
        // A second call throws here instead of doing nothing, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field lets the views be released along with the window; after this, any use
        // of these fields in the activity throws a NullPointerException.
        target.toolbar = null;
        target.tv_title = null;
        target.tv_subtitle = null;
        target.iv_item_1 = null;
        target.tv_title_item_1 = null;
        target.tv_value_item_1 = null;
        target.iv_item_2 = null;
        target.tv_title_item_2 = null;
        target.tv_value_item_2 = null;
        target.iv_item_3 = null;
        target.tv_title_item_3 = null;
        target.tv_value_item_3 = null;
        target.btn_detail = null;
        target.pb_sync = null;
        target.container_option1 = null;
        target.container_option2 = null;
        target.container_option3 = null;
    }
}
