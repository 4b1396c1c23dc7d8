/*
 * Keeps an in-memory cache of roster users filled from the Smack roster and forwards presence
 * changes. configureRosters must be called to register this object on the roster; when the roster
 * loads, and after each update or deletion, every entry is classified by its first roster group
 * into staff, member or group and added to the shared XmppCachedRosterLists singleton, after which
 * the download listener fires. getUser reads that cache and, on a miss, builds the user from the
 * roster entry plus a vCard fetched from the server. clearResources unregisters this object and
 * drops both listeners.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.manager;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedRosterLists;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppRosterDataSource;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUserType;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.extension.CustomVCard;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.extension.TGVCardManager;

import java.util.Collection;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.RosterListener;
import org.jivesoftware.smack.roster.RosterLoadedListener;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class TGRosterManager implements RosterListener, RosterLoadedListener, ClearResources {

    /**
     * Roster group names that decide the user type; any other group name leaves the entry out of
     * the cache.
     */
    private static final String GROUPCHAT = "groupchat";
    public static final String STAFF = "StaffV2";
    public static final String MEMBERS = "Members";
    private Roster mRoster;
    private TGVCardManager mVcardManager;
    private RosterPresenceListener rosterPresenceListener;
    private RosterDownloadProcessListener rosterDownloadProcessListener;
    /**
     * The process-wide singleton, shared with TGMucManager, which looks up message authors there.
     */
    private XmppRosterDataSource xmppCachedRoster;

    public TGRosterManager(AbstractXMPPConnection connection, RosterPresenceListener rosterPresenceListener, RosterDownloadProcessListener rosterDownloadProcessListener) {
        mRoster = Roster.getInstanceFor(connection);
        mVcardManager = TGVCardManager.getInstanceFor(connection);
        this.rosterPresenceListener = rosterPresenceListener;
        this.rosterDownloadProcessListener = rosterDownloadProcessListener;
        xmppCachedRoster = XmppCachedRosterLists.getInstance();
    }

    public void configureRosters() {
        mRoster.addRosterListener(this);
        mRoster.addRosterLoadedListener(this);
        // This flag is read at login, so configureRosters belongs before the connection logs in.
        mRoster.setRosterLoadedAtLogin(true);
    }

    @Override
    public void entriesAdded(Collection<Jid> addresses) {
        // New entries are only logged here; they reach the cache through onRosterLoaded,
        // entriesUpdated or entriesDeleted.
        Log.i("RosterManager", String.valueOf(addresses.size()));
    }

    @Override
    public void entriesUpdated(Collection<Jid> addresses) {
        // The whole current roster is re-added rather than just the changed addresses.
        Collection<RosterEntry> rosterEntryCollection = mRoster.getEntries();
        loadRostersInCacheMemory(rosterEntryCollection);
    }

    @Override
    public void entriesDeleted(Collection<Jid> addresses) {
        // Nothing is removed from the cache here; only the entries still present are added again.
        Collection<RosterEntry> rosterEntryCollection = mRoster.getEntries();
        loadRostersInCacheMemory(rosterEntryCollection);
    }

    @Override
    public void presenceChanged(Presence presence) {
        if (rosterPresenceListener != null) {
            // Available maps to 1 and every other presence type, including unavailable and
            // subscription requests, maps to 0; the entity passed on is the sender's local part.
            if (presence.getType() == Presence.Type.available) {
                rosterPresenceListener.onStateChanged(presence.getFrom().getLocalpartOrNull().toString(), 1);

            } else {
                rosterPresenceListener.onStateChanged(presence.getFrom().getLocalpartOrNull().toString(), 0);
            }
        }
    }

    @Override
    public void onRosterLoaded(Roster roster) {

        Log.i("ConexionEstado", "Rosters cargados");
        Collection<RosterEntry> rosterEntryCollection = roster.getEntries();
        loadRostersInCacheMemory(rosterEntryCollection);
    }

    @Override
    public void onRosterLoadingFailed(Exception exception) {
        // On failure the cache is not filled and onAllRostersDownloaded is not called.
        Log.i("ConexionEstado", "Rosters han fallado al cargar");
    }

    /**
     * Entries with no group get "" and, like any unknown group, fall through the switch uncached.
     * The download listener fires after the loop even for an empty collection.
     */
    private void loadRostersInCacheMemory(Collection<RosterEntry> rosterEntryCollection) {
        for (RosterEntry rosterEntry : rosterEntryCollection) {
            XmppChatUser.Builder userBuilder = new XmppChatUser.Builder();
            userBuilder.withName(rosterEntry.getName());
            userBuilder.withJid(rosterEntry.getJid());
            // The first roster group decides the user type
            String groupName = rosterEntry.getGroups().isEmpty() ? "" : rosterEntry.getGroups().get(0).getName();
            switch (groupName) {
                case STAFF:
                    userBuilder.withXmppChatUserType(XmppChatUserType.Staff);
                    xmppCachedRoster.addStaff(userBuilder.build());
                    break;
                case MEMBERS:
                    userBuilder.withXmppChatUserType(XmppChatUserType.Member);
                    xmppCachedRoster.addMember(userBuilder.build());
                    break;
                case GROUPCHAT:
                    userBuilder.withXmppChatUserType(XmppChatUserType.Group);
                    xmppCachedRoster.addGroup(userBuilder.build());
                    break;
            }
        }
        if (rosterDownloadProcessListener != null) {
            rosterDownloadProcessListener.onAllRostersDownloaded();
        }
    }

    public interface RosterPresenceListener {
        /**
         * status is 1 for available and 0 for anything else.
         */
        void onStateChanged(String entity, int status);
    }

    public interface RosterDownloadProcessListener{
        void onAllRostersDownloaded();
    }

    /**
     * Tries the cache first; on a miss both a roster entry and a vCard are required, and only then
     * is the user built with an avatar URL and cached. A user outside the three known groups is
     * neither built nor cached, so EMPTY_USER is returned.
     */
    public XmppChatUser getUser(String entityJid) throws XmppStringprepException, XMPPException.XMPPErrorException, SmackException.NotConnectedException, InterruptedException, SmackException.NoResponseException {
        XmppChatUser user = xmppCachedRoster.searchUser(entityJid);
        if (user == XmppChatUser.EMPTY_USER) {
            Jid to = createJid(entityJid);
            RosterEntry rosterEntry = mRoster.getEntry(to.asEntityBareJidIfPossible());
            // This is a blocking request to the server and throws on error or timeout, even when
            // the roster entry is missing.
            CustomVCard vCard = mVcardManager.loadVCard(to.asEntityBareJidIfPossible());
            if ((rosterEntry != null) && (vCard != null)) {
                XmppChatUser.Builder userBuilder = new XmppChatUser.Builder();
                userBuilder.withName(rosterEntry.getName());
                userBuilder.withJid(rosterEntry.getJid());
                userBuilder.withAvatarUrl(vCard.getPhotoUrl());
                String groupName;
                groupName = rosterEntry.getGroups().isEmpty() ? "" : rosterEntry.getGroups().get(0).getName();
                switch (groupName) {
                    case STAFF:
                        userBuilder.withXmppChatUserType(XmppChatUserType.Staff);
                        user = userBuilder.build();
                        xmppCachedRoster.addStaff(user);
                        break;
                    case MEMBERS:
                        userBuilder.withXmppChatUserType(XmppChatUserType.Member);
                        user = userBuilder.build();
                        xmppCachedRoster.addMember(user);
                        break;
                    case GROUPCHAT:
                        userBuilder.withXmppChatUserType(XmppChatUserType.Group);
                        user = userBuilder.build();
                        xmppCachedRoster.addGroup(user);
                        break;
                }
            }
        }
        return user;
    }

    // Room ids live on the group chat domain, everything else on the user domain
    private Jid createJid(String entityJid) throws XmppStringprepException {
        // The check is a case-insensitive substring test, so both "Room12" and "myroom" go to the
        // group chat domain.
        Jid to;
        if (entityJid.toLowerCase().contains("room")) {
            to = JidCreate.bareFrom(entityJid + "@" + ConnectionManager.XMPP_DOMAIN_GROUP);
        } else {
            to = JidCreate.bareFrom(entityJid + "@" + ConnectionManager.XMPP_DOMAIN);
        }
        return to;
    }

    @Override
    public void clearResources() {
        // The cached users are kept; only the listeners and the roster registrations are released.
        rosterPresenceListener=null;
        rosterDownloadProcessListener=null;
        mRoster.removeRosterListener(this);
        mRoster.removeRosterLoadedListener(this);
    }
}
