/*
 * Drives the training screens under Robolectric against a Backend HTTP server on port 8180 that
 * keeps its data in memory, logged in as member 501 of centre 1. setUp starts a new server for
 * each test and writes its session token into the login preferences before any screen is built.
 * tearDown stops the server again. The helpers open today's routine, follow each started intent
 * into the next screen, and find list rows and pager pages. Tests then click through the screens
 * and check either the views shown or the training_state data that the app's calls have changed on
 * the server.
 */
package com.Zaltalin.TgApp.V2.Training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.provider.CalendarContract;
import android.widget.CompoundButton;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Funciones.TextureVideoView;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Common.Model.FilterExercisesByCenter;
import com.Zaltalin.TgApp.V2.Common.Model.IFilterExercisesByCenter;
import com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivity;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Activity.FilterExercisesActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.FinishRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.ListExercisesActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.ReplaceExercisesActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.SheduleSessionActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.QRActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.QRErrorActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.ShowDetailsActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.SummaryWorkoutActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.SurveyFinishWorkoutActivity;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Fragment.DetailExercise;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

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
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TrainingRoutineTest {
    /**
     * A new server for each test, created in setUp and stopped in tearDown. Its constructor
     * reloads the data files, so a session changed by one test starts unchanged in the next.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The server binds the fixed port 8180 on loopback, so the previous test's server must
        // have been stopped by tearDown, or binding here fails.
        backend = Backend.start();
        // newSession maps a random UUID token to this user object. Its idSocio "501" is also the
        // key that session() reads under training_state.
        String token = backend.newSession(new JSONObject().put("idSocio", "501"));
        // Screens read the login from the "PreferenciaLogin" preferences. commit() writes
        // synchronously, so the token, member 501 and centre 1 are stored before any activity's
        // setup() runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", 0).edit()
                .putString("accessToken", token).putString("idSocio", "501").putInt("idCentro", 1).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The Activity that {@code from} started, created and resumed; it must be of class {@code type}. */
    private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next start. If nothing was started it returns null, and the next line then fails the
        // test with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The intent is passed to the new activity so its extras reach it. setup() then runs the
        // lifecycle through to resumed and visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Called after creation so the replies to calls made while the screen loads are applied
        // before the caller asserts on it.
        Device.waitIdle(backend, 5000);
        return activity;
    }

    private JSONObject session(int index) throws Exception {
        // backend.object returns the object held in the server's data map, not a copy. Reads
        // therefore see what endpoints have changed, and puts made on the result change the stored
        // data itself. index is the session's position in plan.sessions.
        return backend.object("training_state").getJSONObject("501").getJSONObject("plan").getJSONArray("sessions").getJSONObject(index);
    }

    /** Today's routine as the user opens it: the session's exercise list. */
    private ViewContainerRoutineWorkoutActivity openTodaysRoutine() throws Exception {
        // Built without extras, so which session is shown comes from the activity and the stored
        // plan.
        ViewContainerRoutineWorkoutActivity routine = Robolectric.buildActivity(ViewContainerRoutineWorkoutActivity.class).setup().get();
        Device.waitIdle(backend, 5000);
        return routine;
    }

    /** The video screen of {@code exercise}, opened from today's routine as the user taps its row. */
    private ExerciseVideoActivity openExercise(String exercise) throws Exception {
        ViewContainerRoutineWorkoutActivity routine = openTodaysRoutine();
        ListView list = (ListView) Device.view(routine, "lv_generic");
        int row = rowOf(list, exercise);
        // The clicked view is a freshly inflated row from getView(row, null, list), not the one on
        // screen. Position and id are both the row index.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return next(routine, ExerciseVideoActivity.class);
    }

    /** The view of the video screen's exercise page {@code section}. */
    private static View page(ExerciseVideoActivity video, int section) {
        // Only DetailExercise pages whose view has been created count, matched on their
        // "section_number" argument. Pages the pager has not built yet have no view and are
        // skipped.
        for (android.support.v4.app.Fragment f : video.getSupportFragmentManager().getFragments())
            if (f instanceof DetailExercise && f.getView() != null && f.getArguments().getInt("section_number") == section) return f.getView();
        // Fails the test rather than returning null when the pager holds no such page.
        throw new AssertionError("page " + section + " is not shown");
    }

    private int rowOf(ListView list, String exercise) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Rows that are not ExercisePhase, such as the footer, are skipped. The first row with
            // an equal name wins.
            if (item instanceof ExercisePhase && ((ExercisePhase) item).getExercise().equals(exercise)) return i;
        }
        throw new AssertionError(exercise + " is not in the list");
    }

    @Test
    public void todaysRoutineListsTheSessionAndOpensAnExerciseWithItsDetails() throws Exception {
        ViewContainerRoutineWorkoutActivity routine = openTodaysRoutine();
        ListView list = (ListView) Device.view(routine, "lv_generic");
        int row = rowOf(list, "Press de banca");
        // Before the session is finished, the row's finished-exercise icon is GONE.
        assertEquals(View.GONE, list.getAdapter().getView(row, null, list).findViewById(R.id.iv_finish_exercise).getVisibility());
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);

        ExerciseVideoActivity video = next(routine, ExerciseVideoActivity.class);
        // The header shows the exercise name upper-cased: "Press de banca" appears as "PRESS DE
        // BANCA".
        assertEquals("PRESS DE BANCA", ((TextView) Device.view(video, "tv_titleExerciseHeader")).getText().toString());

        Device.view(video, "actionButton_showDetailsRoutine").performClick();
        ShowDetailsActivity details = next(video, ShowDetailsActivity.class);
        assertEquals("Banco 3", ((TextView) Device.view(details, "tv_machineName")).getText().toString());
        assertEquals("Sala fitness", ((TextView) Device.view(details, "tv_roomName")).getText().toString());
    }

    @Test
    public void theExercisesAreNumberedInTheOrderTheListShowsThem() throws Exception {
        ListView list = (ListView) Device.view(openTodaysRoutine(), "lv_generic");
        int numbered = 0;
        // the last row is the list's empty footer
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            Object item = list.getAdapter().getItem(i);
            // getPosition must count 1, 2, 3, and so on in list order, with rows that are not
            // exercises left out of the count. A gap or a swap fails on the first wrong number.
            if (item instanceof ExercisePhase) assertEquals(++numbered, ((ExercisePhase) item).getPosition());
        }
        // The seeded session holds four exercises, so the last number given is 4.
        assertEquals(4, numbered);
    }

    @Test
    public void aRoutineReplyWithoutSessionsEndsTheLoading() throws Exception {
        // serve picks the longest registered route matching the request path. This handler
        // therefore answers this path and any path below it, unless a longer route also matches.
        backend.on("/tg-dev/501/session", call -> Backend.Reply.json(new JSONObject().put("sessions", new JSONArray())));
        ViewContainerRoutineWorkoutActivity routine = openTodaysRoutine();
        // An empty sessions array must still hide the progress bar. INVISIBLE is what the screen
        // sets, not GONE.
        assertEquals(View.INVISIBLE, Device.view(routine, "pb_sync").getVisibility());
    }

    @Test
    public void finishingTheRoutineWithItsSurveyStoresTheSession() throws Exception {
        ViewContainerRoutineWorkoutActivity routine = openTodaysRoutine();
        Device.view(routine, "actionButton_finishRoutine").performClick();
        FinishRoutineWorkoutActivity finish = next(routine, FinishRoutineWorkoutActivity.class);
        Device.view(finish, "btn_finish").performClick();
        SurveyFinishWorkoutActivity survey = next(finish, SurveyFinishWorkoutActivity.class);
        // The unhappy face is the choice that shows up as satisfaction 0 in the stored session.
        Device.view(survey, "iv_imgSurveyUnhappy").performClick();
        Device.view(survey, "btn_continue").performClick();
        // Waits for the survey's call to the server before following the screen it starts.
        Device.waitIdle(backend, 5000);
        SummaryWorkoutActivity summary = next(survey, SummaryWorkoutActivity.class);
        Device.view(summary, "btn_nextSession").performClick();
        next(summary, SheduleSessionActivity.class);

        // Only the first session becomes completed, with state 1 and a completion date. The second
        // keeps state 0.
        assertEquals(1, session(0).getInt("sessionState"));
        assertEquals(0, session(0).getInt("satisfaction"));
        assertTrue(session(0).getString("dateCompleted").length() > 0);
        assertEquals(0, session(1).getInt("sessionState"));
    }

    @Test
    public void aSeriesAddedToTheExerciseIsGivenItsPulseAndRestInTheDialogsAndSaved() throws Exception {
        ExerciseVideoActivity video = openExercise("Cinta de correr");
        View page = page(video, 0);
        page.findViewById(R.id.ic_add).performClick();
        Device.waitIdle(backend, 2000);
        ListView series = (ListView) page.findViewById(R.id.lv_editExercise);
        // The new series is appended, so it is the list's last row.
        int added = series.getAdapter().getCount() - 1;
        // container_value2 opens the number picker, set to 130 and stored as pulse.
        // container_value3 opens the seconds picker, set to 45 and stored as rest.
        series.getAdapter().getView(added, null, series).findViewById(R.id.container_value2).performClick();
        pick(R.id.picker_number, 130);
        series.getAdapter().getView(added, null, series).findViewById(R.id.container_value3).performClick();
        pick(R.id.picker_seconds, 45);
        series.getAdapter().getView(added, null, series).findViewById(R.id.iv_save).performClick();
        Device.waitIdle(backend, 5000);

        // Series are stored per exercise detail, keyed by the idExerciseDetail of the session's
        // first warm-up exercise.
        String detail = session(0).getJSONArray("warmUpPart").getJSONObject(0).getString("idExerciseDetail");
        JSONArray saved = backend.object("training_state").getJSONObject("501").getJSONObject("plan")
                .getJSONObject("series").getJSONArray(detail);
        // The seeded series plus the one added makes 2. Index 1 is the new one.
        assertEquals(2, saved.length());
        assertEquals(130, saved.getJSONObject(1).getInt("pulse"));
        assertEquals(45, saved.getJSONObject(1).getInt("rest"));
    }

    @Test
    public void afterItsOnlySeriesIsDeletedAFirstSeriesCanBeAddedAgain() throws Exception {
        ExerciseVideoActivity video = openExercise("Cinta de correr");
        View page = page(video, 0);
        ListView series = (ListView) page.findViewById(R.id.lv_editExercise);
        // On opening, the last row is the exercise's single series.
        int only = series.getAdapter().getCount() - 1;
        // The long-click is invoked through the listener directly, with the row index as both
        // position and id.
        series.getOnItemLongClickListener().onItemLongClick(series, series.getAdapter().getView(only, null, series), only, only);
        Device.waitIdle(backend, 1000);
        // The confirmation dialog opened by the long-click is confirmed with its ok button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Device.waitIdle(backend, 5000);
        // With the series deleted, one row remains. Adding a series must bring the count back to
        // 2.
        assertEquals(1, series.getAdapter().getCount());

        page.findViewById(R.id.ic_add).performClick();
        Device.waitIdle(backend, 2000);
        assertEquals(2, series.getAdapter().getCount());
    }

    @Test
    public void aWarmUpCircuitWithoutRestMovesOnToTheNextExerciseAfterItsLastLap() throws Exception {
        openTodaysRoutine();
        // After the routine is loaded once, the stored session is edited in place: the warm-up lap
        // counter is set, and the first warm-up exercise becomes a one-lap circuit with no rest
        // and a playable video.
        session(0).put("lapInCircuitWarmUp", 1);
        String url = "http://localhost:8180/video/cinta.mp4";
        session(0).getJSONArray("warmUpPart").getJSONObject(0).put("isCircuit", true).put("circuitLaps", 1)
                .put("timeRestSeconds", 0).put("timeRestFormat", "00:00:00").put("urlExerciseVideo", url);
        // The media shadow only plays sources it has info for. Here the source lasts 30000 ms and
        // has a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 0));
        ExerciseVideoActivity video = openExercise("Cinta de correr");
        ViewPager pager = (ViewPager) Device.view(video, "viewPager");
        assertEquals(0, pager.getCurrentItem());
        page(video, 0).findViewById(R.id.ic_play).performClick();
        // Advances the main looper's clock by 601 seconds so that timers posted by play run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        // Fires the player's completion listener as if the video had ended.
        shadowOf(TextureVideoView.mMediaPlayer).invokeCompletionListener();
        Device.waitIdle(backend, 2000);

        // After the last lap with no rest, the pager moves on to page 1 and the header shows the
        // next exercise.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("PRESS DE BANCA", ((TextView) Device.view(video, "tv_titleExerciseHeader")).getText().toString());
    }

    /** Turns the picker of the dialog just opened to {@code value} and confirms it. */
    private void pick(int picker, int value) throws Exception {
        // Lets the dialog opened by the previous click be shown. getLatestDialog returns the most
        // recently shown one.
        Device.waitIdle(backend, 1000);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) dialog.findViewById(picker)).setValue(value);
        // The value only counts once iv_ok is clicked. The wait after the click lets the dialog's
        // result reach the row.
        dialog.findViewById(R.id.iv_ok).performClick();
        Device.waitIdle(backend, 1000);
    }

    @Test
    public void theFilterListsOnlyTheChosenGroupAndTheChosenExerciseIsAdded() throws Exception {
        ViewContainerRoutineWorkoutActivity routine = openTodaysRoutine();
        Device.view(routine, "actionButton_addExercises").performClick();
        FilterExercisesActivity filter = next(routine, FilterExercisesActivity.class);
        ((CompoundButton) Device.view(filter, "checkbox_activity")).setChecked(true);
        Device.view(filter, "btn_show").performClick();
        ListExercisesActivity exercises = next(filter, ListExercisesActivity.class);
        ListView list = (ListView) Device.view(exercises, "lv_generic");
        // Only the ticked group's exercises are listed, and here that is a single exercise.
        assertEquals(1, list.getAdapter().getCount());
        ((CompoundButton) list.getAdapter().getView(0, null, list).findViewById(R.id.checkBox_exercise)).setChecked(true);
        Device.view(exercises, "btn_action").performClick();
        Device.waitIdle(backend, 5000);

        String added = "";
        // Joins the exercise names of all three parts with ";". The assertion passes wherever the
        // added exercise lands, and the joined names serve as the failure message.
        for (String part : new String[]{"warmUpPart", "mainPart", "calmDownPart"}) {
            JSONArray exercisesOfPart = session(0).getJSONArray(part);
            for (int i = 0; i < exercisesOfPart.length(); i++) added += exercisesOfPart.getJSONObject(i).getString("exercise") + ";";
        }
        assertTrue(added, added.contains("Pilates;"));
    }

    @Test
    public void anExerciseIsReplacedByOneOfItsAlternatives() throws Exception {
        ViewContainerRoutineWorkoutActivity routine = openTodaysRoutine();
        ListView list = (ListView) Device.view(routine, "lv_generic");
        int row = rowOf(list, "Press de banca");
        ((CompoundButton) list.getAdapter().getView(row, null, list).findViewById(R.id.toggleBtn_selectExercise)).setChecked(true);
        Device.view(routine, "actionButton_replaceExercises").performClick();
        ReplaceExercisesActivity replace = next(routine, ReplaceExercisesActivity.class);
        ListView candidates = (ListView) Device.view(replace, "lv_generic");
        // The seeded exercise has exactly one alternative.
        assertEquals(1, candidates.getAdapter().getCount());
        ((CompoundButton) candidates.getAdapter().getView(0, null, candidates).findViewById(R.id.checkBox_exercise)).setChecked(true);
        Device.view(replace, "btn_action").performClick();
        Device.waitIdle(backend, 5000);

        // The replaced exercise was the first of the main part, and its alternative takes that
        // slot.
        assertEquals("Aperturas con mancuernas", session(0).getJSONArray("mainPart").getJSONObject(0).getString("exercise"));
    }

    @Test
    public void aChoiceMadeBeforeLeavingTheReplaceScreenIsNotSentAfterTheListReloads() throws Exception {
        ViewContainerRoutineWorkoutActivity routine = openTodaysRoutine();
        ListView list = (ListView) Device.view(routine, "lv_generic");
        int row = rowOf(list, "Press de banca");
        ((CompoundButton) list.getAdapter().getView(row, null, list).findViewById(R.id.toggleBtn_selectExercise)).setChecked(true);
        Device.view(routine, "actionButton_replaceExercises").performClick();
        // Built through a controller instead of next() so that the test can take the screen
        // through stop and restart.
        ActivityController<ReplaceExercisesActivity> screen = Robolectric.buildActivity(ReplaceExercisesActivity.class,
                shadowOf(routine).getNextStartedActivity()).setup();
        Device.waitIdle(backend, 5000);
        ListView candidates = (ListView) Device.view(screen.get(), "lv_generic");
        ((CompoundButton) candidates.getAdapter().getView(0, null, candidates).findViewById(R.id.checkBox_exercise)).setChecked(true);
        // Leaves the screen and comes back. The reload on return must drop the tick set on the row
        // before leaving.
        screen.pause().stop().restart().start().resume();
        Device.waitIdle(backend, 5000);
        Device.view(screen.get(), "btn_action").performClick();
        Device.waitIdle(backend, 5000);

        // With nothing chosen after the reload, the first main-part exercise is unchanged.
        assertEquals("Press de banca", session(0).getJSONArray("mainPart").getJSONObject(0).getString("exercise"));
    }

    @Test
    public void aSessionIsScheduledInThePhoneCalendarOnceDateAndHourAreChosen() throws Exception {
        SheduleSessionActivity shedule = Robolectric.buildActivity(SheduleSessionActivity.class).setup().get();
        // Scheduling before a date is picked only shows this toast.
        Device.view(shedule, "btn_sheduleSession").performClick();
        assertEquals("Selecciona una fecha", ShadowToast.getTextOfLatestToast());

        Device.view(shedule, "tv_dateValue").performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so this is 15 January 2030.
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.waitIdle(backend, 1000);
        Device.view(shedule, "tv_hourValue").performClick();
        TimePickerDialog hour = (TimePickerDialog) ShadowDialog.getLatestDialog();
        hour.updateTime(18, 30);
        hour.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.waitIdle(backend, 1000);
        // The date field shows day/month/year with two-digit day and month: 15/01/2030.
        assertEquals("15/01/2030", ((TextView) Device.view(shedule, "tv_dateValue")).getText().toString());
        Device.view(shedule, "btn_sheduleSession").performClick();

        // Scheduling starts an ACTION_INSERT intent for the phone's calendar rather than calling
        // the server.
        Intent insert = shadowOf(shedule).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        Calendar begin = Calendar.getInstance();
        // The begin time is read back in the default time zone, the same one the pickers' values
        // were set in.
        begin.setTimeInMillis(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(18, begin.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, begin.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void scanningAMachineLinksItAndAnUnknownCodeShowsTheErrorInTheMembersLanguage() throws Exception {
        // Camera permission, the camera feature and one back-facing camera at id 0 are set up
        // before QRActivity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        QRActivity qr = Robolectric.buildActivity(QRActivity.class).setup().get();
        // The scan callback is called directly with the code text, so no camera frames are needed.
        // The code's "l" value CINTA-1 matches a machine in the seeded data.
        qr.onQRCodeRead("https://tg.example/qr?l=CINTA-1&x=1", new PointF[]{new PointF(1, 1)});
        Device.waitIdle(backend, 5000);
        // Linking stores the machine under the member's "machines", with the name "Cinta 1".
        assertEquals("Cinta 1", backend.object("training_state").getJSONObject("501").getJSONArray("machines").getJSONObject(0).getString("nombre"));
        // The screen closes itself after a successful link.
        assertTrue(qr.isFinishing());

        // "idioma" set to "en" makes the error screen opened next show its texts in English.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", 0).edit().putString("idioma", "en").commit();
        QRActivity unknown = Robolectric.buildActivity(QRActivity.class).setup().get();
        // An empty points array is passed, so the callback must handle a code read with no
        // position points.
        unknown.onQRCodeRead("https://tg.example/qr?l=NADA-9&x=1", new PointF[0]);
        Device.waitIdle(backend, 5000);
        QRErrorActivity error = next(unknown, QRErrorActivity.class);
        assertEquals("Machine not recognised", ((TextView) Device.view(error, "tv_subtitle")).getText().toString());
        assertEquals("Continue", ((TextView) Device.view(error, "btn_continue")).getText().toString());
    }

    @Test
    public void anExerciseReplyWithoutItsMachinesIsAnErrorNotAHalfFilledRow() throws Exception {
        // The exercise has no machines entry. masInfo is a JSON string, not an object.
        JSONObject exercise = new JSONObject().put("id", 301).put("nombre", "Pilates").put("descripcion", "Trabajo de suelo.")
                .put("ejerIMGURL", "").put("ejerVideoURL", "")
                .put("masInfo", new JSONObject().put("dificultad", "Baja").put("idDificultad", 1).toString());
        // The payload is wrapped twice: the outer "d" holds the text of an object whose "d" holds
        // the text of {"ejercicios": [...]}.
        String d = new JSONObject().put("ejercicios", new JSONArray().put(exercise)).toString();
        // A one-element array lets the anonymous listener record which callback ran. If both
        // callbacks run, the one called last is kept.
        final String[] outcome = {"none"};
        new FilterExercisesByCenter().processExercisesFilter(new IFilterExercisesByCenter.onFinishedListener() {
            @Override
            public void onError() {
                outcome[0] = "error";
            }

            @Override
            public void onSuccessProcessDataListViewExercisesFilter(ArrayList<ModelAdapterFilterExercises> itemsExercises) {
                outcome[0] = "rows";
            }
        }, new JSONObject().put("d", new JSONObject().put("d", d).toString()));
        // The reply is rejected as a whole through onError, with no rows delivered.
        assertEquals("error", outcome[0]);
    }
}
