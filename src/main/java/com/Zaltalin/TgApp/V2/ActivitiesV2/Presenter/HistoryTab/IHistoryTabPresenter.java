/*
 * Calls the history tab makes into its presenter: lifecycle hooks, including a reload on resume,
 * and taps on a list position.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.HistoryTab;

import android.os.Bundle;
import android.view.View;

public interface IHistoryTabPresenter {
    void onCreate(View view, Bundle savedInstanceState);
    void onDestroy();
    void onResume();
    void onItemClickSelected(int position);
}
