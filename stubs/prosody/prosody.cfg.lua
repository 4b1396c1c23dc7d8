-- Stand-in for the app's chat server: prosody on localhost for Smack (V2/Chat_V3). start.sh writes the
-- real file from this one (@DATA@ = its data directory) and registers the accounts of stubs/server/data/chat.json.
run_as_root = true
data_path = "@DATA@/data"
plugin_paths = { "@DATA@/modules" }

log = { info = "@DATA@/prosody.log"; error = "@DATA@/prosody.err" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
admins = { }
authentication = "internal_plain"
-- the app requires TLS (ConnectionManager, SecurityMode.required): a self-signed certificate for localhost
c2s_require_encryption = true
allow_unencrypted_plain_auth = true
certificates = "@DATA@/certs"
ssl = { key = "@DATA@/localhost.key"; certificate = "@DATA@/localhost.crt" }
modules_enabled = {
    "roster"; "saslauth"; "tls"; "disco"; "private"; "vcard"; "ping"; "lastactivity";
    "groups"; "smacks"; "mam";
}
modules_disabled = { "s2s"; "posix" }
groups_file = "@DATA@/groups.txt"
default_archive_policy = true
archive_expires_after = "never"
storage = "internal"

VirtualHost "localhost"

-- group chats (url_domain_chat)
Component "conference.localhost" "muc"
    modules_enabled = { "muc_mam" }
    muc_room_default_persistent = true
    muc_room_default_public = true
    muc_room_locking = false
    -- a room's history reaches the app from its archive (MAM, see start.sh), not again as it joins
    max_history_messages = 0
