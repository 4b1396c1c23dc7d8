/*
 * Robolectric tests for the awards fragment, hosted in a plain FragmentActivity, together with the
 * screens it opens: achievements, rankings, contests and rewards. openAwards signs in by writing
 * the login preferences, adds the fragment and waits for the backend. The following helpers then
 * follow each section's started intent into the matching list activity. The tests check both what
 * is on screen and what HealthApi.state reports for member "1001" once a switch is flipped.
 */
package com.Zaltalin.TgApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import backend.Backend;
import backend.HealthApi;
import com.Zaltalin.TgApp.Premios.Concurso.Activity_Concurso_Ver_Ranking;
import com.Zaltalin.TgApp.Premios.Concurso.ListadoConcurso;
import com.Zaltalin.TgApp.Premios.Concurso.Model_ArrayRankingConcurso_WS;
import com.Zaltalin.TgApp.Premios.Logros.Activity_Logro_Conseguido;
import com.Zaltalin.TgApp.Premios.Logros.ListadoLogros;
import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.Premios.Ranking.ListadoRanking;
import com.Zaltalin.TgApp.Premios.Recompensa.ListadoRecompensa;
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
public class PremiosFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private FragmentActivity openAwards(String token) throws Exception {
        // The token, centre 12 and member "1001" are written before the fragment is added, so they
        // are already stored when the fragment loads.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 12).putString("idSocio", "1001").commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the wait and
        // the lookups that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PremiosFragment()).commitNow();
        Device.waitIdle(backend, 10000);
        return host;
    }

    private static Intent next(Class<?> expected) {
        // Started activities are read from the application, not from the host activity. Each call
        // consumes one intent, so consecutive calls see the sections in the order they were
        // opened.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    private ListadoRanking openRankings(String token) throws Exception {
        Device.view(openAwards(token), "contenedor_ranking").performClick();
        // The ranking list is built from the intent the container click started, then given time
        // for its backend load.
        ListadoRanking rankings = Robolectric.buildActivity(ListadoRanking.class, next(ListadoRanking.class)).setup().get();
        Device.waitIdle(backend, 5000);
        return rankings;
    }

    private static Switch joinSwitch(ListadoRanking rankings, int group) {
        ExpandableListView list = (ExpandableListView) Device.view(rankings, "list_ranking");
        // A null convertView makes the adapter inflate a fresh view of the group's first child, so
        // calling this again after a change shows the adapter's current state.
        View child = list.getExpandableListAdapter().getChildView(group, 0, true, null, list);
        return (Switch) child.findViewById(R.id.switch_inscripcion);
    }

    @Test
    public void theMemberJoinsARankingAndTheBackendKeepsIt() throws Exception {
        ListadoRanking rankings = openRankings(backend.newSession(new JSONObject().put("idSocio", "1001").put("nombre", "Laura")));
        ExpandableListView list = (ExpandableListView) Device.view(rankings, "list_ranking");
        // The backend offers two rankings, and the first group has to be the treadmill-distance
        // one.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Kilómetros en cinta", ((Model_ArrayRanking_WS) list.getExpandableListAdapter().getGroup(0)).getTitulo());

        Switch join = joinSwitch(rankings, 0);
        assertTrue(!join.isChecked());
        // Flipping the switch on has to reach the backend, whose rankings list for "1001" should
        // then start with "21".
        join.setChecked(true);
        Device.waitIdle(backend, 10000);

        assertEquals("21", HealthApi.state(backend, "1001").getJSONArray("rankings").getString(0));
        // A freshly built child view shows the switch on, so the adapter kept the joined state.
        assertTrue(joinSwitch(rankings, 0).isChecked());
    }

    @Test
    public void leavingARankingTheMemberHasJoinedTakesThemOut() throws Exception {
        // Sets the member up as already joined to ranking "22", which appears as group 1, so its
        // switch starts checked.
        HealthApi.state(backend, "1001").getJSONArray("rankings").put("22");
        ListadoRanking rankings = openRankings(backend.newSession(new JSONObject().put("idSocio", "1001").put("nombre", "Laura")));
        Switch join = joinSwitch(rankings, 1);
        assertTrue(join.isChecked());
        join.setChecked(false);
        Device.waitIdle(backend, 10000);
        assertEquals(0, HealthApi.state(backend, "1001").getJSONArray("rankings").length());
    }

    @Test
    public void eachSectionShowsItsTitleAndOpensItsListTheRewardsWithTheMembersRewards() throws Exception {
        FragmentActivity host = openAwards(MemberSession.member(backend, "socio@oxygen.test"));
        // The three arrays are parallel by index; for example, i = 1 pairs contenedor_ranking with
        // the title "Rankings" and the ListadoRanking screen.
        String[] sections = {"logros", "ranking", "concurso", "recompensa"};
        String[] titles = {"Logros", "Rankings", "Concursos", "Recompensas"};
        Class<?>[] lists = {ListadoLogros.class, ListadoRanking.class, ListadoConcurso.class, ListadoRecompensa.class};
        Intent started = null;
        for (int i = 0; i < sections.length; i++) {
            ViewGroup section = (ViewGroup) Device.view(host, "contenedor_" + sections[i]);
            // Each section's first child is the TextView that holds its title.
            assertEquals(titles[i], ((TextView) section.getChildAt(0)).getText().toString());
            section.performClick();
            started = next(lists[i]);
        }
        // After the loop, started holds the rewards intent from the last pass; it goes through
        // Host.parcelled before ListadoRecompensa is built.
        ListadoRecompensa rewards = Robolectric.buildActivity(ListadoRecompensa.class, Host.parcelled(started)).setup().get();
        ListView list = (ListView) Device.view(rewards, "list_recompensa");
        assertEquals(1, list.getAdapter().getCount());
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.txt_TituloRecompensa);
        assertEquals("CLASES COLECTIVAS", title.getText().toString());
    }

    @Test
    public void aRewardOfAnotherTemplateLeavesTheRewardsListShowingTheOthers() throws Exception {
        JSONObject classes = backend.object("premios").getJSONArray("recompensa").getJSONObject(0);
        // Puts a copy of the first reward with template and progress ids "32" in front of the
        // original, so the list has two rewards and the original comes second.
        backend.object("premios").put("recompensa", new JSONArray()
                .put(new JSONObject(classes.toString()).put("idPremioPlantilla", "32").put("idProgreso", "32")).put(classes));
        Device.view(openAwards(MemberSession.member(backend, "socio@oxygen.test")), "contenedor_recompensa").performClick();
        ListadoRecompensa list = Robolectric.buildActivity(ListadoRecompensa.class, Host.parcelled(next(ListadoRecompensa.class))).setup().visible().get();
        ListView rows = (ListView) Device.view(list, "list_recompensa");
        // visible() lets the list lay out, so getChildCount counts both rewards, and the original
        // still shows its title at index 1.
        assertEquals(2, rows.getChildCount());
        assertEquals("CLASES COLECTIVAS", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_TituloRecompensa)).getText().toString());
    }

    @Test
    public void anAchievementWhosePromoCodeHasLettersShowsItsTitleAndCode() throws Exception {
        // Gives the first achievement a code that contains letters; the achievement screen has to
        // show it after a space at the end of its code text.
        backend.object("premios").getJSONArray("logro").getJSONObject(0).put("codigo", "VERANO25");
        Device.view(openAwards(MemberSession.member(backend, "socio@oxygen.test")), "contenedor_logros").performClick();
        ListadoLogros logros = Robolectric.buildActivity(ListadoLogros.class, Host.parcelled(next(ListadoLogros.class))).setup().get();
        ListView list = (ListView) Device.view(logros, "list_logros");
        // A null view with position 0 and id 0 is enough to trigger the click on the first
        // achievement.
        list.performItemClick(null, 0, 0);
        Activity_Logro_Conseguido logro = Robolectric.buildActivity(Activity_Logro_Conseguido.class,
                Host.parcelled(next(Activity_Logro_Conseguido.class))).setup().get();
        assertEquals("PRIMERA CLASE", ((TextView) Device.view(logro, "txt_titulo_logro")).getText().toString());
        assertTrue(((TextView) Device.view(logro, "txt_codigo_promocional")).getText().toString().endsWith(" VERANO25"));
    }

    @Test
    public void aMemberWhoJoinsAContestIsInItsRanking() throws Exception {
        Device.view(openAwards(MemberSession.member(backend, "socio@oxygen.test")), "contenedor_concurso").performClick();
        ListadoConcurso contests = Robolectric.buildActivity(ListadoConcurso.class, next(ListadoConcurso.class)).setup().get();
        ExpandableListView list = (ExpandableListView) Device.view(contests, "list_concurso");
        // The first group's first child row holds the contest prize text, the join switch and the
        // see-ranking button.
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("Una mochila deportiva", ((TextView) child.findViewById(R.id.txt_descripcion_concurso)).getText().toString());
        ((Switch) child.findViewById(R.id.switch_inscripcion)).setChecked(true);
        Device.waitIdle(backend, 10000);
        // After joining, the backend's contests list for "1001" should start with "41".
        assertEquals("41", HealthApi.state(backend, "1001").getJSONArray("concursos").getString(0));

        // The child view is fetched again so the click happens on a view built after joining.
        list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.btn_ver_ranking).performClick();
        Activity_Concurso_Ver_Ranking ranking = Robolectric.buildActivity(Activity_Concurso_Ver_Ranking.class,
                next(Activity_Concurso_Ver_Ranking.class)).setup().get();
        Device.waitIdle(backend, 10000);
        ListView rows = (ListView) Device.view(ranking, "list_ranking");
        // The contest ranking lists three members, and the joined member is the third one.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("Laura García Ruiz", ((Model_ArrayRankingConcurso_WS) rows.getAdapter().getItem(2)).getSocio());
    }
}
