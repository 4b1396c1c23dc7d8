/*
 * Looks up the ten views of a ContainerTabInfoAttendClubOption1 under a given root view and stores
 * them in the fragment's package-visible fields. unbind nulls those fields again. Every lookup is
 * required: a missing id or a view of the wrong type throws, and the quoted field name in the
 * description string identifies which one failed. No listeners are attached, so unbind only clears
 * fields. A second unbind call throws.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInfoAttendClubOption1_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. Nulling it there makes each instance single-use.
     */
    private ContainerTabInfoAttendClubOption1 target;

    @UiThread
    public ContainerTabInfoAttendClubOption1_ViewBinding(ContainerTabInfoAttendClubOption1 target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", CircleImageView.class);
        target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
        target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
        target.iv_item_2 = Utils.findRequiredViewAsType(source, R.id.iv_item_2, "field 'iv_item_2'", CircleImageView.class);
        target.tv_title_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_2, "field 'tv_title_item_2'", TextView.class);
        target.tv_value_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_2, "field 'tv_value_item_2'", TextView.class);
        // The two row containers are bound as LinearLayout because the fragment toggles their
        // visibility.
        target.container_option1 = Utils.findRequiredViewAsType(source, R.id.container_option1, "field 'container_option1'", LinearLayout.class);
        target.container_option2 = Utils.findRequiredViewAsType(source, R.id.container_option2, "field 'container_option2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContainerTabInfoAttendClubOption1 target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, so the fragment stops referring to
        // these views after unbinding.
        target.tv_title = null;
        target.tv_subtitle = null;
        target.iv_item_1 = null;
        target.tv_title_item_1 = null;
        target.tv_value_item_1 = null;
        target.iv_item_2 = null;
        target.tv_title_item_2 = null;
        target.tv_value_item_2 = null;
        target.container_option1 = null;
        target.container_option2 = null;
    }
}
