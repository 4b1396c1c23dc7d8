// Diet endpoints: the member's daily diet progress (getProgresoDieta / guardarProgresoDieta under
// /servicios) and the diet server (/dietas: last intervention, complete diet, menu exchange). Seed: data/nutrition.json.
// Progress per member and day lives in backend.object("nutrition_state"); a member listed in "expired" has an
// expired diet (Result "60").
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

public class NutritionApi {
    private final JSONObject seed;
    private final JSONObject state = new JSONObject();

    public static void register(Backend b) throws Exception {
        new NutritionApi(b);
    }

    private NutritionApi(Backend b) throws Exception {
        seed = b.object("nutrition");
        b.data.put("nutrition_state", state);
        b.on("/servicios/getProgresoDieta", call -> {
            JSONObject user = call.user("accessToken");
            if (user == null) return Backend.unauthorized();
            String id = memberId(user);
            JSONArray expired = seed.getJSONArray("expired");
            for (int i = 0; i < expired.length(); i++)
                if (expired.getString(i).equals(id)) return Backend.Reply.json(answer(new JSONObject().put("Result", "60")));
            JSONObject m = member(id);
            if ("1".equals(call.query.get("reset"))) m.put("isDeportiva", "1".equals(call.query.get("deportiva"))).put("days", new JSONObject());
            return Backend.Reply.json(progress(m, day(call.json().getJSONObject("fecha"))));
        });
        b.on("/servicios/guardarProgresoDieta", call -> {
            JSONObject user = call.user("accessToken");
            if (user == null) return Backend.unauthorized();
            JSONObject m = member(memberId(user));
            JSONObject p = call.json().getJSONObject("progreso");
            JSONObject day = dayState(m, day(p.getJSONObject("fecha")));
            day.put("vasosAgua", p.optString("vasosAgua", "0"));
            m.put("isDeportiva", p.optBoolean("isDeportiva"));
            int intake = p.getInt("ingestaValidacion");
            if (intake != 0) day.getJSONObject("calorias").put(String.valueOf(intake), p.optInt("caloriasIngesta", 0));
            return Backend.Reply.json(progress(m, day(p.getJSONObject("fecha"))));
        });
        b.on("/dietas/ultima-intervencion", call -> {
            if (!known(b, call.query.get("paciente"))) return Backend.Reply.status(404, TrainingApi.err("404", "Paciente no encontrado"));
            JSONObject diets = seed.getJSONObject("diets");
            JSONArray inputs = new JSONArray().put(input(diets.getJSONObject("sport"))).put(input(diets.getJSONObject("normal")));
            return Backend.Reply.json(new JSONObject().put("intervencion", new JSONObject().put("entradas_intervencion", inputs).toString()));
        });
        b.on("/dietas/dieta-completa", call -> {
            JSONObject diets = seed.getJSONObject("diets");
            JSONObject diet = diet(diets, call.query.get("dieta_id"));
            if (diet == null) return Backend.Reply.status(404, TrainingApi.err("404", "Dieta no encontrada"));
            JSONArray entradas = new JSONArray();
            JSONArray src = diet.getJSONArray("entradas");
            for (int i = 0; i < src.length(); i++) entradas.put(sent(src.getJSONObject(i)));
            return Backend.Reply.json(new JSONObject().put("objects", new JSONArray().put(new JSONObject().put("entradas", entradas))));
        });
        // exchanges the menu of one intake of the diet for another menu of that intake (the seed's other menu, or a
        // differing one of the diets), kept in the diet so a later complete diet shows it
        b.on("/dietas/cambiar-menu", call -> {
            JSONObject diets = seed.getJSONObject("diets");
            String ingesta = call.query.get("ingesta");
            JSONObject diet = diet(diets, call.query.get("id_dieta"));
            if (diet == null) return Backend.Reply.status(404, TrainingApi.err("404", "Dieta no encontrada"));
            JSONObject entrada = null;
            JSONArray src = diet.getJSONArray("entradas");
            for (int i = 0; i < src.length(); i++)
                if (src.getJSONObject(i).getString("dia").equals(call.query.get("dia")) && src.getJSONObject(i).getString("ingesta").equals(ingesta))
                    entrada = src.getJSONObject(i);
            if (entrada == null) return Backend.Reply.status(404, TrainingApi.err("404", "Ingesta no encontrada"));
            String nombre = entrada.getJSONObject("menu").getString("nombre");
            JSONObject menu = seed.getJSONObject("other_menus").optJSONObject(ingesta);
            if (menu != null && menu.getString("nombre").equals(nombre)) menu = null;
            for (String kind : new String[]{"normal", "sport"}) {
                JSONArray all = diets.getJSONObject(kind).getJSONArray("entradas");
                for (int i = 0; i < all.length() && menu == null; i++)
                    if (all.getJSONObject(i).getString("ingesta").equals(ingesta) && !all.getJSONObject(i).getJSONObject("menu").getString("nombre").equals(nombre))
                        menu = all.getJSONObject(i).getJSONObject("menu");
            }
            if (menu == null) return Backend.Reply.status(404, TrainingApi.err("404", "No hay otro menu para esta ingesta"));
            entrada.put("menu", new JSONObject(menu.toString()));
            // UTF-8 without a charset, which the app reads as ISO-8859-1 and then re-decodes (Funciones.convertTxtUtf8)
            return new Backend.Reply(200, new JSONObject().put("entrada", sent(entrada).toString()).toString(), "application/json");
        });
    }

    /** The sport or normal diet whose id is {@code id}, else null. */
    private static JSONObject diet(JSONObject diets, String id) throws Exception {
        return String.valueOf(diets.getJSONObject("sport").getInt("id")).equals(id) ? diets.getJSONObject("sport")
                : String.valueOf(diets.getJSONObject("normal").getInt("id")).equals(id) ? diets.getJSONObject("normal") : null;
    }

    /** A copy of a diet entry as the diet server sends it, its menu a JSON string. */
    private static JSONObject sent(JSONObject entrada) throws Exception {
        JSONObject e = new JSONObject(entrada.toString());
        return e.put("menu", e.getJSONObject("menu").toString());
    }

    private static String memberId(JSONObject user) throws Exception {
        return user.optString("idSocio", user.optString("id", ""));
    }

    /** A patient of the diet server is a member of data/accounts.json, by idSocio. */
    private static boolean known(Backend b, String idSocio) throws Exception {
        JSONArray members = b.object("accounts").getJSONArray("members");
        for (int i = 0; i < members.length(); i++) if (members.getJSONObject(i).getString("idSocio").equals(idSocio)) return true;
        return false;
    }

    private JSONObject member(String id) throws Exception {
        if (!state.has(id)) state.put(id, new JSONObject().put("isDeportiva", false).put("days", new JSONObject()));
        return state.getJSONObject(id);
    }

    private static String day(JSONObject fecha) throws Exception {
        return fecha.getInt("year") + "-" + fecha.getInt("month") + "-" + fecha.getInt("day");
    }

    private static JSONObject dayState(JSONObject m, String day) throws Exception {
        JSONObject days = m.getJSONObject("days");
        if (!days.has(day)) days.put(day, new JSONObject().put("vasosAgua", "0").put("calorias", new JSONObject()));
        return days.getJSONObject(day);
    }

    private static JSONObject input(JSONObject diet) throws Exception {
        JSONObject d = new JSONObject().put("id", diet.getInt("id")).put("proteinas_porciento", diet.getString("proteinas_porciento"))
                .put("hidratos_porciento", diet.getString("hidratos_porciento")).put("grasas_porciento", diet.getString("grasas_porciento"));
        return new JSONObject().put("kcal", diet.getString("kcal")).put("dieta", d.toString());
    }

    /** The day's intakes of the member's diet with the calories taken (0 until validated). */
    private JSONObject progress(JSONObject m, String day) throws Exception {
        JSONObject ds = dayState(m, day);
        String[] ymd = day.split("-");
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        int dow = c.get(java.util.Calendar.DAY_OF_WEEK);
        int dia = dow == 1 ? 6 : dow - 2;
        JSONObject diet = seed.getJSONObject("diets").getJSONObject(m.getBoolean("isDeportiva") ? "sport" : "normal");
        JSONArray ingestas = new JSONArray();
        JSONArray entradas = diet.getJSONArray("entradas");
        for (int i = 0; i < entradas.length(); i++) {
            JSONObject e = entradas.getJSONObject(i);
            if (Integer.parseInt(e.getString("dia")) != dia) continue;
            String ing = e.getString("ingesta");
            ingestas.put(new JSONObject().put("idIngesta", Integer.parseInt(ing))
                    .put("calorias", ds.getJSONObject("calorias").optInt(ing, 0)).put("diaSemanaIngesta", dia + 1));
        }
        JSONObject d = new JSONObject().put("vasosAgua", ds.getString("vasosAgua")).put("isDeportiva", m.getBoolean("isDeportiva"))
                .put("ingestas", ingestas.toString());
        return answer(new JSONObject().put("Result", "0").put("d", d.toString()));
    }

    private static JSONObject answer(JSONObject inner) throws Exception {
        return new JSONObject().put("d", inner.toString());
    }
}
