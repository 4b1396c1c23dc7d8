/*
 * Connects the level detail view to LevelUpDetailInteractorImpl. Each view request is forwarded to
 * the interactor with this presenter as listener, and each callback pushes its result to one view
 * setter. Because that interactor answers synchronously, the view setter runs before the request
 * method returns. onDestroy nulls both references, after which every request and callback does
 * nothing because of the null checks.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Model.ILevelUpDetailInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Model.LevelUpDetailInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.View.ILevelUpDetail;

public class LevelUpDetailPresenterImpl implements ILevelUpDetailPresenter, ILevelUpDetailInteractor.onFinishedListener {
    private ILevelUpDetail iLevelUpDetail;
    private ILevelUpDetailInteractor iLevelUpDetailInteractor;

    public LevelUpDetailPresenterImpl(ILevelUpDetail iLevelUpDetail) {
        this.iLevelUpDetail = iLevelUpDetail;
        iLevelUpDetailInteractor = new LevelUpDetailInteractorImpl();
    }

    @Override
    public void onResume(Details itemDetails) {
        // The null check makes calls after onDestroy do nothing instead of throwing.
        if (iLevelUpDetailInteractor != null) {
            iLevelUpDetailInteractor.getDetailsLevel(this, itemDetails);
        }
    }

    @Override
    public void onDestroy() {
        if (iLevelUpDetail != null) {
            iLevelUpDetail = null;
        }
        if (iLevelUpDetailInteractor != null) {
            iLevelUpDetailInteractor = null;
        }
    }

    @Override
    public void getPoints() {
        if (iLevelUpDetailInteractor != null) {
            iLevelUpDetailInteractor.getPoints(this);
        }
    }

    @Override
    public void getDifferenceDate(String txtDate) {
        if (iLevelUpDetailInteractor != null) {
            iLevelUpDetailInteractor.calculeDifferenceDate(this, txtDate);
        }
    }

    /**
     * Interactor Callbacks
     */
    @Override
    public void onSuccessGetDetailsLevel(Details itemDetails) {
        // The Details passed to onResume arrive here unchanged and go to setDataMemberInfoLevel.
        if (iLevelUpDetail != null)
            iLevelUpDetail.setDataMemberInfoLevel(itemDetails);
    }

    @Override
    public void onSuccessGetPoints(String memberPoints) {
        // memberPoints arrives already formatted, for example "120 " followed by the points label.
        if (iLevelUpDetail != null) {
            iLevelUpDetail.setPoints(memberPoints);
        }
    }

    @Override
    public void onSuccessCalculeDifferenceDate(String txtDate) {
        // txtDate here is the text returned by Funciones.subtractDate, not the date passed to
        // getDifferenceDate.
        if (iLevelUpDetail != null) {
            iLevelUpDetail.setDate(txtDate);
        }
    }
}
