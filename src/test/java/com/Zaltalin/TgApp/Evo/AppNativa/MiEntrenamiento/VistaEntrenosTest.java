/*
 * Checks that VistaEntrenos, opened for a signed-in EVO member, lists two workouts from the
 * backend with TREINO A on the first row.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiEntrenamiento;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VistaEntrenosTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = EvoTestSupport.startBackend();
        EvoTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    @Test
    public void myWorkoutsAreListed() throws Exception {
        VistaEntrenos screen = Robolectric.buildActivity(VistaEntrenos.class).setup().get();
        // The list is read only after waiting on the backend, since its rows come from the
        // backend's answer.
        Device.waitIdle(backend, 3000);

        ListView list = screen.findViewById(R.id.list_entrenos);
        // A 1080 by 4000 measure and layout makes the rows children of the list; without it
        // getChildAt(0) would have no row to read the title from.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("TREINO A", ((TextView) list.getChildAt(0).findViewById(R.id.txt_titulo)).getText().toString());
    }
}
