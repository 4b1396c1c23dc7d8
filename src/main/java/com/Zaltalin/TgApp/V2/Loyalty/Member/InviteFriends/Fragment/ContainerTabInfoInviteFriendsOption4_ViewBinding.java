/*
 * Connects the fragment's four @BindView fields to views in an inflated layout and disconnects
 * them again. The constructor looks up each id in the given root view and assigns the matching
 * fragment field. It fails with a message naming the field if a view is absent or of another type.
 * unbind clears those fields so the fragment no longer holds the views.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ContainerTabInfoInviteFriendsOption4_ViewBinding implements Unbinder
{
    private ContainerTabInfoInviteFriendsOption4 target;

    @UiThread
    public ContainerTabInfoInviteFriendsOption4_ViewBinding(ContainerTabInfoInviteFriendsOption4 target, View source) {
        this.target = target;

        target.iv_header        = Utils.findRequiredViewAsType(source, R.id.iv_header,         "field 'iv_header'",       ImageView.class);
        target.tv_valuePoints   = Utils.findRequiredViewAsType(source, R.id.tv_valuePoints,    "field 'tv_valuePoints'",  TextView.class);
        target.tv_title         = Utils.findRequiredViewAsType(source, R.id.tv_title,          "field 'tv_title'",        TextView.class);
        target.tv_subtitle      = Utils.findRequiredViewAsType(source, R.id.tv_subtitle,       "field 'tv_subtitle'",     TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContainerTabInfoInviteFriendsOption4 target = this.target;
        // target doubles as a once-only flag: after the first unbind it is null, so a second call
        // throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_header       = null;
        target.tv_valuePoints  = null;
        target.tv_title        = null;
        target.tv_subtitle     = null;
    }
}
