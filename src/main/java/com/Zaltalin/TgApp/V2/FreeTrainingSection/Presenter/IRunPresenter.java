package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

/**
 * Presenter contract for the run entry screen with hour and duration pickers.
 */
public interface IRunPresenter {

    void onResume();

    void onDestroy();

    /**
     * The picked hours, minutes and seconds are passed with the id of the picker (start time or duration).
     */
    void setDataDialogPicker(int positionSelectPickerHours, int positionSelectPickerMinutes, int positionSelectPickerSeconds, int idPickerSelect);

    void onClickContainerHour(int idContainer);

    void onClickContainerDuration(int idContainer);

    void onClickListener(int id);
}
