/*
 * Drives the weighing-history container screen. onCreate asks the view to set up its widgets, then
 * its toolbar, then load the weighings fragment with the given record. onDestroy drops the view
 * reference, so later calls do nothing.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.ContainerWeighingsHistory;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings.IContainerWeighingsHistory;

public class ContainerWeighingsHistoryPresenterImpl implements IContainerWeighingsHistoryPresenter {

    private IContainerWeighingsHistory view;

    public ContainerWeighingsHistoryPresenterImpl(IContainerWeighingsHistory view) {

        this.view = view;
    }

    @Override
    public void onCreate(Weighings myWeighings) {
        if (view != null) {
            view.initView();
            view.setToolbar();
            view.loadMyWeighingsFragment(myWeighings);
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }
}
