// Training endpoints: today's session, the member's plan and its series, exercise catalogue and filter,
// machine QR, training calendar, free training (templates, assign, activity, run). Seed: data/training.json.
// The state of each member (by idSocio) lives in backend.object("training_state").
package backend;

import static backend.Backend.unauthorized;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import org.json.JSONArray;
import org.json.JSONObject;

public class TrainingApi {
    private final Backend b;
    private final JSONObject seed;
    private final JSONObject state = new JSONObject();
    private int nextId = 1000;

    public static void register(Backend b) throws Exception {
        new TrainingApi(b);
    }

    private TrainingApi(Backend b) throws Exception {
        this.b = b;
        this.seed = b.object("training");
        b.data.put("training_state", state);
        b.on("/tg-dev", this::tgDev);
        b.on("/integration", this::integration);
        b.on("/servicios/getEjerciciosPorCentro", call -> filter(call));
        b.on("/servicios/getEjerciciosEntreno", call -> filter(call));
        b.on("/servicios/getPlantillasWorkout", call -> {
            if (call.user("tokenCentro") == null) return unauthorized();
            JSONObject d = new JSONObject().put("plantillas", seed.getJSONArray("plantillas")).put("Objetivos", seed.getJSONArray("Objetivos"));
            return Backend.Reply.json(wrapD(d));
        });
        b.on("/servicios/asignarRutinaWorkout", call -> {
            JSONObject user = call.user("accessToken");
            if (user == null) return unauthorized();
            int idRutina = Integer.parseInt(call.param("idRutina"));
            JSONObject template = null;
            for (JSONObject o : objs(seed.getJSONArray("plantillas"))) if (o.getInt("idRutina") == idRutina) template = o;
            if (template == null) return Backend.Reply.status(404, err("404", "Rutina no encontrada"));
            JSONObject m = member(memberId(user));
            JSONObject plan = newPlan(template.getString("Objetivo"), template.getString("descripcion"), template.getInt("idObjetivo"));
            plan.put("idRutina", idRutina);
            m.put("plan", plan);
            return Backend.Reply.json(wrapD(new JSONObject().put("Result", "0")));
        });
    }

    // ---------------------------------------------------------------- members

    private static String memberId(JSONObject user) throws Exception {
        return user.optString("idSocio", user.optString("id", ""));
    }

    private JSONObject member(String idSocio) throws Exception {
        if (!state.has(idSocio)) {
            JSONObject m = new JSONObject();
            JSONObject p = seed.getJSONObject("plan");
            m.put("plan", newPlan(p.getString("objetive"), p.getString("objetiveDescription"), p.getInt("idObjetive")));
            m.put("freeActivities", new JSONArray());
            m.put("runs", new JSONArray());
            m.put("machines", new JSONArray());
            state.put(idSocio, m);
        }
        return state.getJSONObject(idSocio);
    }

    private JSONObject newPlan(String objetive, String description, int idObjetive) throws Exception {
        JSONObject p = seed.getJSONObject("plan");
        JSONObject plan = new JSONObject();
        int header = ++nextId;
        plan.put("objetive", objetive).put("objetiveDescription", description).put("idObjetive", idObjetive)
                .put("scaleBorg", p.getString("scaleBorg")).put("idScaleBorg", p.getInt("idScaleBorg"))
                .put("staffAsigned", p.getString("staffAsigned")).put("idWorkoutHeader", header);
        JSONArray sessions = new JSONArray();
        int n = 0;
        for (JSONObject s : objs(p.getJSONArray("sessions"))) {
            JSONObject session = new JSONObject();
            session.put("numberSession", ++n).put("numberSessionWeek", s.getInt("numberSessionWeek"))
                    .put("numberSessionDay", s.getInt("numberSessionDay")).put("idWorkoutHeader", header)
                    .put("sessionState", 0).put("dateStarted", "").put("dateCompleted", "")
                    .put("sessionCalories", 0).put("lapInCircuit", 0).put("lapInCircuitWarmUp", 0).put("lapInCircuitCalm", 0)
                    .put("platforms", new JSONArray()).put("totalTimeSession", "00:00:00").put("rhythm", 0)
                    .put("averageHeartRate", 0).put("linkWorkoutShare", "http://localhost:8180/share")
                    .put("messageTittleWorkoutShare", "Mi entrenamiento").put("messageDescriptionWorkoutShare", "He completado mi sesión");
            session.put("warmUpPart", phases(s.getJSONArray("warmUp"), 2, session));
            session.put("mainPart", phases(s.getJSONArray("main"), 1, session));
            session.put("calmDownPart", phases(s.getJSONArray("calm"), 3, session));
            sessions.put(session);
        }
        plan.put("sessions", sessions);
        plan.put("series", new JSONObject());
        return plan;
    }

    private JSONArray phases(JSONArray ids, int part, JSONObject session) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < ids.length(); i++) out.put(phase(exercise(ids.getInt(i)), part, i + 1, session));
        return out;
    }

    private JSONObject exercise(int id) throws Exception {
        for (JSONObject o : objs(seed.getJSONArray("exercises"))) if (o.getInt("id") == id) return o;
        return null;
    }

    private static final String[] TYPES = {"", "Actividad", "", "", "", "Fuerza", "Cardio", "Flexibilidad"};

    private JSONObject phase(JSONObject ex, int part, int order, JSONObject session) throws Exception {
        int type = ex.getInt("grupoEjercicio");
        JSONArray rooms = new JSONArray();
        JSONArray maquina = ex.getJSONArray("maquina");
        for (int i = 0; i < maquina.length(); i++) {
            rooms.put(new JSONObject().put("urlMachine", ex.getJSONArray("rutaMaquina").getString(i))
                    .put("roomName", ex.getJSONArray("ubicacion").getString(i)).put("machineName", maquina.getString(i))
                    .put("idMachine", Integer.parseInt(ex.getJSONArray("idMaquina").getString(i))).put("machineNumber", String.valueOf(i + 1)));
        }
        JSONObject ph = new JSONObject();
        ph.put("idExerciseDetail", String.valueOf(++nextId)).put("idExercise", type == 1 || type == 13 ? 0 : ex.getInt("id"))
                .put("idActivity", type == 1 ? ex.getInt("id") : 0).put("idSport", type == 13 ? ex.getInt("id") : 0)
                .put("exercise", ex.getString("nombre")).put("exerciseDescription", ex.getString("descripcion"))
                .put("idTypeWorkout", type).put("typeWorkout", type < TYPES.length ? TYPES[type] : "Deporte")
                .put("idPartWorkout", part).put("order", order).put("idWorkoutHeader", session.getInt("idWorkoutHeader"))
                .put("numberWeek", session.getInt("numberSessionWeek")).put("numberDay", session.getInt("numberSessionDay"))
                .put("weight", 0).put("weightKg", type == 5 ? 20 : 0).put("timeDuration", type == 6 ? 600 : 0)
                .put("timeRestSeconds", 60).put("timeRestFormat", "00:01:00").put("timeDurationFormat", type == 6 ? "00:10:00" : "00:00:00")
                .put("scaleBorg", "Moderada").put("idScaleBorg", 3).put("idExecutionExercise", 1).put("colorExecution", "2E7D32")
                .put("observations", "").put("execution", "Normal").put("distance", 0).put("urlExerciseVideo", "")
                .put("groupMuscle", "Pecho").put("idGroupMuscle", ex.getInt("grupoMuscular")).put("groupMuscleSet", "")
                .put("idGroupMuscleSet", 0).put("caloriesConsumption", 50).put("circuitLaps", 0).put("isCircuit", false)
                .put("numberSerie", type == 5 ? 3 : 1).put("numberRepetition", type == 5 ? "12" : "0").put("rhythm", "")
                .put("urlExercise", "http://localhost:8180/img/ejercicio" + ex.getInt("id") + ".png").put("isCompleted", false)
                .put("platform", 0).put("frecuencyObjetive", 0).put("idActivity", type == 1 ? ex.getInt("id") : 0)
                .put("roomMachineInfo", rooms).put("weightTestStrength", "").put("heartRate", 0)
                .put("maxSpeed", 0.0).put("averageSpeed", 0.0).put("distanceClimbed", 0.0).put("mets", 0).put("vatios", 0).put("caloriesPerHour", 0);
        return ph;
    }

    /** The first session not yet completed, else the last one. */
    private static JSONObject current(JSONObject plan) throws Exception {
        JSONArray sessions = plan.getJSONArray("sessions");
        for (int i = 0; i < sessions.length(); i++) if (sessions.getJSONObject(i).getInt("sessionState") == 0) return sessions.getJSONObject(i);
        return sessions.getJSONObject(sessions.length() - 1);
    }

    private static JSONObject info(JSONObject plan, JSONArray sessions) throws Exception {
        return new JSONObject().put("objetiveDescription", plan.getString("objetiveDescription"))
                .put("idScaleBorg", plan.getInt("idScaleBorg")).put("objetive", plan.getString("objetive"))
                .put("scaleBorg", plan.getString("scaleBorg")).put("idWorkoutHeader", plan.getInt("idWorkoutHeader"))
                .put("idObjetive", plan.getInt("idObjetive")).put("totalSession", plan.getJSONArray("sessions").length())
                .put("staffAsigned", plan.getString("staffAsigned")).put("sessions", sessions);
    }

    private static JSONObject today(JSONObject plan) throws Exception {
        return info(plan, new JSONArray().put(current(plan)));
    }

    private static String now() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static List<JSONArray> parts(JSONObject session) throws Exception {
        List<JSONArray> parts = new ArrayList<>();
        parts.add(session.getJSONArray("warmUpPart"));
        parts.add(session.getJSONArray("mainPart"));
        parts.add(session.getJSONArray("calmDownPart"));
        return parts;
    }

    private static JSONObject findPhase(JSONObject session, String detail) throws Exception {
        for (JSONArray part : parts(session))
            for (int i = 0; i < part.length(); i++)
                if (part.getJSONObject(i).getString("idExerciseDetail").equals(detail)) return part.getJSONObject(i);
        return null;
    }

    // ---------------------------------------------------------------- /tg-dev/{idSocio}/...

    private Backend.Reply tgDev(Backend.Call call) throws Exception {
        JSONObject user = call.user("accessToken");
        if (user == null) user = call.user("X-accesstoken");
        if (user == null) return unauthorized();
        String[] p = call.rest.split("/");
        if (p.length < 2) return Backend.Reply.status(404, err("404", "No encontrado"));
        JSONObject m = member(p[0]);
        JSONObject plan = m.getJSONObject("plan");
        switch (p[1]) {
            case "session":
                if (call.method.equals("PUT")) return finish(plan, call.json());
                return Backend.Reply.json(today(plan));
            case "schedule":
                return schedule(plan, call.query.get("startDateTime"), call.query.get("endDateTime"));
            case "free-activity":
            case "run": {
                JSONObject entry = call.json().put("id", ++nextId);
                m.getJSONArray(p[1].equals("run") ? "runs" : "freeActivities").put(entry);
                return Backend.Reply.json(new JSONObject().put("id", entry.getInt("id")));
            }
            case "sessions":
                return sessions(call, plan, p);
            default:
                return Backend.Reply.status(404, err("404", "No encontrado"));
        }
    }

    private Backend.Reply finish(JSONObject plan, JSONObject body) throws Exception {
        JSONObject session = current(plan);
        JSONArray toValidate = body.optJSONArray("exercisesToValidate");
        if (toValidate != null)
            for (int i = 0; i < toValidate.length(); i++) {
                JSONObject ph = findPhase(session, toValidate.getJSONObject(i).get("id").toString());
                if (ph != null) ph.put("isCompleted", toValidate.getJSONObject(i).optBoolean("isCompleted", true));
            }
        if (body.optBoolean("mustValidateCurrentSession")) {
            session.put("sessionState", 1).put("dateCompleted", now()).put("satisfaction", body.optInt("satisfaction", 1));
        }
        return Backend.Reply.json(today(plan));
    }

    private Backend.Reply schedule(JSONObject plan, String start, String end) throws Exception {
        JSONArray done = new JSONArray();
        JSONArray dates = new JSONArray();
        for (JSONObject s : objs(plan.getJSONArray("sessions"))) {
            String date = s.getString("dateCompleted");
            if (s.getInt("sessionState") == 1 && (start == null || date.compareTo(start) >= 0) && (end == null || date.compareTo(end) <= 0)) {
                done.put(s);
                dates.put(date);
            }
        }
        JSONArray workouts = new JSONArray();
        if (done.length() > 0) workouts.put(info(plan, done));
        return Backend.Reply.json(new JSONObject().put("workouts", workouts).put("datesWithInformation", dates));
    }

    private Backend.Reply sessions(Backend.Call call, JSONObject plan, String[] p) throws Exception {
        if (p.length < 3) return Backend.Reply.status(404, err("404", "No encontrado"));
        if (p[2].equals("0")) {
            JSONObject weekly = info(plan, plan.getJSONArray("sessions"));
            JSONArray weeks = new JSONArray();
            int last = 0;
            for (JSONObject o : objs(plan.getJSONArray("sessions"))) {
                int w = o.getInt("numberSessionWeek");
                if (w != last) weeks.put(new JSONObject().put("weekNumber", w).put("totalSession", 0));
                last = w;
            }
            for (int i = 0; i < weeks.length(); i++) {
                int count = 0;
                for (JSONObject o : objs(plan.getJSONArray("sessions"))) if (o.getInt("numberSessionWeek") == weeks.getJSONObject(i).getInt("weekNumber")) count++;
                weeks.getJSONObject(i).put("totalSession", count);
            }
            return Backend.Reply.json(weekly.put("resumenWeeks", weeks));
        }
        JSONObject session = current(plan);
        if (p.length == 3) {
            if (call.method.equals("PUT")) return replace(session, plan, call.json());
            return add(session, plan, new JSONArray(call.body));
        }
        switch (p[3]) {
            case "delete": {
                JSONArray ids = new JSONArray(call.body);
                for (int i = 0; i < ids.length(); i++) {
                    String id = ids.getJSONObject(i).get("id").toString();
                    for (JSONArray part : parts(session))
                        for (int j = part.length() - 1; j >= 0; j--) if (part.getJSONObject(j).getString("idExerciseDetail").equals(id)) part.remove(j);
                }
                return Backend.Reply.json(today(plan));
            }
            case "order": {
                JSONArray order = new JSONArray(call.body);
                for (int i = 0; i < order.length(); i++) {
                    JSONObject ph = findPhase(session, order.getJSONObject(i).get("id").toString());
                    if (ph != null) ph.put("order", order.getJSONObject(i).getInt("order"));
                }
                for (JSONArray part : parts(session)) {
                    List<JSONObject> sorted = new ArrayList<>();
                    for (int i = 0; i < part.length(); i++) sorted.add(part.getJSONObject(i));
                    for (int i = 1; i < sorted.size(); i++)
                        for (int j = i; j > 0 && sorted.get(j - 1).getInt("order") > sorted.get(j).getInt("order"); j--)
                            sorted.add(j - 1, sorted.remove(j));
                    for (int i = 0; i < sorted.size(); i++) part.put(i, sorted.get(i));
                }
                return Backend.Reply.json(today(plan));
            }
            case "serie":
                return series(call, plan, p);
            default:
                return Backend.Reply.status(404, err("404", "No encontrado"));
        }
    }

    private Backend.Reply add(JSONObject session, JSONObject plan, JSONArray items) throws Exception {
        for (int i = 0; i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            int id = it.optInt("idExercise", it.optInt("idActivity", it.optInt("idSport", 0)));
            JSONObject ex = exercise(id);
            if (ex == null) continue;
            int part = it.optInt("idPartWorkout", 1);
            JSONArray target = session.getJSONArray(part == 2 ? "warmUpPart" : part == 3 ? "calmDownPart" : "mainPart");
            target.put(phase(ex, part, target.length() + 1, session));
        }
        return Backend.Reply.json(today(plan));
    }

    private Backend.Reply replace(JSONObject session, JSONObject plan, JSONObject body) throws Exception {
        JSONObject old = body.getJSONObject("exercisesToBeReplace");
        JSONObject ex = exercise(body.getInt("newIdExercise"));
        if (ex == null) return Backend.Reply.status(404, err("404", "Ejercicio no encontrado"));
        for (JSONArray part : parts(session))
            for (int i = 0; i < part.length(); i++) {
                JSONObject ph = part.getJSONObject(i);
                if (ph.getString("idExerciseDetail").equals(old.get("id").toString())) {
                    JSONObject repl = phase(ex, ph.getInt("idPartWorkout"), ph.getInt("order"), session);
                    repl.put("idExerciseDetail", ph.getString("idExerciseDetail"));
                    part.put(i, repl);
                }
            }
        return Backend.Reply.json(today(plan));
    }

    /** /sessions/{header}/serie/{detail}[/delete|/history] */
    private Backend.Reply series(Backend.Call call, JSONObject plan, String[] p) throws Exception {
        JSONObject all = plan.getJSONObject("series");
        if (p.length > 5 && p[5].equals("history")) {
            JSONArray history = new JSONArray();
            for (JSONObject s : objs(plan.getJSONArray("sessions"))) {
                for (JSONArray part : parts(s))
                    for (int i = 0; i < part.length(); i++) {
                        JSONObject ph = part.getJSONObject(i);
                        if (String.valueOf(ph.getInt("idExercise")).equals(p[4]) && all.has(ph.getString("idExerciseDetail")))
                            for (JSONObject so : objs(all.getJSONArray(ph.getString("idExerciseDetail")))) {
                                JSONObject se = new JSONObject(so.toString());
                                se.put("dateCompleted", se.optString("datePerformed"));
                                history.put(se);
                            }
                    }
            }
            return Backend.Reply.json(history);
        }
        String detail = p[4];
        if (!all.has(detail)) all.put(detail, planned(plan, detail));
        JSONArray list = all.getJSONArray(detail);
        if (call.method.equals("GET")) return Backend.Reply.json(list);
        JSONArray items = new JSONArray(call.body);
        for (int i = 0; i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            int id = it.optInt("id", 0);
            int at = -1;
            for (int j = 0; j < list.length(); j++) if (list.getJSONObject(j).getInt("id") == id) at = j;
            if (p.length > 5 && p[5].equals("delete")) {
                if (at >= 0) list.remove(at);
            } else if (call.method.equals("PUT") && at >= 0) {
                list.put(at, it);
            } else {
                list.put(it.put("id", ++nextId));
            }
        }
        return Backend.Reply.json(list);
    }

    /** The series the plan sets for an exercise, before the member records any. */
    private JSONArray planned(JSONObject plan, String detail) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject s : objs(plan.getJSONArray("sessions"))) {
            JSONObject ph = findPhase(s, detail);
            if (ph == null) continue;
            for (int i = 0; i < Math.max(1, ph.getInt("numberSerie")); i++)
                out.put(new JSONObject().put("id", ++nextId).put("idDetail", Long.parseLong(detail)).put("load", ph.getInt("weightKg"))
                        .put("distance", ph.getInt("distance")).put("pulse", 0).put("duration", ph.getInt("timeDuration"))
                        .put("numberRepetition", ph.getString("numberRepetition")).put("datePerformed", "").put("rhythm", "")
                        .put("numberSeries", i + 1).put("rest", ph.getInt("timeRestSeconds")));
        }
        return out;
    }

    // ---------------------------------------------------------------- catalogue, QR

    /** Exercises of a group (grupoEjercicio); muscle and machine narrow it down except for activities (1) and sports (13). */
    private Backend.Reply filter(Backend.Call call) throws Exception {
        if (call.user("accessToken") == null) return unauthorized();
        int group = Integer.parseInt(call.param("grupoEjercicio"));
        String muscle = call.param("grupoMuscular");
        String machine = call.param("idTipoMaquina");
        String except = call.query.get("idEjercicio");
        JSONArray out = new JSONArray();
        for (JSONObject o : objs(seed.getJSONArray("exercises"))) {
            JSONObject ex = o;
            if (ex.getInt("grupoEjercicio") != group) continue;
            if (except != null && String.valueOf(ex.getInt("id")).equals(except)) continue;
            if (group != 1 && group != 13) {
                if (muscle != null && !muscle.equals(String.valueOf(ex.getInt("grupoMuscular")))) continue;
                if (machine != null && !machine.equals("-1") && !machine.equals(String.valueOf(ex.getInt("idTipoMaquina")))) continue;
            }
            JSONObject masInfo = new JSONObject().put("dificultad", ex.getString("dificultad")).put("idDificultad", ex.getInt("idDificultad"))
                    .put("maquina", ex.getJSONArray("maquina")).put("idMaquina", ex.getJSONArray("idMaquina"))
                    .put("ubicacion", ex.getJSONArray("ubicacion")).put("rutaMaquina", ex.getJSONArray("rutaMaquina"));
            out.put(new JSONObject().put("id", ex.getInt("id")).put("nombre", ex.getString("nombre"))
                    .put("descripcion", ex.getString("descripcion")).put("ejerIMGURL", "http://localhost:8180/img/ejercicio" + ex.getInt("id") + ".png")
                    .put("ejerVideoURL", "").put("masInfo", masInfo.toString()));
        }
        return Backend.Reply.json(wrapD(new JSONObject().put("ejercicios", out)));
    }

    /** /integration/{idSocio}/machine-qr/{code}: links the member to the machine of the code. */
    private Backend.Reply integration(Backend.Call call) throws Exception {
        if (call.user("accessToken") == null) return unauthorized();
        String[] p = call.rest.split("/");
        if (p.length < 3 || !p[1].equals("machine-qr")) return Backend.Reply.status(404, err("404", "No encontrado"));
        JSONObject machines = seed.getJSONObject("machines");
        if (!machines.has(p[2])) return Backend.Reply.status(404, err("404", "Máquina no encontrada"));
        member(p[0]).getJSONArray("machines").put(machines.getJSONObject(p[2]));
        return Backend.Reply.json(new JSONObject().put("result", "ok"));
    }

    // ---------------------------------------------------------------- helpers

    static List<JSONObject> objs(JSONArray a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.optJSONObject(i));
        return out;
    }

    /** The ASMX answer: {"d": "{\"d\": \"<payload>\"}"}. */
    static JSONObject wrapD(JSONObject payload) throws Exception {
        return new JSONObject().put("d", new JSONObject().put("d", payload.toString()).toString());
    }

    static String err(String code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message).toString();
    }
}
