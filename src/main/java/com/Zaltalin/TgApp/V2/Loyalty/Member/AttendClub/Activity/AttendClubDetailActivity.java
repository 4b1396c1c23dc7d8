/*
 * Shows a member's club attendance: the visits done against the goal as text and as a progress
 * bar, a label string, and the list of visit dates. Callers open it through start, which packs the
 * goal, the done count, the visit history and the points-goal string into the intent. onCreate
 * unpacks them and passes them to the presenter, or calls the argument-free presenter.onCreate
 * when no history extra is present. The presenter then fills the screen through the
 * IAttendClubDetailView callbacks. Both Up and back go to presenter.onBackClick, so
 * navigateToFinish is the path that closes the screen.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.AttendClubDetailPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.IAttendClubDetailPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IAttendClubDetailView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;

public class AttendClubDetailActivity extends TgBaseActivity implements IAttendClubDetailView {

    private static final String VISIT_GOAL_EXTRA = "VISIT_GOAL";
    private static final String VISIT_DONE_EXTRA = "VISIT_DONE";
    private static final String HISTORY_VISITS_EXTRA = "HISTORY_VISITS";
    private static final String POINTS_GOAL_EXTRA = "POINTS_GOAL";

    /**
     * The history is copied into a new ArrayList because putParcelableArrayListExtra accepts only
     * ArrayList. Any exception, including the one the copy throws on a null list, is printed and
     * swallowed, so the screen simply does not open.
     */
    public static void start(Context context, int visitGoal, int visitDone, List<HistoryVisits> itemsHistoryVisits, String pointsGoal) {
        try {
            Intent intent = new Intent(context, AttendClubDetailActivity.class);
            intent.putExtra(VISIT_GOAL_EXTRA, visitGoal);
            intent.putExtra(VISIT_DONE_EXTRA, visitDone);
            intent.putParcelableArrayListExtra(HISTORY_VISITS_EXTRA, new ArrayList<>(itemsHistoryVisits));
            intent.putExtra(POINTS_GOAL_EXTRA, pointsGoal);
            context.startActivity(intent);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.pb_visits)
    ProgressBar pb_visits;
    @BindView(R.id.tv_valueVisits)
    TextView tv_valueVisits;
    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;
    @BindView(R.id.lv_visits)
    ListView lv_visits;

    private IAttendClubDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_club_detail);
        // Binding must follow setContentView so the @BindView fields find their views, and
        // actionBar needs toolbar already bound.
        ButterKnife.bind(this, this);
        actionBar();

        presenter = new AttendClubDetailPresenterImpl(this);
        Intent intent = getIntent();
        // The history extra alone decides which presenter entry point runs. A missing goal or done
        // count then defaults to 0, and a missing points string to null.
        if (intent.hasExtra(HISTORY_VISITS_EXTRA)) {
            List<HistoryVisits> itemsHistoryVisits = intent.getParcelableArrayListExtra(HISTORY_VISITS_EXTRA);
            presenter.onCreate(intent.getIntExtra(VISIT_GOAL_EXTRA, 0), intent.getIntExtra(VISIT_DONE_EXTRA, 0),
                    itemsHistoryVisits, intent.getStringExtra(POINTS_GOAL_EXTRA));
        } else {
            presenter.onCreate();
        }
    }

    private void actionBar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_attend_club).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            // Up is handled like the back key, so the presenter decides when the screen closes.
            presenter.onBackClick();
            result = true;
        } else result = super.onOptionsItemSelected(item);
        return result;
    }

    @Override
    public void onBackPressed() {
        presenter.onBackClick();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when
        // loading ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void navigateToFinish() {
        finish();
    }

    @Override
    public void showGetVisitsMsgError() {
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setDataGraphPoints(int cumplidos, int faltantes) {
        // The max is the sum, so the bar shows cumplidos out of cumplidos + faltantes; for
        // example, 3 and 5 give max 8 and progress 3.
        pb_visits.setMax(cumplidos + faltantes);
        pb_visits.setProgress(cumplidos);
    }

    @Override
    public void setDataInformationMonthlyAssistance(int totalAsistencias, int asistenciasMensuales, List<HistoryVisits> visits, String strMonth) {
        // The monthly count comes first: 3 monthly visits of a total of 8 read "3 / 8".
        tv_valueVisits.setText(asistenciasMensuales + " / " + totalAsistencias);
        tv_valuePoints.setText(strMonth);
        // The remainder is clamped at zero, so exceeding the total still gives a full bar. For
        // example, 10 of 8 gives max 10 and progress 10 rather than a negative remainder.
        setDataGraphPoints(asistenciasMensuales, Math.max(totalAsistencias - asistenciasMensuales, 0));
        List<String> dates = new ArrayList<>();
        // One list row per visit date in the order given. An empty list leaves the ListView empty.
        for (HistoryVisits visit : visits) {
            dates.add(visit.getDate());
        }
        lv_visits.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dates));
    }
}
