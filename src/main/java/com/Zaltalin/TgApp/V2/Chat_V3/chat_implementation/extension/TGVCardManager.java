/*
 * Smack manager, one per connection, that fetches a user's vCard with a get IQ and takes the reply
 * as a CustomVCard. loadVCard blocks until a reply or an error arrives. loadVCardAsync calls it on
 * the caller's thread and passes the result and the JID's local part to a listener.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.extension;

import java.util.Map;
import java.util.WeakHashMap;

import org.jivesoftware.smack.Manager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.EntityBareJid;

public class TGVCardManager extends Manager {

    /**
     * WeakHashMap holds its keys weakly, so this map does not by itself keep a connection alive as
     * a key.
     */
    private static final Map<XMPPConnection, TGVCardManager> INSTANCES = new WeakHashMap<>();

    /**
     * Synchronized so that threads asking for the same connection share one instance rather than
     * each creating one.
     */
    public static synchronized TGVCardManager getInstanceFor(XMPPConnection connection) {
        TGVCardManager vCardManager = INSTANCES.get(connection);
        if (vCardManager == null) {
            vCardManager = new TGVCardManager(connection);
            INSTANCES.put(connection, vCardManager);
        }
        return vCardManager;
    }

    private TGVCardManager(XMPPConnection connection) {
        super(connection);
    }

    public CustomVCard loadVCard(EntityBareJid bareJid) throws SmackException.NoResponseException,
            XMPPException.XMPPErrorException, SmackException.NotConnectedException, InterruptedException {
        CustomVCard vCardRequest = new CustomVCard();
        vCardRequest.setTo(bareJid);
        vCardRequest.setType(IQ.Type.get);
        // nextResultOrThrow waits for the matching reply and throws on an error reply or a
        // timeout. The result is typed as CustomVCard, so the reply must parse to that class.
        return connection().createStanzaCollectorAndSend(vCardRequest).nextResultOrThrow();
    }

    /**
     * Runs loadVCard on the calling thread and blocks until it returns.
     */
    public void loadVCardAsync(final EntityBareJid bareJid, final VCardListener vCardListener) {
        try {
            CustomVCard vCard = loadVCard(bareJid);
            // The listener is called only with a non-null vCard, and only when a listener was
            // given.
            if (vCard != null && vCardListener != null) {
                vCardListener.onVcardLoaded(vCard, bareJid.getLocalpart().toString());
            }
        } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException
                | SmackException.NotConnectedException | InterruptedException e) {
            // Every failure is only printed, and the listener is not called, so callers get no
            // signal that the load failed.
            e.printStackTrace();
        }
    }

    public interface VCardListener {
        void onVcardLoaded(CustomVCard vCard, String userJid);
    }
}
