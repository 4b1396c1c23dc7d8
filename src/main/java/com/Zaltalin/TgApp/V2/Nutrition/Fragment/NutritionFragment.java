/*
 * Shows one day's diet progress: remaining, consumed and burned kcals, the macronutrient values
 * and an animated circular kcal graph, or a no-data panel instead. onCreateView binds the views
 * with ButterKnife, applies fonts and the click listener, then creates NutritionPresenterImpl with
 * this fragment as its view. Date changes from either the DateSelector or the CalendarWeekSelector
 * go to presenter.onChangeDate. The presenter calls back into setDayInSelector,
 * setDayInWeekCalendarWidget, loadDataView, the container toggles, the dialog methods and
 * navigateToDietDetails. dateSelect is the shared state: it records the day shown, onResume
 * reloads progress for it, and it is sent to the details screen.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.CircularProgressBar_GraficaDietas;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Nutrition.Activity.DietDetailsActivity;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Presenter.INutritionPressenter;
import com.Zaltalin.TgApp.V2.Nutrition.Presenter.NutritionPresenterImpl;
import com.Zaltalin.TgApp.V2.Nutrition.View.INutrition;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

public class NutritionFragment extends Fragment implements INutrition, DateSelector.OnChangeDateListener, CalendarWeekSelector.CalendarWeekSelectorListener, View.OnClickListener {

    //<editor-fold desc="Instances">
    @BindView(R.id.container_main)
    RelativeLayout container_main;
    @BindView(R.id.container_calendar)
    LinearLayout container_calendar;
    @BindView(R.id.calendarweek)
    CalendarWeekSelector calendarweek;
    @BindView(R.id.dateselector)
    DateSelector dateselector;
    @BindView(R.id.grafica_calorias)
    CircularProgressBar_GraficaDietas grafica_calorias;
    @BindView(R.id.txt_kcal_restantes)
    TextView txt_kcal_restantes;
    @BindView(R.id.txt_val_kcal)
    TextView txt_val_kcal;
    @BindView(R.id.txt_val_kcal_consumidas)
    TextView txt_val_kcal_consumidas;
    @BindView(R.id.txt_leyenda_kcal_consumidas)
    TextView txt_leyenda_kcal_consumidas;
    @BindView(R.id.txt_val_kcal_quemadas)
    TextView txt_val_kcal_quemadas;
    @BindView(R.id.txt_leyenda_kcal_quemadas)
    TextView txt_leyenda_kcal_quemadas;
    @BindView(R.id.txt_titulo_proteinas)
    TextView txt_titulo_proteinas;
    @BindView(R.id.txt_val_proteinas)
    TextView txt_val_proteinas;
    @BindView(R.id.txt_leyenda_proteinas)
    TextView txt_leyenda_proteinas;
    @BindView(R.id.txt_titulo_carbohidratos)
    TextView txt_titulo_carbohidratos;
    @BindView(R.id.txt_val_carbohidratos)
    TextView txt_val_carbohidratos;
    @BindView(R.id.txt_leyenda_carbohidratos)
    TextView txt_leyenda_carbohidratos;
    @BindView(R.id.txt_titulo_grasas)
    TextView txt_titulo_grasas;
    @BindView(R.id.txt_val_grasas)
    TextView txt_val_grasas;
    @BindView(R.id.txt_leyenda_grasas)
    TextView txt_leyenda_grasas;
    @BindView(R.id.btn_ver_detalles)
    Button btn_ver_detalles;
    @BindView(R.id.container_withoutData)
    RelativeLayout container_withoutData;
    @BindView(R.id.tv_titleWithoutData)
    TextView tv_titleWithoutData;
    @BindView(R.id.tv_subtitleWithoutData)
    TextView tv_subtitleWithoutData;
    @BindView(R.id.txt_val_fecha_grafica)
    TextView txt_val_fecha_grafica;


    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound view fields.
     */
    private Unbinder unbinder;
    private INutritionPressenter presenter;
    /**
     * Last day chosen through either selector; null until the presenter sets a day or onResume
     * first runs.
     */
    private Date dateSelect;
    //</editor-fold>

    public NutritionFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view once for each fragment instance creation, not on every resume.
        ClassApplication.getInstance().logAnalyticsEvent("View_Diet_HomeScreen", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nutrition_v2, container, false);

        initComponents(rootView);
        setFont();
        listener();
        // The presenter is created only after binding, fonts and the listener are in place. It
        // therefore finds live views when it is handed savedInstanceState to prepare the week
        // selector.
        presenter = new NutritionPresenterImpl(this);
        presenter.setupWeekDaysSelector(savedInstanceState);
        return rootView;
    }

    @Override
    public void initComponents(View view) {
        try {
            // Fills every @BindView field from the inflated view. A failure here is only printed,
            // so later view calls would then run on unbound fields.
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), txt_kcal_restantes);
        Funciones.setFont(getActivity(), txt_val_kcal);
        Funciones.setFont(getActivity(), txt_val_fecha_grafica);
        Funciones.setFont(getActivity(), txt_val_kcal_consumidas);
        Funciones.setFont(getActivity(), txt_leyenda_kcal_consumidas);
        Funciones.setFont(getActivity(), txt_val_kcal_quemadas);
        Funciones.setFont(getActivity(), txt_leyenda_kcal_quemadas);
        Funciones.setFont(getActivity(), txt_titulo_proteinas);
        Funciones.setFont(getActivity(), txt_val_proteinas);
        Funciones.setFont(getActivity(), txt_leyenda_proteinas);
        Funciones.setFont(getActivity(), txt_titulo_carbohidratos);
        Funciones.setFont(getActivity(), txt_val_carbohidratos);
        Funciones.setFont(getActivity(), txt_leyenda_carbohidratos);
        Funciones.setFont(getActivity(), txt_titulo_grasas);
        Funciones.setFont(getActivity(), txt_val_grasas);
        Funciones.setFont(getActivity(), txt_leyenda_grasas);
        Funciones.setFont(getActivity(), btn_ver_detalles);
        Funciones.setFont(getActivity(), tv_titleWithoutData);
        Funciones.setFont(getActivity(), tv_subtitleWithoutData);
    }

    @Override
    public void listener() {
        btn_ver_detalles.setOnClickListener(this);
    }

    /*------------------ Informacion sobre el progreso de dieta --------------------*/

    /**
     * Metodo que configura la vista el selector de dia(formato estrecho), calendario(formato expandido) y un selector de dia(formatro original)
     *
     * @param savedInstanceState
     */
    @Override
    public void setupWeekDaysSelector(Bundle savedInstanceState) {
        dateselector.setListener(this);
        dateselector.setMovementLimitToCurrentDate(false);
        calendarweek.setListener(this);
        // The week selector gets container_calendar and this fragment's child FragmentManager, and
        // restores from savedInstanceState through prepareCalendar.
        calendarweek.setCalendarContainer(container_calendar);
        calendarweek.prepareCalendar(savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void setFirstDayMonday() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Monday);
    }

    @Override
    public void setFirstDaySunday() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Sunday);
    }

    @Override
    public void onChangedDate(DateRepresentation dateRepresentation) {
        // This selector and the week calendar both send their dates to presenter.onChangeDate, so
        // a change from either one follows the same reload path.
        presenter.onChangeDate(dateRepresentation.getDate());
    }

    /*------------------- Escuchadores de cambios sobre las diferentes vistas de dias --------------*/

    @Override
    public void onChangeDateWithCalendarWeekSelectorListener(Date date) {
        presenter.onChangeDate(date);
    }

    @Override
    public void setDayInSelector(Date date) {
        // Stores the date before moving the selector, so onResume and navigateToDietDetails use
        // the day now shown.
        dateSelect = date;
        dateselector.setDate(date);
    }

    @Override
    public void setDayInWeekCalendarWidget(Date date) {
        // Same bookkeeping as setDayInSelector, but for the expanded week calendar.
        dateSelect = date;
        calendarweek.setDate(date);
    }

    @Override
    public void onError(String message, String code) {
        try {
            // An empty message shows no toast. A null message throws inside the try and is only
            // printed.
            if (!message.isEmpty()) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMsgWithoutDiet(String codeResult) {
        // Only the code "60" selects txt_msg_dieta_caducada as the title; any other code selects
        // msg_no_tienes_datos_dieta_titulo. Only the title changes here. The panel's visibility is
        // set by showContainerWithoutData.
        if (codeResult.equals("60")) {
            tv_titleWithoutData.setText(getResources().getString(R.string.txt_msg_dieta_caducada));
        } else {
            tv_titleWithoutData.setText(getResources().getString(R.string.msg_no_tienes_datos_dieta_titulo));
        }
    }

    /**
     * Metodo para mostrar la informacion sobre el consumo de calorias e ingestas del progreso del usuario
     */
    @Override
    public void loadDataView(InfoNutrition infoNutrition, int subtract, int dataGraphKcal) {

        // isDeportiva picks which set of macro and kcal getters fills the four values. Consumed
        // kcals below come from the same getter in both cases.
        if (infoNutrition.isDeportiva()) {
            txt_val_proteinas.setText(infoNutrition.getProteinSportDiet());
            txt_val_carbohidratos.setText(infoNutrition.getCarbohydratesSportDiet());
            txt_val_grasas.setText(infoNutrition.getFatSportDiet());
            txt_val_kcal_quemadas.setText(infoNutrition.getKcalIngestedSport());
        } else {
            txt_val_proteinas.setText(infoNutrition.getProteinNormalDiet());
            txt_val_carbohidratos.setText(infoNutrition.getCarbohydratesNormalDiet());
            txt_val_grasas.setText(infoNutrition.getFatNormalDiet());
            txt_val_kcal_quemadas.setText(infoNutrition.getKcalIngestedNormal());
        }

        txt_val_kcal_consumidas.setText(infoNutrition.getKcalConsumed());
        // Negative or zero remaining kcals are shown as "0". For example, subtract = 320 shows
        // "320", while subtract = -150 shows "0".
        if (subtract > 0) {
            txt_val_kcal.setText(String.valueOf(subtract));
        } else {
            txt_val_kcal.setText("0");
        }

        // The graph's size is set again from the dimension resources on each load, before the
        // animation starts.
        ViewGroup.LayoutParams params = grafica_calorias.getLayoutParams();
        params.width = (int) getResources().getDimension(R.dimen.circularprogressbar_dietas_width);
        params.height = (int) getResources().getDimension(R.dimen.circularprogressbar_dietas_height);
        grafica_calorias.setLayoutParams(params);
        // The animation always starts from 0 and runs to dataGraphKcal, so each reload replays the
        // full sweep. The listener's callbacks do nothing.
        grafica_calorias.animateProgressTo(0, dataGraphKcal, new CircularProgressBar_GraficaDietas.ProgressAnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationProgress(int progress) {
            }

            @Override
            public void onAnimationFinish() {
            }
        });
    }


    @Override
    public void navigateToDietDetails(InfoNutrition infoNutrition, ArrayList<Ingestion> itemsNormalDietIntake, ArrayList<Ingestion> itemsSportsDietIntake, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet) {
        try {
            // The extra keys below must match the ones the receiving activity reads. dateSelect
            // goes in as a Serializable Date.
            Intent intent = new Intent(getActivity(), DietDetailsActivity.class);
            intent.putExtra("INFO_NUTRITION", infoNutrition);
            intent.putParcelableArrayListExtra("ITEMS_NORMAL_DIET_INTAKE", itemsNormalDietIntake);
            intent.putParcelableArrayListExtra("ITEMS_SPORT_DIET_INTAKE", itemsSportsDietIntake);
            intent.putExtra("DATE_SELECT", dateSelect);
            intent.putParcelableArrayListExtra("ITEMS_INGESTIONS_PROGRESS_DIET", itemsIngestionsProgressDiet);
            startActivity(intent);
            // Called after startActivity so the left_in and left_out animations apply to this
            // transition.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---------------------------- Dilogos de espera ---------------------------------*/

    @Override
    public void showProgessDialog() {
        // Shows the dialog held in the static DialogFunctions.pDialog, which hideProgressDialog
        // and onDestroyView later dismiss.
        DialogFunctions.showProgressDialogBasic(getActivity());
    }

    @Override
    public void hideProgressDialog() {
        try {
            // pDialog is shared and static, so it may be null or already gone. Any exception from
            // dismiss is caught and printed.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showContainerMain() {
        // This method and showContainerWithoutData switch the same four views between two states
        // that never show together: the data panel with its selectors, or the no-data panel alone.
        container_main.setVisibility(View.VISIBLE);
        calendarweek.setVisibility(View.VISIBLE);
        dateselector.setVisibility(View.VISIBLE);
        container_withoutData.setVisibility(View.GONE);
    }

    @Override
    public void showContainerWithoutData() {
        container_main.setVisibility(View.GONE);
        calendarweek.setVisibility(View.GONE);
        dateselector.setVisibility(View.GONE);
        container_withoutData.setVisibility(View.VISIBLE);
    }

    /*------------------ Escuchadores de eventos click y acciones generales ---------------------*/

    @Override
    public void onClick(View v) {
        // Passes only the view id to the presenter. btn_ver_detalles is the only view that
        // listener registers here.
        presenter.onClickListener(v.getId());
    }

    @Override
    public void onResume() {
        // On the first resume no day has been chosen, so the current date is used. Later resumes
        // reload the stored day, so coming back from the details screen refreshes the same date.
        if (dateSelect == null) {
            dateSelect = Funciones.getCurrentDate();
            presenter.getProgressNutrition(dateSelect);
        } else {
            presenter.getProgressNutrition(dateSelect);
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        try {
            // The dialog is closed before the views are unbound, so it does not outlive the
            // fragment's view.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                hideProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unbinding comes before presenter.onDestroy, and the view hierarchy is torn down by super
        // afterwards.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to set the support Fragment's private mChildFragmentManager to null
            // after detach, so a later attach begins without the old child manager. If the field
            // name or access is missing, a RuntimeException is thrown.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
