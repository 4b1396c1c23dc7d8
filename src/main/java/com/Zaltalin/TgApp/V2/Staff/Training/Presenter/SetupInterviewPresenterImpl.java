package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Model.ISetupInterviewInteractor;
import com.Zaltalin.TgApp.V2.Staff.Training.Model.SetupInterviewInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISetupInterviewView;

/**
 * implementación del presentador de interview
 */

public class SetupInterviewPresenterImpl implements
        ISetupInterviewPresenter,
        ISetupInterviewInteractor.ILoadInterviewCallback,
        ISetupInterviewInteractor.ISetInterviewCallback {

    /**
     * Cleared to null in onDestroy; the load and save callbacks check it first.
     */
    private ISetupInterviewView view;

    private ISetupInterviewInteractor interactor;

    /**
     * constructora
     * instancia un interactor
     *
     * @param view correspondiente
     */
    public SetupInterviewPresenterImpl(ISetupInterviewView view) {
        this.view = view;
        // Owned by this presenter and released in onDestroy.
        interactor = new SetupInterviewInteractorImpl();
    }

/*
* métodos de la vista
 */

    /**
     * inicio del presentador
     * se inicializa el interactor con el socio correspondiente y se carga la entrevista a través de este
     * se recuerda
     * NO se puede luego cambiar de aquí al socio
     *
     * @param selectedMember
     */
    @Override
    public void onCreate(@NonNull Member selectedMember) {

        // Must run before getSelectedMember and loadInterview; after this the member is fixed for
        // this presenter.
        interactor.initialize(selectedMember);

        view.showLoading();
        view.setSelectedMember(interactor.getSelectedMember());

        // This presenter receives the result through onLoadSuccess or onLoadError.
        interactor.loadInterview(this);
    }

    /**
     * destrucción del presentador
     */
    @Override
    public void onDestroy() {
        if (interactor != null) {
            interactor.destroy();
        }
        interactor = null;
        view = null;
    }

    /**
     * se realiza el click de "basck" en la vista
     * se comunica a la vista para que navegue a finish()
     */
    @Override
    public void onBackClick() {
        view.navigateToFinish();
    }

    /**
     * se realiza el click sobre el boton de deseleccionar al socio del que se recuperan las preferencias
     * se comunca a la vista para que navegue hacia su reinicio
     */
    @Override
    public void onDeselectMemberClick() {
        view.navigateToRestart();
    }

    /**
     * se realiza el click sobre 'siguiente'
     * se comunica a la vista para que muestre contenido de cargao
     * se pide al interactor que guarde la interviewsobre el socio, con este presentador como callback
     */
    @Override
    public void onNextClick() {

        view.showLoading();

        // This presenter receives the result through onSetSuccess or onSetError.
        interactor.setInterview(this);
    }


/*
* casos de exito y fallo de carga de preferencias
 */

    /**
     * se resuelve la carga con exito de la entrevista al seleccionar un socio del que recuperarlas
     * se oculta contenido de carga
     * se muestran los datos de la entrevista en la vista
     */
    @Override
    public void onLoadSuccess() {
        if (view != null) {
            view.hideLoading();

            // Only the view is checked here, while onDestroy clears the view and the interactor
            // together.
            view.setInterview(
                    interactor.getTrainingFrequencies(),
                    interactor.getSelectedTrainingFrequency());
        }
    }

    /**
     * se resuelve la carga con fallo de la entrevista al seleccionar un socio del que recuperarlas
     * se comunica a la vista para que
     * - oculte contenido de carga
     * - notifique el error
     * - navegue a finish
     */
    @Override
    public void onLoadError() {
        if (view != null) {
            view.hideLoading();
            view.showGetInterviewErrorMsg();
            // A failed load closes the screen.
            view.navigateToFinish();
        }
    }

/*
* casos de exito y fallo de guardado de la entrevista
 */

    /**
     * se resuelve la carga con exito la enviar las preferencias del socio
     * se comunica a la vista para que
     * - oculte contenido de carga
     * - navegue a setupGeneration, cargando y mostrando después los datos del socio correspondiente
     */
    @Override
    public void onSetSuccess() {
        if (view != null) {
            view.hideLoading();

            // The same member moves on to the generation setup screen.
            view.navigateToSetupGeneration(interactor.getSelectedMember());
        }
    }

    /**
     * se resuelve la carga con fallo la enviar las preferencias del socio
     * se comunica a la vista para que
     * - oculte contenido de carga
     * - notifique el error
     * SEGUIR EN interview
     */
    @Override
    public void onSetError() {
        if (view != null) {
            view.hideLoading();
            // After a save error the screen stays open so the user can try again.
            view.showSetInterviewErrorMsg();
        }
    }


/*
* accions sobre los datos de la interview
 */

    /**
     * se indica al interactor  que la frecuencia seleccionada en la vista ha cambiado a la indicada
     * se actualiza el spinner con las frecuencias disponibles y, seleccionada, la recién especificada por el usuario
     */
    @Override
    public void onExerciseFrequencyChanged(int frequency) {

        // The stored value is updated first, so the view shows what the interactor now holds.
        interactor.setTrainingFrequency(frequency);

        // There is no null check on view here, so this must not run after onDestroy.
        view.setInterview(interactor.getTrainingFrequencies(), interactor.getSelectedTrainingFrequency());
    }


}
