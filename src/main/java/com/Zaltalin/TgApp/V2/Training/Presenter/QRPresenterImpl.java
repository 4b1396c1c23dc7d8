/*
 * Sends a scanned QR code through an interactor and drives the scanning screen from the result. A
 * progress bar shows while the request runs, the view closes on success, and it moves to an error
 * screen with the message on failure. onDestroy clears both references, so results that arrive
 * afterward are dropped.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Model.IQRInteractor;
import com.Zaltalin.TgApp.V2.Training.Model.QRInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.View.IQR;

public class QRPresenterImpl implements IQRPresenter,
                                        IQRInteractor.onFinishedListener
{
    private IQR iqr;
    private IQRInteractor iqrInteractor;

    public QRPresenterImpl(IQR iqr)
    {
        this.iqr            = iqr;
        this.iqrInteractor  = new QRInteractorImpl();
    }

    @Override
    public void onDestroy()
    {
        if (iqr != null)
            iqr = null;

        if (iqrInteractor != null)
            iqrInteractor = null;
    }

    @Override
    public void onClickListener(int id)
    {
        if(id == R.id.iv_closeView)
        {
            if (iqr != null)
                iqr.finishView();
        }
    }

    @Override
    public void sendQRCode(String codeQR)
    {
        // The progress bar is shown before the send so that onSuccessQRCode or onError has one to
        // hide.
        if (iqr != null)
            iqr.showProgressBar();

        if (iqrInteractor != null)
            iqrInteractor.sendQRCode (this, codeQR);
    }

    @Override
    public void onError(String message)
    {
        if (iqr != null)
        {
            iqr.hideProgressBar();
            iqr.navigateToErroView(message);
        }
    }

    @Override
    public void onSuccessQRCode()
    {
        if (iqr != null)
        {
            iqr.hideProgressBar();
            iqr.finishView();
        }
    }
}
