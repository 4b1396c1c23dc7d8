/*
 * Connects SelectedMembersAdapter.SelectedMemberViewHolder to its row. The photo and name views
 * are assigned to holder fields, and debounced taps on the deselect icon call onDeselectClick.
 * unbind detaches that listener, nulls what was set, and throws if called twice.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectedMembersAdapter$SelectedMemberViewHolder_ViewBinding implements Unbinder {
  private SelectedMembersAdapter.SelectedMemberViewHolder target;

  private View view2131363094;

  @UiThread
  public SelectedMembersAdapter$SelectedMemberViewHolder_ViewBinding(
      final SelectedMembersAdapter.SelectedMemberViewHolder target, View source) {
    this.target = target;

    View view;
    target.civ_member_photo = Utils.findRequiredViewAsType(source, R.id.civ_member_photo, "field 'civ_member_photo'", CircleImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    // Only the listener needs the deselect icon, so its reference is kept here and never assigned
    // to the holder.
    view = Utils.findRequiredView(source, R.id.iv_member_deselect, "method 'onDeselectClick'");
    view2131363094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeselectClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedMembersAdapter.SelectedMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two fields set above are nulled here; the icon reference is cleared below, after
    // its listener is removed.
    target.civ_member_photo = null;
    target.tv_member_name = null;

    view2131363094.setOnClickListener(null);
    view2131363094 = null;
  }
}
