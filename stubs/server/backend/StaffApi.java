// Backend stand-in, staff operations (part P11): the day's tasks, room capacity and attendance, the lessons
// of the day and their validation, check-in of bookings (member search, book, validate, member QR) and the
// gym entry/exit control by QR. Data in data/staff.json; the staff session is the token of LoginApi's staff login.
package backend;

import static backend.Backend.unauthorized;
import static backend.Backend.wrap;

import org.json.JSONArray;
import org.json.JSONObject;

public class StaffApi {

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

    private Backend.Reply tasks(Backend.Call call) throws Exception {
        if (staff(call) == null) return wrap("1", "{}");
        return wrap("0", new JSONObject().put("Tareas", data(b).getJSONArray("tasks")));
    }

    private Backend.Reply capacity(Backend.Call call) throws Exception {
        if (staff(call) == null) return wrap("1", "{}");
        JSONObject d = data(b);
        JSONObject opening = new JSONObject(d.getJSONObject("opening").toString()).put("d", 1).put("m", 1).put("y", 2026);
        return wrap("0", new JSONObject().put("AperturaCierre", new JSONArray().put(opening))
                .put("Salas", d.getJSONArray("rooms")).put("Asistencia", d.getJSONArray("attendance")));
    }

    /** Records the attendees of each room and hour sent; a later read of the capacity shows them. */
    private Backend.Reply saveAttendance(Backend.Call call) throws Exception {
        JSONObject s = staff(call);
        if (s == null) return wrap("1", "{}");
        JSONObject body = call.json();
        JSONArray attendance = data(b).getJSONArray("attendance");
        JSONArray rooms = body.getJSONArray("Asistencias");
        for (int i = 0; i < rooms.length(); i++) {
            JSONObject room = rooms.getJSONObject(i);
            JSONArray hours = room.getJSONArray("Asistencia");
            for (int j = 0; j < hours.length(); j++) {
                JSONObject hour = hours.getJSONObject(j);
                for (int k = attendance.length() - 1; k >= 0; k--) {
                    JSONObject a = attendance.getJSONObject(k);
                    if (a.getInt("IdSala") == room.getInt("IdSala") && a.getInt("H") == hour.getInt("Hora")) attendance.remove(k);
                }
                attendance.put(new JSONObject().put("Asistencia", hour.getInt("Asistencia")).put("Fecha", body.getString("Fecha"))
                        .put("H", hour.getInt("Hora")).put("Hora", String.format("%02d:00", hour.getInt("Hora")))
                        .put("IdAsignada", attendance.length() + 1).put("IdMonitor", s.getInt("id")).put("IdSala", room.getInt("IdSala"))
                        .put("Monitor", s.getString("nombre") + " " + s.getString("apellidos")));
            }
        }
        return Backend.Reply.json(new JSONObject().put("d", new JSONObject().put("Result", "0")));
    }

    private Backend.Reply calendar(Backend.Call call) throws Exception {
        if (staff(call) == null) return unauthorized();
        return Backend.Reply.json(new JSONObject().put("calendar", new JSONArray().put(new JSONObject()
                .put("dateProgram", call.query.get("startDate")).put("schedules", data(b).getJSONArray("schedules")))));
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
            schedule.getJSONObject("staff").put("id", body.getInt("idStaff"));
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
