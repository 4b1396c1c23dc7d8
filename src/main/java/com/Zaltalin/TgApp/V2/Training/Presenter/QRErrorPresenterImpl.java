/*
 * Presenter for a QR error screen. Tapping either the continue button or the close icon closes the
 * view, any other id is ignored, and after onDestroy clicks do nothing.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.View.IQRError;

public class QRErrorPresenterImpl implements IQRErrorPresenter
{
    private IQRError    iqrError;

    public QRErrorPresenterImpl(IQRError iqrError)
    {
        this.iqrError   = iqrError;
    }
    @Override
    public void onDestroy()
    {
        if (iqrError != null)
            iqrError    = null;
    }

    @Override
    public void onClickListener(int id)
    {
        if(id == R.id.btn_continue)
        {
            if (iqrError != null)
                iqrError.finishView();
        }
        else if(id == R.id.iv_closeView)
        {
            if (iqrError != null)
                iqrError.finishView();
        }
    }
}
