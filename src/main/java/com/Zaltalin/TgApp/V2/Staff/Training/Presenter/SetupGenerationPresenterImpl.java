package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Model.ISetupGenerationInteractor;
import com.Zaltalin.TgApp.V2.Staff.Training.Model.SetupGenerationInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISetupGenerationView;

import java.util.Set;

/**
 * implementación del presentador de setupGeneration
 */


public class SetupGenerationPresenterImpl implements ISetupGenerationPresenter, ISetupGenerationInteractor.ILoadPreferencesCallback {

    /**
     * Cleared to null in onDestroy, so every asynchronous callback checks it before touching the
     * view.
     */
    private ISetupGenerationView view;

    private ISetupGenerationInteractor interactor;

    /**
     * constructora
     * instancia un interactor
     *
     * @param view set
     */
    public SetupGenerationPresenterImpl(ISetupGenerationView view) {
        // Kept until onDestroy; the presenter only ever talks to this one view.
        this.view = view;
        // The interactor is created here rather than injected, so each presenter owns its own
        // interactor and destroys it in onDestroy.
        interactor = new SetupGenerationInteractorImpl();
    }

/*
* métodos de la vista
 */

    /**
     * inicio del presentador
     * se inicializa el interactor con el socio correspondiente y se cargan las preferencias a través de este
     * se recuerda
     * NO se puede luego cambiar de aquí al socio
     *
     * @param selectedMember
     */
    @Override
    public void onCreate(@NonNull Member selectedMember) {

        // The interactor must be initialized before anything reads getSelectedMember or loads
        // preferences; after this the member cannot be changed from the presenter.
        interactor.initialize(selectedMember);

        // Loading is shown before the load is started, so a callback that arrives quickly can hide
        // it again.
        view.showLoading();
        view.setSelectedMember(interactor.getSelectedMember());

        // The result comes back through onLoadSuccess or onLoadError of this presenter.
        interactor.loadPreferences(this);
    }

    /**
     * destrucción del presentador
     */
    @Override
    public void onDestroy() {
        // Guards a second call to onDestroy, when the interactor is already null.
        if (interactor != null) {
            interactor.destroy();
        }
        // Both references are cleared so late callbacks find a null view and do nothing.
        interactor = null;
        view = null;
    }

    /**
     * se realiza el click de "basck" en la vista
     * se comunica a la vista para que navegue a finish()
     */
    @Override
    public void onBackClick() {
        // No null check on view, so this must not be called after onDestroy.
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
     * se realiza el click sobre 'generate'
     * se comunica a la vista para que muestre contenido de cargao
     * se pide al interactor que envie la solicitud de generación de rutina al socio, con un callback propio
     */
    @Override
    public void onGenerateClick() {

        // The loading state stays until one of the two callbacks below runs.
        view.showLoading();

        // The anonymous callback holds the presenter and reads the view field when it runs, so it
        // sees the null set by onDestroy.
        interactor.askRoutineGeneration(new ISetupGenerationInteractor.IAskGenerationCallback() {
            @Override
            public void onAskGenerationSuccess() {
                // The request may finish after onDestroy; the check skips the UI update in that
                // case.
                if (view != null) {
                    view.hideLoading();

                    // se navega al finish de generación exitosa
                    view.navigateToSuccess();
                }
            }

            @Override
            public void onAskGenerationError() {
                // Same guard as on success; on error the screen stays open so the request can be
                // retried.
                if (view != null) {
                    view.hideLoading();
                    view.showAskGenerationErrorMsg();
                }
            }
        });
    }


/*
* casos de exito y fallo de carga de preferencias
 */

    /**
     * se resuelve la carga con exito de las preferencias al seleccionar un socio del que recuperarlas
     * se oculta contenido de carga
     * se actualiza el contenido de la vista
     */
    @Override
    public void onLoadSuccess() {
        // The interactor is checked too because updateViewContent reads from it.
        if (view != null && interactor != null) {
            view.hideLoading();

            updateViewContent();
        }
    }

    /**
     * se resuelve la carga con fallo de las preferencias al seleccionar un socio del que recuperarlas
     * se comunica a la vista para que
     * - oculte contenido de carga
     * - notifique el error
     * - navegue a finish
     */
    @Override
    public void onLoadError() {
        if (view != null) {
            view.hideLoading();
            view.showLoadPreferencesErrorMsg();
            // A failed load closes the screen, since there are no preferences to edit.
            view.navigateToFinish();
        }
    }


/*
* métodos de actualización de la vista
 */

    /**
     * actualización del contendio de la vista
     * se comunica a la vista que actualice
     * con el objetivo de actualizar todas las preferencias de una
     * - goal
     * - días de entrenamiento
     * - franja horaria de entrenamiento
     * - ejercisoio cardiovascular
     * - tipos/zonas de ejercicios de fitness que hacer
     * - clases de actividades
     * se pasa a la vista, todo lo necesario para cada una de las preferencias, algunas con el conjunto completo de esos datos, otras con la selección actual de datos de ese tipo
     */
    private void updateViewContent() {
        // The guard repeats the caller's check because the click handlers call this without
        // checking first.
        if (view != null && interactor != null) {
            // Always sends the full set of preferences, so every change redraws every section and
            // not only the one that changed.
            view.setContent(
                    interactor.getGoalOptions(),
                    interactor.getSelectedGoal(),
                    interactor.getTrainingDays(),
                    interactor.getTrainingHoursFrom(),
                    interactor.getTrainingHoursTo(),
                    interactor.getPreferredCardio(),
                    interactor.getCardioGroups().get(interactor.getPreferredCardioId()),
                    interactor.getDoFitness(),
                    interactor.getFitnessExercises(),
                    interactor.getDoActivities(),
                    interactor.getSelectedActivities());
        }
    }


/*
* accions sobre las preferencias de los ejercicios
 */

    /**
     * se realiza el click sobre el goal con el id indicado
     * si ya estaba seleccionado, se indica al interactor que lo deseleccione a través de dejar el goal por uno negativo
     * si no estaba selecconado, se indica al interactor que seleccione ese goal
     * con ambos casos, llmar a actualizar el contenido de la vista
     *
     * @param goalId goal seleccionado
     */
    @Override
    public void onGoalClick(int goalId) {
        // A click on the goal that is already selected clears it instead of keeping it.
        if (goalId == interactor.getSelectedGoal()) {

            // A value of -1 marks that no goal is selected.
            interactor.setGoal(-1);
        } else {

            interactor.setGoal(goalId);
        }

        updateViewContent();
    }

    /**
     * se indica desde la vista un cambio en el contenido de los días de entrenamiento
     * se indica al interactor los días actualizados y entonces se refleja en la vista
     *
     * @param daysOfWeek los días de entrenamiento actuales
     */
    @Override
    public void onTrainingDaysChanged(Set<Integer> daysOfWeek) {
        interactor.setTrainingDays(daysOfWeek);
        updateViewContent();
    }


/*
* cambios en las preferencias a través de las fragments auxiliares
 */

    /**
     * se indica desde la vista que se realiza
     * si doFitness es true
     * - pedir resultados a través de una fragment auxiliar, con los datos actuales de la preferencia correspondiente
     * si doFitness es false debe desactivarse su preferencia correspondiente
     * - se indica al interactor para que guarde esos datos en la nueva preferencia
     * - actualiza el contenido de la vista
     *
     * @param doFitness
     */
    @Override
    public void onDoFitnessChanged(boolean doFitness) {
        // Turning the option on does not store anything yet; the choice only comes back through
        // onSelectedFitnessExercises.
        if (doFitness) {
            view.askFitnessExercises(interactor.getUpperBodyFitness(), interactor.getLowerBodyFitness(), interactor.getTrunkFitness());
        } else {
            // Turning it off clears all three body zones at once.
            interactor.setDoFitness(false, false, false);
            updateViewContent();
        }
    }

    /**
     * se indica desde la vista que se realiza
     * si doActivities es true
     * - pedir resultados a través de una fragment auxiliar, con los datos actuales de la preferencia correspondiente
     * si doActivities es false debe desactivarse su preferencia correspondiente
     * - se indica al interactor para que guarde esos datos en la nueva preferencia
     * - actualiza el contenido de la vista
     *
     * @param doActivities
     */
    @Override
    public void onDoActivitiesChanged(boolean doActivities) {
        if (doActivities) {
            view.askActivities(
                    interactor.getAvailableActivities(),
                    interactor.getGroupToActivitiesMap(),
                    interactor.getStaffToActivitiesMap(),
                    interactor.getActivityGroups(),
                    interactor.getStaffs());
        } else {
            // A null set marks that no activities are selected.
            interactor.setDoActivities(null);
            updateViewContent();
        }
    }

    /**
     * se indica desde la vista que se realiza
     * si preferredCardio es true
     * - pedir resultados a través de una fragment auxiliar, con los datos actuales de la preferencia correspondiente
     * si preferredCardio es false debe desactivarse su preferencia correspondiente
     * - se indica al interactor para que guarde esos datos en la nueva preferencia
     * - actualiza el contenido de la vista
     *
     * @param preferredCardio
     */
    @Override
    public void onPreferredCardioChanged(boolean preferredCardio) {
        if (preferredCardio) {
            view.askPreferredCardio(interactor.getCardioGroups());
        } else {
            // A value of -1 marks that no cardio is preferred; this is the same value that clears
            // the goal.
            interactor.setPreferredCardio(-1);
            updateViewContent();
        }
    }

    /**
     * se indica desde la vista que se muestre un cuadro de diálogo de hora, para que se seleccione la hora desde la que se quiere entrenar
     * se pasa a la vista la hora, con lo que se debe mostrar
     */
    @Override
    public void onTrainingHourFromClick() {
        // The dialog opens on the hour and minute that are currently stored.
        view.askTrainingFromHourDialog(interactor.getTrainingHoursFromH(), interactor.getTrainingHoursFromM());
    }

    /**
     * se indica desde la vista que se muestre un cuadro de diálogo de hora, para que se seleccione la hora hasta la que se quiere entrenar
     * se pasa a la vista la hora, con lo que se debe mostrar
     */
    @Override
    public void onTrainingHourToClick() {
        view.askTrainingToHourDialog(interactor.getTrainingHoursToH(), interactor.getTrainingHoursToM());
    }

/*
* resultados de las fragments auxiliares con la selección de varias opciones
 */

    /**
     * se indica desde la vista, a través de una fragment auxiliar, que se han seleccionado las actividades indicadas, por sus ids
     * se indica al interactor que cambie la selección
     * se actualiza el contenido de la vista
     *
     * @param activityIds
     */
    @Override
    public void onSelectedActivities(Set<Integer> activityIds) {
        // The set passed in from the picker replaces the previous selection.
        interactor.setDoActivities(activityIds);
        updateViewContent();
    }

    /**
     * se indica desde la vista, a través de una fragment auxiliar, que se han seleccionado las zonas indicadas
     * se indica al interactor que cambie la selección
     * se actualiza el contenido de la vista
     *
     * @param upperBody
     * @param lowerBody
     * @param trunk
     */
    @Override
    public void onSelectedFitnessExercises(boolean upperBody, boolean lowerBody, boolean trunk) {
        interactor.setDoFitness(upperBody, lowerBody, trunk);
        updateViewContent();
    }

    /**
     * se indica desde la vista, a través de una fragment auxiliar, que ha seleccionado el cardio indicado, por su id
     * se indica al interactor que cambie la selección
     * se actualiza el contenido de la vista
     *
     * @param cardioId
     */
    @Override
    public void onSelectedPreferredCardio(int cardioId) {
        interactor.setPreferredCardio(cardioId);
        updateViewContent();
    }

    /**
     * se indica desde la vista, a través de una fragment auxiliar, que ha seleccionado la hora y minutis ndicados, como la hora desde la que entrenar
     * se indica al interactor que cambie la informacin
     * se actualiza el contenido de la vista
     *
     * @param h
     * @param m
     */
    @Override
    public void onSelectedTrainingHourFrom(int h, int m) {
        interactor.setTrainingHourFrom(h, m);
        updateViewContent();
    }

    /**
     * se indica desde la vista, a través de una fragment auxiliar, que ha seleccionado la hora y minutis ndicados, como la hora hasta la que entrenar
     * se indica al interactor que cambie la informacin
     * se actualiza el contenido de la vista
     *
     * @param h hora seleccionada
     * @param m minutos seleccionados
     */
    @Override
    public void onSelectedTrainingHourTo(int h, int m) {
        interactor.setTrainingHourTo(h, m);
        updateViewContent();
    }

}
