/*
 * Robolectric tests of the pre-registration form a guest sends to join a promotion. setUp reaches
 * the form through the app's own screens, building each next activity from the intent the previous
 * one started, since Robolectric doesn't launch them. Each test then fills the form, sends it, and
 * checks what the backend stored and what the screen shows. The backend is started before and
 * stopped after every test, so its subscription list starts empty.
 */
package com.Zaltalin.TgApp.Custom.Promociones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.MemberSession;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreInscripcionesTest {
    private Backend backend;
    private PreInscripciones activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // as a guest reaches it: a centre of the list, the drawer's Promociones, the first promotion, its subscribe icon
        MainActivity main = MemberSession.guest(backend);
        ((NavigationView) Device.view(main, "nav_view_left")).getMenu().performIdentifierAction(R.id.nav_promotions, 0);
        // Lets the promotions list load from the backend before its first row is clicked.
        Device.waitIdle(backend, 10_000);
        Intent sent = Device.sent(() -> shadowOf((ListView) Device.view(main, "list_promociones")).performItemClick(0));
        FichaPromociones promotion = Robolectric.buildActivity(FichaPromociones.class, sent).setup().get();
        Device.view(promotion, "i_promociones_select").performClick();
        // The subscribe icon's intent carries the chosen promotion into the form.
        activity = Robolectric.buildActivity(PreInscripciones.class, shadowOf(promotion).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Every other field gets a valid value, with matching email and confirmation, so a test varies
     * only the phone.
     */
    private void fill(String telefono) {
        ((TextView) Device.view(activity, "edit_pre_inscripcion_nombre")).setText("Eva");
        ((TextView) Device.view(activity, "edit_pre_inscripcion_apellidos")).setText("Núñez Prado");
        ((TextView) Device.view(activity, "edit_pre_inscripcion_codigoPostal")).setText("28001");
        ((TextView) Device.view(activity, "edit_pre_inscripcion_telefono")).setText(telefono);
        ((TextView) Device.view(activity, "edit_pre_inscripcion_email")).setText("eva@correo.test");
        ((TextView) Device.view(activity, "edit_pre_inscripcion_confirmacionEmail")).setText("eva@correo.test");
    }

    @Test
    public void guestSubscribesToAPromotion() throws Exception {
        fill("600111222");
        Device.view(activity, "btn_enviar_formulario").performClick();
        Device.waitIdle(backend, 10_000);

        JSONArray subscriptions = backend.object("tgcustom").getJSONArray("suscripciones");
        // One send must store exactly one entry.
        assertEquals(1, subscriptions.length());
        JSONObject subscription = subscriptions.getJSONObject(0);
        assertEquals(110, subscription.getInt("idPromocion"));
        assertEquals(10, subscription.getInt("tipoSocio"));
        assertEquals("eva@correo.test", subscription.getJSONObject("socio").getString("email"));
    }

    @Test
    public void theSuccessMessageStaysThreeSecondsBeforeTheScreenCloses() throws Exception {
        fill("600111222");
        Device.view(activity, "btn_enviar_formulario").performClick();
        Device.waitIdle(backend, 10_000);

        // Right after the reply the success dialog is up and the screen still open. After a real
        // three-second sleep and another drain, the dialog must be gone and the activity
        // finishing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        Thread.sleep(3_000);
        Device.waitIdle(backend, 2_000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownPromotionIsRefused() throws Exception {
        // Replaces the form from setUp with one opened directly for promotion 999, which these
        // assertions show the backend refuses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreInscripciones.class).putExtra("idPromocion", 999);
        activity = Robolectric.buildActivity(PreInscripciones.class, intent).setup().get();
        fill("600111222");
        Device.view(activity, "btn_enviar_formulario").performClick();
        Device.waitIdle(backend, 10_000);

        assertEquals(activity.getString(R.string.msg_exception1_login), ShadowToast.getTextOfLatestToast());
        // Nothing is stored after the refusal.
        assertEquals(0, backend.object("tgcustom").getJSONArray("suscripciones").length());
    }

    @Test
    public void missingPhoneIsAskedFor() throws Exception {
        fill("");
        Device.view(activity, "btn_enviar_formulario").performClick();
        Device.waitIdle(backend, 2_000);

        // The missing phone is reported by toast, and the empty list shows the form was never
        // sent.
        assertEquals(activity.getString(R.string.msg_exception15), ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.object("tgcustom").getJSONArray("suscripciones").length());
    }
}
