/*
 * Runs the QR check-in screen. For each scanned code it pauses the camera, shows progress and asks
 * the model to validate the booking for the given schedule. The model's callback then restarts
 * scanning with a success or error message. The presenter creates its own model and passes itself
 * as the callback. A capacity error instead shows a modal and keeps scanning stopped until
 * acceptModalCapacityExceeded.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter;

import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.CheckinScanQRActivityModelImpl;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.ICheckinScanQRActivityModel;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.view.ICheckinScanQRView;

public class CheckinScanQRActivityPresenterImpl implements ICheckinScanQRActivityPresenter, ICheckinScanQRActivityModel.onBookingCallback
{
    private ICheckinScanQRView view;
    private ICheckinScanQRActivityModel model;


    public  CheckinScanQRActivityPresenterImpl(ICheckinScanQRView view)
    {
        this.view = view;
        this.model = new CheckinScanQRActivityModelImpl(this);
    }

    // ********************************************************** //
    // ************* Implementación de Presenter ****************//
    // ********************************************************* //

    @Override
    public void onCreate()
    {
        if(view != null)
        {
            view.setupView();
        }
    }

    @Override
    public void onDestroy()
    {
        if(view != null)
        {
            view = null;
        }

        if(model != null)
        {
            model = null;
        }
    }

    @Override
    public void onQRCodeRead(String qrText, int idSchedule)
    {
        // Only model is checked before view is used, since onDestroy clears both together.
        if(model != null)
        {
            view.stopCamera();
            view.showProgressDialog();
            // Scanning resumes only when a callback calls startCamera.
            model.validateBooking(qrText, idSchedule);
        }
    }

    @Override
    public void onBookingSuccess(String message)
    {
        if(view != null)
        {
            view.updateBooking(true); // Activar o desactivar si se actualiza el check de reservas
            view.hideProgressDialog();
            view.showSnackbarSuccess(message);
            view.startCamera();
        }
    }

    @Override
    public void onBookingError(String message, String errorCode)
    {
        if(view != null)
        {
            // This error code takes the capacity-exceeded path. The progress dialog stays up and
            // the camera stays stopped until acceptModalCapacityExceeded is called.
            if(errorCode.equals("7002"))
            {
                view.showModalCapacityExceeded();
            }
            else
            {
                view.updateBooking(true);
                view.hideProgressDialog();
                view.showSnackbarError(message);
                view.startCamera();
            }
        }
    }

    /**
     * Has no view null check, so it must be called while the view is alive.
     */
    @Override
    public void acceptModalCapacityExceeded()
    {
        view.updateBooking(true);
        view.hideProgressDialog();
        view.startCamera();
    }
}
