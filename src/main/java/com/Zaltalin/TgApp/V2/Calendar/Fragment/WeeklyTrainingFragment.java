/*
 * Shows a week of training as a sectioned list, with a summary panel of objective, Borg scale,
 * session count and assigned staff. A presenter built in onCreateView fills the view through
 * IWeeklyTraining callbacks: loadListViewSession supplies the rows and loadPanelInformationSession
 * fills the panel. The list mixes three kinds of rows (general headers, day rows and session
 * rows), drawn by the nested adapter. Only session rows react to a tap, and they lead to the
 * routine screen with the session and its general info.
 */
package com.Zaltalin.TgApp.V2.Calendar.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Calendar.Data.SectionListViewWeeklyTraining;
import com.Zaltalin.TgApp.V2.Calendar.Presenter.IWeeklyTrainingPresenter;
import com.Zaltalin.TgApp.V2.Calendar.Presenter.WeeklyTrainingPresenterImpl;
import com.Zaltalin.TgApp.V2.Calendar.View.IWeeklyTraining;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

public class WeeklyTrainingFragment extends Fragment implements IWeeklyTraining, AdapterView.OnItemClickListener {

    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.lv_sessions)
    ListView lv_sessions;
    @BindView(R.id.tv_objetive)
    TextView tv_objetive;
    @BindView(R.id.tv_scaleBorg)
    TextView tv_scaleBorg;
    @BindView(R.id.tv_totalSession)
    TextView tv_totalSession;
    @BindView(R.id.tv_staffAsigned)
    TextView tv_staffAsigned;

    private Unbinder unbinder;
    private IWeeklyTrainingPresenter presenter;

    public WeeklyTrainingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_weekly_training_v2, container, false);
        initilizeComponents(rootView);
        setFont();
        listener();
        // Unlike the calendar screen, no load is requested here; after construction the presenter
        // is reached only through onResume, row taps and onDestroyView.
        presenter = new WeeklyTrainingPresenterImpl(this);
        return rootView;
    }

    @Override
    public void initilizeComponents(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_objetive);
        Funciones.setFont(getActivity(), tv_scaleBorg);
        Funciones.setFont(getActivity(), tv_totalSession);
        Funciones.setFont(getActivity(), tv_staffAsigned);
    }

    @Override
    public void listener() {
        lv_sessions.setOnItemClickListener(this);
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the bar's space so the list does not jump when syncing ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(String message) {
        try {
            // An empty message shows nothing; a null one throws inside the try and is only
            // printed.
            if (!message.isEmpty())
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListViewSession(ArrayList<ISecctionListView> itemsListSessionWorkouts) {
        // Every call replaces the adapter, so a reload rebuilds all rows. The list must hold only
        // GeneralSectionListView or SectionListViewWeeklyTraining items, because the adapter casts
        // every other item to the latter.
        lv_sessions.setAdapter(new WeeklySessionsAdapter(getActivity(), itemsListSessionWorkouts));
    }

    @Override
    public void navigateToRoutineTrainingList(Session itemSession, int origin, InfoGeneralSession infoGeneralSession) {
        try {
            Intent intent = new Intent(getActivity(), ViewContainerRoutineWorkoutActivity.class);
            intent.putExtra("SESSIONS_TRAINING", itemSession);
            // The origin comes from the caller; the tap handler below always passes 1.
            intent.putExtra("ORIGIN_CUSTOM", origin);
            intent.putExtra("INFO_GENERAL_SESSION", infoGeneralSession);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPanelInformationSession(InfoGeneralSession infoGeneralSession) {
        tv_objetive.setText(infoGeneralSession.getObjetive());
        tv_scaleBorg.setText(infoGeneralSession.getScaleBorg());
        // The count is appended to the localized label after one space, so a week of four sessions
        // shows the label, a space and 4.
        tv_totalSession.setText(getString(R.string.txt_total_sessions) + " " + infoGeneralSession.getTotalSession());
        tv_staffAsigned.setText(infoGeneralSession.getStaffAsigned());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ISecctionListView item = (ISecctionListView) lv_sessions.getAdapter().getItem(position);
        // Headers fail the instanceof test and day rows fail the isDaySection test, so both are
        // ignored. Only a session row reaches the presenter, along with its session and general
        // info.
        if (item instanceof SectionListViewWeeklyTraining && !((SectionListViewWeeklyTraining) item).isDaySection()) {
            SectionListViewWeeklyTraining itemSession = (SectionListViewWeeklyTraining) item;
            presenter.onItemClickListener(itemSession.getSession(), 1, itemSession.getInfoGeneralSession());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        // The bindings are released first and the presenter is told the view is gone; a later
        // onCreateView builds a new presenter.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Builds each row from its item's type, since headers, days and sessions use different
     * layouts; the context is kept to apply the app font.
     */
    private static class WeeklySessionsAdapter extends ArrayAdapter<ISecctionListView> {

        private LayoutInflater inflater;
        private Context context;

        WeeklySessionsAdapter(Context context, ArrayList<ISecctionListView> items) {
            super(context, 0, items);
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so each row
            // always matches its own item's layout.
            ISecctionListView item = getItem(position);
            View v;
            if (item instanceof GeneralSectionListView) {
                v = inflater.inflate(R.layout.row_item_section_weekly_training_v2, parent, false);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                // Header titles are upper-cased and given the app font, like the day and session
                // titles below.
                tv_title.setText(((GeneralSectionListView) item).getTitle().toUpperCase());
                Funciones.setFont(context, tv_title);
            } else {
                SectionListViewWeeklyTraining itemWeekly = (SectionListViewWeeklyTraining) item;
                // Day rows and session rows share one item type, and isDaySection picks between
                // their two layouts.
                v = inflater.inflate(itemWeekly.isDaySection() ? R.layout.row_item_day_weekly_training_v2 : R.layout.row_item_session_weekly_training_v2, parent, false);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText(itemWeekly.getTitle().toUpperCase());
                Funciones.setFont(context, tv_title);
                ImageView iv_state = (ImageView) v.findViewById(R.id.iv_state);
                // The state icon is set only when the chosen layout contains iv_state; a layout
                // without it shows the title alone.
                if (iv_state != null)
                    iv_state.setImageDrawable(itemWeekly.getIconSelect());
            }
            return v;
        }
    }
}
