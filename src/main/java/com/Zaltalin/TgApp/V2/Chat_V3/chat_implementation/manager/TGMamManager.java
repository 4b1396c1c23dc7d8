/*
 * Reads the server's message archive through Smack's MamManager for one connection.
 * requestLastHistoryPage pages backwards through a conversation, and getLastConversationFor
 * fetches only the newest message to build a ChatDialog summary. Both turn each archived forwarded
 * stanza into an XmppChatMessage with parseToXmppChatMessage, which uses currentLoggedUser to mark
 * outgoing messages and to skip the roster lookup for them.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager;

import android.support.annotation.NonNull;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedRosterLists;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.IChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.MamResult;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.MessageType;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.UserChatCredentials;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.forward.packet.Forwarded;
import org.jivesoftware.smackx.mam.MamManager;

public class TGMamManager {

    /**
     * Largest number of archived messages requested per page.
     */
    private static final int PAGE_SIZE = 100;
    private MamManager mMamManager;
    private UserChatCredentials currentLoggedUser;

    public TGMamManager(AbstractXMPPConnection connection, UserChatCredentials currentLoggedUser) {
        this.currentLoggedUser = currentLoggedUser;
        mMamManager = MamManager.getInstanceFor(connection);
    }

    /**
     * Asks for up to PAGE_SIZE messages before lastReceivedMessageId in the archive for
     * xmppChatUser's JID. The result's flag is true while the server reports the archive
     * incomplete. Its cursor is the page's first result id, which is passed back as
     * lastReceivedMessageId to get the next older page; for example, 100 messages with complete
     * false give (true, 100 messages, first id). An empty page and an unsupported server both give
     * NO_MAM_RESULTS.
     */
    public MamResult requestLastHistoryPage(XmppChatUser xmppChatUser, String lastReceivedMessageId) throws XMPPException.XMPPErrorException, SmackException.NotConnectedException, InterruptedException, SmackException.NoResponseException, SmackException.NotLoggedInException {
        MamResult mamResult;
        List<IChatMessage> messageList = new ArrayList<>();

        if (mMamManager.isSupportedByServer()) {
            MamManager.MamQueryResult mamQueryResult = mMamManager.pageBefore(xmppChatUser.getJid(), lastReceivedMessageId, PAGE_SIZE);
            if (!mamQueryResult.forwardedMessages.isEmpty()) {
                for (Forwarded forwarded : mamQueryResult.forwardedMessages) {
                    // The cast assumes every archived stanza is a Message; any other stanza type
                    // throws ClassCastException.
                    Message message = (Message) forwarded.getForwardedStanza();
                    XmppChatMessage xmppChatMessage = parseToXmppChatMessage(xmppChatUser, forwarded, message);
                    messageList.add(xmppChatMessage);
                }
                mamResult = new MamResult(!mamQueryResult.mamFin.isComplete(), messageList, mamQueryResult.mamFin.getRSMSet().getFirst());
            } else {
                mamResult = MamResult.NO_MAM_RESULTS;
            }
        } else {
            mamResult = MamResult.NO_MAM_RESULTS;
        }
        return mamResult;
    }

    public ChatDialog getLastConversationFor(XmppChatUser xmppChatUser) throws XMPPException.XMPPErrorException, InterruptedException, SmackException.NotConnectedException, SmackException.NotLoggedInException, SmackException.NoResponseException {
        // NULL_DIALOG is returned when the archive has no message with this user.
        ChatDialog chatDialog = ChatDialog.NULL_DIALOG;
        Log.i("LastConversation", "Pidiendo LastConversatoon para " + xmppChatUser.getName());
        // A page size of 1 fetches only the newest archived message.
        MamManager.MamQueryResult mamQueryResult = mMamManager.mostRecentPage(xmppChatUser.getJid(), 1);
        if (!mamQueryResult.forwardedMessages.isEmpty()) {
            Forwarded forwarded = mamQueryResult.forwardedMessages.get(0);
            Message message = (Message) forwarded.getForwardedStanza();
            XmppChatMessage xmppChatMessage = parseToXmppChatMessage(xmppChatUser, forwarded, message);
            // Dialog id, name and photo come from the chat user; the unread count is set to 0 and
            // is not counted from the archive.
            chatDialog = new ChatDialog.Builder()
                    .withId(xmppChatUser.getId())
                    .withDialogName(xmppChatUser.getName())
                    .withDialogPhoto(xmppChatUser.getAvatarUrl())
                    .withLastMessage(xmppChatMessage)
                    .withUnreadCount(0)
                    .withChatUser(xmppChatUser)
                    .build();
        }
        return chatDialog;
    }

    @NonNull
    private XmppChatMessage parseToXmppChatMessage(XmppChatUser xmppChatUser, Forwarded forwarded, Message message) {
        // The author is the sender's local part. A message counts as outgoing when this equals
        // currentLoggedUser.getUserJid(), ignoring case.
        String messageFromJid = message.getFrom().getLocalpartOrNull().toString();
        // Group or one-to-one is taken from the chat user's type, not from the stanza's type.
        MessageType messageType = xmppChatUser.getUserType().isGroup() ? MessageType.Group : MessageType.OneToOne;
        // Own messages get an empty author name; for other messages the name comes from whatever
        // the roster cache returns for the sender.
        String authorName = !messageFromJid.equalsIgnoreCase(currentLoggedUser.getUserJid()) ?
                XmppCachedRosterLists.getInstance().searchUser(messageFromJid).getName() : "";


        return new XmppChatMessage.Builder()
                .withAuthorJid(messageFromJid)
                .withBody(message.getBody())
                .withAuthorName(authorName)
                .withMessageType(messageType)
                .withCreatedAt(forwarded.getDelayInformation().getStamp())
                .withId(message.getStanzaId())
                .isOutGoing(currentLoggedUser.getUserJid().equalsIgnoreCase(messageFromJid))
                .build();
    }
}
