/*
 * Staff history tab that shows points history or rewards history in one endless list, chosen with
 * a segmented control. Picking a segment tells the presenter, which answers through
 * setDataHistoryPoints or setDataHistoryRewards; each of these builds a fresh adapter over the
 * fragment's own copy of the list. When the list scrolls to its end, loadData asks the presenter
 * for more points, while for rewards it only ends loading, since rewards are not paged here. The
 * presenter is created in onCreateView after the views are bound, is called in onResume and is
 * torn down in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Fragment;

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
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Adapter.HistoryAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Component.EndLessListViewHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Presenter.HistoryPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Presenter.IHistoryPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.View.IHistory;

import java.util.ArrayList;
import java.util.List;

public class TabHistoryFragment extends Fragment implements IHistory,
        RadioGroup.OnCheckedChangeListener, EndLessListViewHistory.EndlessListener {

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
    private IHistoryPresenter presenter;
    private HistoryAdapter adapter;
    /**
     * This value is passed to presenter.onResume, and nothing in this class changes it from 0.
     */
    private int recoveredItems = 0;
    /**
     * These are the fragment's own copies of the lists; the adapters wrap them, so appended points
     * rows end up in itemsHistory.
     */
    private List<HistoryStaff> itemsHistory = new ArrayList<>();
    private List<HistoryStaff> itemsRewardsHistory = new ArrayList<>();
    /**
     * Records which segment is chosen, so loadData knows which history to extend.
     */
    private boolean checkedIdPointsHistory    = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tab_history_loyalti, container, false);
        // Views must be bound before listener and setFont touch them, and before the presenter is
        // given this view to call back into.
        ButterKnife.bind(this, rootView);
        listener();
        setFont();
        presenter = new HistoryPresenterImpl(this);
        return rootView;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_titleHistory);
        Funciones.setFont(getActivity(), radiobtn_points);
        Funciones.setFont(getActivity(), radiobtn_rewards);
    }

    @Override
    public void onError() {
        try {
            // getActivity() is null once the fragment is detached; the catch keeps a late error
            // callback from crashing.
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void listener() {
        segment_text.setOnCheckedChangeListener(this);
    }

    @Override
    public void showProgressBarSync() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBarSync() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    /**
     * Set data Points History
     *
     * @param nextItem
     * @param itemsPointsHistory
     */
    @Override
    public void setDataHistoryPoints(String nextItem, int nextPage, List<HistoryStaff> itemsPointsHistory) {
        // Checking the points button keeps the segment in step with the data shown. setLoadingView
        // inflates a fresh footer before setAdapter resets paging and hides it.
        radiobtn_points.setChecked(true);
        itemsHistory.clear();
        itemsHistory.addAll(itemsPointsHistory);
        adapter = new HistoryAdapter(getActivity(), itemsHistory);
        lv_history.setLoadingView(R.layout.loading_layout_endless_listview);
        lv_history.setAdapter(adapter);
        lv_history.setListener(this);
    }

    /**
     * Set data Rewards History
     *
     * @param itemsRewardsHistory
     */
    @Override
    public void setDataHistoryRewards(List<HistoryStaff> itemsRewardsHistory) {
        // Rewards replace the list in the same way, but no new loading footer is inflated.
        radiobtn_rewards.setChecked(true);
        this.itemsRewardsHistory.clear();
        this.itemsRewardsHistory.addAll(itemsRewardsHistory);
        adapter = new HistoryAdapter(getActivity(), this.itemsRewardsHistory);
        lv_history.setAdapter(adapter);
        lv_history.setListener(this);
    }

    @Override
    public void addNewItemsPointsHistory(List<HistoryStaff> itemsPointsHistory) {
        // A page of extra points rows is appended, and paging is re-armed.
        lv_history.addNewData(itemsPointsHistory, "Points");
    }

    @Override
    public void addNewItemsPointsHistory() {
        // The overload without data only hides the footer and leaves isLoading set, so scrolling
        // asks for no more points.
        lv_history.showCurrentData();
    }

    @Override
    public void addNewItemsRewardsHistory() {
        // addNewData ignores the list for "Rewards", so this call only hides the footer and
        // re-arms loading.
        lv_history.addNewData(itemsRewardsHistory, "Rewards");
    }

    // Administrador de acciones del Clicklistener para el Segmentedroup
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Only events from segment_text count, and other checked ids are ignored; the flag is set
        // before the presenter call so that later loads follow the new segment.
        if (group == segment_text) {
            if(checkedId == R.id.radiobtn_points){
                checkedIdPointsHistory = true;
                presenter.onClickListener(checkedId);
            }else if(checkedId == R.id.radiobtn_rewards){
                checkedIdPointsHistory =  false;
                presenter.onClickListener(checkedId);
            }
        }
    }

    // Listener para el cargado de datos del ListView
    @Override
    public void loadData() {
        // The list calls this at its end with isLoading just set; the rewards branch never reaches
        // the presenter.
        if (checkedIdPointsHistory){
            presenter.moreItemPointsHistory();
        }else {
            addNewItemsRewardsHistory();
        }
    }

    @Override
    public void onResume() {
        presenter.onResume(recoveredItems);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Any exception from the presenter's teardown is dropped, so super.onDestroy still runs.
        try {
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
