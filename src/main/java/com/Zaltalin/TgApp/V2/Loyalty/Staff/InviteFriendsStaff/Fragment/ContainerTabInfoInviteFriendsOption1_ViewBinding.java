/*
 * Fills and clears the annotated view fields of ContainerTabInfoInviteFriendsOption1 for
 * ButterKnife. ButterKnife.bind finds this class by name and runs its constructor against the
 * inflated root view, and unbind releases the same fields. The constructor and unbind each handle
 * the same fourteen fields, so a field added to the fragment needs a line in both places. The only
 * state is the target reference, which is set at construction and cleared by the first unbind.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInfoInviteFriendsOption1_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value here means the bindings have
     * already been cleared.
     */
    private ContainerTabInfoInviteFriendsOption1 target;

    @UiThread
    public ContainerTabInfoInviteFriendsOption1_ViewBinding(ContainerTabInfoInviteFriendsOption1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is not found under
        // source or the view has a different type, and names the field from the description
        // string.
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
        target.container_option1 = Utils.findRequiredViewAsType(source, R.id.container_option1, "field 'container_option1'", LinearLayout.class);
        target.container_option2 = Utils.findRequiredViewAsType(source, R.id.container_option2, "field 'container_option2'", LinearLayout.class);
        target.container_option3 = Utils.findRequiredViewAsType(source, R.id.container_option3, "field 'container_option3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before any view is cleared, so a second call
        // fails at the check instead of clearing the fields again.
        ContainerTabInfoInviteFriendsOption1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references into the view tree it was bound to.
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
        target.container_option1 = null;
        target.container_option2 = null;
        target.container_option3 = null;
    }
}
