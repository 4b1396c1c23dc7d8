// Backend stand-in, chat and notifications: the notification inbox (getNotificaciones) from data/chat.json.
// The chat itself runs on the XMPP server (prosody, stubs/prosody); its accounts are the loginChat/passChat that
// getInfoUsuario (HomeApi) and the staff login (LoginApi) hand out, listed in data/chat.json "accounts".
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers only getNotificaciones, giving the access-token member's notifications from the chat
 * data, or an empty list.
 */
public class ChatApi {
    private final Backend b;

    public static void register(Backend b) {
        new ChatApi(b);
    }

    private ChatApi(Backend b) {
        this.b = b;
        b.on("/servicios/getNotificaciones", this::notifications);
    }

    /** {"d": "{\"d\": \"{\\\"push\\\": [...]}\"}"}: the member's last push notifications, newest first. */
    private Backend.Reply notifications(Backend.Call call) throws Exception {
        JSONObject member = call.user("accessToken");
        JSONArray push = new JSONArray();
        if (member != null) {
            JSONArray all = b.object("chat").getJSONObject("notifications").optJSONArray(member.optString("idSocio"));
            if (all != null) push = all;
        }
        String inner = new JSONObject().put("push", push).toString();
        return Backend.Reply.json(new JSONObject().put("d", new JSONObject().put("d", inner).toString()));
    }
}
