package com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter;

/**
 * Communication between View and model
 */
public interface IQuestionnariesPresenter {


    /**
     * Load user data and questionnaries
     */
    void onResume();

    /**
     * Destroy object
     */
    void onDestroy();


    /**
     * @param id id of view clicked
     */
    void onClickListener(int id);


}
