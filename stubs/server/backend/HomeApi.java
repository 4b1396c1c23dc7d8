// Backend stand-in, main menu and member home: member information (getInfoUsuario), last weight, languages,
// change of password, log out, acceptance of the privacy terms (LOPD), notification consent, download of my data,
// external app schemes, device token (and the Parse installation that gives it, in memory). Members come from
// data/accounts.json, the last weight from the member's weighings (HealthApi), the rest from data/home.json.
package backend;

import static backend.Backend.unauthorized;
import static backend.Backend.wrap;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.Period;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeApi {
    private final Backend b;
    private final java.util.Map<String, JSONObject> installations = new java.util.concurrent.ConcurrentHashMap<>();

    public static void register(Backend b) throws Exception {
        new HomeApi(b);
    }

    private HomeApi(Backend b) throws Exception {
        this.b = b;
        b.on("/servicios/getInfoUsuario", this::getInfoUsuario);
        b.on("/servicios/logout", this::logout);
        b.on("/servicios/cambiarPassword", this::changePassword);
        b.on("/servicios/grabarToken", this::saveDeviceToken);
        b.on("/parse/classes/_Installation", this::installation);
        b.on("/tg-members/languages", call -> json(new JSONArray(home().getJSONArray("languages").toString())));
        for (String action : new String[]{"lastWeight", "language", "acceptLopd", "notificationConsent", "downloadMyData", "externalAppScheme"}) {
            b.on("/tg-members/" + action, call -> member(call, action));
        }
    }

    private static Backend.Reply json(Object json) {
        return Backend.Reply.json(json);
    }

    private JSONObject home() throws Exception {
        return b.object("home");
    }

    /** The member of the session (token in the body, the query or a header), or null. */
    private JSONObject sessionMember(Backend.Call call) throws Exception {
        JSONObject user = call.user("accessToken");
        if (user == null) user = call.user("X-accesstoken");
        return user;
    }

    /** The centre of a member: the one the login chose (idCentro) or its first one. */
    private JSONObject centre(JSONObject member, String idCentro) throws Exception {
        JSONArray centres = b.object("accounts").getJSONArray("centres");
        String wanted = idCentro != null && !idCentro.equals("-1") ? idCentro : String.valueOf(member.getJSONArray("centres").opt(0));
        for (int i = 0; i < centres.length(); i++) {
            if (String.valueOf(centres.getJSONObject(i).get("id")).equals(wanted)) return centres.getJSONObject(i);
        }
        return centres.getJSONObject(0);
    }

    private static Backend.Reply resultado(boolean ok) throws Exception {
        return wrap(ok ? "0" : "1", new JSONObject().put("resultado", String.valueOf(ok)));
    }

    private Backend.Reply getInfoUsuario(Backend.Call call) throws Exception {
        JSONObject member = sessionMember(call);
        if (member == null) return wrap("1", null);
        String id = member.getString("idSocio");
        JSONObject centre = centre(member, call.param("idCentro"));
        JSONObject training = home().getJSONObject("training").optJSONObject(id);
        if (training == null) training = new JSONObject().put("objetivo", " ").put("idObjetivo", 0);
        LocalDate born = LocalDate.parse(member.getString("fNacimiento"));
        JSONArray questionnaires = HealthApi.questionnaires(b, member);
        int pending = 0;
        for (int i = 0; i < questionnaires.length(); i++) {
            if (questionnaires.getJSONObject(i).isNull("completedOn")) pending++;
        }
        JSONObject chat = first(b.object("chat").getJSONArray("accounts"), "user", "socio" + id);

        JSONObject socio = LoginApi.options(member, new JSONObject()
                .put("id", id).put("nombre", member.getString("nombre")).put("apellidos", member.getString("apellidos"))
                .put("sexo", member.optString("sexo", "M")).put("idSexo", member.optString("idSexo", "2"))
                .put("edad", String.valueOf(Period.between(born, LocalDate.now()).getYears())).put("altura", member.getString("altura"))
                .put("altura_v2", member.getString("altura"))
                .put("fNacimiento", new JSONObject().put("year", String.valueOf(born.getYear())).put("month", String.valueOf(born.getMonthValue()))
                        .put("day", String.valueOf(born.getDayOfMonth())).toString())
                .put("deportista", false).put("facebook", "").put("publicarFB", "0")
                .put("idioma", member.optString("idioma", centre.optString("idioma", "es")))
                .put("fotoURL", "http://localhost:8180/img/socio_" + id + ".png").put("qrCode", "QR-" + id)
                .put("tipoReserva", "4").put("URLReserva", "http://localhost:8180/reservas/web")
                .put("tipoReservaSecundaria", "0").put("URLReservaSecundaria", "http://localhost:8180/reservas/vip")
                .put("isQrActive", true).put("isActivateMenuOnlyLoyalty", false)
                .put("isActiveHealthScore", true).put("isActiveQuestionnaires", true).put("numberActiveQuestionnaires", pending)
                .put("isActiveOnBoarding", false).put("isAnsweredOnboarding", true)
                .put("totalTasks", 0).put("totalCompletedTasks", 0).put("percentageTasks", 0)
                .put("isModuleHealthActive", true).put("isActiveFitQuest", true).put("isMindfulnessActive", false)
                .put("isActiveNagi", false).put("isActiveBtScale", true).put("isActiveGoFitPlus", false)
                .put("isVirtualSectionActive", false).put("jsonVirtualSection", "").put("isPremium", false)
                .put("autologinApps", new JSONArray()));

        JSONObject infoEntreno = new JSONObject()
                .put("caloriasConsumidas", 0).put("frecuencia", 3).put("peso", newestWeighing(id).optDouble("weight", 0)).put("pCalorias", 0)
                .put("pDias", 0).put("tmbDiaria", 0).put("caloriasActuales", 0).put("caloriasEntrenamientoSemanal", 0)
                .put("tmbSemanal", 0).put("caloriasActualesSemanal", 0).put("fechaComienzo", "2026-11-01").put("fechaFin", "2027-01-31")
                .put("objetivo", training.getString("objetivo")).put("imagenObjetivoURL", "http://localhost:8180/img/objetivo.png")
                .put("idObjetivo", training.getInt("idObjetivo"));

        JSONObject loyalty = new JSONObject().put("loyaltyActive", 1).put("gamificationActive", 1).put("communityActive", 1)
                .put("agreedCommunityTerms", 1).put("agreedGamificationTerms", 1)
                .put("experienceSurveyType", 0).put("experienceSurveyShow", 0);

        JSONObject info = new JSONObject()
                .put("socio", socio).put("infoEntreno", infoEntreno).put("encuesta", String.valueOf(member.opt("encuesta")))
                .put("menu", new JSONObject().put("highlightMenu", home().getJSONArray("highlightMenu"))
                        .put("secondaryMenu", home().getJSONArray("secondaryMenu")))
                .put("lopd", centre.optString("lopd")).put("aceptada_lopd", member.optBoolean("aceptada_lopd", true))
                .put("isTemporalPassword", member.optBoolean("temporaryPassword", false))
                .put("NEmail", !member.optString("email").isEmpty()).put("email", member.optString("email"))
                .put("primerDia", 1).put("tactilEntrenoSocio", member.optBoolean("tactilEntrenoSocio", false)).put("canMemberAssignWorkout", true)
                .put("chatSocios", true).put("chatEmpleadosSocios", true).put("chat", "true")
                .put("loginChat", chat.optString("user")).put("passChat", chat.optString("password"))
                .put("integracionDieta", "false").put("lopdDieta", "false").put("premios", "true")
                .put("loginDieta", "").put("appKeyDieta", "").put("passDieta", "").put("idSocioDieta", id).put("appIdDieta", "")
                .put("vasosAgua", "8").put("acd", "0").put("tmb", "0").put("caloriasConsumidasEntreno", "0").put("urlBaseDieta", "http://localhost:8180/dietas")
                .put("unidadCm", "cm").put("unidadKg", "Kg").put("unidadM", "m").put("unidadKm", "Km").put("unidadKh", "Km/h")
                .put("tgBand", "false").put("nombreTgband", "")
                .put("bookingVersion", 2).put("streamingChannel", "").put("uriPublicCapacity", "")
                .put("analysisTitle", "ANÁLISIS CORPORAL").put("loyaltyPermission", loyalty.toString());
        return wrap("0", info);
    }

    private Backend.Reply logout(Backend.Call call) throws Exception {
        String token = call.param("accessToken");
        if (token == null || b.sessions.remove(token) == null) return resultado(false);
        return resultado(true);
    }

    private Backend.Reply changePassword(Backend.Call call) throws Exception {
        JSONObject member = sessionMember(call);
        if (member == null) return resultado(false);
        String current = member.has("passwordMd5") ? member.getString("passwordMd5") : md5(member.getString("password").toLowerCase());
        if (!current.equals(call.param("passOld"))) return resultado(false);
        member.put("passwordMd5", call.param("passNew"));
        return resultado(true);
    }

    private Backend.Reply saveDeviceToken(Backend.Call call) throws Exception {
        JSONObject member = sessionMember(call);
        if (member == null) return resultado(false);
        member.put("deviceToken", call.param("token"));
        return wrap("0", new JSONObject().put("resultadoPush", "true"));
    }

    /** Parse's installation (ParseInstallation.saveInBackground): a POST creates it, a PUT to /{objectId} changes it. */
    private Backend.Reply installation(Backend.Call call) throws Exception {
        String now = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now());
        // A POST is stored here as sent, with no check of its fields, and always makes a new
        // installation. Parse Server instead refuses to create an installation that names neither
        // an installationId nor a deviceToken, and a POST whose installationId matches an existing
        // installation updates that one rather than adding another. Installations here also live
        // only in this object's memory.
        if (call.rest.isEmpty()) {
            String id = java.util.UUID.randomUUID().toString();
            installations.put(id, call.json().put("objectId", id).put("createdAt", now));
            return Backend.Reply.status(201, new JSONObject().put("objectId", id).put("createdAt", now).toString());
        }
        JSONObject installation = installations.get(call.rest);
        if (installation == null) return Backend.Reply.status(404, new JSONObject().put("code", 101).put("error", "Object not found.").toString());
        JSONObject changes = call.json();
        for (String key : changes.keySet()) installation.put(key, changes.get(key));
        return json(new JSONObject().put("updatedAt", now));
    }

    /** /tg-members/{action}/{idSocio}[/{app}]: the member's own data, for the member of the session only. */
    private Backend.Reply member(Backend.Call call, String action) throws Exception {
        String[] path = call.rest.split("/");
        JSONObject member = sessionMember(call);
        if (member == null || !member.getString("idSocio").equals(path[0])) return unauthorized();
        String id = path[0];
        switch (action) {
            case "lastWeight":
                JSONObject weighing = newestWeighing(id);
                return json(new JSONObject().put("weight", weighing.optDouble("weight", 0)).put("massFat", weighing.optDouble("massFat", 0))
                        .put("massMuscle", weighing.optDouble("massMuscle", 0)));
            case "language":
                JSONArray languages = home().getJSONArray("languages");
                for (int i = 0; i < languages.length(); i++) {
                    if (languages.getJSONObject(i).getInt("id") == call.json().getInt("value")) {
                        member.put("idioma", languages.getJSONObject(i).getString("code"));
                        return json(new JSONObject().put("idioma", member.getString("idioma")));
                    }
                }
                return Backend.Reply.status(400, new JSONObject().put("code", "400").put("message", "Idioma desconocido").toString());
            case "acceptLopd":
                member.put("aceptada_lopd", true);
                return json(new JSONObject().put("aceptada_lopd", true));
            case "notificationConsent":
                member.put("notificationConsent", call.json().getInt("wantPreference") == 1);
                return json(new JSONObject().put("notificationConsent", member.getBoolean("notificationConsent")));
            case "downloadMyData":
                member.put("dataRequests", member.optInt("dataRequests") + 1);
                return json(new JSONObject().put("email", member.optString("email")));
            case "externalAppScheme":
                JSONObject app = path.length > 1 ? home().getJSONObject("externalApps").optJSONObject(path[1]) : null;
                if (app == null) return Backend.Reply.status(404, new JSONObject().put("code", "404").put("message", "App desconocida").toString());
                return json(app);
            default:
                return Backend.Reply.status(404, "{}");
        }
    }

    /** The member's newest weighing (HealthApi keeps them newest first), or an empty one. */
    private JSONObject newestWeighing(String id) throws Exception {
        JSONArray weighings = HealthApi.state(b, id).getJSONArray("weighings");
        return weighings.length() > 0 ? weighings.getJSONObject(0) : new JSONObject();
    }

    /** The first object of {@code list} whose {@code key} is {@code value}, or an empty one. */
    private static JSONObject first(JSONArray list, String key, String value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(key).equals(value)) return list.getJSONObject(i);
        }
        return new JSONObject();
    }

    public static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
