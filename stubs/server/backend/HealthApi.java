// Health tests, achievements, surveys and health score, my questionnaires, FitQuest, scale weighings, Google Fit of the
// backend stand-in. Seeds: data/salud.json, data/premios.json, data/health.json. What a member changes (rankings and
// contests joined, survey answers, questionnaire answers, weighings, synced activity days) is kept per member in
// data "health_state" (idSocio -> state).
package backend;

import static backend.Backend.unauthorized;
import static backend.Backend.wrap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

public class HealthApi {
    private final Backend b;

    private HealthApi(Backend b) {
        this.b = b;
    }

    public static void register(Backend b) throws Exception {
        b.data.put("health_state", new JSONObject());
        HealthApi api = new HealthApi(b);
        b.on("/servicios/getListadoTest", api::listadoTest);
        b.on("/servicios/getPremios", api::premios);
        b.on("/servicios/getListadoRanking", api::listadoRanking);
        b.on("/servicios/getListadoConcurso", api::listadoConcurso);
        b.on("/servicios/inscribirUsuarioRanking", call -> api.join(call, "ranking", "idRanking", true));
        b.on("/servicios/salirUsuarioRanking", call -> api.join(call, "ranking", "idRanking", false));
        b.on("/servicios/inscribirUsuarioConcurso", call -> api.join(call, "concurso", "idConcurso", true));
        b.on("/servicios/salirUsuarioConcurso", call -> api.join(call, "concurso", "idConcurso", false));
        b.on("/servicios/grabarEncuesta", api::grabarEncuesta);
        b.on("/hs/healthscore", api::healthScore);
        b.on("/hs/questionnairesAll", api::questionnairesAll);
        b.on("/tg-members/fitquest", api::fitquest);
        b.on("/tg-members/weighings", api::weighings);
        b.on("/servicios/grabarPesaje", api::grabarPesaje);
        b.on("/tg-members/fit/devices", api::fitDevices);
    }

    // ---------------------------------------------------------------- members

    private static JSONObject member(Backend.Call call) throws Exception {
        JSONObject user = call.user("accessToken");
        if (user == null) user = call.user("X-accesstoken");
        return user;
    }

    /** The member's state, created on first use. */
    public static JSONObject state(Backend b, String idSocio) throws Exception {
        JSONObject all = b.object("health_state");
        synchronized (all) {
            JSONObject s = all.optJSONObject(idSocio);
            if (s == null) {
                s = new JSONObject().put("rankings", new JSONArray()).put("concursos", new JSONArray())
                        .put("encuestas", new JSONArray()).put("answers", new JSONObject())
                        .put("weighings", new JSONArray(b.object("health").getJSONArray("weighings").toString()))
                        .put("devices", new JSONObject());
                all.put(idSocio, s);
            }
            return s;
        }
    }

    private JSONObject state(JSONObject user) throws Exception {
        return state(b, user.optString("idSocio", user.optString("id")));
    }

    // ---------------------------------------------------------------- health tests

    private Backend.Reply listadoTest(Backend.Call call) throws Exception {
        if (member(call) == null) return wrap("1", "");
        return wrap("0", b.object("salud").getJSONObject("tests"));
    }

    // ---------------------------------------------------------------- achievements

    private JSONArray withJoined(JSONArray seed, JSONArray joined, String idKey) throws Exception {
        JSONArray out = new JSONArray(seed.toString());
        for (int i = 0; i < out.length(); i++) {
            JSONObject item = out.getJSONObject(i);
            boolean in = contains(joined, item.getString(idKey));
            item.put("inscrito", in ? "1" : "0");
            item.put("inscritos", String.valueOf(Integer.parseInt(item.getString("inscritos")) + (in ? 1 : 0)));
        }
        return out;
    }

    private static boolean contains(JSONArray a, String v) throws Exception {
        for (int i = 0; i < a.length(); i++) if (a.getString(i).equals(v)) return true;
        return false;
    }

    private JSONObject premiosOf(JSONObject user) throws Exception {
        JSONObject p = b.object("premios"), s = state(user);
        return new JSONObject().put("logro", p.getJSONArray("logro"))
                .put("ranking", withJoined(p.getJSONArray("ranking"), s.getJSONArray("rankings"), "idRanking"))
                .put("concurso", withJoined(p.getJSONArray("concurso"), s.getJSONArray("concursos"), "idConcurso"))
                .put("recompensa", p.getJSONArray("recompensa"))
                .put("historicoCicloVida", p.getJSONArray("historicoCicloVida"));
    }

    private Backend.Reply premios(Backend.Call call) throws Exception {
        JSONObject user = member(call);
        if (user == null) return wrap("1", "");
        return wrap("0", premiosOf(user));
    }

    private Backend.Reply join(Backend.Call call, String kind, String idKey, boolean join) throws Exception {
        JSONObject user = member(call);
        if (user == null) return wrap("1", "");
        String id = call.param(idKey);
        JSONObject p = b.object("premios");
        JSONArray seed = p.getJSONArray(kind);
        boolean known = false;
        for (int i = 0; i < seed.length(); i++) known |= seed.getJSONObject(i).getString(idKey).equals(id);
        if (!known) return wrap("1", "");
        JSONArray joined = state(user).getJSONArray(kind.equals("ranking") ? "rankings" : "concursos");
        synchronized (joined) {
            boolean in = contains(joined, id);
            if (join && !in) joined.put(id);
            if (!join && in) {
                for (int i = 0; i < joined.length(); i++) if (joined.getString(i).equals(id)) joined.remove(i--);
            }
        }
        return wrap("0", new JSONObject().put(kind, premiosOf(user).getJSONArray(kind)));
    }

    /** The rows of the ranking or contest {@code id}, the member's own row last once they joined it; null for an unknown id. */
    private JSONArray listado(JSONObject user, String id, String joinedKey, String valueKey) throws Exception {
        JSONArray seed = b.object("premios").getJSONObject("listado").optJSONArray(id);
        if (seed == null) return null;
        JSONArray listado = new JSONArray(seed.toString());
        if (contains(state(user).getJSONArray(joinedKey), id)) {
            listado.put(new JSONObject(seed.getJSONObject(0).toString()).put("idSocio", user.optString("idSocio")).put(valueKey, "0")
                    .put("socio", user.optString("nombre") + " " + user.optString("apellidos")).put("indice", String.valueOf(listado.length() + 1)));
        }
        return listado;
    }

    private Backend.Reply listadoRanking(Backend.Call call) throws Exception {
        JSONObject user = member(call);
        if (user == null) return wrap("1", "");
        JSONArray listado = listado(user, String.valueOf(call.param("idRanking")), "rankings", "valor");
        if (listado == null) return wrap("1", "");
        return wrap("0", new JSONObject().put("listado", listado));
    }

    private Backend.Reply listadoConcurso(Backend.Call call) throws Exception {
        JSONObject user = member(call);
        if (user == null) return wrap("1", "");
        String id = String.valueOf(call.param("idConcurso"));
        JSONArray listado = listado(user, id, "concursos", "puntuacion");
        if (listado == null) return wrap("1", "");
        JSONArray pruebas = new JSONArray(b.object("premios").getJSONObject("misPruebas").getJSONArray(id).toString());
        for (int i = 0; i < pruebas.length(); i++) pruebas.getJSONObject(i).put("idSocio", user.optString("idSocio"));
        return wrap("0", new JSONObject().put("misPruebas", pruebas).put("listado", listado));
    }

    // ---------------------------------------------------------------- surveys

    private Backend.Reply grabarEncuesta(Backend.Call call) throws Exception {
        JSONObject user = member(call);
        if (user == null) return wrap("1", "");
        JSONObject respuestas = call.json().optJSONObject("respuestas");
        if (respuestas == null) return wrap("1", "");
        JSONArray saved = state(user).getJSONArray("encuestas");
        synchronized (saved) {
            saved.put(respuestas);
        }
        user.remove("encuesta");
        return wrap("0", new JSONObject().put("grabada", true));
    }

    // ---------------------------------------------------------------- health score and questionnaires

    private static String now() throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    /** Score of a questionnaire: the sum of the scores of the options the member chose. */
    private int questionnaireScore(JSONObject questionnaire, JSONObject answer) throws Exception {
        if (answer == null) return 0;
        int score = 0;
        JSONArray responses = answer.getJSONArray("memberResponses");
        JSONArray blocks = questionnaire.getJSONArray("blocks");
        for (int r = 0; r < responses.length(); r++) {
            JSONObject resp = responses.getJSONObject(r);
            if (resp.optBoolean("isDeleted")) continue;
            for (int i = 0; i < blocks.length(); i++) {
                JSONArray qs = blocks.getJSONObject(i).getJSONArray("questions");
                for (int j = 0; j < qs.length(); j++) {
                    JSONArray opts = qs.getJSONObject(j).getJSONArray("options");
                    for (int k = 0; k < opts.length(); k++) {
                        if (opts.getJSONObject(k).getInt("idOption") == resp.getInt("idOption")) {
                            score += opts.getJSONObject(k).optInt("score");
                        }
                    }
                }
            }
        }
        return score;
    }

    /** PAR-Q (-1), risk stratification (-2) and IPAQ (-3): the centre's fixed questionnaires, answered as flat fields. */
    private static String fixedKey(int idQuestionnaire) {
        return idQuestionnaire == -1 ? "parq" : idQuestionnaire == -2 ? "riskStratification" : idQuestionnaire == -3 ? "ipaq" : null;
    }

    /** The yes/no fields the app sends for PAR-Q and risk stratification, in the order of the questions. */
    private static final String[] PARQ_FIELDS = {"firstQuestion", "secondQuestion", "thirdQuestion", "fourthQuestion",
            "fifthQuestion", "sixthQuestion", "seventhQuestion"};
    private static final String[] RISK_FIELDS = {"ageQuestion", "medicalHistoryQuestion", "smokeQuestion", "sedentaryQuestion",
            "obesityQuestion", "hypertensionQuestion", "cholesterolQuestion", "diabeticQuestion", "hdlQuestion"};

    /**
     * PAR-Q and risk stratification: the maximum less one point for each "yes" (a risk), not below 0. IPAQ: by the
     * week's MET-minutes (8 vigorous, 4 moderate, 3.3 walking): 3000 or more the maximum, 600 or more 4, else 1.
     */
    private static int fixedScore(String key, JSONObject q, JSONObject answer) throws Exception {
        if (answer == null) return 0;
        int max = q.getInt("maxScore");
        if (key.equals("ipaq")) {
            double met = 8 * answer.optDouble("vigorousAweekQuestion", 0) * answer.optDouble("vigorousAdayQuestion", 0)
                    + 4 * answer.optDouble("moderateAweekQuestion", 0) * answer.optDouble("moderateAdayQuestion", 0)
                    + 3.3 * answer.optDouble("walkAweekQuestion", 0) * answer.optDouble("walkAdayQuestion", 0);
            return met >= 3000 ? max : met >= 600 ? 4 : 1;
        }
        int yes = 0;
        for (String field : key.equals("parq") ? PARQ_FIELDS : RISK_FIELDS) if (answer.optBoolean(field)) yes++;
        return Math.max(0, max - yes);
    }

    /** A saved PAR-Q / risk answer as the app reads it back: per question its first option ("yes") or its second. */
    private static JSONObject fixedResponses(JSONObject q, String[] fields, JSONObject answer) throws Exception {
        JSONArray responses = new JSONArray();
        JSONArray questions = q.getJSONArray("blocks").getJSONObject(0).getJSONArray("questions");
        for (int i = 0; i < questions.length() && i < fields.length; i++) {
            JSONArray options = questions.getJSONObject(i).getJSONArray("options");
            JSONObject chosen = options.getJSONObject(answer.optBoolean(fields[i]) ? 0 : 1);
            responses.put(new JSONObject().put("id", i + 1).put("idOption", chosen.getInt("idOption")).put("isDeleted", false));
        }
        return new JSONObject().put("id", -q.getInt("idQuestionnaire")).put("completedOn", answer.getString("completedOn"))
                .put("memberResponses", responses);
    }

    private JSONObject scoreOf(JSONObject user) throws Exception {
        JSONObject h = b.object("health"), answers = state(user).getJSONObject("answers");
        JSONObject seed = h.getJSONObject("score");
        JSONArray categories = new JSONArray();
        JSONArray seedCategories = seed.getJSONArray("categories");
        for (int i = 0; i < seedCategories.length(); i++) {
            JSONObject c = seedCategories.getJSONObject(i);
            int progress = 0;
            JSONArray questionnaires = new JSONArray();
            JSONArray ids = c.getJSONArray("questionnaires");
            for (int j = 0; j < ids.length(); j++) {
                String id = String.valueOf(ids.getInt(j));
                String fixed = fixedKey(ids.getInt(j));
                JSONObject q = fixed != null ? h.getJSONObject(fixed) : h.getJSONObject("questionnaires").getJSONObject(id);
                JSONObject answer = answers.optJSONObject(fixed != null ? fixed : id);
                int score = fixed != null ? fixedScore(fixed, q, answer) : questionnaireScore(q, answer);
                progress += score;
                JSONObject item = new JSONObject().put("idQuestionnaire", q.getInt("idQuestionnaire")).put("name", q.getString("name"))
                        .put("score", score).put("maxScore", q.getInt("maxScore"));
                item.put("completedOn", answer == null ? JSONObject.NULL : answer.get("completedOn"));
                questionnaires.put(item);
            }
            JSONArray types = c.getJSONArray("types");
            for (int j = 0; j < types.length(); j++) progress += types.getJSONObject(j).getInt("memberScore");
            categories.put(new JSONObject().put("idCategory", c.getInt("idCategory")).put("categoryName", c.getString("categoryName"))
                    .put("categoryMaxScore", c.getInt("categoryMaxScore")).put("categoryMemberResultScore", progress)
                    .put("icon", c.getString("icon"))
                    .put("sources", new JSONObject().put("questionnaires", questionnaires).put("types", types)));
        }
        return new JSONObject().put("biologicalAge", seed.getInt("biologicalAge")).put("maxScore", seed.getInt("maxScore"))
                .put("categories", categories);
    }

    /** /hs/questionnairesAll/{idSocio}: the questionnaires of the health score with the member's scores (completedOn null while pending). */
    private Backend.Reply questionnairesAll(Backend.Call call) throws Exception {
        JSONObject user = member(call);
        if (user == null || !user.optString("idSocio").equals(call.rest.split("/")[0])) return unauthorized();
        return Backend.Reply.json(questionnaires(user));
    }

    /** The health score's questionnaires with the member's scores (completedOn null while pending). */
    static JSONArray questionnaires(Backend b, JSONObject user) throws Exception {
        return new HealthApi(b).questionnaires(user);
    }

    private JSONArray questionnaires(JSONObject user) throws Exception {
        JSONArray out = new JSONArray(), categories = scoreOf(user).getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONArray questionnaires = categories.getJSONObject(i).getJSONObject("sources").getJSONArray("questionnaires");
            for (int j = 0; j < questionnaires.length(); j++) {
                JSONObject q = questionnaires.getJSONObject(j);
                out.put(q.put("idMember", user.getString("idSocio")).put("description", categories.getJSONObject(i).getString("categoryName"))
                        .put("createdOn", q.get("completedOn")));
            }
        }
        return out;
    }

    /** Paths below /hs/healthscore: score/{member}, questionnaires/{id}[/answers[/{member}]], {parq|riskstratification|ipaq}/... */
    private Backend.Reply healthScore(Backend.Call call) throws Exception {
        JSONObject user = member(call);
        if (user == null) return unauthorized();
        String[] p = call.rest.split("/");
        JSONObject h = b.object("health"), answers = state(user).getJSONObject("answers");
        if (p[0].equals("score")) {
            return Backend.Reply.json(scoreOf(user));
        }
        if (p[0].equals("questionnaires") && p.length >= 2) {
            JSONObject q = h.getJSONObject("questionnaires").optJSONObject(p[1]);
            if (q == null) return Backend.Reply.status(404, new JSONObject().put("code", "404").put("message", "No existe").toString());
            if (p.length == 2) return Backend.Reply.json(q);
            if (call.method.equals("GET")) {
                JSONObject a = answers.optJSONObject(p[1]);
                return Backend.Reply.json(a != null ? a : new JSONObject().put("id", 0).put("completedOn", "").put("memberResponses", new JSONArray()));
            }
            return Backend.Reply.json(saveAnswers(answers, p[1], call.json()));
        }
        if (p.length >= 2 && (p[0].equals("parq") || p[0].equals("riskstratification") || p[0].equals("ipaq"))) {
            String key = p[0].equals("riskstratification") ? "riskStratification" : p[0];
            if (p[1].equals("center")) return Backend.Reply.json(h.getJSONObject(key));
            if (call.method.equals("GET")) {
                JSONObject a = answers.optJSONObject(key);
                if (key.equals("ipaq")) {
                    // not answered yet: an empty object
                    return Backend.Reply.json(a != null ? a : new JSONObject());
                }
                if (a != null) return Backend.Reply.json(fixedResponses(h.getJSONObject(key), key.equals("parq") ? PARQ_FIELDS : RISK_FIELDS, a));
                return Backend.Reply.json(new JSONObject().put("id", 0).put("completedOn", "").put("memberResponses", new JSONArray()));
            }
            JSONObject body = call.json().put("completedOn", now());
            synchronized (answers) {
                answers.put(key, body);
            }
            return Backend.Reply.json(body);
        }
        return Backend.Reply.status(404, new JSONObject().put("code", "404").put("message", "No existe").toString());
    }

    private JSONObject saveAnswers(JSONObject answers, String id, JSONObject body) throws Exception {
        synchronized (answers) {
            JSONObject a = answers.optJSONObject(id);
            if (a == null) {
                a = new JSONObject().put("id", Integer.parseInt(id) * 100 + 1).put("idQuestionnaire", Integer.parseInt(id))
                        .put("memberResponses", new JSONArray());
            }
            JSONArray current = a.getJSONArray("memberResponses");
            JSONArray changes = body.getJSONArray("memberResponses");
            for (int i = 0; i < changes.length(); i++) {
                JSONObject ch = changes.getJSONObject(i);
                boolean replaced = false;
                for (int j = 0; j < current.length(); j++) {
                    if (current.getJSONObject(j).getInt("idOption") == ch.getInt("idOption")) {
                        current.getJSONObject(j).put("isDeleted", ch.getBoolean("isDeleted")).put("comment", ch.optJSONObject("comment"));
                        replaced = true;
                    }
                }
                if (!replaced && !ch.getBoolean("isDeleted")) {
                    ch.put("id", a.getInt("id") * 100 + current.length() + 1).put("idMemberQuestionnaire", a.getInt("id"));
                    current.put(ch);
                }
            }
            a.put("completedOn", now());
            answers.put(id, a);
            return a;
        }
    }

    // ---------------------------------------------------------------- FitQuest and weighings

    private Backend.Reply fitquest(Backend.Call call) throws Exception {
        JSONObject user = member(call);
        if (user == null) return unauthorized();
        JSONArray tests = b.object("health").getJSONObject("fitquest").optJSONArray(user.optString("idSocio"));
        return Backend.Reply.json(new JSONObject().put("[]", tests != null ? tests : new JSONArray()));
    }

    private Backend.Reply weighings(Backend.Call call) throws Exception {
        JSONObject user = member(call);
        if (user == null) return unauthorized();
        JSONArray all = state(user).getJSONArray("weighings");
        int start = Integer.parseInt(call.query.getOrDefault("iDisplayStart", "0"));
        int length = Integer.parseInt(call.query.getOrDefault("iDisplayLength", "10"));
        JSONArray page = new JSONArray();
        synchronized (all) {
            for (int i = start; i < Math.min(all.length(), start + length); i++) page.put(all.get(i));
            return Backend.Reply.json(new JSONObject().put("iTotalRecords", all.length()).put("iTotalDisplayRecords", page.length())
                    .put("aaData", page.toString()));
        }
    }

    private Backend.Reply grabarPesaje(Backend.Call call) throws Exception {
        JSONObject user = member(call);
        if (user == null) return wrap("1", "");
        JSONObject m = call.json().optJSONObject("Medida");
        if (m == null) return wrap("1", "");
        JSONArray all = state(user).getJSONArray("weighings");
        synchronized (all) {
            JSONObject w = new JSONObject().put("id", String.valueOf(all.length() + 1)).put("dateScale", m.optString("Fecha"))
                    .put("weight", m.optString("Peso")).put("massMuscle", m.optString("MasaMagra")).put("massFat", m.optString("MasaGrasa"))
                    .put("massBone", m.optString("MasaOsea")).put("imc", m.optString("IMC")).put("water", m.optString("Agua"))
                    .put("dailyCalories", m.optString("CaloriasDiarias")).put("tmd", m.optString("TMB"))
                    .put("physicalValuation", m.optString("ValoracionFisica")).put("adiposity", m.optString("Adiposidad"))
                    .put("assessment", m.optString("Valoracion")).put("ageMetabolica", m.optString("EdadMetabolica"))
                    .put("weighingType", m.optInt("TipoPesaje")).put("scaleJSON", m.optString("BasculaJSON"));
            JSONArray newest = new JSONArray().put(w);
            for (int i = 0; i < all.length(); i++) newest.put(all.get(i));
            state(user).put("weighings", newest);
        }
        return wrap("0", new JSONObject().put("grabado", true));
    }

    // ---------------------------------------------------------------- Google Fit devices

    /** POST devices {idDevice}; GET devices/{id}/lastSync; POST devices/{id}/dayData [days]. */
    private Backend.Reply fitDevices(Backend.Call call) throws Exception {
        JSONObject user = member(call);
        if (user == null) return unauthorized();
        JSONObject devices = state(user).getJSONObject("devices");
        String[] p = call.rest.split("/");
        synchronized (devices) {
            if (call.rest.isEmpty()) {
                String id = call.json().getString("idDevice");
                if (!devices.has(id)) devices.put(id, new JSONObject().put("days", new JSONObject()));
                return Backend.Reply.json(new JSONObject().put("idDevice", id));
            }
            JSONObject device = devices.optJSONObject(p[0]);
            if (device == null) return Backend.Reply.status(404, new JSONObject().put("code", "404").put("message", "Dispositivo no registrado").toString());
            if (p.length > 1 && p[1].equals("lastSync")) {
                String last = "";
                for (Iterator<String> it = device.getJSONObject("days").keys(); it.hasNext(); ) {
                    String day = it.next();
                    if (day.compareTo(last) > 0) last = day;
                }
                // the last day synced, at the time of the last sync (ISO 8601, UTC)
                return Backend.Reply.json(new JSONObject().put("lastSyncDate", last.isEmpty() ? "" : last + "T" + device.optString("syncTime", "00:00:00") + "Z")
                        .put("syncDate", ""));
            }
            if (p.length > 1 && p[1].equals("dayData")) {
                JSONArray days = new JSONArray(call.body);
                for (int i = 0; i < days.length(); i++) {
                    JSONObject day = days.getJSONObject(i);
                    device.getJSONObject("days").put(day.getString("day"), day);
                }
                SimpleDateFormat utc = new SimpleDateFormat("HH:mm:ss");
                utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                device.put("syncTime", utc.format(new Date()));
                return Backend.Reply.json(new JSONObject().put("saved", days.length()));
            }
        }
        return Backend.Reply.status(404, new JSONObject().put("code", "404").put("message", "No existe").toString());
    }
}
