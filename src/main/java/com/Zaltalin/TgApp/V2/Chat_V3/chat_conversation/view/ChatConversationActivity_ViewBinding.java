/*
 * Fills the activity's bound fields by finding each id under a source view and checking its type,
 * and reads the chat color array from the resources. unbind clears the view fields and may be
 * called only once.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.common.InputMessage;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatConversationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. null afterwards marks the bindings as cleared.
     */
    private ChatConversationActivity target;

    @UiThread
    public ChatConversationActivity_ViewBinding(ChatConversationActivity target) {
        // Uses the window's decor view as the root, so the lookups cover everything set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatConversationActivity_ViewBinding(ChatConversationActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is absent or the view has another type.
        // The quoted field name describes the failure.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout_chat_conversation_root_layout, "field 'rootLayout'", CoordinatorLayout.class);
        target.userAvatarCircleImageView = Utils.findRequiredViewAsType(source, R.id.circleimageview_chat_conversation_user_avatar, "field 'userAvatarCircleImageView'", CircleImageView.class);
        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_chat_conversation_user_name, "field 'userNameTextView'", TextView.class);
        target.chatStatusTextView = Utils.findRequiredViewAsType(source, R.id.textview_chat_conversation_state, "field 'chatStatusTextView'", TextView.class);
        target.messageListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat_conversation_message_list, "field 'messageListRecyclerView'", RecyclerView.class);
        target.inputMessage = Utils.findRequiredViewAsType(source, R.id.inputmessage_chat_conversation, "field 'inputMessage'", InputMessage.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_chat_conversation_progressbar_container, "field 'progressBarContainer'", RelativeLayout.class);

        Context context = source.getContext();
        // The colors come from the source view's context, not from a view lookup.
        target.chatColors = context.getResources().getIntArray(R.array.chat_colors);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is cleared before the views are, so a second unbind call throws instead of
        // clearing the views again.
        ChatConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.userAvatarCircleImageView = null;
        target.userNameTextView = null;
        target.chatStatusTextView = null;
        target.messageListRecyclerView = null;
        target.inputMessage = null;
        target.toolbar = null;
        target.progressBarContainer = null;
    }
}
