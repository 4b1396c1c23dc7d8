/*
 * Shows every activity for one chosen day, with a toggle that filters the list, and sends each
 * user action to an ITodasActividadesPresenter, which calls back this fragment's view methods to
 * set dates, fill the list, navigate or open dialogs. Two fields hold the shared state:
 * dateSelect, the last day chosen in either the DateSelector or the CalendarWeekSelector, and
 * filterTodasActividades, the toggle state. Every date change, toggle change and onResume sends
 * both of them to the presenter, so all three paths ask for the same day and filter. Views are
 * bound and listeners attached before the presenter is created, and the presenter is released in
 * onDestroyView.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Activity.ActivitiesDetailsActivity;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Activity.ReservationsActivity;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Adapter.ActividadesAdapter;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter.ITodasActividadesPresenter;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter.TodasActividadesPresenterImpl;
import com.Zaltalin.TgApp.Evo.V2.Agenda.View.ITodasActividades;
import com.Zaltalin.TgApp.Evo.V2.Common.Dialog.DialogFragmentWithTitles;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Dialog.DialogSyncData;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

import java.util.ArrayList;
import java.util.Date;

public class TodasActividadesFragment extends Fragment implements ITodasActividades,
        DateSelector.OnChangeDateListener,
        CalendarWeekSelector.CalendarWeekSelectorListener,
        CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemClickListener,
        ActividadesAdapter.customActionListener,
        DialogFragmentWithTitles.onDialogFragmentWithTitles {

    @BindView(R.id.calendarweek)
    CalendarWeekSelector calendarweek;
    @BindView(R.id.dateselector)
    DateSelector dateselector;
    @BindView(R.id.tv_available)
    TextView tv_available;
    @BindView(R.id.toggleBtn_selectMinhasActividades)
    ToggleButton toggleBtn_selectMinhasActividades;
    @BindView(R.id.lv_generic)
    ListView lv_generic;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    private ITodasActividadesPresenter presenter;
    private DialogSyncData dialogSyncData;
    private FragmentManager fragmentManager;
    private Unbinder unbinder;
    /**
     * Mirrors the toggle's checked state; it starts false, so onResume asks for the unfiltered
     * list until the toggle is switched.
     */
    private boolean filterTodasActividades = false;
    /**
     * Updated by both date widgets, so a later toggle or resume reuses the last chosen day.
     */
    private Date dateSelect;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_todas_actividades_tab_v2, container, false);
        initilizeComponents(rootView);
        setFont();
        listener();
        fragmentManager = getFragmentManager();
        // Starts at the current date so onResume has a day to send even before any selector event.
        dateSelect = Funciones.getCurrentDate();
        presenter = new TodasActividadesPresenterImpl(this);
        // The saved state goes to the presenter; this fragment's own setupWeekDaysSelector later
        // passes it on to calendarweek.prepareCalendar.
        presenter.setupWeekDaysSelector(savedInstanceState);
        return rootView;
    }


    @Override
    public void initilizeComponents(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);

    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_available);
    }

    @Override
    public void listener() {
        toggleBtn_selectMinhasActividades.setOnCheckedChangeListener(this);
        lv_generic.setOnItemClickListener(this);
    }

    /**
     * Metodo que setea el dia en el componente selector de fecha
     */
    @Override
    public void setDayInSelector(Date todayDate) {
        // Sets only the single-day selector; setDayInWeekCalendarWidget sets the week calendar, so
        // the presenter has to call both to keep them in step.
        dateselector.setDate(todayDate);
    }

    @Override
    public void setDayInWeekCalendarWidget(Date todayDate) {
        calendarweek.setDate(todayDate);
    }

    /**
     * The presenter picks the first day of the week through this method or setFirstDaySunday;
     * neither one changes the selected date.
     */
    @Override
    public void setFirstDayMonday() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Monday);
    }

    @Override
    public void setFirstDaySunday() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Sunday);
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(String error) {
        try {
            if (!error.isEmpty()) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDataListViewTodasActividades(ArrayList<Actividade> itemActividade) {
        // Passes false as the third argument, where MinhasActividadesFragment passes true; a new
        // adapter replaces the old one on every call.
        ActividadesAdapter actividadesAdapter = new ActividadesAdapter(getActivity(), itemActividade, false);
        lv_generic.setAdapter(actividadesAdapter);
        actividadesAdapter.setCustomActionListener(this);
    }

    @Override
    public void onButtonClickListener(int position, Actividade actividade) {
        presenter.onButtonClickListener(position, actividade);
    }

    @Override
    public void navigateToActivitiesDetails(Actividade actividade) {
        try {
            Intent intent = new Intent(getActivity(), ActivitiesDetailsActivity.class);
            intent.putExtra("ITEM_ACTIVIDADE", actividade);
            // False tells the details screen that it was opened from this list, not from
            // MinhasActividadesFragment.
            intent.putExtra("ORIGIN_MY_ACTIVITY", false);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener
     * Metodo utilizado para control los datos mostrados en el ListView
     */
    @Override
    public void onChangedDate(DateRepresentation dateRepresentation) {
        // Example: picking day D here sets dateSelect to D, and the presenter gets (D, current
        // filter); a later toggle then sends D again.
        dateSelect = dateRepresentation.getDate();
        presenter.onChangedDate(dateRepresentation.getDate(), filterTodasActividades);

    }

    @Override
    public void onChangeDateWithCalendarWeekSelectorListener(Date date) {
        // Same path as onChangedDate, for days picked in the week calendar.
        dateSelect = date;
        presenter.onChangedDate(date, filterTodasActividades);
    }

    @Override
    public void setupWeekDaysSelector(Bundle savedInstanceState) {
        // Both widgets report back to this fragment, which is why it implements both listener
        // interfaces.
        dateselector.setListener(this);
        // Passes false to the selector's current-date movement limit.
        dateselector.setMovementLimitToCurrentDate(false);
        calendarweek.setListener(this);
        calendarweek.hideCalendarButton();
        // The child fragment manager ties any fragments the calendar creates to this fragment
        // rather than to the host activity.
        calendarweek.prepareCalendar(savedInstanceState, getChildFragmentManager());


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The field is stored first so that later date changes and onResume carry the new filter
        // state.
        filterTodasActividades = isChecked;
        presenter.onCheckedChanged(dateSelect, isChecked);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Reads the row from the current adapter; any cast or index failure is printed and the
            // click is dropped.
            Actividade actividade = (Actividade) lv_generic.getAdapter().getItem(position);
            presenter.onItemClickListener(actividade);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void createDialogEntrarFila(Actividade actividade) {
        try {
            // Shows the confirmation dialog only while the host activity is not finishing; the
            // dialog's OK click comes back through onOkButtonClickDialog.
            if (!((Activity) getContext()).isFinishing()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ITEM_ACTIVIDADE", actividade);
                DialogFragmentWithTitles dialogFragmentWithTitles = new DialogFragmentWithTitles(this);
                dialogFragmentWithTitles.setArguments(bundle);
                dialogFragmentWithTitles.show(fragmentManager, "Dialog Fragment With Titles");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createDialogSair(Actividade actividade) {
        try {
            // Builds the same dialog with the same argument as createDialogEntrarFila.
            if (!((Activity) getContext()).isFinishing()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ITEM_ACTIVIDADE", actividade);
                DialogFragmentWithTitles dialogFragmentWithTitles = new DialogFragmentWithTitles(this);
                dialogFragmentWithTitles.setArguments(bundle);
                dialogFragmentWithTitles.show(fragmentManager, "Dialog Fragment With Titles");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void navigateToReservations(Actividade actividade) {
        try {
            Intent intent = new Intent(getActivity(), ReservationsActivity.class);
            intent.putExtra("ITEM_ACTIVIDADE", actividade);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            if (!((Activity) getContext()).isFinishing()) {
                // Only the latest dialog is kept, so hideProgressDialog dismisses only that one.
                dialogSyncData = new DialogSyncData();
                dialogSyncData.show(fragmentManager, "Dialog Fragment SyncActivity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog() {
        try {
            // With no dialog shown yet, dialogSyncData is null and the exception is caught, so
            // onDestroyView can always call this.
            dialogSyncData.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOkButtonClickDialog(int idAtividade, int status, Actividade actividade) {
        presenter.onOkButtonClickDialog(idAtividade, status, actividade);
    }

    /**
     * Cancel leaves the list, the date and the filter unchanged.
     */
    @Override
    public void onCancellButtonClickDialog() {

    }

    @Override
    public void onResume() {
        // Reloads with the stored day and filter, so coming back from details or reservations
        // keeps the user's choice.
        presenter.onResume(dateSelect, filterTodasActividades);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog, clears the views, then releases the presenter, before super tears
        // the view down.
        hideProgressDialog();
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();

    }
}
