/*
 * Observable, parcelable chat participant identified by a bare XMPP jid. getId yields only the
 * jid's localpart, the key XmppRosterCachedMap stores users under. setName and setAvatarUrl notify
 * data binding. The per-conversation colour map is plain in-memory state that is not parcelled.
 * EMPTY_USER is the shared not-found value that roster lookups compare by reference.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.BR;

import java.util.HashMap;
import java.util.Map;

import org.jxmpp.jid.BareJid;

public class XmppChatUser extends BaseObservable implements Parcelable, IUser {

    /**
     * Has no jid and a null type, so its getId returns "" and getUserType returns null.
     */
    public static XmppChatUser EMPTY_USER = new XmppChatUser("", null, "", null);

    public static final Creator<XmppChatUser> CREATOR = new Creator<XmppChatUser>() {
        @Override
        public XmppChatUser createFromParcel(Parcel source) {
            return new XmppChatUser(source);
        }

        @Override
        public XmppChatUser[] newArray(int size) {
            return new XmppChatUser[size];
        }
    };

    private String name;
    private BareJid jid;
    private String avatarUrl;
    private XmppChatUserType xmppChatUserType;

    /**
     * Chat id to colour. It is not written to the Parcel, so a parcelled copy starts with no
     * colours.
     */
    private Map<String, Integer> colorNameForDialogs;

    private XmppChatUser(String name, BareJid jid, String avatarUrl, XmppChatUserType xmppChatUserType) {
        this.name = name;
        this.jid = jid;
        this.avatarUrl = avatarUrl;
        this.xmppChatUserType = xmppChatUserType;
        colorNameForDialogs = new HashMap<>();
    }

    @Override
    public String getId() {
        // Returns only the part before '@' of the bare jid, so two jids with the same localpart on
        // different domains share one id. A jid without a localpart makes getLocalpartOrNull
        // return null and toString throw NullPointerException.
        return jid != null ? jid.getLocalpartOrNull().toString() : "";
    }

    @Override
    @Bindable
    public String getName() {
        return name;
    }

    @Override
    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public XmppChatUserType getUserType() {
        return xmppChatUserType;
    }

    public BareJid getJid() {
        return jid;
    }

    @Bindable
    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(BR.avatarUrl);
    }

    public void associateColorToConversation(String idChat, int color) {
        // Overwrites any colour already stored for the same chat id.
        colorNameForDialogs.put(idChat, color);
    }

    /**
     * Falls back to -1 when no colour is stored for that chat id.
     */
    public int getAuthorColorForConversation(String idChat) {
        int color = -1;
        if (colorNameForDialogs.containsKey(idChat)) {
            color = colorNameForDialogs.get(idChat);
        }
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (name, jid, avatar, type) must match the read order in the Parcel
        // constructor, or the fields decode into the wrong slots.
        dest.writeString(this.name);
        dest.writeSerializable(this.jid);
        dest.writeString(this.avatarUrl);
        // The type travels as its ordinal, with -1 for null, so both sides need the same order of
        // XmppChatUserType constants.
        dest.writeInt(this.xmppChatUserType == null ? -1 : this.xmppChatUserType.ordinal());
    }

    protected XmppChatUser(Parcel in) {
        this.name = in.readString();
        this.jid = (BareJid) in.readSerializable();
        this.avatarUrl = in.readString();
        int tmpXmppChatUserType = in.readInt();
        // -1 restores null; any other value indexes XmppChatUserType.values().
        this.xmppChatUserType = tmpXmppChatUserType == -1 ? null : XmppChatUserType.values()[tmpXmppChatUserType];
        // Colours start empty because writeToParcel never wrote them.
        colorNameForDialogs = new HashMap<>();
    }


    public static final class Builder {
        private String name;
        private BareJid jid;
        private String avatarUrl;
        private XmppChatUserType xmppChatUserType;

        /**
         * Defaults: empty name and avatar, no jid (so getId is "") and type Member.
         */
        public Builder() {
            name = "";
            jid = null;
            avatarUrl = "";
            xmppChatUserType = XmppChatUserType.Member;
        }

        public Builder withName(String val) {
            name = val;
            return this;
        }

        public Builder withJid(BareJid val) {
            jid = val;
            return this;
        }

        public Builder withAvatarUrl(String val) {
            avatarUrl = val;
            return this;
        }

        public Builder withXmppChatUserType(XmppChatUserType val) {
            xmppChatUserType = val;
            return this;
        }

        public XmppChatUser build() {
            return new XmppChatUser(name, jid, avatarUrl, xmppChatUserType);
        }

    }
}
