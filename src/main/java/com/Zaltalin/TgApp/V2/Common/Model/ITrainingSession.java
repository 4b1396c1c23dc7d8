/*
 * Contract for building a training session's exercise list from either a JSON response or already
 * parsed Session and InfoGeneralSession objects, with results delivered through the nested
 * listener.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ITrainingSession {

    interface onFinishedListener{
        void onError();
        /**
         * Success delivers the display list of ISecctionListView items alongside the Session, the
         * warm-up, exercise and cooldown phase arrays, a further phase array and the plan's
         * exercise count.
         */
        void onSuccessGetCurrentSession(ArrayList<ISecctionListView> mainPromotionArray, Session mainSession,
                                        ArrayList<ExercisePhase> warmUpArray, ArrayList<ExercisePhase> exerciseArray,
                                        ArrayList<ExercisePhase> cooldownArray, ArrayList<ExercisePhase> mainPromotionArrayWS,
                                        int quantityExercisePlan);
        void onSuccessGetInfoGeneralSession(InfoGeneralSession mainInfoGeneralSession);
    }

    void loadListViewExercisesRoutine(onFinishedListener listener, Session mainSession, int quantityExercisePlan);
    void processPhasesSession(ArrayList<ExercisePhase> warmUpArrayWS, String title1);

    void responseTrainingSession(onFinishedListener listener, Session mainSession, InfoGeneralSession mainInfoGeneralSession,
                                 int quantityExercisePlan);
    /**
     * Overload for the raw response; the other overload takes objects already built.
     */
    void responseTrainingSession(onFinishedListener listener, JSONObject response);

    ArrayList<ISecctionListView> getExercisesRoutine();
    ArrayList<ExercisePhase> getExercisesRoutineWithoutSections();

}
