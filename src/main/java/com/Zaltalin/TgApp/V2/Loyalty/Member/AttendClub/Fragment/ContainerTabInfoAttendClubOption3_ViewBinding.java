/*
 * Binds the four views used by ContainerTabInfoAttendClubOption3 from its inflated layout, then
 * clears them again. The constructor resolves each id and casts the view to the field's widget
 * type. unbind nulls those fields and drops the target reference, so any later unbind fails.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ContainerTabInfoAttendClubOption3_ViewBinding implements Unbinder {
  private ContainerTabInfoAttendClubOption3 target;

  @UiThread public ContainerTabInfoAttendClubOption3_ViewBinding(
      ContainerTabInfoAttendClubOption3 target, View source) {
    this.target = target;

    // This throws when the id is absent or the view is of the wrong class. The quoted field name
    // is used in the error text.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'",
        ImageView.class);
    target.tv_valuePoints =
        Utils.findRequiredViewAsType(source, R.id.tv_valuePoints, "field 'tv_valuePoints'",
            TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
        TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'",
        TextView.class);
  }

  @Override @CallSuper public void unbind() {
    ContainerTabInfoAttendClubOption3 target = this.target;
    // target is nulled by the first unbind, so a repeated call ends up here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_valuePoints = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
