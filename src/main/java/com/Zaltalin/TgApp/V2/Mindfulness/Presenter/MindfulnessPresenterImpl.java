/*
 * Drives the list screen and also listens for the model's load results. onCreate prepares the
 * view, shows a progress bar and starts an asynchronous fetch. The model later calls
 * onSuccessGetItemsMindfulness or onErrorGetItemsMindfulness; both hide the bar, and success also
 * passes the items to the view. A click asks the model for the details of the item at that
 * position and hands them to the view for navigation. onDestroy cancels the pending fetch and
 * drops both references, so results that arrive later are ignored.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Presenter;

import android.view.View;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDbo;
import com.Zaltalin.TgApp.V2.Mindfulness.Model.IMindfulnessModel;
import com.Zaltalin.TgApp.V2.Mindfulness.Model.MindfulnessModelImpl;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Fragment.IMindfulnessFragment;

import java.util.ArrayList;

public class MindfulnessPresenterImpl implements IMindfulnessPresenter, IMindfulnessModel.onFinishedListener {

    private IMindfulnessFragment view;
    private IMindfulnessModel model;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////////////////////////////
    public MindfulnessPresenterImpl(IMindfulnessFragment view) {
        this.view = view;
        // The model gets this presenter as its listener, so fetch results come back through the
        // two model-event methods below.
        this.model = new MindfulnessModelImpl(this);
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // View events
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(View view) {
        if (this.view != null && model != null) {
            this.view.initComponents(view);
            this.view.showProgressBar();
            model.getMindfulness();
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            // Cancels a fetch still in flight before the model is dropped; the null view checks in
            // the result handlers cover any result that still arrives.
            model.cancelGetMindfulness();
            model = null;
        }
    }

    @Override
    public void onClick(int position) {
        if (view != null && model != null) {
            view.navegateToMindfulnessDetails(model.getItemsMindfulnessDetails(position));
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Model events
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onSuccessGetItemsMindfulness(ArrayList<MindfulnessDbo> itemsMindfulness) {
        if (view != null) {
            view.hideProgressBar();
            view.loadData(itemsMindfulness);
        }
    }

    @Override
    public void onErrorGetItemsMindfulness() {
        if (view != null) {
            view.hideProgressBar();
        }
    }

}
