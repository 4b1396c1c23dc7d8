package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

/**
 * Presenter contract for the run entry screen with hour and duration pickers.
 */
public interface IRunPresenter {

    void onResume();

    void onDestroy();

    /**
     * Start time and duration are passed as separate hour and minute fields.
     */
    void setDataDialogPicker(int hour, int minute, int durationHour, int durationMinute);

    void onClickContainerHour(int idContainer);

    void onClickContainerDuration(int idContainer);

    void onClickListener(int id);
}
