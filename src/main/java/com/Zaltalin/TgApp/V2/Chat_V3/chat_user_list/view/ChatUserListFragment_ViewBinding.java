/*
 * Connects the fragment's two view fields to the inflated layout and releases them again. The
 * constructor looks each view up by id and type, and unbind nulls both fields and its own target.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class ChatUserListFragment_ViewBinding implements Unbinder {
  private ChatUserListFragment target;

  @UiThread
  public ChatUserListFragment_ViewBinding(ChatUserListFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws here, with the quoted field name in the
    // message.
    target.userListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat_user_list, "field 'userListRecyclerView'", RecyclerView.class);
    target.seekerEdittext = Utils.findRequiredViewAsType(source, R.id.edittext_chat_user_list_user_seeker, "field 'seekerEdittext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatUserListFragment target = this.target;
    // A second unbind fails fast, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userListRecyclerView = null;
    target.seekerEdittext = null;
  }
}
