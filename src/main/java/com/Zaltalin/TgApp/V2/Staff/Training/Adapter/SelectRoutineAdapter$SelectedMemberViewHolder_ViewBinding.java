/*
 * Connects SelectRoutineAdapter.SelectedMemberViewHolder to a member row. The photo, name and
 * divider views become holder fields, and debounced taps on the deselect icon call
 * onDeselectClick. The deselect icon is not stored on the holder, only in view2131363094. unbind
 * uses that field to detach the listener before nulling everything, and a second unbind throws
 * IllegalStateException.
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

public class SelectRoutineAdapter$SelectedMemberViewHolder_ViewBinding implements Unbinder {
  private SelectRoutineAdapter.SelectedMemberViewHolder target;

  private View view2131363094;

  @UiThread
  public SelectRoutineAdapter$SelectedMemberViewHolder_ViewBinding(
      final SelectRoutineAdapter.SelectedMemberViewHolder target, View source) {
    this.target = target;

    View view;
    target.civ_member_photo = Utils.findRequiredViewAsType(source, R.id.civ_member_photo, "field 'civ_member_photo'", CircleImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    // member_divider is looked up as a plain View with no cast, because the holder only toggles
    // its visibility.
    target.member_divider = Utils.findRequiredView(source, R.id.member_divider, "field 'member_divider'");
    // The description names only the method, so a missing icon id is reported as a handler that
    // could not be bound.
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
    SelectRoutineAdapter.SelectedMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_member_photo = null;
    target.tv_member_name = null;
    target.member_divider = null;

    view2131363094.setOnClickListener(null);
    view2131363094 = null;
  }
}
