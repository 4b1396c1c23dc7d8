/*
 * Contract for the history container presenter: start it with a weighing record, then release it
 * on destroy.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.ContainerWeighingsHistory;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

public interface IContainerWeighingsHistoryPresenter {
    void onCreate(Weighings myWeighings);

    void onDestroy();
}
