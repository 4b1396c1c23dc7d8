/*
 * Fills and clears the row holder's view fields. The constructor finds each required view by id in
 * the row and assigns it, and unbind drops the references.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class InputOutputRoomViewHolder_ViewBinding implements Unbinder {
  private InputOutputRoomViewHolder target;

  @UiThread
  public InputOutputRoomViewHolder_ViewBinding(InputOutputRoomViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, and the quoted field
    // name goes into that failure's message.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton_custom, "field 'radioButton'", RadioButton.class);
    target.tabFrame = Utils.findRequiredViewAsType(source, R.id.tap_frame, "field 'tabFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputOutputRoomViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.tabFrame = null;
  }
}
