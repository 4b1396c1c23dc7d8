/*
 * Presenter contract with lifecycle calls and list item clicks by position.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

public interface ITrainingFreePresenter {

    void onResume();

    void onDestroy();

    void onItemClickAdapterView(int position);
}
