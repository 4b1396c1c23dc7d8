/*
 * Presents the weighing graph tab. The presenter prepares the view and asks the model for
 * weighings, using the shared CacheTabGraphic flag to decide whether cached data is used. The
 * model answers through the finished-listener callbacks. On success the presenter draws the graph
 * and fills four summary fields from one record, or shows placeholders when the list is empty.
 * Errors go to the view as messages. onDestroy cancels the model's request and nulls both
 * references, so later calls and callbacks do nothing.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabGraph;

import android.view.View;

import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabGraph.ITabGraphMyWeighingsModel;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabGraph.TabGraphMyWeighingsModelImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.CacheTabGraphic;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.TabGraph.ITabGraphMyWeighings;

import java.util.ArrayList;
import java.util.Collections;

public class TabGraphMyWeighingsPresenterImpl implements ITabGraphMyWeighingsPresenter, ITabGraphMyWeighingsModel.onFinishedListener {

    private ITabGraphMyWeighings view;
    private ITabGraphMyWeighingsModel model;

    public TabGraphMyWeighingsPresenterImpl(ITabGraphMyWeighings view) {

        this.view = view;
        // The presenter registers itself as the model's listener, so results come back through
        // onGetWeighingsSuccess and onGetWeighingsError.
        this.model = new TabGraphMyWeighingsModelImpl(this);
    }

    @Override
    public void onCreate(View rootView) {

        if (view != null && model != null) {

            view.initComponents(rootView);
            view.setFont();
            // The first load reads the static CacheTabGraphic.cacheTabGrafic flag instead of a
            // parameter, so the flag's current value decides whether cached data is used.
            model.getWeighings(CacheTabGraphic.cacheTabGrafic);
        }
    }

    @Override
    public void onDestroy() {

        if (view != null) {
            view = null;
        }
        if (model != null) {

            // Cancellation runs while the model reference still exists; a callback arriving
            // afterwards finds view and model null and returns.
            model.cancelGetWeighings();
            model = null;
        }
    }

    @Override
    public void getWeighings(boolean useCache) {

        if (model != null) {

            model.getWeighings(useCache);
        }
    }

    @Override
    public void onGetWeighingsSuccess(ArrayList<Weighings> myWeighings) {

        // Both references are checked because the units come from the model; after onDestroy the
        // result is ignored.
        if (view != null && model != null) {

            view.initGraph();
            // The graph gets the list in the order the model delivered it; the in-place reverse
            // below runs only after this call.
            view.setGraphicData(myWeighings, model.getUnit());
            if (myWeighings.size() >= 1) {
                // Reversing in place makes index 0 the last element delivered, e.g. records [A, B,
                // C] become [C, B, A] and C fills the summary fields.
                Collections.reverse(myWeighings);
                view.hideMessageContainer();
                // Weight and muscle pass through UnitsFunctions.decimalFormat and take the model's
                // unit, while fat and water are shown unformatted with a percent unit.
                view.setWeightValue(String.valueOf(UnitsFunctions.decimalFormat(Float.valueOf(myWeighings.get(0).getWeight()))));
                view.setWeightUnit(model.getUnit());
                view.setMuscleValue(String.valueOf(UnitsFunctions.decimalFormat(Float.valueOf(myWeighings.get(0).getMassMuscle()))));
                view.setMuscleUnit(model.getUnit());
                view.setFatValue(String.valueOf(myWeighings.get(0).getMassFat()));
                view.setFatUnit("%");
                view.setWaterValue(String.valueOf(myWeighings.get(0).getWater()));
                view.setWaterUnit("%");
            } else {
                // An empty list shows the message container and blanks every field with "--" and
                // an empty unit.
                view.showMessageContainer();
                view.setWeightValue("--");
                view.setWeightUnit("");
                view.setMuscleValue("--");
                view.setMuscleUnit("");
                view.setFatValue("--");
                view.setFatUnit("");
                view.setWaterValue("--");
                view.setWaterUnit("");
            }
        }
    }

    @Override
    public void onGetWeighingsError(String message) {

        // An error only needs the view, so it is still shown when the model is already gone.
        if (view != null) {
            view.showError(message);
        }
    }

}
