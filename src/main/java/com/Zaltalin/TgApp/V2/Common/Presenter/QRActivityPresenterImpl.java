/*
 * Connects the QR screen's view to a model it creates itself: onCreate sets up the view and fills
 * it with the model's QR code, photo, name and center name, onClick closes the view, and onDestroy
 * drops both references so later calls do nothing.
 */
package com.Zaltalin.TgApp.V2.Common.Presenter;

import com.Zaltalin.TgApp.V2.Common.Activity.IQRActivity;
import com.Zaltalin.TgApp.V2.Common.Model.IQRActivityModel;
import com.Zaltalin.TgApp.V2.Common.Model.QRActivityModelImpl;

/**
 * Clase pra controlar el Presenter de QRActivity.
 */

public class QRActivityPresenterImpl implements IQRActivityPresenter {

    private IQRActivity view;
    private IQRActivityModel model;

    public QRActivityPresenterImpl(IQRActivity pView) {
        this.view = pView;
        this.model = new QRActivityModelImpl();
    }

    @Override
    public void onCreate() {
        // Skipped entirely once onDestroy has cleared the references.
        if (view != null && model != null) {
            view.initializeView();
            view.setToolbar();
            view.setFont();
            view.listener();
            // The view is set up and its listener attached before any model data is pushed into
            // it.
            view.createQRCode(model.getQRCode());
            view.setPhoto(model.getPhoto());
            view.setName(model.getName());
            view.setCenterName(model.getCenterName());
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }

    @Override
    public void onClick() {
        if (view != null) {
            view.finishView();
        }
    }
}
