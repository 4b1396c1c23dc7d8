// Backend stand-in, class booking and onboarding tasks: the class timetable, bookings that take a place and
// cancels that give it back, history, numbered places, paid classes with credits, the induction questionnaire and
// induction appointments, and the newer EVO agenda (all activities, my activities, enrolments, join, leave, queue).
// Booking results reach the app through a minimal SignalR hub (BookingHub), as the booking screen waits for them.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

public class BookingApi {
    private final Backend b;

    public static void register(Backend b) {
        new BookingApi(b);
    }

    private BookingApi(Backend b) {
        this.b = b;
        b.on("/reservas/api/calendar/app", this::calendar);
        b.on("/reservas/api/activitygroup", call -> wrap(activityGroups()));
        b.on("/reservas/api/schedule", this::schedule);
        b.on("/reservas/api/member", this::history);
        b.on("/reservas/hubs/booking/negotiate", this::negotiate);
        b.on("/signalr/hubs/booking/negotiate", this::negotiate);
        b.on("/payments", this::payments);
        b.on("/hs/api/induction/questionnaire", this::questionnaire);
        b.on("/tg-members/api/member", this::tasks);
        b.on("/evo-v2/agenda", this::evoAgenda);
        b.on("/evo-v2/matriculas", this::evoMatriculas);
        b.on("/evo-v2/sessoes", this::evoSessoes);
    }

    JSONObject data() throws Exception {
        return b.object("booking");
    }

    static Backend.Reply wrap(JSONArray array) throws Exception {
        return Backend.Reply.json(new JSONObject().put("[]", array));
    }

    static Backend.Reply error(int status, int code, String message) throws Exception {
        return Backend.Reply.status(status, new JSONObject().put("code", code).put("errorCode", String.valueOf(code))
                .put("message", message).put("msg", message).toString());
    }

    JSONObject member(Backend.Call call) throws Exception {
        JSONObject m = call.user("X-accesstoken");
        if (m == null) m = call.user("accessToken");
        return m;
    }

    static String id(JSONObject m) throws Exception {
        return m.optString("idSocio", m.optString("user", ""));
    }

    static JSONObject byId(JSONArray list, String key, Object value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (String.valueOf(list.getJSONObject(i).get(key)).equals(String.valueOf(value))) return list.getJSONObject(i);
        }
        return null;
    }

    static LocalDate parseDate(String s) throws Exception {
        s = s.trim();
        if (s.length() > 10) s = s.substring(0, 10);
        String[] patterns = {"yyyy-MM-dd", "yyyy/MM/dd", "dd/MM/yyyy", "dd-MM-yyyy"};
        for (String p : patterns) {
            try {
                return LocalDate.parse(s, DateTimeFormatter.ofPattern(p));
            } catch (Exception ignored) {
            }
        }
        return LocalDate.now();
    }

    // ---- timetable

    LocalDate dateOf(JSONObject s) throws Exception {
        return LocalDate.now().plusDays(s.getInt("dayOffset"));
    }

    /** A class is over once it has started. */
    boolean isPast(JSONObject s) throws Exception {
        return LocalDateTime.of(dateOf(s), java.time.LocalTime.parse(s.getString("timeStart"))).isBefore(LocalDateTime.now());
    }

    /** The class as the app reads it (CalendarDetailsDbo), with the state for this member. */
    JSONObject scheduleJson(JSONObject s, String idMember) throws Exception {
        JSONObject d = data();
        JSONObject a = byId(d.getJSONArray("activities"), "id", s.get("activity"));
        JSONArray booked = s.getJSONArray("booked");
        boolean mine = contains(booked, idMember);
        int state;
        String text;
        if (isPast(s)) {
            state = 0;
            text = mine ? "Asistida" : "Finalizada";
        } else if (mine) {
            state = 3;
            text = "Cancelar reserva";
        } else {
            state = 1;
            text = "Reservar";
        }
        JSONObject activity = new JSONObject().put("description", a.getString("description")).put("colorScheduler", a.getString("colorScheduler"))
                .put("urlPhoto", "").put("isInvisible", false).put("id", a.getInt("id")).put("name", a.getString("name"))
                .put("publicToken", "act-" + a.getInt("id")).put("idGroupActivity", a.getInt("idGroupActivity"));
        JSONObject bookingInfo = new JSONObject().put("idSchedule", s.getInt("id")).put("bookedPlaces", booked.length())
                .put("isReservable", true).put("mustStartByStaff", false).put("maxSeatOnline", s.getInt("capacity"))
                .put("seatByRow", s.optInt("seatByRow", 0)).put("isNumberedSeat", s.optBoolean("isNumberedSeat", false))
                .put("isStreaming", false).put("urlStreaming", "").put("isPayment", s.optBoolean("isPayment", false))
                .put("amountCredits", s.optInt("amountCredits", 0));
        JSONObject room = byId(d.getJSONArray("rooms"), "id", s.get("room"));
        JSONObject staff = byId(d.getJSONArray("staff"), "id", s.get("staff"));
        return new JSONObject().put("id", String.valueOf(s.getInt("id"))).put("publicToken", "sch-" + s.getInt("id"))
                .put("timeStart", s.getString("timeStart")).put("timeEnd", s.getString("timeEnd"))
                .put("duration", java.time.Duration.between(java.time.LocalTime.parse(s.getString("timeStart")), java.time.LocalTime.parse(s.getString("timeEnd"))).toMinutes())
                .put("capacityAssistant", s.getInt("capacity")).put("bookingInfo", bookingInfo).put("accessInfo", d.getJSONObject("accessInfo"))
                .put("activity", activity).put("room", room).put("staff", staff)
                .put("scaleDifficulty", new JSONObject().put("idScaleBorg", 1).put("name", "Media").put("idLanguage", 1).put("uriPicture", "")
                        .put("idScaleDificulty", 1).put("uriPictureCDN", ""))
                .put("bookingState", state).put("bookingStateText", text);
    }

    static boolean contains(JSONArray a, String v) throws Exception {
        for (int i = 0; i < a.length(); i++) if (a.getString(i).equals(v)) return true;
        return false;
    }

    static void remove(JSONArray a, String v) throws Exception {
        for (int i = a.length() - 1; i >= 0; i--) if (a.getString(i).equals(v)) a.remove(i);
    }

    JSONArray days(LocalDate from, LocalDate to, String idMember, boolean onlyMine) throws Exception {
        JSONArray calendar = new JSONArray();
        JSONArray schedules = data().getJSONArray("schedules");
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < schedules.length(); i++) {
                JSONObject s = schedules.getJSONObject(i);
                if (!dateOf(s).equals(day)) continue;
                if (onlyMine && !contains(s.getJSONArray("booked"), idMember)) continue;
                list.put(scheduleJson(s, idMember));
            }
            if (list.length() > 0 || !onlyMine) {
                calendar.put(new JSONObject().put("dateProgram", day.toString()).put("schedules", list));
            }
        }
        return calendar;
    }

    Backend.Reply calendar(Backend.Call call) throws Exception {
        String idMember = "";
        if (!call.rest.startsWith("center")) {
            JSONObject m = member(call);
            if (m == null) return error(401, 401, "Sesión caducada");
            idMember = id(m);
        }
        LocalDate from = parseDate(call.query.getOrDefault("startDate", LocalDate.now().toString()));
        LocalDate to = parseDate(call.query.getOrDefault("endDate", from.toString()));
        return Backend.Reply.json(new JSONObject().put("calendar", days(from, to, idMember, false)).put("permission", data().getJSONObject("permission")));
    }

    JSONArray activityGroups() throws Exception {
        JSONArray out = new JSONArray();
        JSONArray groups = data().getJSONArray("activityGroups");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            out.put(new JSONObject().put("activityGroupCenterBasic", new JSONObject().put("id", g.getInt("id"))
                            .put("idGroupActivity", g.getInt("idGroupActivity")).put("idCenter", g.getInt("idCenter")).put("groupActivity", g.getString("groupActivity")))
                    .put("activitiesGroupTranslate", new JSONArray().put(new JSONObject().put("translate", g.getString("translate")))));
        }
        return out;
    }

    Backend.Reply history(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return error(401, 401, "Sesión caducada");
        String[] parts = call.rest.split("/");
        if (parts.length < 2 || !parts[1].equals("history")) return error(404, 404, "no endpoint");
        JSONArray schedules = data().getJSONArray("schedules");
        LocalDate min = LocalDate.now(), max = LocalDate.now();
        for (int i = 0; i < schedules.length(); i++) {
            LocalDate d = dateOf(schedules.getJSONObject(i));
            if (d.isBefore(min)) min = d;
            if (d.isAfter(max)) max = d;
        }
        JSONArray all = days(min, max, id(m), true);
        JSONArray out = new JSONArray();
        boolean desc = !"asc".equals(call.query.get("sortDir"));
        for (int i = 0; i < all.length(); i++) out.put(all.get(desc ? all.length() - 1 - i : i));
        return Backend.Reply.json(new JSONObject().put("aaData", out).put("iTotalRecords", out.length()).put("extra", data().getJSONObject("permission")));
    }

    // ---- booking

    Backend.Reply schedule(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return error(401, 401, "Sesión caducada");
        String[] parts = call.rest.split("/");
        JSONObject s = byId(data().getJSONArray("schedules"), "id", parts[0]);
        if (s == null || parts.length < 2) return error(404, 404, "Clase no encontrada");
        String idMember = id(m);
        String connection = call.json().optString("connectionClientId", "");
        switch (parts[1]) {
            case "places":
                return wrap(new JSONArray().put(places(s, idMember)));
            case "book":
                return book(s, idMember, connection, call.json().optInt("bookedSeat", 0));
            case "cancel":
                return cancel(s, idMember, connection);
            case "access":
                if (!contains(s.getJSONArray("booked"), idMember)) return error(400, 7011, "No tienes reserva en esta clase");
                return Backend.Reply.json(new JSONObject().put("access", true));
            default:
                return error(404, 404, "no endpoint");
        }
    }

    JSONArray places(JSONObject s, String idMember) throws Exception {
        JSONObject seats = s.optJSONObject("seats");
        JSONArray out = new JSONArray();
        for (int seat = 1; seat <= s.getInt("capacity"); seat++) {
            String who = seats == null ? null : seats.optString(String.valueOf(seat), null);
            int state = who == null ? 0 : (who.equals(idMember) ? 2 : 1);
            out.put(new JSONObject().put("state", state).put("seat", seat).put("tag", String.valueOf(seat)));
        }
        return out;
    }

    synchronized Backend.Reply book(JSONObject s, String idMember, String connection, int seat) throws Exception {
        JSONObject d = data();
        JSONArray booked = s.getJSONArray("booked");
        if (contains(booked, idMember)) {
            BookingHub.send(connection, "scheduleBookingError", JSONObject.quote(bookingError(7010, "Ya tienes reserva en esta clase")));
            return Backend.Reply.json(new JSONObject().put("result", "queued"));
        }
        if (isPast(s)) {
            return error(400, 7020, "La clase ya ha terminado");
        }
        if (booked.length() >= s.getInt("capacity")) {
            BookingHub.send(connection, "scheduleBookingError", JSONObject.quote(bookingError(7001, d.getString("fullMessage"))));
            return Backend.Reply.json(new JSONObject().put("result", "queued"));
        }
        if (s.optBoolean("isPayment", false)) {
            JSONObject credits = d.getJSONObject("credits");
            int have = credits.optInt(idMember, 0), cost = s.optInt("amountCredits", 0);
            if (have < cost) {
                BookingHub.send(connection, "scheduleBookingError", JSONObject.quote(bookingError(7033, d.getString("notCreditsMessage"))));
                return Backend.Reply.json(new JSONObject().put("result", "queued"));
            }
            credits.put(idMember, have - cost);
        }
        if (s.optBoolean("isNumberedSeat", false)) {
            JSONObject seats = s.optJSONObject("seats");
            if (seats == null) s.put("seats", seats = new JSONObject());
            seats.put(String.valueOf(seat), idMember);
        }
        booked.put(idMember);
        BookingHub.send(connection, "scheduleBookingBooked", "\"" + s.getInt("id") + "\"");
        return Backend.Reply.json(new JSONObject().put("result", "queued"));
    }

    synchronized Backend.Reply cancel(JSONObject s, String idMember, String connection) throws Exception {
        JSONArray booked = s.getJSONArray("booked");
        if (!contains(booked, idMember)) {
            BookingHub.send(connection, "scheduleBookingError", JSONObject.quote(bookingError(7011, "No tienes reserva en esta clase")));
            return Backend.Reply.json(new JSONObject().put("result", "queued"));
        }
        remove(booked, idMember);
        JSONObject seats = s.optJSONObject("seats");
        if (seats != null) {
            for (Iterator<String> it = seats.keys(); it.hasNext(); ) {
                if (seats.getString(it.next()).equals(idMember)) it.remove();
            }
        }
        if (s.optBoolean("isPayment", false) && !dateOf(s).equals(LocalDate.now())) {
            JSONObject credits = data().getJSONObject("credits");
            credits.put(idMember, credits.optInt(idMember, 0) + s.optInt("amountCredits", 0));
        }
        BookingHub.send(connection, "scheduleBookingCanceled", "\"" + s.getInt("id") + "\"");
        return Backend.Reply.json(new JSONObject().put("result", "queued"));
    }

    static String bookingError(int code, String msg) throws Exception {
        return new JSONObject().put("bookingException", new JSONObject().put("code", code).put("msg", msg)).toString();
    }

    Backend.Reply negotiate(Backend.Call call) throws Exception {
        BookingHub hub = BookingHub.get();
        String token = String.valueOf(call.header("Authorization")).replace("Bearer ", "");
        return Backend.Reply.json(new JSONObject().put("url", "http://localhost:" + hub.port() + "/hub").put("accessToken", token));
    }

    /** The web payments page (/payments/{token}/{idCenter}): shows the credits, ?buy=N adds N credits. */
    Backend.Reply payments(Backend.Call call) throws Exception {
        JSONObject m = b.sessions.get(call.rest.split("/")[0]);
        if (m == null) return Backend.unauthorized();
        JSONObject credits = data().getJSONObject("credits");
        if (call.query.containsKey("buy")) {
            credits.put(id(m), credits.optInt(id(m), 0) + Integer.parseInt(call.query.get("buy")));
        }
        return Backend.Reply.text("Créditos: " + credits.optInt(id(m), 0));
    }

    // ---- induction (onboarding)

    Backend.Reply questionnaire(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return error(401, 401, "Sesión caducada");
        JSONObject d = data();
        if (call.rest.equals("answers")) {
            JSONArray ids = new JSONArray(call.body.trim().isEmpty() ? "[]" : call.body);
            d.getJSONObject("inductionAnswers").put(id(m), ids);
            m.put("isAnsweredOnboarding", true);
            return Backend.Reply.json(new JSONObject().put("saved", ids.length()));
        }
        return Backend.Reply.json(d.getJSONObject("inductionQuestionnaire"));
    }

    JSONObject taskBookings(String idMember) throws Exception {
        JSONObject all = data().getJSONObject("taskBookings");
        if (!all.has(idMember)) all.put(idMember, new JSONObject());
        return all.getJSONObject(idMember);
    }

    Backend.Reply tasks(Backend.Call call) throws Exception {
        JSONObject m = member(call);
        if (m == null) return error(401, 401, "Sesión caducada");
        String idMember = id(m);
        String[] p = call.rest.split("/");
        JSONObject d = data();
        JSONObject bookings = taskBookings(idMember);
        if (p.length == 2 && p[1].equals("onboarding")) {
            m.put("isActiveOnBoarding", false);
            return Backend.Reply.json(new JSONObject().put("isActiveOnBoarding", false));
        }
        if (p.length < 2 || !p[1].equals("tasks")) return error(404, 404, "no endpoint");
        if (p.length == 2) {
            JSONArray out = new JSONArray();
            JSONArray tasks = d.getJSONArray("tasks");
            for (int i = 0; i < tasks.length(); i++) {
                JSONObject t = new JSONObject(tasks.getJSONObject(i).toString());
                int group = 100 + t.getInt("idTask");
                t.put("idMemberGroupTask", group).put("state", bookings.has(String.valueOf(group)) ? 1 : 0);
                out.put(t);
            }
            return wrap(out);
        }
        if (p.length == 3 && p[2].equals("schedule")) {
            JSONObject body = call.json();
            String group = String.valueOf(body.getInt("idMemberGroupTask"));
            if (bookings.has(group)) return error(400, 409, "La tarea ya tiene cita");
            JSONObject staff = byId(d.getJSONArray("staff"), "id", body.get("idStaff"));
            bookings.put(group, new JSONObject().put("idStaffAssignTask", 9000 + Integer.parseInt(group)).put("dateTime", body.getString("dateTime"))
                    .put("staff", staff == null ? new JSONObject().put("id", body.get("idStaff")).put("name", "").put("lastName", "") : staff));
            return Backend.Reply.json(bookings.getJSONObject(group));
        }
        if (p.length == 5 && p[2].equals("schedule") && p[4].equals("cancel")) {
            if (!bookings.has(p[3])) return error(404, 404, "No hay cita");
            bookings.remove(p[3]);
            return Backend.Reply.json(new JSONObject().put("canceled", true));
        }
        if (p.length == 4 && p[3].equals("availability")) {
            JSONObject t = byId(d.getJSONArray("tasks"), "idTask", p[2]);
            LocalDate day = parseDate(call.query.getOrDefault("date", LocalDate.now().toString()));
            JSONArray times = new JSONArray();
            JSONArray slots = d.getJSONArray("taskSlots");
            for (int i = 0; i < slots.length(); i++) {
                LocalDateTime at = LocalDateTime.of(day, java.time.LocalTime.parse(slots.getString(i)));
                if (!at.isBefore(LocalDateTime.now())) times.put(at.toString() + ":00");
            }
            JSONArray out = new JSONArray();
            if (t != null && times.length() > 0) {
                out.put(new JSONObject().put("date", day.toString() + "T00:00:00").put("duration", t.getInt("duration")).put("availableTimes", times)
                        .put("staff", d.getJSONArray("staff").getJSONObject(0))
                        .put("rooms", new JSONArray().put(new JSONObject().put("id", 3).put("name", "Sala fitness"))));
            }
            return wrap(out);
        }
        if (p.length == 5 && p[3].equals("schedule")) {
            if (!bookings.has(p[4])) return error(404, 404, "No hay cita");
            return Backend.Reply.json(bookings.getJSONObject(p[4]));
        }
        return error(404, 404, "no endpoint");
    }

    // ---- EVO agenda V2

    JSONObject evo() throws Exception {
        return b.object("evo_agenda");
    }

    JSONObject evoMember(Backend.Call call) throws Exception {
        return call.user("token");
    }

    JSONObject actividade(JSONObject a, String who) throws Exception {
        LocalDate day = LocalDate.now().plusDays(a.getInt("dayOffset"));
        JSONArray in = a.getJSONArray("inscritos"), queue = a.getJSONArray("fila");
        boolean past = day.isBefore(LocalDate.now());
        int status;
        String titulo;
        if (past) {
            status = 4;
            titulo = "Encerrada";
        } else if (contains(in, who)) {
            status = 5;
            titulo = "Sair";
        } else if (contains(queue, who)) {
            status = 3;
            titulo = "Na fila";
        } else if (in.length() >= a.getInt("capacidade")) {
            status = 2;
            titulo = "Entrar na fila";
        } else {
            status = 1;
            titulo = "Participar";
        }
        JSONArray lugares = new JSONArray();
        if (a.optBoolean("vagasNumeradas", false)) {
            JSONObject vagas = a.optJSONObject("vagas");
            for (int n = 1; n <= a.getInt("capacidade"); n++) {
                lugares.put(new JSONObject().put("numero", n).put("disponivel", vagas == null || !vagas.has(String.valueOf(n))));
            }
        }
        return new JSONObject().put("idAtividadeSessao", a.getInt("idAtividadeSessao")).put("nome", a.getString("nome"))
                .put("data", day + "T00:00:00").put("inicio", a.getString("inicio")).put("fim", a.getString("fim"))
                .put("diaSemana", day.getDayOfWeek().getValue() % 7).put("area", a.getString("area")).put("professor", a.getString("professor"))
                .put("ocupacao", in.length()).put("capacidade", a.getInt("capacidade")).put("status", status).put("titulo", titulo)
                .put("descricao", a.getString("descricao")).put("urlImagem", "").put("niveis", new JSONArray().put(a.getString("nivel")).toString())
                .put("mesagem", new JSONArray().put("Confirmar a participação?").put("Escolha a sua vaga").toString())
                .put("lugares", lugares.toString());
    }

    Backend.Reply evoAgenda(Backend.Call call) throws Exception {
        JSONObject m = evoMember(call);
        if (m == null) return Backend.Reply.status(401, "Sessão expirada");
        String who = id(m);
        JSONArray list = evo().getJSONArray("atividades");
        switch (call.rest) {
            case "atividades": {
                LocalDate day = parseDate(call.query.getOrDefault("data", LocalDate.now().toString()));
                boolean onlyFree = "true".equals(call.query.get("flApenasDisponiveis"));
                JSONArray out = new JSONArray();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject a = list.getJSONObject(i);
                    if (!LocalDate.now().plusDays(a.getInt("dayOffset")).equals(day)) continue;
                    JSONObject json = actividade(a, who);
                    if (onlyFree && json.getInt("status") != 1) continue;
                    out.put(json);
                }
                return Backend.Reply.json(out);
            }
            case "minhas-atividades": {
                JSONArray out = new JSONArray();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject a = list.getJSONObject(i);
                    if (contains(a.getJSONArray("inscritos"), who) || contains(a.getJSONArray("fila"), who)) out.put(actividade(a, who));
                }
                return Backend.Reply.json(new JSONObject().put("itens", out));
            }
            default:
                break;
        }
        JSONObject a = byId(list, "idAtividadeSessao", call.query.get("idAtividadeSessao"));
        if (a == null) return Backend.Reply.status(404, "Atividade não encontrada");
        synchronized (this) {
            JSONArray in = a.getJSONArray("inscritos"), queue = a.getJSONArray("fila");
            switch (call.rest) {
                case "participar":
                    if (contains(in, who)) return Backend.Reply.status(400, "Já está inscrito nesta atividade");
                    if (in.length() >= a.getInt("capacidade")) return Backend.Reply.status(400, "Atividade lotada");
                    String vaga = call.query.get("numeroDaVaga");
                    if (vaga != null) {
                        JSONObject vagas = a.optJSONObject("vagas");
                        if (vagas == null) a.put("vagas", vagas = new JSONObject());
                        vagas.put(vaga, who);
                    }
                    in.put(who);
                    remove(queue, who);
                    return Backend.Reply.json(new JSONObject().put("sucesso", true));
                case "sair":
                    if (!contains(in, who)) return Backend.Reply.status(400, "Não está inscrito nesta atividade");
                    remove(in, who);
                    JSONObject vagas = a.optJSONObject("vagas");
                    if (vagas != null) {
                        for (Iterator<String> it = vagas.keys(); it.hasNext(); ) {
                            if (vagas.getString(it.next()).equals(who)) it.remove();
                        }
                    }
                    if (queue.length() > 0) {
                        in.put(queue.getString(0));
                        queue.remove(0);
                    }
                    return Backend.Reply.json(new JSONObject().put("sucesso", true));
                case "entrar-fila":
                    if (contains(queue, who) || contains(in, who)) return Backend.Reply.status(400, "Já está na fila");
                    queue.put(who);
                    return Backend.Reply.json(new JSONObject().put("sucesso", true));
                default:
                    return Backend.Reply.status(404, "no endpoint");
            }
        }
    }

    Backend.Reply evoMatriculas(Backend.Call call) throws Exception {
        if (evoMember(call) == null) return Backend.Reply.status(401, "Sessão expirada");
        JSONArray out = new JSONArray();
        JSONArray list = evo().getJSONObject("matriculas").optJSONArray(id(evoMember(call)));
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject mt = list.getJSONObject(i);
            out.put(new JSONObject(mt.toString()).put("agendamento", mt.getJSONArray("agendamento").toString()));
        }
        return Backend.Reply.json(out);
    }

    Backend.Reply evoSessoes(Backend.Call call) throws Exception {
        if (evoMember(call) == null) return Backend.Reply.status(401, "Sessão expirada");
        JSONArray list = evo().getJSONObject("sessoes").optJSONArray(id(evoMember(call)));
        return Backend.Reply.json(list != null ? list : new JSONArray());
    }
}
