// Loyalty services of the backend stand-in: points and rewards (an exchange takes the
// reward's points, a cancel gives them back), terms of use that must be accepted first, history, club visits with a
// new check-in QR that earns points, invitations and referrals, levels, reviews (a survey answered reviews the oldest
// class waiting for one) and surveys (the recommend-app QR is the one another member was last given, unexpired).
// Seeded from data/loyalty.json; each member's or staff member's state is kept in memory, keyed by the session's account.
package backend;

import static backend.Backend.unauthorized;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class LoyaltyApi {
    private static final int HISTORY_PAGE = 10;

    private final Backend b;
    private final Map<String, JSONObject> states = new ConcurrentHashMap<>();

    public static void register(Backend b) {
        LoyaltyApi api = new LoyaltyApi(b);
        b.data.put("loyalty_state", api.states);
        b.data.put("loyalty_api", api);
        // members: url_base_loyalty
        b.on("/loyalty/v1.1/members", api::memberV11);
        b.on("/loyalty/v1.1/centers", api::centerV11);
        // members: url_base_loyalti
        b.on("/loyalti/members/termsOfUse", call -> api.terms(call, "m"));
        b.on("/loyalti/members/termsOfUse/accept", call -> api.acceptTerms(call, "m"));
        // members: url_base_tg_manager
        b.on("/tg-manager/loyalty/history", call -> api.history(call, "m"));
        b.on("/tg-manager/loyalty/rewards/exchange", call -> api.exchange(call, "m"));
        b.on("/tg-manager/loyalty/rewards/cancel", call -> api.cancel(call, "m"));
        b.on("/tg-manager/loyalty/visits", api::visits);
        b.on("/tg-manager/loyalty/visits/qr", api::newQr);
        b.on("/tg-manager/loyalty/referrals", call -> api.referrals(call, "m"));
        b.on("/tg-manager/loyalty/invitations", call -> api.invite(call, "m"));
        b.on("/tg-manager/loyalty/extraInvitations", call -> api.extraInvitations(call, "m"));
        b.on("/tg-manager/loyalty/level", api::level);
        b.on("/tg-manager/loyalty/feedback", api::feedback);
        b.on("/tg-manager/loyalty/survey", api::survey);
        b.on("/tg-manager/loyalty/survey/answer", api::surveyAnswer);
        b.on("/tg-manager/loyalty/survey/subscribe", call -> api.subscription(call, true));
        b.on("/tg-manager/loyalty/survey/unsubscribe", call -> api.subscription(call, false));
        // staff: url_base_loyalti
        b.on("/loyalti/staff/pointsRewards", call -> api.pointsRewards(call, "s"));
        b.on("/loyalti/staff/termsOfUse", call -> api.terms(call, "s"));
        b.on("/loyalti/staff/termsOfUse/accept", call -> api.acceptTerms(call, "s"));
        b.on("/loyalti/staff/history", call -> api.history(call, "s"));
        b.on("/loyalti/staff/rewards/exchange", call -> api.exchange(call, "s"));
        b.on("/loyalti/staff/rewards/cancel", call -> api.cancel(call, "s"));
        b.on("/loyalti/staff/interactionClub", api::interactionClub);
        b.on("/loyalti/staff/invitations", call -> api.invite(call, "s"));
        b.on("/loyalti/staff/referrals", call -> api.referrals(call, "s"));
        b.on("/loyalti/staff/extraInvitations", call -> api.extraInvitations(call, "s"));
    }

    private LoyaltyApi(Backend b) {
        this.b = b;
    }

    private JSONObject seed() {
        return b.object("loyalty");
    }

    // ---- accounts

    /** The session's account: a member ("m:" + idSocio) or a staff member ("s:" + id), from any of the token headers. */
    private String accountKey(Backend.Call call) throws Exception {
        JSONObject user = null;
        for (String name : new String[]{"accessToken", "X-accesstoken", "X-token"}) {
            user = call.user(name);
            if (user != null) break;
        }
        if (user == null) return null;
        return user.has("idSocio") ? "m:" + user.get("idSocio") : "s:" + user.get("id");
    }

    /** The state of {@code key}, made on first use from the seed's defaults and its own entry. */
    public JSONObject state(String key) {
        return states.computeIfAbsent(key, k -> {
            try {
                return newState(k);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private JSONObject newState(String k) throws Exception {
        JSONObject seed = seed();
        JSONObject s = new JSONObject(seed.getJSONObject("defaults").getJSONObject(k.startsWith("m:") ? "member" : "staff").toString());
        JSONObject own = seed.getJSONObject(k.startsWith("m:") ? "members" : "staff").optJSONObject(k.substring(2));
        if (own != null) {
            for (java.util.Iterator<String> it = own.keys(); it.hasNext(); ) {
                String f = it.next();
                s.put(f, own.get(f));
            }
        }
        if (!s.has("history")) s.put("history", new JSONArray());
        if (!s.has("exchanged")) s.put("exchanged", new JSONArray());
        if (!s.has("visits")) s.put("visits", new JSONArray());
        if (!s.has("validated")) s.put("validated", new JSONArray());
        if (!s.has("notValidated")) s.put("notValidated", new JSONArray());
        if (!s.has("referred")) s.put("referred", new JSONArray());
        if (!s.has("pendingFeedback")) s.put("pendingFeedback", new JSONArray(seed.getJSONArray("pendingFeedback").toString()));
        return s;
    }

    private JSONObject state(Backend.Call call, String kind) throws Exception {
        String key = accountKey(call);
        return key == null || !key.startsWith(kind + ":") ? null : state(key);
    }

    private static JSONObject result(int errors, String message) throws Exception {
        return new JSONObject().put("errors", errors).put("message", message);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private static void addHistory(JSONObject s, String title, String text, String points) throws Exception {
        s.getJSONArray("history").put(new JSONObject().put("icon", "").put("title", title).put("text", text).put("points", points)
                .put("date", now("dd/MM/yyyy")).put("hour", now("HH:mm")).put("kind", "points"));
    }

    private static void addPoints(JSONObject s, int points) throws Exception {
        s.put("points", s.getInt("points") + points);
    }

    // ---- points, rewards, terms

    Backend.Reply memberV11(Backend.Call call) throws Exception {
        String[] parts = call.rest.split("/");
        if (parts.length == 2 && parts[1].equals("pointsRewards")) return pointsRewards(call, "m");
        if (parts.length == 2 && parts[1].equals("surveyPointsDownloadApp")) return saveSurveyPointsDownloadApp(call);
        return Backend.Reply.status(404, "{}");
    }

    Backend.Reply centerV11(Backend.Call call) throws Exception {
        String[] parts = call.rest.split("/");
        if (parts.length == 2 && parts[1].equals("surveyPointsDownloadApp")) return surveyPointsDownloadApp(call);
        if (parts.length == 2 && parts[1].equals("memberDownloadMentoring")) return memberDownloadMentoring(call);
        return Backend.Reply.status(404, "{}");
    }

    Backend.Reply pointsRewards(Backend.Call call, String kind) throws Exception {
        JSONObject s = state(call, kind);
        if (s == null) return unauthorized();
        JSONObject seed = seed();
        int points = s.getInt("points");
        JSONArray rewards = new JSONArray();
        JSONArray catalogue = seed.getJSONArray(kind.equals("m") ? "rewards" : "staffRewards");
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject r = catalogue.getJSONObject(i);
            int cost = r.getInt("points");
            boolean exchanged = contains(s.getJSONArray("exchanged"), r.getString("idReward"));
            int missing = Math.max(cost - points, 0);
            rewards.put(new JSONObject().put("idReward", r.getString("idReward")).put("title", r.getString("title"))
                    .put("points", cost).put("status", exchanged ? 1 : 0)
                    .put("statusText", exchanged ? "Canjeado" : missing == 0 ? "Disponible" : "Te faltan " + missing + " puntos")
                    .put("message", exchanged ? "Ya has canjeado esta recompensa" : missing == 0 ? "Tienes puntos suficientes" : "Te faltan " + missing + " puntos")
                    .put("pointsRequired", String.valueOf(cost)).put("currentUnitsText", "Unidades disponibles")
                    .put("currentUnits", r.getInt("units")).put("buttonAction", exchanged ? 1 : 0)
                    .put("buttonText", exchanged ? "Cancelar canje" : "Canjear")
                    .put("percentage", Math.min(100.0, cost == 0 ? 100.0 : points * 100.0 / cost))
                    .put("rewardsLevel", r.optJSONArray("rewardsLevel") == null ? new JSONArray() : r.getJSONArray("rewardsLevel"))
                    .put("description", r.getString("description")));
        }
        JSONObject notifications = new JSONObject().put("gamificationTerms", !s.getBoolean("termsAccepted"))
                .put("appDownloadQuestion", s.optBoolean("appDownloadQuestion")).put("experienceSurvey", s.optBoolean("experienceSurvey"));
        return Backend.Reply.json(new JSONObject().put("userPoints", points).put("pointsName", seed.getString("pointsName"))
                .put("menuList", seed.getJSONArray(kind.equals("m") ? "menuList" : "staffMenuList")).put("rewardsList", rewards)
                .put("notificationShow", notifications));
    }

    private static boolean contains(JSONArray array, String value) throws Exception {
        for (int i = 0; i < array.length(); i++) if (array.getString(i).equals(value)) return true;
        return false;
    }

    private JSONObject reward(String kind, String id) throws Exception {
        JSONArray catalogue = seed().getJSONArray(kind.equals("m") ? "rewards" : "staffRewards");
        for (int i = 0; i < catalogue.length(); i++) {
            if (catalogue.getJSONObject(i).getString("idReward").equals(id)) return catalogue.getJSONObject(i);
        }
        return null;
    }

    Backend.Reply exchange(Backend.Call call, String kind) throws Exception {
        JSONObject s = state(call, kind);
        if (s == null) return unauthorized();
        synchronized (s) {
            JSONObject r = reward(kind, call.rest);
            if (r == null) return Backend.Reply.json(result(1, "La recompensa no existe"));
            if (!s.getBoolean("termsAccepted")) return Backend.Reply.json(result(2, "Debes aceptar las condiciones de uso"));
            JSONArray exchanged = s.getJSONArray("exchanged");
            if (contains(exchanged, r.getString("idReward"))) return Backend.Reply.json(result(3, "Ya has canjeado esta recompensa"));
            if (r.getInt("units") <= 0) return Backend.Reply.json(result(4, "No quedan unidades"));
            if (s.getInt("points") < r.getInt("points")) return Backend.Reply.json(result(5, "No tienes puntos suficientes"));
            addPoints(s, -r.getInt("points"));
            r.put("units", r.getInt("units") - 1);
            exchanged.put(r.getString("idReward"));
            s.getJSONArray("history").put(new JSONObject().put("icon", "").put("title", r.getString("title")).put("text", "Canje")
                    .put("points", "-" + r.getInt("points")).put("date", now("dd/MM/yyyy")).put("hour", now("HH:mm")).put("kind", "rewards"));
            return Backend.Reply.json(result(0, "").put("points", s.getInt("points")));
        }
    }

    Backend.Reply cancel(Backend.Call call, String kind) throws Exception {
        JSONObject s = state(call, kind);
        if (s == null) return unauthorized();
        synchronized (s) {
            JSONObject r = reward(kind, call.rest);
            JSONArray exchanged = s.getJSONArray("exchanged");
            int index = -1;
            for (int i = 0; r != null && i < exchanged.length(); i++) if (exchanged.getString(i).equals(r.getString("idReward"))) index = i;
            if (index < 0) return Backend.Reply.json(result(1, "No has canjeado esta recompensa"));
            exchanged.remove(index);
            addPoints(s, r.getInt("points"));
            r.put("units", r.getInt("units") + 1);
            s.getJSONArray("history").put(new JSONObject().put("icon", "").put("title", r.getString("title")).put("text", "Canje cancelado")
                    .put("points", "+" + r.getInt("points")).put("date", now("dd/MM/yyyy")).put("hour", now("HH:mm")).put("kind", "rewards"));
            return Backend.Reply.json(result(0, "").put("points", s.getInt("points")));
        }
    }

    Backend.Reply terms(Backend.Call call, String kind) throws Exception {
        if (state(call, kind) == null) return unauthorized();
        return Backend.Reply.json(new JSONObject().put("gamificationTerms", seed().getString("gamificationTerms")));
    }

    Backend.Reply acceptTerms(Backend.Call call, String kind) throws Exception {
        JSONObject s = state(call, kind);
        if (s == null) return unauthorized();
        s.put("termsAccepted", true);
        return Backend.Reply.json(result(0, ""));
    }

    // ---- history: points first (paged with nextItem, the index of the next row), rewards in one list

    Backend.Reply history(Backend.Call call, String kind) throws Exception {
        JSONObject s = state(call, kind);
        if (s == null) return unauthorized();
        JSONArray all = s.getJSONArray("history");
        JSONArray points = new JSONArray(), rewards = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject h = all.getJSONObject(i);
            (h.getString("kind").equals("rewards") ? rewards : points).put(h);
        }
        int from = call.rest.isEmpty() ? 0 : Integer.parseInt(call.rest);
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(points.length(), from + HISTORY_PAGE); i++) page.put(points.get(i));
        int next = from + HISTORY_PAGE;
        JSONObject answer = new JSONObject().put("pointsHistory", page).put("nextItem", String.valueOf(next))
                .put("isNextPage", next < points.length() ? 1 : 0);
        if (call.rest.isEmpty()) answer.put("rewardsHistory", rewards);
        return Backend.Reply.json(answer);
    }

    // ---- club visits

    Backend.Reply visits(Backend.Call call) throws Exception {
        JSONObject s = state(call, "m");
        if (s == null) return unauthorized();
        JSONObject seed = seed();
        String month = now("MM/yyyy");
        JSONArray monthVisits = new JSONArray();
        JSONArray visits = s.getJSONArray("visits");
        for (int i = 0; i < visits.length(); i++) if (visits.getString(i).endsWith(month)) monthVisits.put(visits.getString(i));
        return Backend.Reply.json(new JSONObject().put("visitItems", seed.getJSONArray("visitItems"))
                .put("visitsGoal", seed.getInt("visitsGoal")).put("visitDone", monthVisits.length())
                .put("pointsGoal", seed.getString("pointsGoal")).put("historyVisits", monthVisits));
    }

    Backend.Reply newQr(Backend.Call call) throws Exception {
        JSONObject s = state(call, "m");
        if (s == null) return unauthorized();
        JSONObject seed = seed();
        String code = call.json().optString("qrcode");
        if (!contains(seed.getJSONArray("qrCodes"), code)) {
            return Backend.Reply.json(new JSONObject().put("errors", 3001).put("title", "Código no válido")
                    .put("message", "Este código QR no es del club.").put("buttonText", "Cerrar"));
        }
        String today = now("dd/MM/yyyy");
        JSONArray visits = s.getJSONArray("visits");
        if (contains(visits, today)) {
            return Backend.Reply.json(new JSONObject().put("errors", 3018).put("title", "Visita ya registrada")
                    .put("message", "Hoy ya has registrado tu visita al club.").put("buttonText", "Ver mi progreso"));
        }
        visits.put(today);
        int points = seed.getInt("visitPoints");
        addPoints(s, points);
        addHistory(s, "Asistencia al club", "Visita registrada con QR", "+" + points);
        return Backend.Reply.json(new JSONObject().put("errors", 0).put("title", "¡Visita registrada!")
                .put("message", "Has ganado " + points + " puntos.").put("buttonText", "Ver mi progreso"));
    }

    // ---- invitations and referrals

    Backend.Reply referrals(Backend.Call call, String kind) throws Exception {
        JSONObject s = state(call, kind);
        if (s == null) return unauthorized();
        JSONObject seed = seed();
        JSONObject details = new JSONObject().put("clubInvitations", s.getInt("clubInvitations"))
                .put("extraInvitations", s.getInt("extraInvitations"))
                .put("buttonStatus", s.getInt("clubInvitations") + s.getInt("extraInvitations") > 0 ? 1 : 0)
                .put("pointsExtraInvitation", String.valueOf(seed.getInt("extraInvitationPoints")));
        JSONObject history = new JSONObject().put("validated", s.getJSONArray("validated")).put("notValidated", s.getJSONArray("notValidated"));
        return Backend.Reply.json(new JSONObject().put("referralItems", seed.getJSONArray("referralItems"))
                .put("referredData", s.getJSONArray("referred")).put("urlInvitation", seed.getString("urlInvitation"))
                .put("urlInvitationText", seed.getString("urlInvitationText")).put("details", details.toString())
                .put("invitationsHistory", history.toString()));
    }

    Backend.Reply invite(Backend.Call call, String kind) throws Exception {
        JSONObject s = state(call, kind);
        if (s == null) return unauthorized();
        JSONObject body = call.json();
        String email = body.optString("referredEmail");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Backend.Reply.json(result(1, "El email no es válido"));
        synchronized (s) {
            if (s.getInt("clubInvitations") > 0) s.put("clubInvitations", s.getInt("clubInvitations") - 1);
            else if (s.getInt("extraInvitations") > 0) s.put("extraInvitations", s.getInt("extraInvitations") - 1);
            else return Backend.Reply.json(result(2, "No te quedan invitaciones"));
            s.getJSONArray("notValidated").put(new JSONObject().put("name", email).put("email", email).put("date", now("dd/MM/yyyy")));
        }
        return Backend.Reply.json(result(0, "Invitación enviada a " + email));
    }

    Backend.Reply extraInvitations(Backend.Call call, String kind) throws Exception {
        JSONObject s = state(call, kind);
        if (s == null) return unauthorized();
        int cost = seed().getInt("extraInvitationPoints");
        synchronized (s) {
            if (s.getInt("points") < cost) return Backend.Reply.json(result(5, "No tienes puntos suficientes"));
            addPoints(s, -cost);
            s.put("extraInvitations", s.getInt("extraInvitations") + 1);
            addHistory(s, "Invitación extra", "Canje de puntos", "-" + cost);
            return Backend.Reply.json(result(0, "").put("points", s.getInt("points")));
        }
    }

    Backend.Reply interactionClub(Backend.Call call) throws Exception {
        JSONObject s = state(call, "s");
        if (s == null) return unauthorized();
        JSONObject details = new JSONObject().put("feedbackReceived", s.getInt("feedbackReceived"))
                .put("pointsFeedbackEarned", String.valueOf(s.getInt("pointsFeedbackEarned")));
        return Backend.Reply.json(new JSONObject().put("interactionsClub", seed().getJSONArray("interactionsClub"))
                .put("details", details.toString()));
    }

    // ---- level, reviews

    Backend.Reply level(Backend.Call call) throws Exception {
        JSONObject s = state(call, "m");
        if (s == null) return unauthorized();
        JSONArray levels = seed().getJSONArray("levels");
        int current = 0;
        for (int i = 0; i < levels.length(); i++) if (s.getInt("points") >= levels.getJSONObject(i).getInt("minPoints")) current = i;
        JSONObject cur = levels.getJSONObject(current);
        JSONObject next = current + 1 < levels.length() ? levels.getJSONObject(current + 1) : null;
        JSONObject details = new JSONObject().put("icon", "").put("currentLevelName", cur.getString("title"))
                .put("currentLevelColor", cur.getString("color")).put("nextLevelName", next == null ? "" : next.getString("title"))
                .put("nextLevelColor", next == null ? cur.getString("color") : next.getString("color"))
                .put("nextLevelDate", next == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        .format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
        JSONArray items = new JSONArray();
        for (int i = 0; i < levels.length(); i++) {
            JSONObject l = levels.getJSONObject(i);
            items.put(new JSONObject().put("icon", "").put("title", l.getString("title")).put("subtitle", l.getString("subtitle")));
        }
        return Backend.Reply.json(new JSONObject().put("details", details.toString()).put("levelItems", items));
    }

    Backend.Reply feedback(Backend.Call call) throws Exception {
        JSONObject s = state(call, "m");
        if (s == null) return unauthorized();
        JSONArray pending = s.getJSONArray("pendingFeedback");
        return Backend.Reply.json(new JSONObject().put("feedbackItems", seed().getJSONArray("feedbackItems"))
                .put("pendingFeedback", pending).put("pendingQuantity", pending.length()));
    }

    // ---- surveys

    Backend.Reply survey(Backend.Call call) throws Exception {
        JSONObject s = state(call, "m");
        if (s == null) return unauthorized();
        JSONObject survey = new JSONObject(seed().getJSONObject("survey").toString());
        boolean subscribed = s.optBoolean("subscribed", true);
        survey.put("unsuscribeButtonAction", subscribed ? 0 : 1)
                .put("unsuscribeButtonText", subscribed ? "No quiero más encuestas" : "Quiero recibir encuestas");
        return Backend.Reply.json(survey);
    }

    Backend.Reply surveyAnswer(Backend.Call call) throws Exception {
        JSONObject s = state(call, "m");
        if (s == null) return unauthorized();
        JSONObject answer = call.json();
        if (!answer.has("idExperienceChoice")) return Backend.Reply.json(new JSONObject().put("result", 1));
        synchronized (s) {
            if (!s.has("surveyAnswers")) s.put("surveyAnswers", new JSONArray());
            s.getJSONArray("surveyAnswers").put(answer);
            s.put("experienceSurvey", false);
            // the survey is the review of the member's oldest class waiting for one
            if (s.getJSONArray("pendingFeedback").length() > 0) s.getJSONArray("pendingFeedback").remove(0);
            int points = seed().getJSONObject("survey").getInt("points");
            addPoints(s, points);
            addHistory(s, "Encuesta de experiencia", "Encuesta respondida", "+" + points);
        }
        return Backend.Reply.json(new JSONObject().put("result", 0));
    }

    Backend.Reply subscription(Backend.Call call, boolean subscribe) throws Exception {
        JSONObject s = state(call, "m");
        if (s == null) return unauthorized();
        s.put("subscribed", subscribe).put("experienceSurvey", false);
        return Backend.Reply.json(result(0, ""));
    }

    Backend.Reply surveyPointsDownloadApp(Backend.Call call) throws Exception {
        JSONObject s = state(call, "m");
        if (s == null) return unauthorized();
        JSONObject answer = new JSONObject(seed().getJSONObject("surveyPointsDownloadApp").toString());
        answer.put("staffList", seed().getJSONArray("staffList"));
        return Backend.Reply.json(answer);
    }

    Backend.Reply saveSurveyPointsDownloadApp(Backend.Call call) throws Exception {
        JSONObject s = state(call, "m");
        if (s == null) return unauthorized();
        JSONObject body = call.json();
        JSONObject conf = seed().getJSONObject("surveyPointsDownloadApp");
        String qr = body.optString("qrCode");
        int idStaff = body.optInt("idStaff");
        synchronized (s) {
            if (!s.optBoolean("appDownloadQuestion")) return Backend.Reply.status(409, result(1, "Ya has respondido").toString());
            JSONObject mentor = qr.isEmpty() ? null : mentor(qr, accountKey(call));
            if (!qr.isEmpty() && mentor == null) return Backend.Reply.status(400, result(2, "El código QR no es válido").toString());
            s.put("appDownloadQuestion", false).put("recommendedBy", qr.isEmpty() ? "staff:" + idStaff : "qr:" + qr);
            if (!qr.isEmpty() || idStaff != 0) {
                addPoints(s, conf.getInt("memberPoints"));
                addHistory(s, "Descarga de la app", "Recomendación", "+" + conf.getInt("memberPoints"));
                if (mentor != null) {
                    addPoints(mentor, conf.getInt("memberPoints"));
                    addHistory(mentor, "Recomendación de la app", "Un amigo descargó la app", "+" + conf.getInt("memberPoints"));
                }
                if (idStaff != 0) {
                    JSONObject staff = state("s:" + idStaff);
                    addPoints(staff, conf.getInt("staffPoints"));
                    addHistory(staff, "Recomendación de la app", "Un socio descargó la app", "+" + conf.getInt("staffPoints"));
                }
            }
        }
        return Backend.Reply.json(result(0, ""));
    }

    /** The member whose recommendation QR (the last memberDownloadMentoring gave) is {@code code}, unexpired, other than {@code scanner}. */
    private JSONObject mentor(String code, String scanner) throws Exception {
        for (Map.Entry<String, JSONObject> e : states.entrySet()) {
            JSONObject s = e.getValue();
            if (!e.getKey().equals(scanner) && code.equals(s.optString("mentoringCode")) && s.getLong("mentoringExpires") > System.currentTimeMillis()) {
                return s;
            }
        }
        return null;
    }

    Backend.Reply memberDownloadMentoring(Backend.Call call) throws Exception {
        JSONObject s = state(call, "m");
        if (s == null) return unauthorized();
        String key = accountKey(call);
        JSONObject conf = seed().getJSONObject("memberDownloadMentoring");
        String code = "RECOMIENDA-" + key.substring(2) + "-" + now("yyyyMMddHHmm");
        s.put("mentoringCode", code).put("mentoringExpires", System.currentTimeMillis() + conf.getInt("expirationMinutes") * 60_000L);
        JSONObject qr = new JSONObject().put("code", code).put("expirationMinutes", conf.getInt("expirationMinutes"));
        return Backend.Reply.json(new JSONObject().put("title", conf.getString("title")).put("subtitle", conf.getString("subtitle"))
                .put("qr", qr).put("helpText", conf.getString("helpText")).put("helpDescription", conf.getString("helpDescription")));
    }
}
