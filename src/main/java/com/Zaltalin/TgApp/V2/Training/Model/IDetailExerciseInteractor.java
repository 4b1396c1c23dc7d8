/*
 * Declares what an exercise detail screen needs from its interactor: getters for the session,
 * exercise phase, circuit, series and origin values, plus calls that fetch, edit, add and delete
 * series, each keyed by an int workout header id and a String exercise detail id. The edit, add
 * and delete calls, processTypeChrono and getExercisesRoutineByParts take an onFinishedListener,
 * and its callbacks carry the results back. Each of the four series calls has its own cancellTask
 * method.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;
import java.util.List;

public interface IDetailExerciseInteractor {

    ArrayList<ISecctionListView> getItemsSeries();

    Session getSession();

    ExercisePhase getExercisePhase();

    boolean getShowPanelStrengthAndFlexiblity();

    boolean isCircuit();

    int getCircuitLaps();

    int getSeries();

    int getDurationExecution();

    int getOrigin();

    EditSeries getLastItemSeries();

    boolean getRoutineEditPermission();

    List<ISecctionListView> getMoreDetails();

    void addItemSeries(EditSeries serie);

    /**
     * Takes the whole series list and answers with one boolean, so the edit state of all rows is
     * tested in a single call.
     */
    boolean checkStateEdition(ArrayList<ISecctionListView> itemsSeries);

    /**
     * Callback for the asynchronous series operations. onError carries a message and a code.
     */
    interface onFinishedListener {

        void onSuccessGetExerciseRoutine(ExercisePhase exercise);

        /**
         * showPanelStrengthAndFlexiblity tells the receiver which panel applies to the returned series.
         */
        void onSuccessProcessSeriesWS(ArrayList<ISecctionListView> itemsSeries, boolean showPanelStrengthAndFlexiblity);

        void updateListViewSeries();

        void onSuccessProcessChronoSeriesPerDuration(int serie, String duration);

        void onSuccessProcessChronoSeriesPerRepetitions(int serie, String repetitions);

        void onSuccessProcessChronoDuration(String duration);

        void onError(String message, String code);
    }

    void processTypeChrono(onFinishedListener listener, ExercisePhase exercise);

    void getExercisesRoutineByParts(onFinishedListener listener, ExercisePhase exercise, int origin, Session session);

    /**
     * Unlike editSerieWS, addSerieWS and deleteSerieWS, this call takes no listener argument.
     */
    void getSeriesWS(int idWorkoutHeader, String idExerciseDetail);

    void editSerieWS(onFinishedListener listener, EditSeries edit, int idWorkoutHeader, String idExerciseDetail);

    void addSerieWS(onFinishedListener listener, EditSeries add, int idWorkoutHeader, String idExerciseDetail);

    void updateSerie(int positionSelectPickerNumber, EditSeries serie, String tag);

    /**
     * Overload of updateSerie that carries the picked hour, minute and second besides the
     * edited item.
     */
    void updateSerie(int positionSelectPickerHour, int positionSelectPickerMinute, int positionSelectPickerSecond, EditSeries serie, String tag);

    void deleteSerieWS(onFinishedListener listener, EditSeries deleteSerie, int idWorkoutHeader, String idExerciseDetail);

    /**
     * setStateEdition and setAddSerieTag each act on one EditSeries with an enable flag, whereas
     * checkStateEdition reads a whole list.
     */
    void setStateEdition(EditSeries series, boolean enable);

    void setAddSerieTag(EditSeries series, boolean enable);

    void cancellTaskGetSeries();

    void cancellTaskEditSeries();

    void cancellTaskAddSeries();

    void cancellTaskDeleteSeries();

}
