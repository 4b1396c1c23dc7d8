/*
 * Turns scanned QR text into an entry or exit request for the chosen room, and turns the model's
 * answers into alerts on the view. The view reports clicks and scans, and the presenter sends each
 * accepted scan to the model as entry or exit, depending on which check button is on. The model
 * calls back through onFinishedListener, and the presenter picks a green, red or error alert.
 * qrReadingCounter lets only one scan through until the result dialog's onDismiss resets it, so
 * call onCreate before scans and onDismiss after each result.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.activity.IInputOutputCapacityGym;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.model.IInputOutputCapacityGymModel;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.model.InputOutputCapacityGymModelImpl;

public class InputOutputCapacityGymPresenterImpl implements IInputOutputCapacityGymPresenter,
        IInputOutputCapacityGymModel.onFinishedListener {
    private IInputOutputCapacityGym view;
    private IInputOutputCapacityGymModel model;
    /**
     * Server error code that means the user is unsubscribed, compared after parsing the code
     * string.
     */
    private static final int UNSUBSCRIBE_USER = 10;
    /**
     * Server error code for denied access; only the entry path gives it its own red alert.
     */
    private static final int ACCESS_DENIED = 1044;
    /**
     * Prefix a scan must start with before it is sent; other text is ignored without feedback.
     */
    private final String INIT_TOKEN_QR = "{\"token\":";
    /**
     * Zero while a scan may be accepted; set to 1 by the first valid scan and cleared only in
     * onDismiss.
     */
    private int qrReadingCounter = 0;
    /**
     * Room id from the options screen; -1 there means the general centre, and the request then
     * carries no idRoom.
     */
    private int idRoomSelected = -1;

    public InputOutputCapacityGymPresenterImpl(IInputOutputCapacityGym view) {
        this.view = view;
        model = new InputOutputCapacityGymModelImpl(this);
    }

    @Override
    public void onCreate(int idRoom) {
        // Stored before any scan so both request paths use the same room.
        this.idRoomSelected = idRoom;
        if (view != null) {
            view.setFont();
            view.listener();
            // Entry is the default mode until the output button is pressed.
            view.setCheckButtonInput(true);
        }
    }

    @Override
    public void setupQR() {
        if (view != null) {
            view.showContainerQR();
            view.setupQR();
        }
    }


    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            // Pending entry and exit requests are cancelled before the model is dropped.
            model.cancelCanAccessQR();
            model.cancelExitQR();
            model = null;
        }
    }

    //---------------------------------------------------------------------------------------
    // region Listeners view
    //---------------------------------------------------------------------------------------

    @Override
    public void onClickListener(int id) {
        if (view != null) {
            // The two check buttons are kept mutually exclusive, so readQR's isChecked test picks
            // exactly one of entry or exit.
            if (id == R.id.iv_closeView) {
                view.navigateToFinish();

            } else if (id == R.id.check_button_input) {
                view.setCheckButtonInput(true);
                view.setCheckButtonOutput(false);

            } else if (id == R.id.check_button_output) {
                view.setCheckButtonOutput(true);
                view.setCheckButtonInput(false);
            }
        }
    }

    //---------------------------------------------------------------------------------------
    // region Send request
    //---------------------------------------------------------------------------------------

    @Override
    public void readQR(String qr) {
        if (view != null) {
            if (model != null) {
                // Validar que empiece con {"token":
                if (qrReadingCounter == 0 && qr.startsWith(INIT_TOKEN_QR)) {
                    qrReadingCounter++;

                    // Unchecked input means output mode, so the request becomes an exit.
                    if (view.getButtonInput().isChecked()) {
                        model.canAccessQR(qr, idRoomSelected);

                    } else {
                        model.exitQR(qr, idRoomSelected);
                    }
                }
            }
        }
    }

    //---------------------------------------------------------------------------------------
    // region Listeners model
    //---------------------------------------------------------------------------------------

    @Override
    public void onPostCanAccessQRSuccess() {
        if (view != null) {
            view.showGreenAlert(ClassApplication.getContext().getResources().getString(R.string.msg_access_granted).toUpperCase());
        }
    }

    @Override
    public void onPostCanAccessQRError(String code, String title) {
        if (view != null) {
            // A code of "0", sent by the API manager when the request could not be built, matches
            // neither constant and falls to the generic message.
            if (Integer.parseInt(code) == UNSUBSCRIBE_USER) {
                view.showErrorAlert(ClassApplication.getContext().getResources().getString(R.string.msg_unsubscribe_user));

            } else if (Integer.parseInt(code) == ACCESS_DENIED) {
                view.showRedAlert(ClassApplication.getContext().getResources().getString(R.string.msg_access_denied).toUpperCase());

            } else {
                view.showErrorAlert(ClassApplication.getContext().getResources().getString(R.string.msg_error_access_qr));
            }
        }
    }

    @Override
    public void onPostExitQRSuccess() {
        if (view != null) {
            view.showGreenAlert(ClassApplication.getContext().getResources().getString(R.string.msg_exit_qr_granted).toUpperCase());
        }
    }

    @Override
    public void onPostExitQRError(String code, String title) {
        // Only the unsubscribed code is told apart here; every other exit error gets the generic
        // QR message.
        if (view != null) {
            if (Integer.parseInt(code) == UNSUBSCRIBE_USER) {
                view.showErrorAlert(ClassApplication.getContext().getResources().getString(R.string.msg_unsubscribe_user));
            } else {
                view.showErrorAlert(ClassApplication.getContext().getResources().getString(R.string.msg_error_access_qr));
            }
        }
    }

    @Override
    public void onDismiss() {
        // Called when the result dialog closes, re-arming readQR for the next scan.
        qrReadingCounter = 0;
    }

}
