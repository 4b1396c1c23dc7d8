// Staff training services of the backend stand-in: member search by name or card, the training interview,
// training preferences (goal, availability, cardio, strength, activities), the activities timetable, routines,
// assigning a routine to members and the routine PDF (base64). Members come from data/accounts.json, the rest from
// data/staff_training.json; what staff save is kept in memory by member id.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class StaffTrainingApi {
    private final Backend b;
    /** By member id: "interview" {IdCardio, IdMuscular}, "availability", "fitness", "routines" (assigned ids). */
    public final Map<String, JSONObject> members = new ConcurrentHashMap<>();

    public static void register(Backend b) {
        StaffTrainingApi api = new StaffTrainingApi(b);
        b.data.put("staff_training_state", api.members);
        b.on("/socios/staff/training/members", api::searchMembers);
        b.on("/socios/staff/training/memberWithCard", api::memberWithCard);
        b.on("/socios/staff/training/interview", api::interview);
        b.on("/socios/staff/training/interview/save", api::saveInterview);
        b.on("/socios/staff/training/preferences", api::preferences);
        b.on("/socios/staff/training/preferences/availability", api::saveAvailability);
        b.on("/socios/staff/training/preferences/fitness", api::saveFitness);
        b.on("/socios/staff/training/activities", api::activities);
        b.on("/servicios/getHorarioAADD", api::timetable);
        b.on("/sgestion-rutinas/staff/routines", api::routines);
        b.on("/sgestion-rutinas/staff/routines/assign", api::assign);
        b.on("/sinformes/staff/routines/pdf", api::pdf);
    }

    private StaffTrainingApi(Backend b) {
        this.b = b;
    }

    private JSONObject seed() {
        return b.object("staff_training");
    }

    private boolean isStaff(Backend.Call call, String tokenName) throws Exception {
        JSONObject user = call.user(tokenName);
        return user != null && !user.has("idSocio");
    }

    private static Backend.Reply d(int result, Object data) throws Exception {
        JSONObject d = new JSONObject().put("Result", result);
        if (data != null) d.put("d", data.toString());
        return Backend.Reply.json(new JSONObject().put("d", d));
    }

    private JSONArray accountMembers() throws Exception {
        JSONObject accounts = b.object("accounts");
        return accounts == null ? new JSONArray() : accounts.getJSONArray("members");
    }

    private JSONObject member(String id) throws Exception {
        JSONArray all = accountMembers();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("idSocio").equals(id)) return all.getJSONObject(i);
        }
        return null;
    }

    public JSONObject state(String id) {
        return members.computeIfAbsent(id, k -> {
            try {
                JSONObject s = new JSONObject();
                JSONObject own = seed().getJSONObject("members").optJSONObject(k);
                if (own != null) s = new JSONObject(own.toString());
                if (!s.has("routines")) s.put("routines", new JSONArray());
                return s;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    // ---- members

    Backend.Reply searchMembers(Backend.Call call) throws Exception {
        if (!isStaff(call, "X-token")) return Backend.Reply.status(401, "{}");
        String query = call.json().optString("sSearch").trim().toLowerCase();
        JSONArray rows = new JSONArray();
        JSONArray all = accountMembers();
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            String name = m.getString("nombre") + " " + m.getString("apellidos");
            if (query.isEmpty() || !name.toLowerCase().contains(query)) continue;
            JSONArray row = new JSONArray().put("").put(m.getString("idSocio")).put(m.getString("nombre")).put(m.getString("apellidos"));
            while (row.length() < 13) row.put("");
            rows.put(row.put(m.getString("idSocio")));
        }
        return Backend.Reply.json(new JSONObject().put("d", new JSONObject().put("sEcho", "").put("iTotalRecords", rows.length())
                .put("iTotalDisplayRecords", rows.length()).put("aaData", rows).toString()));
    }

    Backend.Reply memberWithCard(Backend.Call call) throws Exception {
        if (!isStaff(call, "X-token")) return Backend.Reply.status(401, "{}");
        String card = call.json().optString("Tarjeta");
        String id = seed().getJSONObject("cards").optString(card, null);
        JSONObject m = id == null ? null : member(id);
        if (m == null) return Backend.Reply.json(new JSONObject().put("d", new JSONObject().put("Result", 5)));
        JSONObject socio = new JSONObject().put("Id", m.getString("idSocio")).put("Foto", "").put("Nombre", m.getString("nombre"))
                .put("Apellidos", m.getString("apellidos"));
        return d(0, new JSONObject().put("Socio", new JSONArray().put(socio)));
    }

    // ---- interview

    Backend.Reply interview(Backend.Call call) throws Exception {
        if (!isStaff(call, "X-token")) return Backend.Reply.status(401, "{}");
        JSONObject s = state(call.json().getString("IdSocio"));
        JSONArray list = new JSONArray();
        if (s.has("interview")) list.put(s.getJSONObject("interview"));
        return d(0, new JSONObject().put("Entrevista", list));
    }

    Backend.Reply saveInterview(Backend.Call call) throws Exception {
        if (!isStaff(call, "X-token")) return Backend.Reply.status(401, "{}");
        JSONObject body = call.json();
        JSONObject interview = new JSONObject().put("Fecha", body.optString("Fecha"));
        JSONArray conditions = body.getJSONArray("condiciones");
        for (int i = 0; i < conditions.length(); i++) {
            interview.put(conditions.getJSONArray(i).getString(0), conditions.getJSONArray(i).getInt(1));
        }
        state(body.getString("IdSocio")).put("interview", interview);
        return d(0, null);
    }

    // ---- preferences

    Backend.Reply preferences(Backend.Call call) throws Exception {
        if (!isStaff(call, "X-token")) return Backend.Reply.status(401, "{}");
        JSONObject s = state(call.json().getString("IdSocio"));
        JSONObject seed = seed();
        JSONObject availability = s.optJSONObject("availability");
        if (availability == null) availability = seed.getJSONObject("defaultAvailability");
        JSONObject preference = new JSONObject().put("CardioPreferente", availability.optBoolean("CardioPreferente"))
                .put("IdCardioPreferente", availability.optInt("IdCardioPreferente", -1));
        return d(0, new JSONObject().put("GruposCardio", seed.getJSONArray("cardioGroups"))
                .put("Preferencia", new JSONArray().put(preference)).put("Disponibilidad", new JSONArray().put(availability))
                .put("ObjetivosDisponibles", seed.getJSONArray("goals")));
    }

    Backend.Reply activities(Backend.Call call) throws Exception {
        if (!isStaff(call, "X-token")) return Backend.Reply.status(401, "{}");
        JSONObject s = state(call.json().getString("IdSocio"));
        JSONObject fitness = s.optJSONObject("fitness");
        JSONObject groups = fitness == null ? new JSONObject().put("trenSuperior", false).put("trenInferior", false).put("tronco", false)
                : fitness.getJSONObject("gruposMusculares");
        JSONArray chosen = fitness == null ? new JSONArray() : fitness.getJSONArray("idActividadesSocio");
        JSONArray list = new JSONArray();
        JSONArray all = seed().getJSONArray("activities");
        for (int i = 0; i < all.length(); i++) {
            JSONObject a = all.getJSONObject(i);
            boolean selected = false;
            for (int j = 0; j < chosen.length(); j++) selected |= chosen.getInt(j) == a.getInt("id");
            list.put(new JSONObject().put("idActividad", a.getInt("id")).put("actividad", a.getString("name")).put("elegida", selected));
        }
        return d(0, new JSONObject().put("gruposMusculares", new JSONArray().put(groups)).put("actividades", list));
    }

    Backend.Reply timetable(Backend.Call call) throws Exception {
        if (!isStaff(call, "accessToken")) return Backend.Reply.status(401, "{}");
        JSONArray items = new JSONArray();
        JSONArray all = seed().getJSONArray("activities");
        for (int i = 0; i < all.length(); i++) {
            JSONObject a = all.getJSONObject(i);
            items.put(new JSONObject().put("id", a.getInt("id")).put("actividad", a.getString("name")).put("monitor", a.getString("monitor"))
                    .put("idMonitor", a.getInt("idMonitor")).put("idGrupoActividad", a.getInt("idGroup")));
        }
        return d(0, new JSONObject().put("itemsHorarioAADD", items).put("grupoActividades", seed().getJSONArray("activityGroups")));
    }

    /** The generation request: the availability first (then the app sends the strength and activity choices). */
    Backend.Reply saveAvailability(Backend.Call call) throws Exception {
        if (!isStaff(call, "X-token")) return Backend.Reply.status(401, "{}");
        JSONObject body = call.json();
        if (minutes(body.optString("HoraIni")) >= minutes(body.optString("HoraFin"))) return d(1, null);
        state(body.getString("IdSocio")).put("availability", body);
        return d(0, null);
    }

    private static int minutes(String hour) {
        String[] hm = hour.split(":");
        return Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
    }

    Backend.Reply saveFitness(Backend.Call call) throws Exception {
        if (!isStaff(call, "X-token")) return Backend.Reply.status(401, "{}");
        JSONObject body = call.json();
        JSONObject s = state(String.valueOf(body.get("IdSocio")));
        s.put("fitness", body).put("generationRequested", true);
        return d(0, null);
    }

    // ---- routines

    Backend.Reply routines(Backend.Call call) throws Exception {
        if (!isStaff(call, "X-token")) return Backend.Reply.status(401, "{}");
        return d(0, new JSONObject().put("Rutinas", seed().getJSONArray("routines")));
    }

    private JSONObject routine(int id) throws Exception {
        JSONArray all = seed().getJSONArray("routines");
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getInt("IdRutina") == id) return all.getJSONObject(i);
        return null;
    }

    Backend.Reply assign(Backend.Call call) throws Exception {
        if (!isStaff(call, "X-token")) return Backend.Reply.status(401, "{}");
        JSONObject body = call.json();
        JSONObject r = routine(body.getInt("IdRutina"));
        JSONArray ids = body.getJSONArray("IdSocios");
        if (r == null || ids.length() == 0) return d(1, null);
        for (int i = 0; i < ids.length(); i++) {
            if (member(String.valueOf(ids.get(i))) == null) return d(2, null);
        }
        for (int i = 0; i < ids.length(); i++) state(String.valueOf(ids.get(i))).getJSONArray("routines").put(r.getInt("IdRutina"));
        return d(0, null);
    }

    Backend.Reply pdf(Backend.Call call) throws Exception {
        if (!isStaff(call, "X-token")) return Backend.Reply.status(401, "{}");
        int id = Integer.parseInt(call.json().getJSONObject("Filtro").getString("IdRutina"));
        JSONObject r = routine(id);
        if (r == null) return Backend.Reply.json(new JSONObject().put("d", new JSONObject().put("Id", id).put("Result", 1)));
        String text = r.getString("Descripcion");
        String content = "BT /F1 18 Tf 40 780 Td (" + text + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        String base64 = Base64.getEncoder().encodeToString(pdf.getBytes(StandardCharsets.ISO_8859_1));
        return Backend.Reply.json(new JSONObject().put("d", new JSONObject().put("Id", id).put("Result", 0).put("d", base64)));
    }
}
