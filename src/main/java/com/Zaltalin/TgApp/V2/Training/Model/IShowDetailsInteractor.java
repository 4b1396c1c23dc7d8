/*
 * Declares the interactor for room and machine details: it loads the exercise phase, the room data
 * for a position and the machine info, reporting to the nested listener, and exposes the machine
 * urls as an array along with the room machine count.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoDetailsRoomMachine;

public interface IShowDetailsInteractor {

    void getExercisePhase(IShowDetailsInteractor.onFinishedListener listener, ExercisePhase exercise);

    void loadRoomData(IShowDetailsInteractor.onFinishedListener listener, int pos);

    void processRoomMachineInfo(IShowDetailsInteractor.onFinishedListener listener, ExercisePhase exercisePhase);

    String[] processUrlMachine();

    int sizeRoomMachine();

    interface onFinishedListener {

        void onSucessRoomData(InfoDetailsRoomMachine infoDetailsRoomMachine);

        void onSuccessRoomMachine();
    }
}
