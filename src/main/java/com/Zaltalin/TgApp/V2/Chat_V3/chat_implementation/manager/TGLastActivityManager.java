/*
 * Thin wrapper that binds Smack's LastActivityManager to one connection and forwards last-activity
 * queries to it.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.iqlast.LastActivityManager;
import org.jivesoftware.smackx.iqlast.packet.LastActivity;
import org.jxmpp.jid.Jid;

public class TGLastActivityManager{
    private LastActivityManager lastActivityManager;

    public TGLastActivityManager(AbstractXMPPConnection connection) {
        lastActivityManager = LastActivityManager.getInstanceFor(connection);
    }

    /**
     * Sends the query and waits for the reply on the calling thread. Server errors, timeouts and a
     * lost connection propagate as the declared exceptions.
     */
    public LastActivity getLastActivity(Jid userJid) throws XMPPException.XMPPErrorException, SmackException.NotConnectedException, InterruptedException, SmackException.NoResponseException {
        return lastActivityManager.getLastActivity(userJid);
    }
}
