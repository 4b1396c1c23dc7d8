/*
 * Contract for the exercise detail presenter, which receives the view's lifecycle, click, touch
 * and list events and updates series from picker positions. onResume gets the exercise, its origin
 * and session, while the footer and chrono loaders take the exercise item to show.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import android.view.MotionEvent;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IDetailExercisePresenter {

    void onResume(ExercisePhase exercisePhase, int origin, Session session);

    void onDestroy();

    /**
     * The three booleans say which chronos are shown; idTypeWorkout is the exercise's workout
     * type.
     */
    void onClickListener(int id, boolean showChronoRest,
                         boolean showChronoExecutionSeriesPerDuration,
                         boolean showChronoDuration,
                         int idTypeWorkout);

    void onTouchListener(MotionEvent event);

    void loadFooterRoutine(ExercisePhase itemExercisePhase);

    void loadDataChrono(ExercisePhase itemExercisePhase);

    /**
     * Single-picker variant: one selected picker position updates the series item, with a tag
     * passed along.
     */
    void updateSerie(int positionSelectPickerNumber, EditSeries itemEditSeries, String tag);

    /**
     * The overload carries the picked hour, minute and second.
     */
    void updateSerie(int positionSelectPickerHour, int positionSelectPickerMinute, int positionSelectPickerSecond, EditSeries itemEditSeries, String tag);

    void onClickSaveSerie(EditSeries itemEditSeries);

    void onClickEditSerie(EditSeries itemEditSeries);

    void onItemLongListener(EditSeries itemEditSeries);
}
