/*
 * Presenter that, on create, asks its container view to initialize itself and then build its view
 * pager, and on destroy drops the view reference so later calls do nothing.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter;

import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.View.Activity.IViewContainerFQ;

public class ViewContainerFQPresenterImpl  implements IViewContainerFQPresenter{

    private IViewContainerFQ view;

    public ViewContainerFQPresenterImpl(IViewContainerFQ view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        if(view != null) {
            view.initializeView();
            view.initViewPager();
        }
    }

    @Override
    public void onDestroy() {
        if(view != null)    view=null;
    }
}
