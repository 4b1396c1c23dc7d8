/*
 * Presenter for the container tab view that keeps only the view reference: onResume does nothing,
 * and onDestroy sets the reference to null so the view is no longer held.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter;

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.View.IContainerTab;

public class ContainerTabPresenterImpl implements IContainerTabPresenter {
    private IContainerTab iContainerTab;

    public ContainerTabPresenterImpl(IContainerTab iContainerTab) {
        this.iContainerTab = iContainerTab;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        if(iContainerTab != null){
            iContainerTab = null;
        }
    }
}
