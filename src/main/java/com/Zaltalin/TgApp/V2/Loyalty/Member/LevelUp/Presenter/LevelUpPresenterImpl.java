/*
 * Drives the level screen. onResume shows the progress bar and starts the level fetch, and the
 * interactor's success or error callback hides the bar before passing the list or an error to the
 * view. A click asks the interactor for the details parsed by the last fetch and navigates to the
 * detail screen with them. onDestroy cancels a pending fetch before dropping both references, so a
 * late callback finds a null view and does nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Level;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Model.ILevelUpInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Model.LevelUpInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.View.ILevelUp;

import java.util.List;

public class LevelUpPresenterImpl implements ILevelUpPresenter, ILevelUpInteractor.onFinishedListener {

    private ILevelUp iLevelUp;
    private ILevelUpInteractor iLevelUpInteractor;

    public LevelUpPresenterImpl(ILevelUp iLevelUp) {
        this.iLevelUp = iLevelUp;
        iLevelUpInteractor = new LevelUpInteractorImpl();
    }

    @Override
    public void onClickListener() {
        // If no fetch has finished yet, the details handed on have null fields.
        if (iLevelUpInteractor != null) {
            iLevelUpInteractor.getDetailsLevel(this);
        }
    }

    @Override
    public void onResume() {
        if (iLevelUp != null) {
            iLevelUp.showProgressBar();
        }
        if (iLevelUpInteractor != null) {
            iLevelUpInteractor.getLevel(this);
        }
    }

    @Override
    public void onDestroy() {
        // The cancel must come before the interactor is nulled, otherwise the pending request
        // could no longer be reached.
        if (iLevelUpInteractor != null) {
            iLevelUpInteractor.cancelGetLevel();
        }
        if (iLevelUp != null) {
            iLevelUp = null;
        }
        if (iLevelUpInteractor != null) {
            iLevelUpInteractor = null;
        }
    }

    /**
     * Interactor Callbacks
     */
    @Override
    public void onError() {
        // The progress bar is hidden on error too, so a failed fetch does not leave it showing.
        if (iLevelUp != null) {
            iLevelUp.hideProgressBar();
            iLevelUp.onError();
        }
    }

    @Override
    public void onSuccessGetLevel(List<Level> itemsLevel) {
        if (iLevelUp != null) {
            iLevelUp.hideProgressBar();
            iLevelUp.setDataInfoLevelUp(itemsLevel);
        }
    }

    @Override
    public void onSuccessGetDetailsLevel(Details itemDetails) {
        // The details come from the interactor's last parse and are passed straight to the view
        // for navigation.
        if (iLevelUp != null) {
            iLevelUp.navigateToLevelUpDetail(itemDetails);
        }
    }
}
