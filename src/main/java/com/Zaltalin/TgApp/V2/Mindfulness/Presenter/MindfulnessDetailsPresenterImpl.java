/*
 * Drives the details screen. On creation it prepares the view, stores the incoming list in a
 * model, and hands the model's list back to the view for display. A click looks up the item at
 * that position in the model and asks the view to open the player with it. onDestroy drops both
 * references; after that every event does nothing, because each handler checks for null first.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Presenter;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.Zaltalin.TgApp.V2.Mindfulness.Model.IMindfulnessDetailsModel;
import com.Zaltalin.TgApp.V2.Mindfulness.Model.MindfulnessDetailsModelImpl;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Activity.IMindfulnessDetails;

import java.util.ArrayList;

public class MindfulnessDetailsPresenterImpl implements IMindfulnessDetailsPresenter {

    private IMindfulnessDetails view;
    private IMindfulnessDetailsModel model;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////////////////////////////
    public MindfulnessDetailsPresenterImpl(IMindfulnessDetails view) {
        this.view = view;
        this.model = new MindfulnessDetailsModelImpl();
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // View events
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(ArrayList<MindfulnessDetails> itemsMindfulnessDetails) {
        if (view != null && model != null) {
            view.initComponents();
            view.setToolbar();
            // The list is routed through the model so that later clicks read positions from the
            // same list the view shows.
            model.setItemsMindfulnessDetails(itemsMindfulnessDetails);
            view.loadData(model.getItemsMindfulnessDetails());
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model = null;
        }
    }

    @Override
    public void onClick(int position) {
        if (view != null && model != null) {
            // position must be a valid index into the model's list; get throws for an index
            // outside it.
            view.navigateToMindfulnessVideoPlayer(model.getItemsMindfulnessDetails().get(position));
        }
    }

}
