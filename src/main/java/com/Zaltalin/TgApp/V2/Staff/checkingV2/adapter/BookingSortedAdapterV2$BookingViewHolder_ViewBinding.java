/*
 * Wires the booking row's views into a BookingSortedAdapterV2.BookingViewHolder by looking each
 * one up by id under the row view, and clears them again on unbind. The constructor must run
 * before the holder touches any of its five view fields. unbind() can succeed only once.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookingSortedAdapterV2$BookingViewHolder_ViewBinding implements Unbinder {
  private BookingSortedAdapterV2.BookingViewHolder target;

  @UiThread
  public BookingSortedAdapterV2$BookingViewHolder_ViewBinding(BookingSortedAdapterV2.BookingViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // another type; the quoted field name only serves that error message.
    target.userCircleImageView = Utils.findRequiredViewAsType(source, R.id.circleimageview_item_user_checking, "field 'userCircleImageView'", CircleImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_user_checking_user_name, "field 'userNameTextView'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.validatedButtonContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_item_user_checking_validated_button_container, "field 'validatedButtonContainer'", RelativeLayout.class);
    target.notValidatedButtonContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_item_user_checking_not_validated_button_container, "field 'notValidatedButtonContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingSortedAdapterV2.BookingViewHolder target = this.target;
    // A second unbind() lands here because the first one set target to null, so clearing twice
    // fails loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing views of a layout it no longer owns.
    target.userCircleImageView = null;
    target.userNameTextView = null;
    target.tv_place = null;
    target.validatedButtonContainer = null;
    target.notValidatedButtonContainer = null;
  }
}
