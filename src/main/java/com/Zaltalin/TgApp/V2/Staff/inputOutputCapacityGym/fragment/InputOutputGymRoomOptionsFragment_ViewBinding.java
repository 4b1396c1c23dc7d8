/*
 * Binds the room-selection fragment's views. The constructor looks up each required view by id in
 * the fragment's root and assigns its field. unbind clears them all and is allowed only once per
 * binding.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class InputOutputGymRoomOptionsFragment_ViewBinding implements Unbinder {
  private InputOutputGymRoomOptionsFragment target;

  @UiThread
  public InputOutputGymRoomOptionsFragment_ViewBinding(InputOutputGymRoomOptionsFragment target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
    target.loading_rooms = Utils.findRequiredViewAsType(source, R.id.progressbar_loading_rooms, "field 'loading_rooms'", ProgressBar.class);
    // frameHeader is looked up without a type check, matching its plain View field type.
    target.frameHeader = Utils.findRequiredView(source, R.id.frame_header, "field 'frameHeader'");
    target.recyclerOptions = Utils.findRequiredViewAsType(source, R.id.recycler_view_select_room_option, "field 'recyclerOptions'", RecyclerView.class);
    target.btnNavigateToScanQR = Utils.findRequiredViewAsType(source, R.id.btn_next_select_room_option, "field 'btnNavigateToScanQR'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputOutputGymRoomOptionsFragment target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later call that touches them fails
    // with a NullPointerException.
    target.view = null;
    target.loading_rooms = null;
    target.frameHeader = null;
    target.recyclerOptions = null;
    target.btnNavigateToScanQR = null;
  }
}
