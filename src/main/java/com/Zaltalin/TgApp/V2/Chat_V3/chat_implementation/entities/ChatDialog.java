/*
 * Holds one conversation for a data-bound list: id, photo, name, the other participant, the last
 * message and the unread count. Instances come only from Builder, which passes its fields straight
 * to the private constructor with no defaults. Unset strings and objects therefore stay null and
 * unreadCount stays 0. Only setChatUser and setLastMessage notify data-binding observers; the
 * other setters change their fields silently, so bound views do not refresh for them.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.Zaltalin.TgApp.BR;

public class ChatDialog extends BaseObservable implements IDialog<XmppChatMessage> {

    /**
     * Shared placeholder with empty strings, EMPTY_USER, no last message and unread count -1.
     * Setters called on it change it for every holder.
     */
    public static final ChatDialog NULL_DIALOG = new ChatDialog("", "", "",
            XmppChatUser.EMPTY_USER, null, -1);

    private String id;
    private String dialogPhoto;
    private String dialogName;
    private XmppChatUser chatUser;
    private XmppChatMessage lastMessage;
    private int unreadCount;

    private ChatDialog(String id, String dialogPhoto, String dialogName,
                       XmppChatUser chatUser, XmppChatMessage lastMessage, int unreadCount) {
        this.id = id;
        this.dialogPhoto = dialogPhoto;
        this.dialogName = dialogName;
        this.chatUser = chatUser;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDialogPhoto() {
        return dialogPhoto;
    }

    @Override
    public String getDialogName() {
        return dialogName;
    }

    @Override
    @Bindable
    public XmppChatUser getChatUser() {
        return chatUser;
    }

    @Override
    @Bindable
    public XmppChatMessage getLastMessage() {
        return lastMessage;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setDialogPhoto(String dialogPhoto) {
        this.dialogPhoto = dialogPhoto;
    }

    public void setDialogName(String dialogName) {
        this.dialogName = dialogName;
    }

    public void setChatUser(XmppChatUser chatUser) {
        this.chatUser = chatUser;
        notifyPropertyChanged(BR.chatUser);
    }

    @Override
    public void setLastMessage(XmppChatMessage message) {
        this.lastMessage = message;
        notifyPropertyChanged(BR.lastMessage);
    }

    /**
     * Silent like setDialogPhoto: no observer learns of the new count.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }


    public static final class Builder {
        private String id;
        private String dialogPhoto;
        private String dialogName;
        private XmppChatUser chatUser;
        private XmppChatMessage lastMessage;
        private int unreadCount;

        public Builder() {
        }

        public Builder withId(String val) {
            id = val;
            return this;
        }

        public Builder withDialogPhoto(String val) {
            dialogPhoto = val;
            return this;
        }

        public Builder withDialogName(String val) {
            dialogName = val;
            return this;
        }

        public Builder withChatUser(XmppChatUser val) {
            chatUser = val;
            return this;
        }

        public Builder withLastMessage(XmppChatMessage val) {
            lastMessage = val;
            return this;
        }

        public Builder withUnreadCount(int val) {
            unreadCount = val;
            return this;
        }

        /**
         * Performs no validation: any field never set is passed on as null, or as 0 for
         * unreadCount.
         */
        public ChatDialog build() {
            return new ChatDialog(id, dialogPhoto, dialogName, chatUser, lastMessage, unreadCount);
        }

    }
}
