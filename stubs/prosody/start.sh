#!/usr/bin/env bash
# Starts the chat server stand-in (prosody) on localhost:5222 unless it already runs: data under
# ${PROSODY_HOME:-/tmp/tgapp-prosody}, a self-signed certificate for localhost (and a Java trust store holding it,
# truststore.p12, password "changeit"), the accounts and roster groups of stubs/server/data/chat.json, and
# prosody's MAM module answering the XEP-0313 namespace urn:xmpp:mam:1 that Smack 4.2 asks for (a group chat's
# history from the room's archive).
set -euo pipefail
cd "$(dirname "$0")/../.."
home="${PROSODY_HOME:-/tmp/tgapp-prosody}"
if [ -f "$home/prosody.pid" ] && kill -0 "$(cat "$home/prosody.pid")" 2>/dev/null; then exit 0; fi
if (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; then
  echo "port 5222 is taken by another XMPP server (the system's prosody?): stop it first" >&2
  exit 1
fi
mkdir -p "$home/data" "$home/certs" "$home/modules/mod_mam"
if [ ! -f "$home/localhost.crt" ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=localhost" -addext "subjectAltName=DNS:localhost" \
    -keyout "$home/localhost.key" -out "$home/localhost.crt" 2>/dev/null
  rm -f "$home/truststore.p12"
  keytool -importcert -noprompt -alias localhost -file "$home/localhost.crt" -keystore "$home/truststore.p12" \
    -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
for f in /usr/lib/prosody/modules/mod_mam/*.lua; do
  sed 's/urn:xmpp:mam:2/urn:xmpp:mam:1/g' "$f" > "$home/modules/mod_mam/$(basename "$f")"
done
# Smack 4.2 asks the server (not the account) whether it has MAM
echo 'module:add_feature(xmlns_mam);' >> "$home/modules/mod_mam/mod_mam.lua"
# the app asks its own archive for a group chat's history (with = the room): the room's archive answers, each
# message from its sender's JID (the app's nickname in a room)
sed -i -e 's/^\tlocal data, err = archive:find(origin.username, {/\tlocal store, key = archive, origin.username;\
\tif qwith and qwith:match("@conference%.") then store, key, qwith = require "core.storagemanager".open("conference."..host, "muc_log", "archive"), jid_split(qwith), "message<groupchat"; end\
\tlocal data, err = store:find(key, {/' \
  -e 's/^\t\titem.attr.xmlns = "jabber:client";/&\
\t\tif key ~= origin.username then item.attr.from = jid_resource(item.attr.from); end/' "$home/modules/mod_mam/mod_mam.lua"
sed "s#@DATA@#$home#g" stubs/prosody/prosody.cfg.lua > "$home/prosody.cfg.lua"
python3 - "$home" <<'PY'
import json, sys
chat = json.load(open("stubs/server/data/chat.json"))
groups = {}
for a in chat["accounts"]:
    groups.setdefault(a["group"], []).append("%s@localhost=%s" % (a["user"], a["name"]))
for r in chat.get("rooms", []):
    groups.setdefault("groupchat", []).append("%s@conference.localhost=%s" % (r["room"], r["name"]))
with open(sys.argv[1] + "/groups.txt", "w") as f:
    for g, members in groups.items():
        f.write("[+%s]\n%s\n" % (g, "\n".join(members)))
with open(sys.argv[1] + "/accounts.txt", "w") as f:
    for a in chat["accounts"]:
        f.write("%s %s\n" % (a["user"], a["password"]))
PY
while read -r user password; do
  prosodyctl --config "$home/prosody.cfg.lua" register "$user" localhost "$password" >/dev/null 2>&1 || true
done < "$home/accounts.txt"
setsid nohup prosody -F --config "$home/prosody.cfg.lua" </dev/null >"$home/stdout.log" 2>&1 &
echo $! > "$home/prosody.pid"
for _ in $(seq 1 50); do
  if [ -f "$home/prosody.pid" ] && kill -0 "$(cat "$home/prosody.pid")" 2>/dev/null; then exit 0; fi
if (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; then
  echo "port 5222 is taken by another XMPP server (the system's prosody?): stop it first" >&2
  exit 1
fi
  sleep 0.2
done
echo "prosody did not start; see $home/prosody.err" >&2
exit 1
