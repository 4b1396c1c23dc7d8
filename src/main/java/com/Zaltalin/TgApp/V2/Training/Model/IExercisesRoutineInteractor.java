/*
 * Declares the interactor for the routine exercise list: it recovers the stored session, general
 * info and exercise rows, loads exercises by part, and runs the delete, order and current-session
 * requests. Each request has a process method that takes the JSONObject reply, plus a cancelTask
 * method and a deleteCache method. The jsArray builders turn selected or ordered ISecctionListView
 * rows into JSONArray payloads. Results go back through the nested onFinishedListener, whose
 * onError carries a message and a code.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IExercisesRoutineInteractor {
    void recoverRoutineInformation(onFinishedListener listener);

    void getCurrentSession(onFinishedListener listener);

    void processDataGetCurrentSession(JSONObject currentSession);

    void checkOptionFloatingButton(onFinishedListener listener) ;

    void getExercisesRoutineByParts(onFinishedListener listener, int topTrainingSection, int origin);

    void selectExercisesToReplace(onFinishedListener listener);

    /**
     * Takes the session, its general info and the order number of the last exercise; it is the
     * only call here that needs all three.
     */
    void sessionsTraining(onFinishedListener listener, Session oSession, InfoGeneralSession info, int lastExerciseOrder);


    void processDeleteExercises(JSONObject data);

    void deleteCacheTaskDeleteExercises();

    void deleteCacheGetCurrentSession();

    void cancelTaskDeleteExercises();

    void cancelTaskGetCurrentSession();

    void deleteExercises(onFinishedListener listener);

    /**
     * Takes the rows in their new order; jsArrayOrderExercises builds the payload, and
     * processOrderRoutine takes the JSONObject reply.
     */
    void orderRoutine(onFinishedListener listener, ArrayList<ISecctionListView> exercisesRoutine);

    void processOrderRoutine(JSONObject data);

    void updateRoutine(JSONObject data);

    /**
     * Needs the session as well as the rows, whereas jsArrayOrderExercises takes only the rows.
     */
    JSONArray jsArrayDeleteSelectedExercises(Session session, ArrayList<ISecctionListView> itemsExercises);

    JSONArray jsArrayOrderExercises(ArrayList<ISecctionListView> itemsExercises);

    void cancelTaskOrderRoutine();

    void deleteCacheOrderRoutine();

    Session recoverSessionData() ;

    /**
     * Results of routine list operations. onError carries a message and a code.
     */
    interface onFinishedListener {

        void onSuccessRecoverRoutineInformation(Session oSession);

        void onSuccessCheckFloatingButton(int count);

        void onSuccessGetExercisesRoutineByPart(ArrayList<ExercisePhase> itemsRoutine, int typeIntensity, Session session, SummaryWorkoutRoutine summaryWorkoutRoutine, String exercisesRoutines);

        void onSuccessExercisesToReplace(ExercisePhase replace, Session session);

        void onSuccessLoadListViewExercisesRoutine(ArrayList<ISecctionListView> exercisesRoutine, int fromWhere);

        void onError(String message, String code);

        void onSuccessMarkAllExercises(ArrayList<ISecctionListView> itemsExercises, boolean markAllExercises);
    }

    void markAllExercises(IExercisesRoutineInteractor.onFinishedListener listener, boolean markAllExercises);

    SummaryWorkoutRoutine getSummaryWorkoutRoutine();

    /**
     * Serializes ISecctionListView rows; IExerciseVideoInteractor declares a method of the same
     * name over ExercisePhase.
     */
    String convertArrayListExecisesRoutineToString(ArrayList<ISecctionListView> exercisesRoutine) ;

    boolean getRoutineEditPermission();

    InfoGeneralSession recoverInfoGeneralSession() ;

    ArrayList<ISecctionListView> recoverExercisesRoutine() ;

    /**
     * Turns a tapped position into an exercise index, taking idPartWorkout into account.
     */
    int processPulsedExercisePosition(int idPartWorkout, int position);

    int getOrigin();

    Session getItemSession();
}
