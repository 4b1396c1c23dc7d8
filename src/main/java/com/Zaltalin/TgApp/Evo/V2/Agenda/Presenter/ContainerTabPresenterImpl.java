/*
 * Presenter for the tab container screen; it keeps only the view reference, does nothing on resume
 * and drops the reference in onDestroy.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter;

import com.Zaltalin.TgApp.Evo.V2.Agenda.View.IContainerTab;

public class ContainerTabPresenterImpl implements IContainerTabPresenter {

    // CLASS INSTANCES
    private IContainerTab iContainerTab;

    public ContainerTabPresenterImpl(IContainerTab iContainerTab) {
        this.iContainerTab = iContainerTab;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        if (iContainerTab != null) iContainerTab = null;
    }
}
