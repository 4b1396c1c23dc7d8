/*
 * Checks that the scale user form rejects an invalid age or height with a warning dialog and saves
 * only valid data. Stored preferences are seeded first, and et_height must show the stored height.
 * save types the values, taps save, runs the main looper and returns the title of any warning
 * dialog, removing it so the next call sees only a fresh one. Stored values may change only after
 * a valid save, which also finishes the form.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences.UserFormPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserFormTest {
    /**
     * The tag under which the form adds its warning dialog, and the only way save finds it.
     */
    private static final String DIALOG = "Dialog Fragment Without Titles";

    /** Types age and height, taps save; returns the title of the warning shown, or null. */
    private static String save(UserForm form, String age, String height) {
        ((EditText) Device.view(form, "et_age")).setText(age);
        ((EditText) Device.view(form, "et_height")).setText(height);
        Device.view(form, "btn_save").performClick();
        // The dialog is added through a posted transaction, so the main looper must run before it
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = form.getSupportFragmentManager().findFragmentByTag(DIALOG);
        if (dialog == null) return null;
        // Removing it with commitNow keeps a stale dialog from being read as the next call's
        // warning.
        form.getSupportFragmentManager().beginTransaction().remove(dialog).commitNow();
        return dialog.getArguments().getString("TITLE_TYPE_5");
    }

    @Test
    public void theScaleDataAreCheckedBeforeTheyAreSaved() {
        // These saved values seed the form: height "168" must appear in et_height, and its stored
        // value is checked again after the failed saves.
        UserFormPreferences.save(true, false, "34", "168", true, false);
        UserFormPreferences.setUserFormRecorded(true);
        UserForm form = Robolectric.buildActivity(UserForm.class).setup().get();
        assertEquals("168", ((EditText) Device.view(form, "et_height")).getText().toString());

        // Height 95, an empty height and age 4 are each rejected, and the stored height stays
        // "168" afterwards.
        assertEquals("Altura no válida", save(form, "40", "95"));
        assertEquals("Altura no válida", save(form, "40", ""));
        assertEquals("Edad no válida", save(form, "4", "175"));
        assertEquals("168", UserFormPreferences.getHeight());

        // The woman button is tapped before the only valid save, so the gender is stored with the
        // age and height, and the form finishes.
        Device.view(form, "btn_womman").performClick();
        assertNull(save(form, "40", "175"));
        assertEquals("175", UserFormPreferences.getHeight());
        assertEquals("40", UserFormPreferences.getAge());
        assertTrue(UserFormPreferences.isGenderSelectedWomman());
        assertTrue(form.isFinishing());
    }
}
