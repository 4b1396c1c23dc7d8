/*
 * Binds the four views used by a ContainerTabInfoAttendClubOption2 fragment and later clears them.
 * The constructor looks up each view by its resource id in the inflated layout and casts it to the
 * widget type the field expects. unbind sets those fields back to null and drops the target, so a
 * second call is rejected.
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

public class ContainerTabInfoAttendClubOption2_ViewBinding implements Unbinder {
  private ContainerTabInfoAttendClubOption2 target;

  @UiThread public ContainerTabInfoAttendClubOption2_ViewBinding(
      ContainerTabInfoAttendClubOption2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name is what appears in that error message.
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
    ContainerTabInfoAttendClubOption2 target = this.target;
    // The first call to unbind sets target to null, so calling it again fails here instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_valuePoints = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
