/*
 * Joins one XMPP multi-user chat room at a time through Smack, sends group text into it, and turns
 * incoming room stanzas into app events. startGroupChat must run first: it stores the room JID and
 * the logged user's nickname, which processMessage later uses to tag messages and to drop the
 * user's own echoes. Groupchat stanzas with a body become XmppChatMessage objects passed to
 * ChatEvents, while body-less ones are scanned for chat-state extensions and reported as typing
 * states. clearResources drops both listeners but does not leave the room.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedRosterLists;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.MessageType;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.events.ChatEvents;

import java.util.Date;
import java.util.List;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.muc.Affiliate;
import org.jivesoftware.smackx.muc.MucEnterConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatException;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.jxmpp.stringprep.XmppStringprepException;

public class TGMucManager implements MessageListener, ClearResources {

    private MucListener mucListener;
    private ChatEvents chatEvents;
    /**
     * Obtained once per connection in the constructor, so one manager serves every room this
     * object joins.
     */
    private final MultiUserChatManager multiUserChatManager;
    private MultiUserChat multiUserChat;
    private Jid groupJid;
    /**
     * The exact nickname used to join, kept so isMyMessage can compare it case-insensitively
     * against the sender resource of incoming messages.
     */
    private String currentLoggedUser;

    public TGMucManager(AbstractXMPPConnection mConnection) {
        multiUserChatManager = MultiUserChatManager.getInstanceFor(mConnection);
    }

    public void startGroupChat(String loggedUserJid, String groupJidEntity) throws XmppStringprepException, XMPPException.XMPPErrorException, MultiUserChatException.NotAMucServiceException, SmackException.NotConnectedException, InterruptedException, SmackException.NoResponseException {
         groupJid = JidCreate.entityBareFrom(groupJidEntity);
         currentLoggedUser = loggedUserJid;
        // multiUserChat is assigned before join, so if join throws it still points at the new room
        // object.
        multiUserChat = multiUserChatManager.getMultiUserChat(groupJid.asEntityBareJidIfPossible());
        if (multiUserChat != null) {
           // The whole logged-user string is the room nickname, and the room is asked to replay up
           // to 1000 past stanzas on entry.
           MucEnterConfiguration mucEnterConfiguration = multiUserChat.getEnterConfigurationBuilder(Resourcepart.from(loggedUserJid))
                    .requestMaxStanzasHistory(1000)
                    .build();
           multiUserChat.join(mucEnterConfiguration);
           // The listener is added only after join returns, and stopGroupChat removes it again, so
           // one room never feeds this object twice.
           multiUserChat.addMessageListener(this);
           if (mucListener != null) {
                // getMembers asks the server for the room's member affiliation list and may throw;
                // the callback runs on the thread that called startGroupChat.
                mucListener.onGetMembers(multiUserChat.getMembers());
            }
        }
    }

    /**
     * Does nothing, without error, when no room has been joined or after stopGroupChat.
     */
    public void sendMessageToGroup(String message) throws SmackException.NotConnectedException, InterruptedException {
        if (multiUserChat != null) {
            Message newMessage = new Message();
            newMessage.setBody(message);
            newMessage.setType(Message.Type.groupchat);
            newMessage.setTo(groupJid);
            multiUserChat.sendMessage(newMessage);
        }
    }

    public void setMucListener(MucListener mucListener) {
        this.mucListener = mucListener;
    }

    public void removeMucListener() {
        this.mucListener = null;
    }

    public void setChatEvents(ChatEvents chatEvents) {
        this.chatEvents=chatEvents;
    }

    public void removeChatEvents() { this.chatEvents =null; }

    /**
     * Only the room reference is cleared; groupJid and currentLoggedUser keep their old values
     * until the next startGroupChat.
     */
    public void stopGroupChat() throws SmackException.NotConnectedException, InterruptedException {
        if (multiUserChat != null) {
            multiUserChat.leave();
            multiUserChat.removeMessageListener(this);
            multiUserChat = null;
        }
    }

    public MultiUserChat getCurrentMuc() {return multiUserChat;}


    @Override
    public void processMessage(Message message) {
            // Stanzas of any other type, such as error, are ignored, as is everything while
            // chatEvents is null.
            if ((chatEvents != null) && (message.getType() == Message.Type.groupchat)) {
                if (isTextMessage(message)){
                    if (!isMyMessage(message)) {
                        // The sender's nickname may carry a domain; keep only the user part
                        String fromJid = message.getFrom().getResourceOrEmpty().toString().split("@")[0];
                        // For a sender resource "ana@host" the author id becomes "ana"; a resource
                        // without "@" is kept whole.
                        XmppChatMessage xmppChatMessage = createXmppChatMessageFrom(fromJid,message);
                        this.chatEvents.onNewMessageReceived(xmppChatMessage);
                    }
                } else {
                    processComposingMUCstate(message);
                }
            }
    }

    private XmppChatMessage createXmppChatMessageFrom(String fromJid, Message message) {
        XmppChatMessage.Builder chatMessageBuilder = new XmppChatMessage.Builder();
        chatMessageBuilder.withAuthorJid(fromJid)
                .withId(message.getStanzaId())
                .withBody(message.getBody())
                .withMessageType(MessageType.Group)
                .withGroupJid(groupJid.getLocalpartOrNull().toString())
                .withCreatedAt(new Date());
        XmppChatUser author = XmppCachedRosterLists.getInstance().searchUser(fromJid);
        if (author != XmppChatUser.EMPTY_USER){chatMessageBuilder.withAuthorName(author.getName());}
        return chatMessageBuilder.build();
    }

    /**
     * An empty body counts as non-text, so such stanzas go to chat-state handling.
     */
    private boolean isTextMessage(Message message) { return message.getBody() != null && !message.getBody().isEmpty(); }

    /**
     * The user is looked up once, and one callback fires per ChatStateExtension found; other
     * extensions are skipped, and the looked-up user is passed on even when it is the empty user.
     */
    private void processComposingMUCstate(Message message) {
        if (chatEvents != null) {
            String userJid = getUserIdDependingOfMessageOrigin(message);
            XmppChatUser xmppChatUser = XmppCachedRosterLists.getInstance().searchUser(userJid);
            for (ExtensionElement extensionElement : message.getExtensions()) {
                if (extensionElement instanceof ChatStateExtension) {
                    ChatState chatState = ((ChatStateExtension) extensionElement).getChatState();
                    // 2 = composing, 1 = any other chat state
                    if (chatState == ChatState.composing) {
                        chatEvents.onChangeOfStateOccurredInTheChat(2, xmppChatUser);
                    } else {
                        chatEvents.onChangeOfStateOccurredInTheChat(1, xmppChatUser);
                    }
                }
            }
        }
    }

    /**
     * "ana@host" becomes "ana", while "ana" is returned unchanged, matching how processMessage
     * strips text senders.
     */
    private String getUserIdDependingOfMessageOrigin(Message message) {
        String userJid = message.getFrom().getResourceOrEmpty().toString();
        if (originIsMobile(userJid)) {
            userJid = removeDomainFromUserJid(userJid);
        }
        return userJid;
    }

    @NonNull
    private String removeDomainFromUserJid(String userJid) {
        // Only reached after originIsMobile confirmed an "@", so indexOf is never negative here.
        return userJid.substring(0,userJid.indexOf("@"));
    }

    private boolean originIsMobile(String userJid) {
        return userJid.contains("@");
    }

    private boolean isMyMessage(Message message) {
        // Compares the unstripped resource, so a user who joined as "ana@host" matches their own
        // echoed messages.
        return message.getFrom().getResourceOrEmpty().toString().equalsIgnoreCase(currentLoggedUser);
    }

    @Override
    public void clearResources() {
        removeChatEvents();
        removeMucListener();
    }

    public interface MucListener {
        void onGetMembers(List<Affiliate> members);
    }
}
