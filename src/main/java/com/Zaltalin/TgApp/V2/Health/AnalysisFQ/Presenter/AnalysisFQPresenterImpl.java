package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment.IAnalysisFQ;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Model.AnalysisFQModelImpl;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Model.IAnalysisFQModel;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils.Section;

import java.util.ArrayList;

/**
 * Presenter for the analysis screen; it owns its model and receives its result through
 * onFinishedListener.
 */
public class AnalysisFQPresenterImpl  implements IAnalysisFQPresenter, IAnalysisFQModel.onFinishedListener{

    private IAnalysisFQ view;
    private IAnalysisFQModel model;


    public AnalysisFQPresenterImpl(IAnalysisFQ view) {
        this.view = view;

        //creamos el modelo y pasamos como parametro este presenter para que pueda hacer operaciones
        //sobre el --> de esto es de lo que pueden hacer la sincronizacion con base de datos , acceso a apis
        //y cualquier operacion de lógica o datos del modelo..este presenter luego puede obtener datos de el  que
        //no necesariamente va atener que ver con datos sino en cambiar estados o informar sobre estados del modelo.. etc
        model = new AnalysisFQModelImpl(this);

    }


    @Override
    public void onCreate(View view) {

        // Both are nulled in onDestroy, so a call after destruction does nothing.
        if(this.view != null && model != null) {
            this.view.initView(view); //inicializamos los elementos gráficos de nuestra vista

            this.view.setToolbar();

            this.view.setFont();

            this.view.setName(model.getName());

            this.view.setPhoto(model.getUrlPhoto());

            // The progress bar goes up before the request, and each result callback hides it
            // again.
            this.view.showProgressBar();

            model.getFitquest();
        }
    }

    @Override
    public void onDestroy() {
        if(view != null) view = null;
        // The pending request is cancelled before the model is dropped, so a late response has no
        // model to report to.
        if(model != null){
            model.cancelTaskGetFitquest();
            model=null;
        }
    }

    @Override
    public void onError(String messageError) {
        // Only the spinner is hidden; messageError is not shown on this screen and the previous
        // content stays.
        if(view != null) view.hideProgressBar();
    }

    @Override
    public void onRequestFitquestSuccess(ArrayList<Section> data) {

        if(view != null && model != null) {
            view.hideProgressBar();

            // An empty list shows the no-data message in place of the list.
            if(data.size()>0) { //si hay datos mostramos los datos
                view.hideMessageContainer();
                view.setData(data);

            } else //sino mostramos el mensaje de que no se obtuvieron datos
                view.showMessageContainer();
        }
    }
}
