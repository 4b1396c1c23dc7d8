/*
 * Contract implemented by ExercisesRoutinePresenterImpl, covering the routine screen's lifecycle,
 * session loading, floating button options, deletion, reordering and navigation.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

public interface IExercisesRoutinePresenter {

    void onResume();

    void onDestroy();

    void sessionsTraining(Session itemSession, InfoGeneralSession infoGeneralSession, int gender);

    void getCurrentSession();

    void showFloatingButtonEditRoutine();

    void onClickListener(int idResource);

    void onClickHeaderFreeTraining(int idResource);

    void onCLickQRButton(int idIcon);

    void checkOptionFloatingButton();

    void deleteExercise();

    void orderRoutine(ArrayList<ISecctionListView> ExercisesRoutine);

    /**
     * The implementation forwards the part id and session number to the interactor, whose answer
     * opens the video screen.
     */
    void onItemClickListener(int idPartRoutine, int session);

    void loadHeaderTrainingData();

    void navegateToDetailsViewExercise(ExercisePhase exercisePhase);
}
