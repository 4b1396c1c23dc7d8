/*
 * Checks the language screen end to end. It lists two languages with Español checked, enables save
 * only when another language is picked, and on saving stores the code both on the backend account
 * and in PreferenciaLogin. Activities built after the save, the same screen and the login form,
 * must show English texts, which proves they read the saved choice.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.MemberSession;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theChosenLanguageIsSavedForTheMemberAndTheScreensReadIt() throws Exception {
        MemberSession.member(backend, "socio@oxygen.test");
        ChangeLanguageActivity activity = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        Device.waitIdle(backend, 10_000);
        ListView list = activity.findViewById(R.id.lv_languages);
        Button save = activity.findViewById(R.id.btn_save_language);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Español", list.getAdapter().getItem(list.getCheckedItemPosition()));

        // performItemClick takes the view, the position and the id. Row 0 leaves save disabled, so
        // it is the language already checked; row 1 enables it.
        list.performItemClick(list, 0, 0);
        assertFalse(save.isEnabled());
        list.performItemClick(list, 1, 1);
        assertTrue(save.isEnabled());
        save.performClick();
        Device.waitIdle(backend, 10_000);

        assertEquals("en", MemberSession.account(backend, "members", "socio@oxygen.test").getString("idioma"));
        assertEquals("en", activity.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("idioma", ""));
        // A successful save finishes the activity with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // New activities are created after the save to show the language is applied when a screen
        // is created: the button reads Save and the login password hint reads Password.
        ChangeLanguageActivity again = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        assertEquals("Save", ((Button) again.findViewById(R.id.btn_save_language)).getText().toString());
        LoginTg login = Robolectric.buildActivity(LoginTg.class).setup().get();
        assertEquals("Password", ((EditText) login.findViewById(R.id.et_password)).getHint().toString());
    }
}
