package com.Zaltalin.TgApp.V2.Staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.LessonValidationActivityV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.fragment.StaffLessonsFragmentV2;
import com.Zaltalin.TgApp.V2.Staff.capacity.fragment.StaffCapacityFragment;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.activity.BookingSelectionActivityV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.activity.CheckinScanQRActivity;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.fragment.StaffCheckingFragmentV2;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.activity.InputOutputCapacityGymActivity;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.fragment.InputOutputGymRoomOptionsFragment;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment.StaffCalendarTaskFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Robolectric tests for staff tools: task calendar, lesson attendance, check-in by search and by
 * QR, room capacity, and gate entry and exit by QR. setUp starts a Backend, opens a session for
 * the first staff account and stores its token, id, centre 12, base URL and name under
 * LOGIN_STAFF. The helpers host a fragment and wait (show), lay out a RecyclerView so its rows
 * exist (rows), find a row by its text (rowShowing), follow the next started activity (next), and
 * read the backend's staff data (staffData, booking). The tests act on views, wait through
 * Device.waitIdle, and check both the screen and the backend data.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffOperationsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The first staff account supplies the session and the id and nombre stored in
        // preferences, so every screen acts as that staff member.
        JSONObject staff = backend.object("accounts").getJSONArray("staff").getJSONObject(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_STAFF", 0).edit()
                .putString("TOKEN", backend.newSession(staff)).putInt("ID", staff.getInt("id")).putInt("ID_CENTRO", 12)
                .putString("BASE_URL", "http://localhost:8180/staff").putString("NOMBRE", staff.getString("nombre")).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The fragment shown in an activity of the app's theme, once the backend has answered. */
    private <T extends Fragment> T show(T fragment) throws Exception {
        // The activity is set up before the fragment is added; commitNow creates the fragment's
        // view at once, and the wait lets the backend replies land before the fragment is
        // returned.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Device.waitIdle(backend, 5000);
        return fragment;
    }

    /** The list laid out on a tall screen, so that every row exists as a child. */
    private static RecyclerView rows(View root, int id) {
        // A RecyclerView creates child rows only when it is laid out, so without this measure and
        // layout getChildCount would stay 0; tests call rows again after each data change to lay
        // out the new rows.
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Returns the first child whose texts contain the given string as a substring, so "Carlos"
     * matches "Carlos Martín Sanz"; when nothing matches, it fails with every text in the list.
     */
    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * Asserts that a start was recorded and that it targets the expected class, then builds that
     * activity from the same intent and waits for its first replies.
     */
    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Device.waitIdle(backend, 5000);
        return activity;
    }

    private JSONObject staffData() {
        return backend.object("staff");
    }

    /**
     * Looks through the bookings stored under lesson key "7001" for the given member and returns
     * null when there is none; tests use that null to prove no booking was made.
     */
    private JSONObject booking(int idMember) throws Exception {
        JSONArray bookings = staffData().getJSONObject("bookings").getJSONArray("7001");
        for (int i = 0; i < bookings.length(); i++) {
            if (bookings.getJSONObject(i).getInt("idMember") == idMember) return bookings.getJSONObject(i);
        }
        return null;
    }

    /** The check-in screen of the day's lesson, opened from the lesson list. */
    private BookingSelectionActivityV2 openCheckIn() throws Exception {
        StaffCheckingFragmentV2 fragment = show(new StaffCheckingFragmentV2());
        rowShowing(rows(fragment.getView(), R.id.recyclerview_staff_checking_select_lesson), "Ciclo Indoor").performClick();
        return next(fragment.getActivity(), BookingSelectionActivityV2.class);
    }

    /**
     * Opens member search with the add-user button and sets the query without submitting it. It
     * then waits for the search results, taps the row showing the name, and waits again for the
     * booking the tap sends.
     */
    private void searchAndPick(BookingSelectionActivityV2 checkIn, String name) throws Exception {
        checkIn.findViewById(R.id.actionButton_AddUser).performClick();
        Toolbar searchBar = checkIn.findViewById(R.id.generic_searchtoolbar);
        ((SearchView) searchBar.getMenu().findItem(R.id.action_filter_search).getActionView()).setQuery(name, false);
        Device.waitIdle(backend, 5000);
        // The member results are looked up in the whole window's decor view because the search
        // list belongs to the activity, not to a fragment.
        rowShowing(rows(checkIn.getWindow().getDecorView(), R.id.recyclerview_staff_member_checking), name).performClick();
        Device.waitIdle(backend, 5000);
    }

    private static String dialogText(int id) {
        // The latest dialog must still be showing, so a dialog already dismissed cannot satisfy a
        // text check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first, appends each TextView's text followed by '|'; a row holding "10:00" and "0"
     * gives "10:00|0|", which lets a check for "|0|" match a whole "0" text and not a digit inside
     * "10:00".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void taskCalendarShowsTheTasksOfTheDay() throws Exception {
        StaffCalendarTaskFragment fragment = show(new StaffCalendarTaskFragment());
        String shown = texts(rows(fragment.getView(), R.id.recyclerview_staff_calendar));
        assertTrue(shown, shown.contains("Entrevista inicial") && shown.contains("09:45") && shown.contains("Revisión de rutina"));

        // Moving to the next day reloads the list, which must then hold exactly one task.
        fragment.getView().findViewById(R.id.button_dateselector_next).performClick();
        Device.waitIdle(backend, 5000);
        RecyclerView nextDay = rows(fragment.getView(), R.id.recyclerview_staff_calendar);
        assertEquals(1, nextDay.getAdapter().getItemCount());
        assertTrue(texts(nextDay).contains("Evaluación física"));
    }

    @Test
    public void taskCalendarEndsLoadingWhenTheDayComesWithoutItsTaskList() throws Exception {
        // The tasks endpoint answers with code "0" and an empty object, a day without its task
        // list; the progress container must be GONE and the list empty.
        backend.on("/staff/tareas", call -> Backend.wrap("0", "{}"));
        StaffCalendarTaskFragment fragment = show(new StaffCalendarTaskFragment());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.constraintLayout_staff_task_progressbar_container).getVisibility());
        assertEquals(0, rows(fragment.getView(), R.id.recyclerview_staff_calendar).getAdapter().getItemCount());
    }

    @Test
    public void attendanceValidatesALessonWithItsAttendeesAndInstructor() throws Exception {
        StaffLessonsFragmentV2 fragment = show(new StaffLessonsFragmentV2());
        rowShowing(rows(fragment.getView(), R.id.recyclerview_lessons), "Ciclo Indoor").performClick();
        LessonValidationActivityV2 validation = next(fragment.getActivity(), LessonValidationActivityV2.class);

        ((EditText) validation.findViewById(R.id.edittext_lesson_validation_number)).setText("14");
        ((NumberPicker) validation.findViewById(R.id.customnumberpicker_lesson_validation_staff_filter)).setValue(1);
        validation.findViewById(R.id.button_lesson_validation_validate_lesson).performClick();
        Device.waitIdle(backend, 5000);

        JSONObject lesson = staffData().getJSONArray("schedules").getJSONObject(0);
        assertEquals(2, lesson.getInt("currentState"));
        assertEquals(14, lesson.getInt("assistants"));
        assertEquals(502, lesson.getJSONObject("staff").getInt("id"));
        assertEquals("Jorge Pérez Gil", lesson.getJSONObject("staff").getString("name"));
        // After a successful validation the activity finishes itself.
        assertTrue(validation.isFinishing());
    }

    @Test
    public void checkInBooksASearchedMemberAndValidatesABooking() throws Exception {
        BookingSelectionActivityV2 checkIn = openCheckIn();
        View screen = checkIn.getWindow().getDecorView();
        assertTrue(texts(rows(screen, R.id.recyclerview_staff_booking_checking)).contains("Laura García Ruiz"));

        // Searching and picking Carlos books member 1002 and validates that booking in one step,
        // so the booked count goes from Laura's single booking to 2.
        searchAndPick(checkIn, "Carlos");
        assertTrue(booking(1002).getBoolean("isValidated"));
        assertTrue(texts(rows(screen, R.id.recyclerview_staff_booking_checking)).contains("Carlos Martín Sanz"));
        assertEquals("2", ((TextView) checkIn.findViewById(R.id.tv_staff_user_checking_booked_number)).getText().toString());

        // Tapping Laura's existing booking validates booking 1001 without creating a new one.
        rowShowing(rows(screen, R.id.recyclerview_staff_booking_checking), "Laura García Ruiz").performClick();
        Device.waitIdle(backend, 5000);
        assertTrue(booking(1001).getBoolean("isValidated"));
    }

    @Test
    public void aFullLessonAsksBeforeBookingOverItsCapacity() throws Exception {
        BookingSelectionActivityV2 checkIn = openCheckIn();
        // After Carlos is booked, the lesson is full, so picking Ana must create no booking until
        // the capacity question is accepted.
        searchAndPick(checkIn, "Carlos");

        searchAndPick(checkIn, "Ana");
        assertEquals(null, booking(1003));
        // The capacity question is found by its fragment tag, and its accept button sends the
        // booking over capacity.
        DialogFragment question = (DialogFragment) checkIn.getSupportFragmentManager().findFragmentByTag("CHECKIN CAPACITY EXCEEDED");
        question.getDialog().findViewById(R.id.btn_accept).performClick();
        Device.waitIdle(backend, 5000);
        assertNotNull(booking(1003));
    }

    @Test
    public void aBookingListThatFailedShowsOnTheNextRefresh() throws Exception {
        BookingSelectionActivityV2 checkIn = openCheckIn();
        View screen = checkIn.getWindow().getDecorView();
        Device.camera();
        // the server fails the booking lists while the lesson's activity has no name
        JSONObject activity = staffData().getJSONArray("schedules").getJSONObject(0).getJSONObject("activity");
        // The removed name is kept so it can be put back once the failing refresh has happened.
        Object name = activity.remove("name");
        rowShowing(rows(screen, R.id.recyclerview_staff_booking_checking), "Laura García Ruiz").performClick();
        checkIn.findViewById(R.id.actionButton_ScanReaderQR).performClick();
        Device.waitIdle(backend, 5000);
        // The name is restored before the next refresh, so the refresh that follows the scan can
        // succeed.
        activity.put("name", name);

        CheckinScanQRActivity scanner = next(checkIn, CheckinScanQRActivity.class);
        scanner.onQRCodeRead("{\"token\":\"qr-1002\"}", null);
        Device.waitIdle(backend, 5000);
        scanner.finish();
        // Delivering RESULT_CANCELED for the scanner's intent triggers the check-in screen's
        // refresh; the list, Carlos's booking and the search action must then be visible again.
        shadowOf(checkIn).receiveResult(scanner.getIntent(), android.app.Activity.RESULT_CANCELED, null);
        Device.waitIdle(backend, 5000);
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.recyclerview_staff_booking_checking).getVisibility());
        assertTrue(texts(rows(screen, R.id.recyclerview_staff_booking_checking)).contains("Carlos Martín Sanz"));
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.action_search).getVisibility());
    }

    @Test
    public void aRowThatHeldABookingWithoutPlaceShowsTheNextOnesPlace() throws Exception {
        // Laura's booking is given place 0 before the screen loads, so one row is first bound with
        // a booking without a place.
        booking(1001).put("place", 0);
        BookingSelectionActivityV2 checkIn = openCheckIn();
        searchAndPick(checkIn, "Carlos");
        View screen = checkIn.getWindow().getDecorView();
        // The list is laid out once with both bookings, so the rows exist before the search
        // filters them down.
        rows(screen, R.id.recyclerview_staff_booking_checking);

        checkIn.findViewById(R.id.action_search).performClick();
        Toolbar searchBar = checkIn.findViewById(R.id.generic_searchtoolbar);
        ((SearchView) searchBar.getMenu().findItem(R.id.action_filter_search).getActionView()).setQuery("Carlos", false);
        Device.waitIdle(backend, 5000);
        // The Carlos row must show its own place, "2", visible, not the hidden place left by the
        // booking without a place.
        TextView place = rowShowing(rows(screen, R.id.recyclerview_staff_booking_checking), "Carlos Martín Sanz").findViewById(R.id.tv_place);
        assertEquals(View.VISIBLE, place.getVisibility());
        assertEquals("2", place.getText().toString());
    }

    @Test
    public void scanningAMemberQrChecksHimInUntilTheLessonIsFull() throws Exception {
        BookingSelectionActivityV2 checkIn = openCheckIn();
        // The camera permission and feature are granted so the scan button starts the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        checkIn.findViewById(R.id.actionButton_ScanReaderQR).performClick();
        CheckinScanQRActivity scanner = next(checkIn, CheckinScanQRActivity.class);

        scanner.onQRCodeRead("{\"token\":\"qr-1002\"}", null);
        Device.waitIdle(backend, 5000);
        assertTrue(booking(1002).getBoolean("isValidated"));
        // A successful scan sets the static UPDATE_BOOKING flag on CheckinScanQRActivity.
        assertTrue(CheckinScanQRActivity.UPDATE_BOOKING);

        // The second scan would go over capacity: no booking is stored for member 1003, and the
        // scanner shows the capacity-exceeded message in a dialog.
        scanner.onQRCodeRead("{\"token\":\"qr-1003\"}", null);
        Device.waitIdle(backend, 5000);
        assertEquals(null, booking(1003));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.staff_checkin_capacity_exceeded), dialogText(android.R.id.message));
    }

    @Test
    public void aCheckInQrThatIsNotJsonEndsTheWait() throws Exception {
        BookingSelectionActivityV2 checkIn = openCheckIn();
        Device.camera();
        checkIn.findViewById(R.id.actionButton_ScanReaderQR).performClick();
        CheckinScanQRActivity scanner = next(checkIn, CheckinScanQRActivity.class);
        // The payload is plain text, not JSON; the wait dialog must still be dismissed.
        scanner.onQRCodeRead("qr-1002", null);
        Device.waitIdle(backend, 5000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void roomCapacityRecordsTheAttendeesOfAnHour() throws Exception {
        StaffCapacityFragment fragment = show(new StaffCapacityFragment());
        RecyclerView rooms = rows(fragment.getView(), R.id.recyclerview_capacity_fragment_rooms);
        // The 09:00 row must already show the 12 attendees the backend holds.
        assertTrue(texts(rowShowing(rooms, "09:00")).contains("12"));

        rowShowing(rooms, "10:00").performClick();
        ((EditText) fragment.getView().findViewById(R.id.edittext_capacity_fragment_number)).setText("7");
        fragment.getView().findViewById(R.id.button_capacity_fragment_accept).performClick();
        Device.waitIdle(backend, 5000);

        JSONArray attendance = staffData().getJSONArray("attendance");
        boolean held = false;
        // Every attendance entry is checked, and the OR keeps held true once any entry matches
        // room 1, hour 10 and 7 attendees.
        for (int i = 0; i < attendance.length(); i++) {
            JSONObject a = attendance.getJSONObject(i);
            held |= a.getInt("IdSala") == 1 && a.getInt("H") == 10 && a.getInt("Asistencia") == 7;
        }
        assertTrue(attendance.toString(), held);
        assertTrue(texts(rowShowing(rows(fragment.getView(), R.id.recyclerview_capacity_fragment_rooms), "10:00")).contains("7"));

        fragment.getView().findViewById(R.id.button_dateselector_previous).performClick();
        Device.waitIdle(backend, 5000);
        // On the previous day the 10:00 row shows a whole "0", so the recorded 7 belongs only to
        // the day it was entered.
        assertTrue(texts(rowShowing(rows(fragment.getView(), R.id.recyclerview_capacity_fragment_rooms), "10:00")).contains("|0|"));
    }

    @Test
    public void roomOptionsWithoutRoomsClosedAtOnceDoNotCrash() throws Exception {
        // With no QR rooms, the reply opens the scanner at once.
        staffData().put("qrRooms", new JSONArray());
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        home.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, InputOutputGymRoomOptionsFragment.newInstance()).commitNow();
        // without rooms the answer opens the scanner at once; the screen closes before the list fills in
        for (int i = 0; i < 500 && shadowOf(home.get()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(shadowOf(home.get()).peekNextStartedActivity());
        // The activity is destroyed before the room list fills in, and the wait after it lets the
        // late reply arrive; the test passes if nothing throws.
        home.pause().stop().destroy();
        Device.waitIdle(backend, 2000);
    }

    @Test
    public void entryAndExitByQrFollowTheRoomAndTheMember() throws Exception {
        InputOutputGymRoomOptionsFragment fragment = show(InputOutputGymRoomOptionsFragment.newInstance());
        // Tapping tap_frame selects the room before the next button moves on to the gate.
        rowShowing(rows(fragment.getView(), R.id.recycler_view_select_room_option), "Sala de ciclo")
                .findViewById(R.id.tap_frame).performClick();
        fragment.getView().findViewById(R.id.btn_next_select_room_option).performClick();
        InputOutputCapacityGymActivity gate = next(fragment.getActivity(), InputOutputCapacityGymActivity.class);

        // Each scan is paired by index with its expected result text and, below, with its expected
        // background colour.
        String[][] scans = {{"qr-1001", "ACCESO PERMITIDO"}, {"qr-1002", "ACCESO DENEGADO"},
                {"qr-1005", "El socio está dado de baja"}};
        int[] colours = {R.color.input_output_granted, R.color.input_output_denied, R.color.input_output_error};
        for (int i = 0; i < scans.length; i++) {
            gate.onQRCodeRead("{\"token\":\"" + scans[i][0] + "\"}", null);
            Device.waitIdle(backend, 5000);
            assertEquals(scans[i][1], dialogText(R.id.tv_input_output_result));
            TextView result = ShadowDialog.getLatestDialog().findViewById(R.id.tv_input_output_result);
            // The result's background must be a ColorDrawable whose colour equals the resolved
            // resource colour for that outcome.
            assertEquals(ContextCompat.getColor(gate, colours[i]), ((ColorDrawable) result.getBackground()).getColor());
            // Each result dialog is dismissed so the next scan shows a new dialog, and
            // dialogText's isShowing check applies to that new one.
            ShadowDialog.getLatestDialog().dismiss();
            Device.waitIdle(backend, 1000);
        }

        // Switching to exit mode makes the next scan of the member who entered earlier count as an
        // exit: exits becomes 1 and no one is left inside the room.
        gate.findViewById(R.id.check_button_output).performClick();
        gate.onQRCodeRead("{\"token\":\"qr-1001\"}", null);
        Device.waitIdle(backend, 5000);
        assertEquals("SALIDA REGISTRADA", dialogText(R.id.tv_input_output_result));
        JSONObject room = staffData().getJSONArray("qrRooms").getJSONObject(0);
        assertEquals(1, room.getInt("exits"));
        assertEquals(0, room.getJSONArray("inside").length());
    }

    @Test
    public void aCutOffQrAtTheGateShowsTheReadErrorOnEntryAndExit() throws Exception {
        // The gate is built without an intent, so no room is chosen, and only the parsing of the
        // read code is exercised.
        InputOutputCapacityGymActivity gate = Robolectric.buildActivity(InputOutputCapacityGymActivity.class).setup().get();
        String error = RuntimeEnvironment.getApplication().getString(R.string.msg_error_access_qr);
        // The payload is cut off mid-JSON, and it must show msg_error_access_qr rather than a
        // grant or a denial.
        gate.onQRCodeRead("{\"token\":\"qr-10", null);
        Device.waitIdle(backend, 5000);
        assertEquals(error, dialogText(R.id.tv_input_output_result));
        ShadowDialog.getLatestDialog().dismiss();
        Device.waitIdle(backend, 1000);
        // The same cut-off code is read again in exit mode, which must show the same error.
        gate.findViewById(R.id.check_button_output).performClick();
        gate.onQRCodeRead("{\"token\":\"qr-10", null);
        Device.waitIdle(backend, 5000);
        assertEquals(error, dialogText(R.id.tv_input_output_result));
    }
}
