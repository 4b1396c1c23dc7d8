package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Dbo.FQScore;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment.IGraphicFitquess;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Model.GraphicFitquessModelImpl;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Model.IGraphicFitquessModel;

import java.util.ArrayList;

/**
 * Presenter for the FQ score graph; it fills the chart and the four latest test values.
 */
public class GraphicFitquessPresenterImpl implements IGraphicFitquessPresenter,IGraphicFitquessModel.onFinishedListener {

    private IGraphicFitquess view;
    private IGraphicFitquessModel model;

    public GraphicFitquessPresenterImpl(IGraphicFitquess view) {
        this.view = view;

        //creamos el modelo y pasamos como parametro este presenter para que pueda hacer operaciones
        //sobre el --> de esto es de lo que pueden hacer la sincronizacion con base de datos , acceso a apis
        //y cualquier operacion de lógica o datos del modelo..este presenter luego puede obtener datos de el  que
        //no necesariamente va atener que ver con datos sino en cambiar estados o informar sobre estados del modelo.. etc

        model = new GraphicFitquessModelImpl(this);
    }

    @Override
    public void onCreate(View view) {

        // Does nothing once onDestroy has run, because view and model are then null.
        if(this.view != null && model != null) {

            this.view.initView(view); //inicializamos los elementos gráficos de nuestra vista

            this.view.setToolbar();

            this.view.setFont();

            this.view.showProgressBar();

            model.getFitquest(); //llamamos al modelo para que realize la llamada a la api qie necesitemos y obtnga los datos

        }
    }

    @Override
    public void onDestroy() {
        // The view is released first, so a callback still in flight finds view null and is
        // ignored.
        if(view != null) view = null;

        if(model != null) {
            model.cancelTaskGetFitquest();
            model = null;
        }

    }

    /**
     * On failure the error text is shown and the four values fall back to "--".
     */
    @Override
    public void onError(String messageError) {

        if(view != null) {
            view.hideProgressBar();
            view.showSnackbar(messageError);
            loadDefaultValues();
        }
    }

    @Override
    public void onRequestFitquestSuccess(ArrayList<FQScore> data) {
        if(view != null) {
            view.hideProgressBar();
            // An empty list would make size()-1 equal -1, so the latest-entry reads only run when
            // there is data.
            if(data.size() > 0) {

                view.hideGraphMessage();
                view.initGraph();
                view.setGraphicData(data);

                // The last element is taken as the most recent score. With three entries, index 2
                // fills the labels.
                view.setTestFQLowerBodyStrength(data.get(data.size()-1).getTestFQLowerBodyStrengthText());
                view.setValueTestFQLowerBodyStrength(String.valueOf(data.get(data.size()-1).getTestFQLowerBodyStrength()));

                view.setTestFQUpperBodyStrength(data.get(data.size()-1).getTestFQUpperBodyStrengthText());
                view.setValueTestFQUpperBodyStrength(String.valueOf(data.get(data.size()-1).getTestFQUpperBodyStrength()));

                view.setTestFQExplosiveLegPower(data.get(data.size()-1).getTestFQExplosiveLegPowerText());
                view.setValueTestFQExplosiveLegPower(String.valueOf(data.get(data.size()-1).getTestFQExplosiveLegPower()));

                view.setTestFQMotorSensoryControl(data.get(data.size()-1).getTestFQMotorSensoryControlText());
                view.setValueTestFQMotorSensoryControl(String.valueOf(data.get(data.size()-1).getTestFQMotorSensoryControl()));

            } else {
                // With no data the graph message is shown and the values are reset, as they are on
                // error.
                view.showGraphMessage();
                loadDefaultValues();
            }
        }

    }

    /**
     * Callers must check that view is not null first, because this method does not check it.
     */
    private void loadDefaultValues() {
        view.setValueTestFQLowerBodyStrength("--");
        view.setValueTestFQUpperBodyStrength("--");
        view.setValueTestFQExplosiveLegPower("--");
        view.setValueTestFQMotorSensoryControl("--");
    }
}
