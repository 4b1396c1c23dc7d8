/*
 * Opens VistaCambiarAcademia with two academies passed as a JSON string in the "Academias" extra.
 * It clicks the second row and checks that the backend's EVO member now has that academy's NOME as
 * filialName.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiAcademia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import backend.Backend;
import com.Zaltalin.TgApp.Device;
import com.Zaltalin.TgApp.Evo.AppNativa.EvoTestSupport;
import com.Zaltalin.TgApp.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VistaCambiarAcademiaTest {
    private Backend backend;
    private JSONObject member;

    @Before
    public void setUp() throws Exception {
        backend = EvoTestSupport.startBackend();
        member = EvoTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    @Test
    public void choosingAnotherAcademyMovesTheMember() throws Exception {
        // Rows follow the array order: position 1 is ID_ACADEMIA 13 with the second NOME, which
        // the last assertion expects.
        JSONArray academias = new JSONArray().put(new JSONObject().put("ID_ACADEMIA", "12").put("NOME", "Oxygen Life Sport Centro"))
                .put(new JSONObject().put("ID_ACADEMIA", "13").put("NOME", "Oxygen Life Sport Norte"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VistaCambiarAcademia.class).putExtra("Academias", academias.toString());
        VistaCambiarAcademia screen = Robolectric.buildActivity(VistaCambiarAcademia.class, intent).setup().get();
        Device.waitIdle(backend, 1000);

        ListView list = screen.findViewById(R.id.list_academias);
        // Measuring and laying out at 1080 by 4000 attaches both rows as children, so
        // getChildAt(1) below is a real row view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getAdapter().getCount());
        // Clicks position 1 through the list's item listener, passing that row's view and id as a
        // tap would.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Device.waitIdle(backend, 3000);

        // The member is read again from the backend, so the assertion sees what the screen's
        // request changed.
        assertEquals("Oxygen Life Sport Norte", EvoTestSupport.evoMember(backend).getJSONObject("evo").getString("filialName"));
    }
}
