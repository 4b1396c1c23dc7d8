/*
 * Contract for the graph tab presenter: set up from a root view, reload weighings with or without
 * cache, and release.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabGraph;

import android.view.View;

public interface ITabGraphMyWeighingsPresenter {

    void onCreate(View rootView);

    void onDestroy();

    void getWeighings(boolean cache);

}
