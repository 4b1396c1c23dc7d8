/*
 * Connects ChatContainerFragment's bound fields to views in its inflated layout and clears them
 * later. The constructor looks up each id in the source view and, for typed fields, checks the
 * view class. A missing view or a wrong type makes the lookup throw, and the quoted field name
 * appears in the message. unbind nulls the same fields, so the fragment keeps no view references
 * after onDestroyView.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class ChatContainerFragment_ViewBinding implements Unbinder {
  private ChatContainerFragment target;

  @UiThread
  public ChatContainerFragment_ViewBinding(ChatContainerFragment target, View source) {
    this.target = target;

    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.linearlayout_chat_container_main_container, "field 'mainContainer'", LinearLayout.class);
    // blurredBlackground is declared as a plain View, so its lookup needs no type check.
    target.blurredBlackground = Utils.findRequiredView(source, R.id.view_chat_menu_blurred_blackground, "field 'blurredBlackground'");
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.menu_fab = Utils.findRequiredViewAsType(source, R.id.menu_fab, "field 'menu_fab'", FloatingActionsMenu.class);
    target.actionButton_chat_menu_staff = Utils.findRequiredViewAsType(source, R.id.actionButton_chat_menu_staff, "field 'actionButton_chat_menu_staff'", FloatingActionButton.class);
    target.actionButton_chat_menu_users = Utils.findRequiredViewAsType(source, R.id.actionButton_chat_menu_users, "field 'actionButton_chat_menu_users'", FloatingActionButton.class);
    target.actionButton_chat_menu_groups = Utils.findRequiredViewAsType(source, R.id.actionButton_chat_menu_groups, "field 'actionButton_chat_menu_groups'", FloatingActionButton.class);
    target.actionButton_chat_menu_conversations = Utils.findRequiredViewAsType(source, R.id.actionButton_chat_menu_conversations, "field 'actionButton_chat_menu_conversations'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatContainerFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice, so each binding
    // must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.blurredBlackground = null;
    target.frame_layout = null;
    target.menu_fab = null;
    target.actionButton_chat_menu_staff = null;
    target.actionButton_chat_menu_users = null;
    target.actionButton_chat_menu_groups = null;
    target.actionButton_chat_menu_conversations = null;
  }
}
