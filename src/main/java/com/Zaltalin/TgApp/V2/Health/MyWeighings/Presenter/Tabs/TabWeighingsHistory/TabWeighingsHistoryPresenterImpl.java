/*
 * Pages the user's weighing history into the tab, asking the model for ten records at a time with
 * "desc" ordering. onCreate prepares the view and requests offset 0. Each load-more click requests
 * the next ten from an offset equal to the model's current list size, and the model answers
 * through onGetMyWeighingsSuccess or onGetMyWeighingsError. count decides whether the load-more
 * button stays visible. onDestroy cancels the pending request and drops both references, so late
 * callbacks do nothing.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabWeighingsHistory;

import android.view.View;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.WeighingHistory;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabWeighingsHistory.ITabWeighingsHistoryModel;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabWeighingsHistory.TabWeighingsHistoryModelImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.WeighingsHistory.ITabWeighingsHistory;

import java.util.ArrayList;

public class TabWeighingsHistoryPresenterImpl implements ITabWeighingsHistoryPresenter, ITabWeighingsHistoryModel.onFinishedListener{

    private ITabWeighingsHistory view;
    private ITabWeighingsHistoryModel model;
    /**
     * Extra records asked for by load-more; raised by ten before each request is sent, not when
     * the response arrives.
     */
    private int count = 0;

    public TabWeighingsHistoryPresenterImpl(ITabWeighingsHistory view){
        this.view = view;
        model = new TabWeighingsHistoryModelImpl(this);
    }

    @Override
    public void onCreate(View decorView) {
        if(view != null && model != null) {
            view.initComponents(decorView);
            view.setListener();
            view.setFont();
            view.showProgressBar();
            model.getWeighings(false, "desc", "0", "10");
        }
    }

    @Override
    public void onDestroy() {
        if(view != null) {
            view = null;
        }
        if(model != null) {
            model.cancelGetWeighings();
            model = null;
        }
    }

    @Override
    public void onClickListener(int id, int position) {
        if(view != null && model != null){
            if(id == R.id.btn_load_more){
                count += 10;
                view.showProgressBar();
                // The offset is the size of the list already held by the model, so pages follow on
                // without gaps.
                model.getWeighings( false, "desc", String.valueOf(model.getItemsMyWeighings().size()), "10");
            }
            else {
                if(view != null && model != null) {
                    // Any other id is treated as a row click, and position indexes the model's
                    // list.
                    view.navigateToMyWeighingsFragment(model.getItemsMyWeighings().get(position));
                }
            }
        }
    }

    @Override
    public void onGetMyWeighingsSuccess(WeighingHistory weighingHistory, ArrayList<Weighings> itemsMyWeighings)
    {
        if(view != null)
        {
            view.hideProgressBar();
            // The view always receives the whole accumulated list; beyond ten items it scrolls to
            // size - 9, e.g. 20 items scroll to position 11.
            view.setDataView(itemsMyWeighings);

            if(itemsMyWeighings.size() > 10){
                view.scrollToPosition(itemsMyWeighings.size() - 9);
            }

            // With 25 total records the button shows at count 0 and 10 (25 and 15 left) and hides
            // at count 20 (5 left); 10 or fewer records hide it at once.
            if(weighingHistory.getiTotalRecords() > 10){
                if(weighingHistory.getiTotalRecords()-count <= 10) {
                    view.hideButton();
                }
                else {
                    view.showButton();
                }
            }
            else{
                view.hideButton();
            }
        }
    }

    @Override
    public void onGetMyWeighingsError(String msg) {
        if(view != null) {
            view.hideProgressBar();
            view.showError(msg);
        }
    }

}
