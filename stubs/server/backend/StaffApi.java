// Backend stand-in, staff operations: the day's tasks, room capacity and attendance, the lessons
// of the day and their validation, check-in of bookings (member search, book, validate, member QR), the
// gym entry/exit control by QR and the public capacity page. Data in data/staff.json; the staff session is the
// token of LoginApi's staff login.
package backend;

import static backend.Backend.unauthorized;
import static backend.Backend.wrap;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import org.json.JSONArray;
import org.json.JSONObject;

public class StaffApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private final Backend b;

    private StaffApi(Backend b) {
        this.b = b;
    }

    public static void register(Backend b) {
        StaffApi api = new StaffApi(b);
        b.on("/staff/tareas", api::tasks);
        b.on("/staff/aforoSalas", api::capacity);
        b.on("/staff/guardarAsistencia", api::saveAttendance);
        b.on("/reservas/staff/calendar", api::calendar);
        b.on("/reservas/activityGroups", call -> api.authorized(call, data(b).getJSONArray("activityGroups")));
        b.on("/tg-center/staffList", call -> api.authorized(call, data(b).getJSONArray("staffList")));
        b.on("/reservas/staff/schedules", api::schedules);
        b.on("/training-web/searchUser", api::searchUser);
        b.on("/booking-qr/rooms", call -> api.authorized(call, data(b).getJSONArray("qrRooms")));
        b.on("/booking-qr/canAccess", api::canAccess);
        b.on("/booking-qr/exit", api::exit);
        b.on("/aforo", api::publicCapacity);
    }

    static JSONObject data(Backend b) {
        return b.object("staff");
    }

    /** The staff of the session, from the old or the new token header. */
    private JSONObject staff(Backend.Call call) throws Exception {
        JSONObject s = call.user("X-token");
        return s != null ? s : call.user("X-accesstoken");
    }

    private Backend.Reply authorized(Backend.Call call, Object answer) throws Exception {
        return staff(call) == null ? unauthorized() : Backend.Reply.json(answer);
    }

    private static Backend.Reply error(String code, String message) throws Exception {
        return Backend.Reply.status(400, new JSONObject().put("code", code).put("message", message).toString());
    }

    /** A day as the app sends it ("2026-1-5", "2026/01/05" or "05 / 01 / 2026"). */
    static LocalDate day(String date) {
        String[] p = date.replace(" ", "").split("[-/]");
        int first = Integer.parseInt(p[0]), month = Integer.parseInt(p[1]), last = Integer.parseInt(p[2]);
        return p[0].length() == 4 ? LocalDate.of(first, month, last) : LocalDate.of(last, month, first);
    }

    /** The day of a task, lesson or attendance of the data: today plus its "dayOffset". */
    static LocalDate dayOf(JSONObject o) {
        return LocalDate.now().plusDays(o.optInt("dayOffset"));
    }

    /** The staff's tasks of the days from "desde" to "hasta". */
    private Backend.Reply tasks(Backend.Call call) throws Exception {
        if (staff(call) == null) return wrap("1", "{}");
        LocalDate from = day(call.query.get("desde")), to = day(call.query.get("hasta"));
        JSONArray tasks = data(b).getJSONArray("tasks"), answer = new JSONArray();
        for (int i = 0; i < tasks.length(); i++) {
            JSONObject t = tasks.getJSONObject(i);
            if (t.getInt("IdMonitor") != call.json().optInt("IdMonitor") || dayOf(t).isBefore(from) || dayOf(t).isAfter(to)) continue;
            answer.put(new JSONObject(t.toString()).put("Fecha", dayOf(t).format(DAY) + String.format(" %02d:%02d:00", t.getInt("h"), t.getInt("mm"))));
        }
        return wrap("0", new JSONObject().put("Tareas", answer));
    }

    /** The rooms' opening hours and attendance of the day "Fecha". */
    private Backend.Reply capacity(Backend.Call call) throws Exception {
        if (staff(call) == null) return wrap("1", "{}");
        JSONObject d = data(b);
        LocalDate on = day(call.param("Fecha"));
        JSONObject opening = new JSONObject(d.getJSONObject("opening").toString()).put("d", on.getDayOfMonth()).put("m", on.getMonthValue()).put("y", on.getYear());
        JSONArray all = d.getJSONArray("attendance"), attendance = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (dayOf(all.getJSONObject(i)).equals(on)) attendance.put(new JSONObject(all.getJSONObject(i).toString()).put("Fecha", on.format(DAY)));
        }
        return wrap("0", new JSONObject().put("AperturaCierre", new JSONArray().put(opening))
                .put("Salas", d.getJSONArray("rooms")).put("Asistencia", attendance));
    }

    /** Records the attendees of each room and hour of the day sent; a later read of that day's capacity shows them. */
    private Backend.Reply saveAttendance(Backend.Call call) throws Exception {
        JSONObject s = staff(call);
        if (s == null) return wrap("1", "{}");
        JSONObject body = call.json();
        JSONArray attendance = data(b).getJSONArray("attendance");
        JSONArray rooms = body.getJSONArray("Asistencias");
        int dayOffset = (int) ChronoUnit.DAYS.between(LocalDate.now(), day(body.getString("Fecha")));
        for (int i = 0; i < rooms.length(); i++) {
            JSONObject room = rooms.getJSONObject(i);
            JSONArray hours = room.getJSONArray("Asistencia");
            for (int j = 0; j < hours.length(); j++) {
                JSONObject hour = hours.getJSONObject(j);
                for (int k = attendance.length() - 1; k >= 0; k--) {
                    JSONObject a = attendance.getJSONObject(k);
                    if (a.getInt("IdSala") == room.getInt("IdSala") && a.getInt("H") == hour.getInt("Hora") && a.optInt("dayOffset") == dayOffset) attendance.remove(k);
                }
                attendance.put(new JSONObject().put("Asistencia", hour.getInt("Asistencia")).put("dayOffset", dayOffset)
                        .put("H", hour.getInt("Hora")).put("Hora", String.format("%02d:00", hour.getInt("Hora")))
                        .put("IdAsignada", attendance.length() + 1).put("IdMonitor", s.getInt("id")).put("IdSala", room.getInt("IdSala"))
                        .put("Monitor", s.getString("nombre") + " " + s.getString("apellidos")));
            }
        }
        return Backend.Reply.json(new JSONObject().put("d", new JSONObject().put("Result", "0")));
    }

    /** The lessons of the days from startDate to endDate. */
    private Backend.Reply calendar(Backend.Call call) throws Exception {
        if (staff(call) == null) return unauthorized();
        LocalDate from = day(call.query.get("startDate")), to = day(call.query.get("endDate"));
        JSONArray all = data(b).getJSONArray("schedules"), schedules = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (!dayOf(all.getJSONObject(i)).isBefore(from) && !dayOf(all.getJSONObject(i)).isAfter(to)) schedules.put(all.getJSONObject(i));
        }
        return Backend.Reply.json(new JSONObject().put("calendar", new JSONArray().put(new JSONObject()
                .put("dateProgram", call.query.get("startDate")).put("schedules", schedules))));
    }

    private JSONObject schedule(int id) throws Exception {
        JSONArray schedules = data(b).getJSONArray("schedules");
        for (int i = 0; i < schedules.length(); i++) {
            if (schedules.getJSONObject(i).getInt("id") == id) return schedules.getJSONObject(i);
        }
        return null;
    }

    private JSONArray bookings(int idSchedule) throws Exception {
        JSONObject all = data(b).getJSONObject("bookings");
        if (!all.has(String.valueOf(idSchedule))) all.put(String.valueOf(idSchedule), new JSONArray());
        return all.getJSONArray(String.valueOf(idSchedule));
    }

    private JSONObject member(String key, Object value) throws Exception {
        JSONArray members = data(b).getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (String.valueOf(value).equals(members.getJSONObject(i).optString(key))) return members.getJSONObject(i);
        }
        return null;
    }

    /** /reservas/staff/schedules/{id}/(bookings[/{idBooking}/validate] | book/{idMember} | validate | validateQR) */
    private Backend.Reply schedules(Backend.Call call) throws Exception {
        if (staff(call) == null) return unauthorized();
        String[] parts = call.rest.split("/");
        JSONObject schedule = schedule(Integer.parseInt(parts[0]));
        if (schedule == null) return error("404", "Sesión no encontrada");
        JSONArray bookings = bookings(schedule.getInt("id"));
        String action = parts.length > 1 ? parts[1] : "";
        if (action.equals("bookings") && parts.length == 2) {
            JSONObject s = new JSONObject().put("idSchedule", schedule.getInt("id"))
                    .put("activityCapacity", schedule.getInt("capacityAssistant")).put("countBookings", bookings.length())
                    .put("nameActivity", schedule.getJSONObject("activity").getString("name"));
            return Backend.Reply.json(new JSONObject().put("Result", "0")
                    .put("d", new JSONObject().put("schedule", s.toString()).put("bookings", bookings.toString())));
        }
        if (action.equals("bookings")) {
            for (int i = 0; i < bookings.length(); i++) {
                JSONObject booking = bookings.getJSONObject(i);
                if (booking.getInt("idBooking") == Integer.parseInt(parts[2])) {
                    booking.put("isValidated", !booking.getBoolean("isValidated"));
                    return Backend.Reply.json(new JSONObject().put("Result", "0"));
                }
            }
            return error("404", "Reserva no encontrada");
        }
        if (action.equals("book")) {
            return book(schedule, bookings, member("id", parts[2]), true, true);
        }
        if (action.equals("validateQR")) {
            JSONObject m = member("qrToken", call.json().optString("token"));
            if (m == null) return error("404", "Código QR no válido");
            for (int i = 0; i < bookings.length(); i++) {
                JSONObject booking = bookings.getJSONObject(i);
                if (booking.getInt("idMember") == m.getInt("id")) {
                    booking.put("isValidated", true);
                    return Backend.Reply.json(new JSONObject().put("message", m.getString("name") + " " + m.getString("lastName")));
                }
            }
            return book(schedule, bookings, m, true, false);
        }
        if (action.equals("validate")) {
            JSONObject body = call.json();
            schedule.put("currentState", 2).put("assistants", body.getInt("assistants")).put("observation", body.optString("observation"));
            JSONObject monitor = BookingApi.byId(data(b).getJSONArray("staffList"), "id", body.getInt("idStaff"));
            schedule.getJSONObject("staff").put("id", body.getInt("idStaff")).put("name", monitor.getString("name") + " " + monitor.getString("lastName"));
            return Backend.Reply.json(new JSONObject().put("Result", "0"));
        }
        return error("404", "Acción desconocida");
    }

    /** Books the member into a free place; a full lesson answers code 7002 unless the staff books over capacity. */
    private Backend.Reply book(JSONObject schedule, JSONArray bookings, JSONObject m, boolean validated, boolean overCapacity) throws Exception {
        if (m == null) return error("404", "Socio no encontrado");
        if (!overCapacity && bookings.length() >= schedule.getInt("capacityAssistant")) return error("7002", "Aforo completo");
        bookings.put(new JSONObject().put("idBooking", 9000 + bookings.length() + 1 + schedule.getInt("id") % 100 * 100)
                .put("idMember", m.getInt("id")).put("fullNameMember", m.getString("name") + " " + m.getString("lastName"))
                .put("photoMember", m.optString("urlPhoto")).put("place", bookings.length() + 1).put("isValidated", validated));
        schedule.getJSONObject("bookingInfo").put("bookedPlaces", bookings.length());
        return Backend.Reply.json(new JSONObject().put("Result", "0").put("message", m.getString("name") + " " + m.getString("lastName")));
    }

    private Backend.Reply searchUser(Backend.Call call) throws Exception {
        if (staff(call) == null) return unauthorized();
        String query = call.json().optString("Nombre").toLowerCase();
        JSONArray found = new JSONArray();
        JSONArray members = data(b).getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject m = members.getJSONObject(i);
            if ((m.getString("name") + " " + m.getString("lastName")).toLowerCase().contains(query)) found.put(m);
        }
        return Backend.Reply.json(new JSONObject().put("members", found));
    }

    private JSONObject qrRoom(int id) throws Exception {
        JSONArray rooms = data(b).getJSONArray("qrRooms");
        for (int i = 0; i < rooms.length(); i++) {
            if (rooms.getJSONObject(i).getInt("id") == id) return rooms.getJSONObject(i);
        }
        return null;
    }

    /** Lets the member of the QR in when active and the room has room; code 10 for a member who left, 1044 when refused. */
    private Backend.Reply canAccess(Backend.Call call) throws Exception {
        if (staff(call) == null) return unauthorized();
        JSONObject body = call.json();
        JSONObject m = member("qrToken", body.optString("token"));
        if (m == null) return error("1044", "Acceso denegado");
        if (!m.getBoolean("active")) return error("10", "Socio de baja");
        JSONObject room = qrRoom(body.optInt("idRoom", 1));
        JSONArray inside = room.optJSONArray("inside");
        if (inside == null) room.put("inside", inside = new JSONArray());
        for (int i = 0; i < inside.length(); i++) {
            if (inside.getInt(i) == m.getInt("id")) return Backend.Reply.json(new JSONObject().put("access", true));
        }
        if (inside.length() >= room.getInt("capacity")) return error("1044", "Aforo completo");
        inside.put(m.getInt("id"));
        return Backend.Reply.json(new JSONObject().put("access", true));
    }

    /** The public capacity page the staff menu links to: the people in each room and its capacity. */
    private Backend.Reply publicCapacity(Backend.Call call) throws Exception {
        StringBuilder page = new StringBuilder();
        JSONArray rooms = data(b).getJSONArray("qrRooms");
        for (int i = 0; i < rooms.length(); i++) {
            JSONObject room = rooms.getJSONObject(i);
            JSONArray inside = room.optJSONArray("inside");
            page.append(room.getString("name")).append(": ").append(inside == null ? 0 : inside.length()).append(" / ").append(room.getInt("capacity")).append('\n');
        }
        return Backend.Reply.text(page.toString());
    }

    /** Counts the member of the QR out of the room. */
    private Backend.Reply exit(Backend.Call call) throws Exception {
        if (staff(call) == null) return unauthorized();
        JSONObject body = call.json();
        JSONObject m = member("qrToken", body.optString("token"));
        if (m == null) return error("1044", "Código QR no válido");
        if (!m.getBoolean("active")) return error("10", "Socio de baja");
        JSONObject room = qrRoom(body.optInt("idRoom", 1));
        JSONArray inside = room.optJSONArray("inside");
        for (int i = 0; inside != null && i < inside.length(); i++) {
            if (inside.getInt(i) == m.getInt("id")) inside.remove(i);
        }
        room.put("exits", room.optInt("exits") + 1);
        return Backend.Reply.json(new JSONObject().put("exit", true));
    }
}
