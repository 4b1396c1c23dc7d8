/*
 * Binds a SearchedMemberViewHolder to the views of one list row. The photo and name views go into
 * the holder's fields, and a debounced listener on the row container calls the holder's onClick.
 * unbind clears both fields and the listener, and it throws if it is called a second time.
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

public class SearchedMembersAdapter$SearchedMemberViewHolder_ViewBinding implements Unbinder {
  private SearchedMembersAdapter.SearchedMemberViewHolder target;

  private View view2131362270;

  @UiThread
  public SearchedMembersAdapter$SearchedMemberViewHolder_ViewBinding(final SearchedMembersAdapter.SearchedMemberViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.civ_member_photo = Utils.findRequiredViewAsType(source, R.id.civ_member_photo, "field 'civ_member_photo'", CircleImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    // The whole row container, not only the name or the photo, receives the tap.
    view = Utils.findRequiredView(source, R.id.container_member, "method 'onClick'");
    view2131362270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchedMembersAdapter.SearchedMemberViewHolder target = this.target;
    // Because the field is nulled right after this check, any second unbind call on the same
    // binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_member_photo = null;
    target.tv_member_name = null;

    // The listener captures the holder, so detaching it lets the holder be released independently
    // of the row view.
    view2131362270.setOnClickListener(null);
    view2131362270 = null;
  }
}
