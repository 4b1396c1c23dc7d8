/*
 * Presents the QR scanning screen: onCreate starts the reader in the view, and each code passed to
 * sendQRCode is saved through an interactor that calls back into this presenter. A progress dialog
 * covers the save. Success clears the cached points rewards, opens the points tab and closes the
 * screen, while error hides the dialog, resets the view's QR-code count and shows the message.
 * onDestroy cancels the pending save and drops both references.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.IScanQRRecommendAppInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Model.ScanQRRecommendAppInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.IScanQRRecommendApp;

public class ScanQRRecommendAppPresenterImpl implements IScanQRRecommendAppPresenter, IScanQRRecommendAppInteractor.onFinishedListener {

    private IScanQRRecommendApp view;
    private IScanQRRecommendAppInteractor interactor;

    public ScanQRRecommendAppPresenterImpl(IScanQRRecommendApp view) {
        this.view = view;
        this.interactor = new ScanQRRecommendAppInteractorImpl(this);
    }

    @Override
    public void onCreate() {
        if (view != null) {
            view.initReaderQR();
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            this.view = null;
        }
        if (interactor != null) {
            interactor.cancelTaskSaveSurveyPointForDownload();
            interactor = null;
        }
    }

    @Override
    public void sendQRCode(String qrreaded) {
        if (view != null && interactor != null) {
            view.showProgressDialog();
            // The scanned text is sent as read, and the outcome arrives through the
            // onFinishedListener callbacks below.
            interactor.saveSurveyPointsForDownload(qrreaded);
        }
    }

    @Override
    public void listener(int id) {
        if (view != null) {
            if (id == R.id.iv_closeView) {
                view.finishView();
            }
        }
    }

    @Override
    public void onSendSurveyPointsForDownloadSuccess() {
        // The interactor is checked as well because it clears the cached rewards before
        // navigation.
        if (view != null && interactor != null) {
            interactor.deleteCachePointsRewards();
            view.navigateToTabFragmentPoints();
            view.hideProgressDialog();
            view.finishView();
        }
    }

    @Override
    public void onSendSurveyPointsForDownloadError(String message) {
        if (view != null) {
            view.hideProgressDialog();
            // On error the view's QR-code count is reset before the message is shown, and the
            // screen is not closed.
            view.resertCountQRCode();
            view.showToast(message);

        }
    }
}
