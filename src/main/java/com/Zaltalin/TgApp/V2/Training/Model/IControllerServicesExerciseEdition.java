/*
 * Declares the contract for series editing of one exercise, always addressed by a workout header
 * id and an exercise detail id. It covers fetching, adding, editing and deleting series, builders
 * for the JSON request bodies, and a cache-clear and cancel method per request task. Results go to
 * onFinishedListenerExerciseEdition.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;

import java.util.List;

import org.json.JSONArray;

public interface IControllerServicesExerciseEdition {
    //  Acciones servicio de ejercicios
    /**
     * TODO Obtención de las series de un ejercicio
     */
    void getSeries(onFinishedListenerExerciseEdition listener, int idWorkoutHeader, String idExerciseDetail);
    /**
     * Takes the JSON array answer of a series fetch.
     */
    void processSeries(JSONArray response);
    void cancelTaskGetSeries();
    void deleteCacheTaskGetSeries();
    /**
     * TODO Gestionar objeto EditSeries
     */
    void changeObjectEditSeries(onFinishedListenerExerciseEdition listener, String origen, int id, int value, boolean editDuration,
                                int hours, int minutes, int seconds, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail);
    /**
     * TODO Agregar, editar y eliminar series
     */
    void addSeries(onFinishedListenerExerciseEdition listener, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail);
    void editSeries(onFinishedListenerExerciseEdition listener, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail);
    void deleteSeries(onFinishedListenerExerciseEdition listener, EditSeries editSeries, int idWorkoutHeader, String idExerciseDetail);
    /**
     * Builds the JSON array body for an add request from the EditSeries, with the origin string
     * and the panel flag as inputs.
     */
    JSONArray createBodyParamsAddSeries(String origen, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity);
    /**
     * Builds the JSON array body that identifies the series to delete.
     */
    JSONArray paramsBodyDeleteSerie(EditSeries editSeries);

    void deleteCacheTaskAddSeries();

    void cancelTaskAddSeries();
    void deleteCacheDeleteSerie();

    void cancelTaskDeleteSerie();

    void deleteCacheEditSerie();
    void cancelTaskEditSerie();

    /**
     * Callback contract: a list of EditSeries on success, or a message and the task tag on
     * failure.
     */
    public interface onFinishedListenerExerciseEdition {
        void onSuccessSeries(List<EditSeries> listSeries);
        void onError(String message, String TAG);
    }
}
