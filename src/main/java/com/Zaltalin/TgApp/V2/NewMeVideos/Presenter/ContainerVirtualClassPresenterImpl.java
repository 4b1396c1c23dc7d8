/*
 * Shows the terms dialog when needed, loads the content fragment, and turns the dialog's buttons
 * into model requests. onCreate reads the model's terms flag and text. OK sends a notification
 * check and an acceptance request, and only a successful acceptance saves the validation locally.
 * Cancel logs the user out. The model reports back through the three callback interfaces this
 * class implements, and navigateToLoginTg and onError pass those results to the view.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.NewMeVideos.Model.ContainerVirtualClassModelImpl;
import com.Zaltalin.TgApp.V2.NewMeVideos.Model.IContainerVirtualClassModel;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity.IContainerVirtualClass;

//Contenedor de Clases Digitales
public class ContainerVirtualClassPresenterImpl implements IContainerVirtualClassPresenter,
                                                           IContainerVirtualClassModel.IAcceptLOPDCallback,
                                                           IContainerVirtualClassModel.onFinishedListener,
                                                           IContainerVirtualClassModel.ISendCheckNotificationCallback {

    private IContainerVirtualClass view;
    private IContainerVirtualClassModel model;

    public ContainerVirtualClassPresenterImpl(IContainerVirtualClass view) {

        this.view = view;
        this.model = new ContainerVirtualClassModelImpl(this);
    }

    @Override
    public void onCreate() {

        if(view != null){

            // The terms dialog is built only when this flag is false, while the fragment below
            // loads in either case.
            if(!model.getTypeTermLOPD()){

                // An empty model text falls back to the bundled terms string, so the dialog never
                // opens blank.
                if(!model.getTextLOPD().isEmpty()){

                    view.loadLopd(model.getTextLOPD(), true);
                }else {

                    view.loadLopd(ClassApplication.getContext().getResources().getString(R.string.terminos_condiciones), true);
                }
            }

            view.loadFragment();
        }
    }

    @Override
    public void onDestroy() {

        // After this, every view-facing method checks for null and does nothing, so late model
        // callbacks are harmless.
        if(view != null){

            view = null;
        }

        if(model != null){

            // Pending requests are cancelled before the model reference is dropped, so none keeps
            // running for a destroyed screen.
            model.cancelCheckNotification();
            model.cancelAcceptLOPD();
            model.cancelLogout();
            model = null;
        }
    }

    @Override
    public void OkButtonClickDialogQuestionType1() {

        if(model != null){

            // Both requests go out independently, and the notification's result handlers below
            // take no action.
            model.checkNotification(this, true);
            model.acceptLOPD(this);
        }
    }

    @Override
    public void CancelButtonClickDialogQuestionType1() {

        if(model != null){

            model.logout();
        }
    }

    @Override
    public void onErrorAcceptLOPD() {

    }

    @Override
    public void onSuccessAcceptLOPD() {

        if(model != null){

            // The local validation is written only after the server accepts, and nothing is saved
            // on error.
            model.saveValidationTermsLOPD();
        }
    }

    @Override
    public void onSendErrorCheckNotification() {

    }

    @Override
    public void onSendSuccessCheckNotification() {

    }

    @Override
    public void navigateToLoginTg() {

        if(view != null){

            view.navigateToLoginTg();
        }
    }

    @Override
    public void onError() {

        if(view != null){

            view.setLoadingDataError();
        }
    }
}
