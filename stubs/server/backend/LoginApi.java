// Backend stand-in, start and login: member, staff and EVO logins, forgotten and temporary
// passwords, the staff menu read by the splash screen, the partner-app auto-login
// and the centres' ads. Accounts in data/accounts.json, ads in data/ads.json.
package backend;

import static backend.Backend.unauthorized;
import static backend.Backend.wrap;

import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;

public class LoginApi {

    private final Backend b;

    private LoginApi(Backend b) {
        this.b = b;
    }

    public static void register(Backend b) {
        LoginApi api = new LoginApi(b);
        b.on("/servicios/loginUsuario", api::loginUsuario);
        b.on("/servicios/recordarPassword", api::recordarPassword);
        b.on("/servicios/cambiarPasswordTemporal", api::cambiarPasswordTemporal);
        b.on("/gestion-centro/loginStaff", api::loginStaff);
        b.on("/gestion-centro/getMenu", api::getMenu);
        b.on("/evo/loginEvo", api::loginEvo);
        b.on("/evo/getInfoEvo", api::getInfoEvo);
        b.on("/evo/renewPassword", api::renewPassword);
        b.on("/tg-members/externalApp/autoLogin", api::autoLogin);
        b.on("/notifications/ads/center", api::ads);
    }

    // ---- data

    JSONObject accounts()  throws Exception {
        return b.object("accounts");
    }

    JSONArray members()  throws Exception {
        return accounts().getJSONArray("members");
    }

    JSONObject find(JSONArray list, String key, String value)  throws Exception {
        if (value == null) return null;
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            if (value.equalsIgnoreCase(o.optString(key))) return o;
        }
        return null;
    }

    JSONObject centre(int id)  throws Exception {
        JSONArray centres = accounts().getJSONArray("centres");
        for (int i = 0; i < centres.length(); i++) {
            if (centres.getJSONObject(i).getInt("id") == id) return centres.getJSONObject(i);
        }
        return null;
    }

    /** The member as one centre's entry of the login answer (the fields of V2.Login.Data.Usuario). */
    JSONObject usuario(JSONObject m, int idCentro, String token)  throws Exception {
        JSONObject c = centre(idCentro);
        JSONObject loyalty = new JSONObject().put("agreedCommunityTerms", 1).put("agreedGamificationTerms", 1).put("loyaltyActive", 1)
                .put("gamificationActive", 1).put("experienceSurveyType", 0).put("experienceSurveyShow", 0).put("communityActive", 1);
        return options(m, new JSONObject()
                .put("idCentro", idCentro).put("nombre", m.getString("nombre")).put("accessToken", token)
                .put("nombreWEB", c.getString("nombre")).put("idioma", m.optString("idioma", c.optString("idioma", "es"))).put("propia", true)
                .put("idUnidad", 1).put("conEmail", 1).put("horarioVisible", true).put("customCss", "").put("perfilApp", true)
                .put("integracionDieta", "true").put("chat", "true").put("lopd", c.optString("lopd")).put("premios", "true")
                .put("tipoReserva", "4").put("lopdDieta", "").put("tokenEvo", m.has("evo") ? m.getJSONObject("evo").getString("idCliente") : "")
                .put("tgBand", "").put("nombreTgband", "").put("idSocio", m.getString("idSocio"))
                .put("loyaltyPermission", loyalty.toString()).put("isQrActive", true).put("forzarLoginTG", true)
                .put("activateMenuTrainingym", m.optBoolean("activateMenuTrainingym", true)).put("isHideCapacityAndAvailabilityMobile", false)
                .put("tipoReservaSecundaria", "0").put("isActivateMenuOnlyLoyalty", false).put("isActiveHealthScore", true)
                .put("isActiveQuestionnaires", true).put("isTemporalPassword", m.optBoolean("temporaryPassword"))
                .put("NEmail", m.optBoolean("notifications")).put("email", m.getString("email")).put("aceptada_lopd", m.optBoolean("aceptada_lopd", true))
                .put("primerDia", 1).put("isModuleHealthActive", true).put("isActiveFitQuest", true).put("isMindfulnessActive", true)
                .put("isActiveNagi", false).put("isActiveBtScale", true).put("isActiveGoFitPlus", false).put("bookingVersion", 2)
                .put("isVirtualSectionActive", true).put("jsonVirtualSection", "").put("isActiveOnBoarding", false)
                .put("isAnsweredOnboarding", true).put("totalTasks", 0).put("totalCompletedTasks", 0).put("percentageTasks", 0)
                .put("streamingChannel", "").put("uriPublicCapacity", "").put("isPremium", false));
    }

    /** The server-driven options a member of accounts.json may hold, put over an answer's defaults. */
    static JSONObject options(JSONObject m, JSONObject answer) throws Exception {
        for (String key : new String[]{"tipoReserva", "URLReserva", "tipoReservaSecundaria", "URLReservaSecundaria", "isActiveGoFitPlus",
                "isActiveOnBoarding", "isAnsweredOnboarding", "totalTasks", "totalCompletedTasks", "percentageTasks", "isPremium"}) {
            if (m.has(key)) answer.put(key, m.get(key));
        }
        return answer;
    }

    // ---- member login

    /** The plain password, or, once the member changed it from the app, the MD5 the app sent of it. */
    static boolean passwordMatches(JSONObject m, String given) throws Exception {
        if (given == null) return false;
        return m.has("passwordMd5") ? m.getString("passwordMd5").equals(HomeApi.md5(given.toLowerCase())) : m.getString("password").equals(given);
    }

    Backend.Reply loginUsuario(Backend.Call call) throws Exception {
        JSONObject m = find(members(), "user", call.param("usuario"));
        if (m == null || !passwordMatches(m, call.param("password"))) {
            return wrap("1", new JSONObject());
        }
        String token = b.newSession(m);
        m.put("token", token);
        JSONArray centros = new JSONArray(), bajas = new JSONArray();
        JSONArray ids = m.optJSONArray("centres");
        for (int i = 0; ids != null && i < ids.length(); i++) centros.put(usuario(m, ids.getInt(i), token));
        JSONArray down = m.optJSONArray("downCentres");
        for (int i = 0; down != null && i < down.length(); i++) bajas.put(usuario(m, down.getInt(i), ""));
        return wrap("0", new JSONObject().put("Centros", centros).put("Bajas", bajas));
    }

    Backend.Reply recordarPassword(Backend.Call call) throws Exception {
        JSONObject m = find(members(), "email", call.param("email"));
        if (m == null) return wrap("1", "null");
        m.put("passwordReminders", m.optInt("passwordReminders") + 1);
        return wrap("0", new JSONObject().put("email", m.getString("email")));
    }

    Backend.Reply cambiarPasswordTemporal(Backend.Call call) throws Exception {
        JSONObject m = call.user("accessToken");
        String pass = call.param("passNew");
        boolean ok = m != null && pass != null && pass.matches("^[0-9a-zA-Z_.@\\-]{8,15}$");
        if (ok) {
            m.put("password", pass);
            m.put("temporaryPassword", false);
        }
        return wrap(ok ? "0" : "1", new JSONObject().put("resultado", String.valueOf(ok)));
    }

    // ---- staff

    Backend.Reply loginStaff(Backend.Call call) throws Exception {
        JSONObject s = find(accounts().getJSONArray("staff"), "user", call.param("Login"));
        if (s == null || !s.getString("password").equals(call.param("Password"))) {
            return wrap("1", "[]");
        }
        String token = b.newSession(s);
        JSONArray list = new JSONArray();
        JSONArray ids = s.getJSONArray("centres");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject c = centre(ids.getInt(i));
            list.put(new JSONObject().put("IdIdioma", 1).put("Centro", c.getString("nombre")).put("Foto", "").put("Foto1", "")
                    .put("Nombre", s.getString("nombre")).put("IdChat", s.optString("idChat")).put("URLPersonal", "")
                    .put("LoginChat", s.optString("chatUser")).put("PassChat", s.optString("chatPassword"))
                    .put("Chat", s.has("chatUser")).put("Token", token).put("Apellidos", s.getString("apellidos"))
                    .put("Email", s.getString("email")).put("Apodo", s.getString("nombre")).put("Id", s.getInt("id"))
                    .put("IdCentro", c.getInt("id")).put("Sexo", 1).put("BaseURL", "http://localhost:8180/staff")
                    .put("TiempoModalAcceso", 5));
        }
        return wrap("0", list);
    }

    Backend.Reply getMenu(Backend.Call call) throws Exception {
        JSONObject s = call.user("Token");
        if (s == null || !s.has("centres")) return wrap("1", new JSONObject());
        JSONObject menu = s.getJSONObject("menu");
        LoyaltyApi points = (LoyaltyApi) b.data.get("loyalty_api");
        int agreed = points == null || points.state("s:" + s.get("id")).getBoolean("termsAccepted") ? 1 : 0;
        JSONObject loyalty = new JSONObject().put("agreedCommunityTerms", 1).put("agreedGamificationTerms", agreed)
                .put("loyaltyActive", 1).put("gamificationActive", 1).put("communityActive", 1);
        return wrap("0", new JSONObject().put("Menu", new JSONArray().put(menu))
                .put("Conf_Regional", new JSONArray().put(new JSONObject().put("PrimerDia", 1)))
                .put("PermissionLoyalty", new JSONArray().put(loyalty)));
    }

    // ---- EVO

    JSONObject evoAnswer(JSONObject m, String token)  throws Exception {
        JSONObject evo = m.getJSONObject("evo");
        return new JSONObject().put("auth", "true").put("messageResult", "").put("token", token).put("idPais", "1")
                .put("idioma", "pt").put("authorizations", evo.has("authorizations") ? evo.getJSONObject("authorizations").toString() : "").put("picture", "").put("name", m.getString("nombre"))
                .put("novaGrade", EvoApi.filial(b, evo.getString("filialName"), null).optBoolean("novaGrade")).put("filialName", evo.getString("filialName")).put("IdW12", evo.getString("idW12"))
                .put("IdCliente", evo.getString("idCliente"));
    }

    Backend.Reply loginEvo(Backend.Call call) throws Exception {
        JSONObject m = find(members(), "user", call.param("user"));
        if (m == null || !m.has("evo") || !m.getString("password").equals(call.param("password"))) {
            return Backend.Reply.json(new JSONObject().put("auth", "false").put("messageResult", "Usuário ou senha inválidos"));
        }
        String token = b.newSession(m);
        m.getJSONObject("evo").put("token", token);
        return Backend.Reply.json(evoAnswer(m, token));
    }

    Backend.Reply getInfoEvo(Backend.Call call) throws Exception {
        JSONObject m = call.user("Id");
        if (m == null || !m.has("evo")) {
            return Backend.Reply.json(new JSONObject().put("auth", "false").put("messageResult", "Sessão expirada")
                    .put("filialName", "").put("IdW12", "").put("IdCliente", ""));
        }
        return Backend.Reply.json(evoAnswer(m, call.param("Id")));
    }

    Backend.Reply renewPassword(Backend.Call call) throws Exception {
        JSONObject m = call.user("Id");
        boolean ok = m != null && m.getString("password").equals(call.param("oldPassword")) && call.param("newPassword") != null;
        if (ok) m.put("password", call.param("newPassword"));
        return Backend.Reply.json(new JSONObject().put("auth", String.valueOf(ok)).put("messageResult", ok ? "Senha alterada" : "Senha inválida"));
    }

    // ---- partner app

    Backend.Reply autoLogin(Backend.Call call) throws Exception {
        JSONObject ext = accounts().getJSONObject("externalApp");
        String user = ext.getJSONObject("tokens").optString(String.valueOf(call.param("token")), null);
        if (!ext.getString("apiKey").equals(call.param("apiKey")) || user == null) {
            return unauthorized();
        }
        JSONObject m = find(members(), "user", user);
        String token = b.newSession(m);
        m.put("token", token);
        JSONArray centros = new JSONArray();
        JSONArray ids = m.getJSONArray("centres");
        for (int i = 0; i < ids.length(); i++) centros.put(usuario(m, ids.getInt(i), token));
        return wrap("0", new JSONObject().put("Centros", centros));
    }

    // ---- ads: /notifications/ads/center/{idCentro}/?date=yyyy-MM-ddTHH:mm:ss

    Backend.Reply ads(Backend.Call call) throws Exception {
        int idCentro = Integer.parseInt(call.rest.replace("/", "").isEmpty() ? "0" : call.rest.replace("/", ""));
        String date = call.query.getOrDefault("date", "");
        JSONArray ads = b.array("ads");
        for (int i = 0; ads != null && i < ads.length(); i++) {
            JSONObject ad = ads.getJSONObject(i);
            if (ad.getInt("idCenter") == idCentro && ad.getString("startDate").compareTo(date) <= 0
                    && ad.getString("endDate").compareTo(date) >= 0) {
                return Backend.Reply.json(ad);
            }
        }
        return Backend.Reply.status(404, new JSONObject().put("error", "no ads").toString());
    }

    static String newPassword() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }
}
