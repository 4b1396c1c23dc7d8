// Backend stand-in, virtual classes and mindfulness: the video packs (tg-center/getPacks) and the mindfulness
// list (mindfulness/items: the groups in the language asked that are out on the date asked) from data/media.json. A paid video comes without its address unless the member bought it
// ("purchases": idSocio -> video ids); nothing here buys: the payments page answers unpaid.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaApi {
    private final Backend b;

    public static void register(Backend b) {
        new MediaApi(b);
    }

    private MediaApi(Backend b) {
        this.b = b;
        b.on("/tg-center/getPacks", this::packs);
        b.on("/mindfulness/items", this::mindfulness);
    }

    /** The mindfulness groups of the language asked (lang, the app's number for it) that are out on the date asked. */
    private Backend.Reply mindfulness(Backend.Call call) throws Exception {
        JSONArray all = media().getJSONArray("mindfulness"), groups = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject group = all.getJSONObject(i);
            if (group.getString("lang").equals(call.query.get("lang")) && group.getString("date").compareTo(call.query.get("date")) <= 0) {
                groups.put(group);
            }
        }
        return Backend.Reply.json(new JSONObject().put("[]", groups));
    }

    private JSONObject media() {
        return b.object("media");
    }

    private Backend.Reply packs(Backend.Call call) throws Exception {
        JSONObject member = call.user("X-accesstoken");
        if (member == null) return Backend.Reply.status(401, new JSONObject().put("code", "401").put("message", "Sesión no válida").toString());
        JSONArray bought = media().getJSONObject("purchases").optJSONArray(member.optString("idSocio"));
        JSONArray categories = new JSONArray();
        JSONArray packs = media().getJSONArray("packs");
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.getJSONObject(i);
            JSONArray videos = new JSONArray();
            for (int j = 0; j < pack.getJSONArray("videos").length(); j++) {
                JSONObject video = new JSONObject(pack.getJSONArray("videos").getJSONObject(j).toString());
                boolean paid = video.getBoolean("isFree") || contains(bought, video.getString("id"));
                if (!paid) {
                    video.put("url", "").put("idVideoUrl", "");
                }
                videos.put(video);
            }
            categories.put(new JSONObject().put("name", pack.getString("name")).put("description", pack.optString("description"))
                    .put("videos", videos));
        }
        return Backend.Reply.json(new JSONObject().put("[]", new JSONArray().put(new JSONObject().put("categories", categories))));
    }

    private static boolean contains(JSONArray ids, String id) {
        if (ids == null) return false;
        for (int i = 0; i < ids.length(); i++) {
            if (id.equals(ids.optString(i))) return true;
        }
        return false;
    }
}
