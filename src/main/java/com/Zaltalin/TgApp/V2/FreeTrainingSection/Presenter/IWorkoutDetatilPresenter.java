/*
 * Presenter contract for workout details: loading by idFamilia, template clicks and validating a
 * routine by idRutina.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

public interface IWorkoutDetatilPresenter {

    void onResume(int idFamilia);

    void onDestroy();

    void onItemClickListView(WorkoutTemplates workoutTemplate);

    void validateWorkoutRoutine(int idRutina);
}
