/*
 * Robolectric tests of the survey screens: scoring a question with a seek bar and, in the last
 * test, typing a text answer in the generic survey list. Surveys arrive as JSON in the "Encuesta"
 * extra, either written here or started by the home screen for a member who has one pending. The
 * tests check what the backend saved for the member, whether the screen closes, the stored survey
 * flag, and that a typed answer survives a redraw. A fresh backend runs for each test.
 */
package com.Zaltalin.TgApp.Encuestas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import backend.Backend;
import backend.HealthApi;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.MemberSession;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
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

@RunWith(RobolectricTestRunner.class)
public class VistaEncuestaPuntuacionTest {
    /**
     * One question; its id and the other values are strings, as the screens read them from the
     * extra.
     */
    private static final String SURVEY = "{\"titulo\":\"Valora tu centro\",\"seguirParticipando\":\"true\","
            + "\"preguntas\":[{\"id\":\"7\",\"pregunta\":\"¿Recomendarías el centro a un amigo?\"}]}";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Writes the token, centre 12 and member "1001" straight into the login preferences, bypassing
     * sign-in so any token, such as "expired", can be tried. commit is synchronous, so the values
     * exist before the activity starts.
     */
    private VistaEncuestaPuntuacion openSurvey(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 12).putString("idSocio", "1001").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VistaEncuestaPuntuacion.class).putExtra("Encuesta", SURVEY);
        return Robolectric.buildActivity(VistaEncuestaPuntuacion.class, intent).setup().get();
    }

    @Test
    public void theHomeOpensThePendingSurveyAndTheScoreTheMemberChoosesIsSaved() throws Exception {
        MemberSession.member(backend, "encuesta@oxygen.test");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitIdle(backend, 10000);
        // The home screen starts the survey itself; its intent is taken from the shadow and the
        // activity built by hand.
        VistaEncuestaPuntuacion survey = Robolectric.buildActivity(VistaEncuestaPuntuacion.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The title is shown upper-cased.
        assertEquals("VALORA TU CENTRO", ((TextView) Device.view(survey, "txt_titulo_pregunta")).getText().toString());

        ((SeekBar) Device.view(survey, "seekbar_puntuacion_encuesta")).setProgress(7);
        // The label tracks the seek bar, so progress 7 shows "7".
        assertEquals("7", ((TextView) Device.view(survey, "txt_val_puntuacion")).getText().toString());
        Device.view(survey, "contenedor_btn_aceptar").performClick();
        Device.waitIdle(backend, 10000);

        JSONArray saved = HealthApi.state(backend, "1008").getJSONArray("encuestas");
        assertEquals(1, saved.length());
        // The stored answer ties question "7" to the answer id the screen sends for the chosen
        // score.
        JSONObject answer = saved.getJSONObject(0).getJSONArray("respuestas").getJSONObject(0);
        assertEquals("7", answer.getString("idPregunta"));
        assertEquals("23", answer.getString("idRespuesta"));
        assertTrue(survey.isFinishing());
        // Once the survey is saved, the member's account no longer holds a pending survey.
        assertFalse(MemberSession.account(backend, "members", "encuesta@oxygen.test").has("encuesta"));
    }

    @Test
    public void withoutAValidSessionNothingIsSavedAndTheSurveyStays() throws Exception {
        // The stored token is not one the backend accepts, so the send fails.
        VistaEncuestaPuntuacion survey = openSurvey("expired");
        Device.view(survey, "contenedor_btn_aceptar").performClick();
        Device.waitIdle(backend, 10000);
        // The survey stays open, and member "1001", set by openSurvey, has nothing stored.
        assertFalse(survey.isFinishing());
        assertEquals(0, HealthApi.state(backend, "1001").getJSONArray("encuestas").length());
    }

    @Test
    public void aScoreSentJustBeforeTheMemberStepsAwayIsRecordedWhenTheyComeBack() throws Exception {
        MemberSession.member(backend, "encuesta@oxygen.test");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VistaEncuestaPuntuacion.class).putExtra("Encuesta", SURVEY);
        ActivityController<VistaEncuestaPuntuacion> survey = Robolectric.buildActivity(VistaEncuestaPuntuacion.class, intent).setup();
        Device.view(survey.get(), "contenedor_btn_aceptar").performClick();
        // Leaves and returns while the request is still pending; the wait afterwards lets the
        // reply arrive only once the screen has resumed.
        survey.pause().stop().start().resume();
        Device.waitIdle(backend, 10000);
        assertTrue(survey.get().isFinishing());
        // The default is true, so only a stored false passes: the flag must have been cleared.
        assertFalse(survey.get().getSharedPreferences("Encuesta", Context.MODE_PRIVATE).getBoolean("TieneEncuesta", true));
    }

    @Test
    public void aTypedTextAnswerStaysInItsFieldWhenTheAnswerIsTickedAndTheListRedrawn() {
        // One question with one answer of text type whose text is empty.
        String survey = "{\"titulo\":\"Tu opinión\",\"seguirParticipando\":\"true\",\"preguntas\":[{\"id\":\"8\",\"pregunta\":\"¿Qué mejorarías?\","
                + "\"respuestas\":[{\"campoTexto\":\"\",\"idRespuestaMaestro\":\"1\",\"idPregunta\":\"8\",\"tipoRespuesta\":\"1\",\"idRespuesta\":\"31\",\"respuesta\":\"Otra\"}]}]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VistaEncuestaGenerica.class).putExtra("Encuesta", survey);
        ListView list = (ListView) Device.view(Robolectric.buildActivity(VistaEncuestaGenerica.class, intent).setup().get(), "list_respuestas");
        ((EditText) list.getChildAt(0).findViewById(R.id.edit_valor_campo_texto)).setText("Más clases de yoga");
        // Types first and ticks second; draining the main looper lets the list redraw before row
        // 0's field is read again.
        list.getChildAt(0).findViewById(R.id.checkEstado).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Más clases de yoga", ((EditText) list.getChildAt(0).findViewById(R.id.edit_valor_campo_texto)).getText().toString());
    }
}
