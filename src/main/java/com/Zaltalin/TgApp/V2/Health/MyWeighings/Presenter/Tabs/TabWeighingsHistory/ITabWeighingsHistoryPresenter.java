/*
 * Lifecycle and click hooks that the weighings history tab forwards to its presenter.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabWeighingsHistory;

import android.view.View;

public interface ITabWeighingsHistoryPresenter
{

    void onCreate(View decorView);

    void onDestroy();

    void onClickListener(int id, int position);
}
