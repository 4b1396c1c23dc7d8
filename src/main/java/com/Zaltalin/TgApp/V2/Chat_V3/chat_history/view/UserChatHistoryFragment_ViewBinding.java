/*
 * Binds the fragment's two annotated view fields to views found in the inflated layout, and clears
 * them again on unbind.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_history.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class UserChatHistoryFragment_ViewBinding implements Unbinder {
  private UserChatHistoryFragment target;

  @UiThread
  public UserChatHistoryFragment_ViewBinding(UserChatHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. A layout mismatch
    // therefore fails at bind time rather than as a null field later.
    target.userChatHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_user_chat_history, "field 'userChatHistoryRecyclerView'", RecyclerView.class);
    target.progressbarContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_history_chat_progressbar_container, "field 'progressbarContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChatHistoryFragment target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userChatHistoryRecyclerView = null;
    target.progressbarContainer = null;
  }
}
