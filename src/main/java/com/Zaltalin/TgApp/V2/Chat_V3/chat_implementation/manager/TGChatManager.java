/*
 * Sends and receives one-to-one chat messages over a Smack connection and reports them to a
 * ChatEvents listener. The constructor subscribes at once to every chat-type message stanza to
 * pick up chat-state notifications. Incoming message bodies are delivered only after
 * startListeningForMessages is called. currentChat holds the conversation last opened or sent to,
 * and chat-state events are passed on only when they come from that chat's partner. clearResources
 * removes both subscriptions and the ChatEvents listener.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedRosterLists;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.MessageType;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.events.ChatEvents;

import java.util.Date;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.chat2.IncomingChatMessageListener;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class TGChatManager implements IncomingChatMessageListener, StanzaListener, ClearResources {
    private AbstractXMPPConnection connection;
    private ChatEvents chatEvents;
    private org.jivesoftware.smack.chat2.ChatManager mChatManager;
    /**
     * The conversation the user has open. initializeCommunicationChannelWith and sendMessage set
     * it, and stopCommunicationChannel clears it.
     */
    private org.jivesoftware.smack.chat2.Chat currentChat;

    public TGChatManager(AbstractXMPPConnection connection) {
        this.connection = connection;
        mChatManager = org.jivesoftware.smack.chat2.ChatManager.getInstanceFor(connection);
        startListenForChatStatusMessages();
    }

    /**
     * Without this call newIncomingMessage is never invoked, although chat-state stanzas already
     * arrive.
     */
    public void startListeningForMessages() {
        mChatManager.addIncomingListener(this);
    }

    public void startListenForChatStatusMessages() {
        connection.addAsyncStanzaListener(this, MessageTypeFilter.CHAT);
    }

    public void initializeCommunicationChannelWith(String userJid) {
        currentChat = createChat(userJid);
    }

    public void stopCommunicationChannel() {
        currentChat = null;
    }

    public org.jivesoftware.smack.chat2.Chat getCurrentChat() {
        return currentChat;
    }

    /**
     * Replaces currentChat with the recipient's chat; if the JID is invalid nothing is sent and
     * currentChat becomes null. Returns whether the message was sent.
     */
    public boolean sendMessage(String userJid, String body) {
        currentChat = createChat(userJid);
        if (currentChat != null) {
            try {
                // A new stanza of type chat that carries only the body; the chat addresses it to
                // its partner.
                Message message = new Message();
                message.setType(Message.Type.chat);
                message.setBody(body);
                currentChat.send(message);
                return true;
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                // Restores the interrupt flag before falling through to return false.
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
        }
        return false;
    }

    public void setChatListener(ChatEvents chatEvents) {
        this.chatEvents = chatEvents;
    }

    public void removeChatListener(){
        chatEvents = null;
    }

    /**
     * Takes the local id only and appends "@" and XMPP_DOMAIN, so "42" becomes 42@ followed by the
     * domain. Returns null when that string is not a valid JID.
     */
    private org.jivesoftware.smack.chat2.Chat createChat(String userJid) {
        org.jivesoftware.smack.chat2.Chat chat = null;
        if (mChatManager != null) {
            try {
                EntityBareJid user = JidCreate.entityBareFrom(userJid + "@" + ConnectionManager.XMPP_DOMAIN);
                chat = mChatManager.chatWith(user);
            } catch (XmppStringprepException e) {
                e.printStackTrace();
            }
        }
        return chat;
    }

    private XmppChatMessage createXmppChatMessageFrom(String fromUserId, Message message) {
        // createdAt is the time the message arrived on this device, not any timestamp carried in
        // the stanza.
        XmppChatMessage.Builder chatMessageBuilder = new XmppChatMessage.Builder();
        chatMessageBuilder.withAuthorJid(fromUserId)
                .withId(message.getStanzaId())
                .withBody(message.getBody())
                .withMessageType(message.getType() == Message.Type.groupchat ? MessageType.Group : MessageType.OneToOne)
                .withCreatedAt(new Date());

        XmppChatUser searchedUser = XmppCachedRosterLists.getInstance().searchUser(fromUserId);
        // A failed roster lookup returns the shared EMPTY_USER, which is compared by identity; in
        // that case the author name is left unset.
        if (searchedUser != XmppChatUser.EMPTY_USER) {
            chatMessageBuilder.withAuthorName(searchedUser.getName());
        }
        return chatMessageBuilder.build();
    }

    private void processComposingStates(Stanza stanza) {
        String fromId = stanza.getFrom().getLocalpartOrNull().toString();
        // Chat states from anyone other than the current chat partner are dropped.
        if (userIsChattingWith(fromId)) {
            for (ExtensionElement extensionElement : stanza.getExtensions()) {
                if (extensionElement instanceof ChatStateExtension) {
                    ChatState chatState = ((ChatStateExtension) extensionElement).getChatState();
                    XmppChatUser searchedUser = XmppCachedRosterLists.getInstance().searchUser(fromId);
                    Log.i("EStadoChat", chatState.toString());
                    // The state is logged even when no listener is set; only the callback is
                    // skipped.
                    if (chatEvents == null)
                        continue;
                    // 2 while the partner is composing, 1 for any other chat state
                    if (chatState == ChatState.composing)
                        chatEvents.onChangeOfStateOccurredInTheChat(2, searchedUser);
                    else
                        chatEvents.onChangeOfStateOccurredInTheChat(1, searchedUser);
                }
            }
        }
    }

    private boolean userIsChattingWith(String fromId) {
        // Compares local parts case-insensitively, so the sender's domain is ignored.
        return currentChat != null && (currentChat.getXmppAddressOfChatPartner().getLocalpart().toString().equalsIgnoreCase(fromId));
    }

    @Override
    public void newIncomingMessage(EntityBareJid from, Message message, org.jivesoftware.smack.chat2.Chat chat) {
        String fromUserId = from.getLocalpart().toString();
        XmppChatMessage xmppChatMessage = createXmppChatMessageFrom(fromUserId, message);
        if (chatEvents != null)
            chatEvents.onNewMessageReceived(xmppChatMessage);
    }

    @Override
    public void processStanza(Stanza stanza) throws SmackException.NotConnectedException, InterruptedException {
        // Stanzas without a sender are skipped, because processComposingStates reads the sender's
        // local part.
        if (stanza.getFrom() != null) {
            if (stanza instanceof Message) {
                processComposingStates(stanza);
            }
        }
    }

    @Override
    public void clearResources() {
        // currentChat is kept; call stopCommunicationChannel to clear it.
        mChatManager.removeListener(this);
        connection.removeAsyncStanzaListener(this);
        removeChatListener();
    }
}
