/*
 * Shares one lazily created holder of an ExercisePhase list between callers: getInstance builds it
 * on the first call and returns that same object afterwards. The data stays null until setData
 * stores a list by reference.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import java.util.ArrayList;

public class ExercisesRoutineByPartsResult {

    private static ExercisesRoutineByPartsResult instance = null;

    protected ExercisesRoutineByPartsResult() {
    }

    public static ExercisesRoutineByPartsResult getInstance() {
        if (instance == null) {
            instance = new ExercisesRoutineByPartsResult();
        }

        return instance;
    }

    private ArrayList<ExercisePhase> data=null;

    public ArrayList<ExercisePhase> getData() {
        return data;
    }

    public void setData(ArrayList<ExercisePhase> data) {
        this.data = data;
    }
}
