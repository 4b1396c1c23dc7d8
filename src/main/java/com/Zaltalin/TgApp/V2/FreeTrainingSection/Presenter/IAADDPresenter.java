/*
 * Presenter contract for the AADD list: lifecycle and row selection.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

public interface IAADDPresenter {

    void onCreate();

    void onDestroy();

    void onItemClickSelected(int position);
}
