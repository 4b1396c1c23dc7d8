/*
 * Drives the recommend-app screen. onCreate shows a progress dialog and starts the fetch. A
 * successful result fills the view, builds the QR code and schedules its renewal; an error only
 * hides the dialog. On success the dialog stays up until the view reports the QR as loaded through
 * qrLoadedReader. onDestroy drops the view and cancels the request, so any later callback sees a
 * null view and does nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Model.IGetMemberDownloadMentoringCallback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Model.IRecommendAppInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Model.RecommendAppInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.View.IRecommendApp;

public class RecommendAppPresenterImpl implements IRecommendAppPresenter, IRecommendAppInteractor.onFinishedListener,
        IGetMemberDownloadMentoringCallback {

    private IRecommendApp view;
    private IRecommendAppInteractor interactor;

    public RecommendAppPresenterImpl(IRecommendApp recommendAppView) {
        this.view = recommendAppView;
        interactor = new RecommendAppInteractorImpl(this);
    }

    @Override
    public void onCreate() {
        if (view != null && interactor != null) {
            view.showProgressDialog();
            interactor.getMemberDownloadMentoring();
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }

        if (interactor != null) {
            // The pending request is cancelled while the interactor reference still exists, before
            // that reference is dropped.
            interactor.cancelTaskMemberDownloadMentoring();
            interactor = null;
        }
    }

    @Override
    public void finish() {
        if (view != null)
            view.finishView();
    }

    @Override
    public void qrLoadedReader() {
        if (view != null) {
            view.hideProgressDialog();
            view.showLogo();
        }
    }

    @Override
    public void onGetMemberDownloadMentoringSuccess(MemberDownloadMentoring memberDownloadMentoring) {
        if (view != null) {
            view.setDataView(memberDownloadMentoring);
            // All three view calls get the same object, and the progress dialog is left showing
            // here.
            view.createQRCode(memberDownloadMentoring);
            view.loadTimeRenovationQR(memberDownloadMentoring);
        }
    }

    @Override
    public void onGetMemberDownloadMentoringError() {
        if (view != null)
            view.hideProgressDialog();

    }
}
