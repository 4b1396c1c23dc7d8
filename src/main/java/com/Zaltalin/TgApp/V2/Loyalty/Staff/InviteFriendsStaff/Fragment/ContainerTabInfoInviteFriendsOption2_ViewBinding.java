/*
 * Binds and clears the four view fields of ContainerTabInfoInviteFriendsOption2 for ButterKnife,
 * which constructs this class inside ButterKnife.bind. A view that is missing or has the wrong
 * type makes the constructor throw IllegalStateException, and unbind nulls the same four fields.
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

public class ContainerTabInfoInviteFriendsOption2_ViewBinding implements Unbinder {
  private ContainerTabInfoInviteFriendsOption2 target;

  @UiThread
  public ContainerTabInfoInviteFriendsOption2_ViewBinding(ContainerTabInfoInviteFriendsOption2 target,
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
    ContainerTabInfoInviteFriendsOption2 target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_valuePoints = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
