/*
 * Contract for the assign training screen presenter: lifecycle hooks and clicks by resource id.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

public interface IAssignTrainingViewPresenter {

    void onResume();

    void onDestroy();

    void onClickListener(int idResource);

}
