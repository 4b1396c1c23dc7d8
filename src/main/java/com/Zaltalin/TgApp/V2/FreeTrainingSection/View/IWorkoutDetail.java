/*
 * View contract for WorkoutTemplates filtered by family id, with a dialog to assign one, an OK
 * button that can be enabled, a progress dialog, error messages and a way to finish.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

import java.util.ArrayList;

public interface IWorkoutDetail {

    void setToolbar();

    void createDialogFragmentAssignRoutine(WorkoutTemplates itemWorkoutTemplates);

    void setButtonEnableOk(boolean enable);

    void setWorkoutTemplatesFilterIdFamily(ArrayList<WorkoutTemplates> dataWorkoutTemplatesFilter);

    void showProgressDialog();

    void hideProgressDialog();

    void finishedActivity();

    void onError(String msg);
}
