package com.Zaltalin.TgApp.V2.Training.Presenter;

import android.view.MotionEvent;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * Presenter contract for the exercise detail screen with its chronometer and editable series.
 */
public interface IDetailExercisePresenter {

    void onResume(ExercisePhase exercisePhase, int origin, Session session);

    void onDestroy();

    /**
     * The three booleans give the state of three configuration buttons; typeValue selects which
     * value the click changes.
     */
    void onClickListener(int id, boolean statusConfigButtton1,
                         boolean statusConfigButtton2,
                         boolean statusConfigButtton3,
                         int typeValue);

    void onTouchListener(MotionEvent event);

    void loadFooterRoutine(ExercisePhase itemExercisePhase);

    void loadDataChrono(ExercisePhase itemExercisePhase);

    void updateSerie(int positionSelectPickerNumber, EditSeries itemEditSeries, String tag);

    /**
     * The overload carries the picked hour, minute and second.
     */
    void updateSerie(int positionSelectPickerHour, int positionSelectPickerMinute, int positionSelectPickerSecond, EditSeries itemEditSeries, String tag);

    void onClickSaveSerie(EditSeries itemEditSeries);

    void onClickEditSerie(EditSeries itemEditSeries);

    void onItemLongListener(EditSeries itemEditSeries);
}
