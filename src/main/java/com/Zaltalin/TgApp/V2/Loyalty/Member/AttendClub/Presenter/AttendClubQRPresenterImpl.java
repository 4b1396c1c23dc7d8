/*
 * Presenter for the QR attendance screen: onCreate checks the scanned text and sends it to a new
 * AttendClubQRInteractorImpl, and each interactor callback records its outcome in attendResult and
 * fills the result content. The single button then acts on that stored outcome, opening the detail
 * screen after success or an earlier attendance and closing after any error. A bare error falls
 * back to texts from string resources.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.AttendClubQRInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model.IAttendClubQRInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IAttendClubQRView;

public class AttendClubQRPresenterImpl implements IAttendClubQRPresenter,
        IAttendClubQRInteractor.IAttendCallback {

    /**
     * Outcome codes kept in attendResult; 0 means no answer has arrived yet.
     */
    private static final int ATTEND_SUCCESS = 1;
    private static final int ATTEND_ERROR = 2;
    private static final int ALREADY_ATTENDED = 3;

    private IAttendClubQRView view;
    private IAttendClubQRInteractor interactor;
    /**
     * Read by onButtonClick; it stays 0 until a callback runs, and 0 matches no case, so the
     * button does nothing before then.
     */
    private int attendResult = 0;

    public AttendClubQRPresenterImpl(IAttendClubQRView view) {
        this.view = view;
        this.interactor = new AttendClubQRInteractorImpl();
    }

    @Override public void onCreate(@Nullable String qrText) {
        interactor.initialize();
        // Null or empty text never reaches the interactor; the screen reports it and closes.
        if (TextUtils.isEmpty(qrText)) {
            view.showInvalidQRText();
            view.navigateToFinish();
        } else {
            // Content stays hidden until setContent shows it with the result.
            view.hideContent();
            view.showLoading();
            interactor.attendClubWithQR(qrText, this);
        }
    }

    @Override public void onDestroy() {
        if (interactor != null) interactor.destroy();

        interactor = null;
        view = null;
    }

    @Override public void onBackClick() {
        view.navigateToFinish();
    }

    @Override public void onButtonClick() {
        switch (attendResult) {
            case ATTEND_SUCCESS:
            case ALREADY_ATTENDED:
                view.navigateToAttendDetail();
                break;
            case ATTEND_ERROR:
                view.navigateToFinish();
                break;
        }
    }

    @Override public void onAttendSuccess(String title, String msg, String buttonText) {
        attendResult = ATTEND_SUCCESS;
        setContent(title, msg, buttonText, false);
    }

    @Override public void onAttendError(String title, String msg, String buttonText) {
        attendResult = ATTEND_ERROR;
        setContent(title, msg, buttonText, true);
    }

    @Override public void onAlreadyAttended(String title, String msg, String buttonText) {
        attendResult = ALREADY_ATTENDED;
        setContent(title, msg, buttonText, false);
    }

    @Override public void onError() {
        // A bare error counts as ATTEND_ERROR, so the button closes the screen, and it uses local
        // texts because the interactor sent none.
        attendResult = ATTEND_ERROR;
        setContent(ClassApplication.getContext().getString(R.string.attend_qr_error_title),
                ClassApplication.getContext().getString(R.string.attend_qr_error_msg),
                ClassApplication.getContext().getString(R.string.attend_qr_error_button), true);
    }

    private void setContent(String title, String msg, String buttonText, boolean warningIcon) {
        // attendResult is already set before this check, so a late callback after onDestroy
        // updates state but touches no view.
        if (view != null) {
            if (warningIcon) {
                view.setWarningIcon();
            } else {
                view.setSuccessIcon();
            }
            view.setContent(title, msg, buttonText);
            view.hideLoading();
            view.showContent();
        }
    }
}
