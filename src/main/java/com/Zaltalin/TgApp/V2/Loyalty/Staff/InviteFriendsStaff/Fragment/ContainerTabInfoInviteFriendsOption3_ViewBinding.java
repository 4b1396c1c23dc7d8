/*
 * Binds the four view fields of ContainerTabInfoInviteFriendsOption3 from the root view passed in
 * by ButterKnife.bind and nulls them again in unbind. Each lookup throws IllegalStateException if
 * its id is missing or the view has an unexpected type.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ContainerTabInfoInviteFriendsOption3_ViewBinding implements Unbinder {
  private ContainerTabInfoInviteFriendsOption3 target;

  @UiThread
  public ContainerTabInfoInviteFriendsOption3_ViewBinding(ContainerTabInfoInviteFriendsOption3 target,
      View source) {
    this.target = target;

    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_valuePoints = Utils.findRequiredViewAsType(source, R.id.tv_valuePoints, "field 'tv_valuePoints'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTabInfoInviteFriendsOption3 target = this.target;
    // Once target is null the bindings are gone, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_valuePoints = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
