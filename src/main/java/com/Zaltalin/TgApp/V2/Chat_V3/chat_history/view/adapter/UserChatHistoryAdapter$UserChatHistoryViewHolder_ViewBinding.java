/*
 * Finds six child views of a chat history row by resource id and stores them in the view holder's
 * fields, so the holder can show the avatar, name, last message, date and unread badge without
 * looking them up again. The constructor runs on the UI thread against the inflated row view.
 * unbind later sets every one of those fields to null and may be called only once per binding.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_history.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserChatHistoryAdapter$UserChatHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private UserChatHistoryAdapter.UserChatHistoryViewHolder target;

  @UiThread
  public UserChatHistoryAdapter$UserChatHistoryViewHolder_ViewBinding(UserChatHistoryAdapter.UserChatHistoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.circleimageview_chat_last_conversation_user, "field 'userImage'", CircleImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_chat_last_conversation_user_name, "field 'userNameTextView'", TextView.class);
    target.lastMessageTextView = Utils.findRequiredViewAsType(source, R.id.textview_chat_last_conversation_last_message, "field 'lastMessageTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textview_chat_last_conversation_date, "field 'dateTextView'", TextView.class);
    target.unreadContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_chat_last_conversation_unread_container, "field 'unreadContainer'", RelativeLayout.class);
    target.unreadTextView = Utils.findRequiredViewAsType(source, R.id.textview_chat_last_conversation_unread, "field 'unreadTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChatHistoryAdapter.UserChatHistoryViewHolder target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping references to the row's views after
    // unbinding.
    target.userImage = null;
    target.userNameTextView = null;
    target.lastMessageTextView = null;
    target.dateTextView = null;
    target.unreadContainer = null;
    target.unreadTextView = null;
  }
}
