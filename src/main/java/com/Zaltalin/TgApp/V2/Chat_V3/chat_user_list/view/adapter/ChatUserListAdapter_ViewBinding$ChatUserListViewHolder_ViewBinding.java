/*
 * Looks up the row's user name and alphabetical letter TextViews by id and assigns them into the
 * holder, then clears them on unbind. The holder's constructor reaches it through
 * ButterKnife.bind.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ChatUserListAdapter_ViewBinding$ChatUserListViewHolder_ViewBinding implements Unbinder {
  private ChatUserListAdapter_ViewBinding.ChatUserListViewHolder target;

  @UiThread
  public ChatUserListAdapter_ViewBinding$ChatUserListViewHolder_ViewBinding(ChatUserListAdapter_ViewBinding.ChatUserListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view found is not a
    // TextView.
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_chat_user_list_user_name, "field 'userNameTextView'", TextView.class);
    target.alphabeticalLetterTextView = Utils.findRequiredViewAsType(source, R.id.textview_chat_user_list_alphabetical_letter, "field 'alphabeticalLetterTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatUserListAdapter_ViewBinding.ChatUserListViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTextView = null;
    target.alphabeticalLetterTextView = null;
  }
}
