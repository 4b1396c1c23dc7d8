package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter;

import android.view.View;

/**
 * Lifecycle contract that the graph fragment calls on its presenter.
 */
public interface IGraphicFitquessPresenter {

    void onCreate(View view); //cuando se cree el fragmento

    void onDestroy();

}
