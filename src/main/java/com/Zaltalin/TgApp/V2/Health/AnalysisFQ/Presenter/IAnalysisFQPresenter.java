/*
 * Lifecycle hooks a fragment calls: onCreate with its root view, then onDestroy.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter;

import android.view.View;

public interface IAnalysisFQPresenter {

    void onCreate(View view);

    void onDestroy();

}
