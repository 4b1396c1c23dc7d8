/*
 * Presents the details of one menu. On resume it asks the interactor for that menu's info, and the
 * result comes back through onSuccessGetInfoMenu because the constructor hands this presenter to
 * the interactor as its finished-listener. onDestroy drops both references, after which resume
 * requests and late results are silently ignored by the null checks.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Presenter;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.Zaltalin.TgApp.V2.Nutrition.Model.IIntakesDetailsInteractor;
import com.Zaltalin.TgApp.V2.Nutrition.Model.IntakesDetailsInteractorImpl;
import com.Zaltalin.TgApp.V2.Nutrition.View.IIntakesDetails;

public class IntakesDetailsPresenterImpl implements IIntakesDetailsPresenter, IIntakesDetailsInteractor.onFinishedListener {

    // region Parameters
    private IIntakesDetails iIntakesDetails;
    private IIntakesDetailsInteractor iIntakesDetailsInteractor;
    // endregion


    // region Implements methods
    public IntakesDetailsPresenterImpl(IIntakesDetails iIntakesDetails) {
        this.iIntakesDetails = iIntakesDetails;
        // Passing this wires the interactor's result callback back to onSuccessGetInfoMenu.
        iIntakesDetailsInteractor = new IntakesDetailsInteractorImpl(this);
    }

    @Override
    public void onResume(Menu itemMenu) {
        if (iIntakesDetailsInteractor != null) {
            iIntakesDetailsInteractor.getInfoMenu(itemMenu);
        }
    }

    @Override
    public void onDestroy() {
        if (iIntakesDetails != null) {
            iIntakesDetails = null;
        }
        if (iIntakesDetailsInteractor != null) {
            iIntakesDetailsInteractor = null;
        }
    }

    @Override
    public void onSuccessGetInfoMenu(Menu itemMenu) {
        // A result that arrives after onDestroy is discarded here.
        if (iIntakesDetails != null) {
            iIntakesDetails.setDataView(itemMenu);
        }
    }
    // endregion

}
