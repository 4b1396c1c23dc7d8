package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Adapter.HistoryAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Component.EndLessListViewHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Presenter.HistoryPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Presenter.IHistoryPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.View.IHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment que muestra la vista de Historial de Puntos[Sección de Miembros de Loyalti]
 */
public class TabHistoryFragment extends Fragment implements IHistory,
        RadioGroup.OnCheckedChangeListener, EndLessListViewHistory.EndlessListener {

    /**
     * Passed to the presenter on every resume; nothing in this class changes it, so it always
     * stays 0.
     */
    private int recoveredItems = 0;

    private List<History> itemsHistory = new ArrayList<>();
    private List<History> itemsRewardsHistory = new ArrayList<>();
    /**
     * Chooses which history loadData pages: true for points (server paging), false for rewards
     * (local list).
     */
    private boolean checkedIdPointsHistory = true;

    private HistoryAdapter adapter;

    /**
     * Instancia de la presentacion
     */
    private IHistoryPresenter presenter;

    /**
     * Referencia a los controles de la vista
     */
    @BindView(R.id.tv_titleHistory)
    TextView tv_titleHistory;
    @BindView(R.id.segment_text)
    SegmentedRadioGroup segment_text;
    @BindView(R.id.radiobtn_points)
    RadioButton radiobtn_points;
    @BindView(R.id.radiobtn_rewards)
    RadioButton radiobtn_rewards;
    @BindView(R.id.lv_history)
    EndLessListViewHistory lv_history;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    //----------METODOS HEREDADOS DE LA CLASE FRAGMENT-------------//

    /**
     * Método principal de construcción
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument, false, leaves attaching the view to the Fragment; ButterKnife must
        // bind before listener() and setFont() touch the fields.
        View rootView = inflater.inflate(R.layout.fragment_tab_history_loyalti_members, container, false);
        ButterKnife.bind(this, rootView);
        listener();
        setFont();
        // The presenter is created after binding, so any call it makes back into the view finds
        // the controls already set.
        presenter = new HistoryPresenterImpl(this);
        return rootView;
    }

    //----------METODOS HEREDADOS DE LA INTERFACE IHistory-------------//

    /**
     * Inicializa el tipo de letra y la aplica a los controles
     */
    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_titleHistory);
        Funciones.setFont(getActivity(), radiobtn_points);
        Funciones.setFont(getActivity(), radiobtn_rewards);
    }

    /**
     * Muestra un mensaje de error cuando no se ha podido completar una tarea consultando los servicios del centro deportivo
     */
    @Override
    public void onError() {
        try {
            // getActivity() is null once the fragment is detached; the catch swallows the failure
            // and skips the toast.
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inicializa los eventos de la vista
     */
    @Override
    public void listener() {
        segment_text.setOnCheckedChangeListener(this);
    }

    /**
     * Muestra el progressbar mientras se esta cargando información
     */
    @Override
    public void showProgressBarSync() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    /**
     * Oculta el progressbar cuando se ha finalizado la carga de información
     */
    @Override
    public void hideProgressBarSync() {
        // INVISIBLE keeps the bar's space in the layout, so the list does not shift when loading
        // ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    /**
     * Pasa los datos de historial de puntos para el adaptador
     *
     * @param itemsPointsHistory - Lista con el historial de puntos de un usuario del centro deportivo
     */
    @Override
    public void setDataHistoryPoints(String nextItem, int nextPage, List<History> itemsPointsHistory) {
        // Item HISTORIAL PUNTOS
        ClassApplication.getInstance().logAnalyticsEvent("View_Loyalty_Historial_Puntos", null);
        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Tab_LoyaltyScreen_HistorialPuntos", null);

        // setChecked fires onCheckedChanged, which calls the presenter again with the points id.
        radiobtn_points.setChecked(true);
        itemsHistory.clear();
        // The caller's list is copied, so later changes the caller makes to it do not reach the
        // adapter.
        itemsHistory.addAll(itemsPointsHistory);

        // A fresh adapter resets the list to the first page on every call; the loading view is set
        // only on this path.
        adapter = new HistoryAdapter(getActivity(), itemsHistory);
        lv_history.setLoadingView(R.layout.loading_layout_endless_listview);
        lv_history.setAdapter(adapter);
        lv_history.setListener(this);
    }

    /**
     * Pasa los datos de historial de recompesas para el adaptador
     *
     * @param itemsRewardsHistory - Lista con el historial de recompensas de un usuario del centro deportivo
     */
    @Override
    public void setDataHistoryRewards(List<History> itemsRewardsHistory) {
        // Item HISTORIAL RECOMPENSAS
        ClassApplication.getInstance().logAnalyticsEvent("View_Loyalty_Historial_Recompensas", null);

        // Checking the rewards button raises onCheckedChanged with the rewards id, just as the
        // points path does.
        radiobtn_rewards.setChecked(true);
        this.itemsRewardsHistory.clear();
        this.itemsRewardsHistory.addAll(itemsRewardsHistory);

        // The adapter is backed by this fragment's own rewards list, which the next clear() and
        // addAll() rewrite in place.
        adapter = new HistoryAdapter(getActivity(), this.itemsRewardsHistory);
        lv_history.setAdapter(adapter);
        lv_history.setListener(this);
    }

    /**
     * Añade más datos del historial al listview "lv_history"
     *
     * @param itemsPointsHistory
     */
    @Override
    public void addNewItemsPointsHistory(List<History> itemsPointsHistory) {
        // The "Points" and "Rewards" tags tell the list which history the new rows belong to.
        lv_history.addNewData(itemsPointsHistory, "Points");
    }

    /**
     * The no-argument overload only redraws what the list already holds; it runs when the server
     * reports no further page.
     */
    @Override
    public void addNewItemsPointsHistory() {
        lv_history.showCurrentData();
    }

    @Override
    public void addNewItemsRewardsHistory() {
        // Rewards come in a single response, so a "load more" hands the list the same rewards
        // again rather than a new page.
        lv_history.addNewData(itemsRewardsHistory, "Rewards");
    }

    /**
     * No se usa en esta clase
     */
    @Override
    public void openDrawerLayout() {

    }

    //----------METODOS HEREDADOS DE LA INTERFACE RadioGroup.OnCheckedChangeListener-------------//

    /**
     * Se ejecuta cuando se ha pulsado alguno de los RadioButtons
     *
     * @param group     - Objeto radiogroup
     * @param checkedId - Id del radiobutton que se ha pulsado
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the segmented control is handled; events from any other RadioGroup are ignored.
        if (group == segment_text) {
            if (checkedId == R.id.radiobtn_points) {
                checkedIdPointsHistory = true;
                presenter.onClickListener(checkedId);

            } else if (checkedId == R.id.radiobtn_rewards) {
                checkedIdPointsHistory = false;
                presenter.onClickListener(checkedId);
            }
        }
    }

    //---------METODOS HEREDADOS DE LA INTERFACE EndlessListener-------------//

    /**
     * Carga más items del historial seleccionado (puntos o recompensas)
     * cuando el listview lo solicita
     */
    @Override
    public void loadData() {
        // Points pages come from the server through the presenter; rewards are answered straight
        // from memory.
        if (checkedIdPointsHistory) {
            presenter.moreItemPointsHistory();
        } else {
            addNewItemsRewardsHistory();
        }
    }

    @Override
    public void onResume() {
        // The presenter runs before super.onResume(), so the request goes out each time the
        // fragment comes back into view.
        presenter.onResume(recoveredItems);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Failures in the presenter's teardown are dropped so that super.onDestroy() always
            // runs.
            presenter.onDestroy();
        } catch (Exception ex) {

        }
        super.onDestroy();
    }
}
