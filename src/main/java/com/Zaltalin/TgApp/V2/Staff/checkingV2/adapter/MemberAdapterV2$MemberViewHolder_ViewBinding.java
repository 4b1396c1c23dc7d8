/*
 * Wires a member row's photo, name and two button containers into a
 * MemberAdapterV2.MemberViewHolder by id, and nulls them on unbind. The constructor must run
 * before the holder reads those fields, and unbind() works only once.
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

public class MemberAdapterV2$MemberViewHolder_ViewBinding implements Unbinder {
  private MemberAdapterV2.MemberViewHolder target;

  @UiThread
  public MemberAdapterV2$MemberViewHolder_ViewBinding(MemberAdapterV2.MemberViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the id is absent from the layout or has another view type; the quoted text
    // only names the field in that error.
    target.userCircleImageView = Utils.findRequiredViewAsType(source, R.id.circleimageview_item_user_checking, "field 'userCircleImageView'", CircleImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_user_checking_user_name, "field 'userNameTextView'", TextView.class);
    target.validatedButtonContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_item_user_checking_validated_button_container, "field 'validatedButtonContainer'", RelativeLayout.class);
    target.notValidatedButtonContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_item_user_checking_not_validated_button_container, "field 'notValidatedButtonContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapterV2.MemberViewHolder target = this.target;
    // target is null after the first unbind(), so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCircleImageView = null;
    target.userNameTextView = null;
    target.validatedButtonContainer = null;
    target.notValidatedButtonContainer = null;
  }
}
