package com.Zaltalin.TgApp.V2.MyQuestionnaires.View;

import android.view.View;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

/**
 * Show data in view
 */
public interface IQuestionnaires {


    /**
     * Properties components
     */
    void initComponents(View view);

    /**
     * Font to views
     */
    void fontView();

    /**
     * Listener to components
     */
    void listener();
    /**
     * Disabled listener to components
     */
    void diabledListener();

    /**
     * Set data about logado user profile OME.
     *
     * @param name name complete of user p
     * @param URL photo of user profile OME
     */
    void setDataUser(String name, String URL);


    /**
     * @param itemsQuestionnaries Questionnaries; answered
     * @param name name complete
     * @param URLPhoto user photo
     * */
    void loadQuestionnariesAnswered(ArrayList<Questionnarie> itemsQuestionnaries, String name, String URLPhoto);


    /**
     * @param itemsQuestionnaries Questionnaries; not answered
     * @param name name complete
     * @param URLPhoto user photo
     * */
    void loadPendingQuestionnaries(ArrayList<Questionnarie> itemsQuestionnaries, String name, String URLPhoto);

    /**
     * @param show true or false
     *             true -> show
     *             false -> hide
     */
    void showPanelWithoutData(boolean show);

    /**
     * Shown by the presenter's onResume and hidden by both onError and
     * onSuccessProcessTypeQuestionnaries.
     */
    void showProgressBar();

    void hideProgressBar();

    /**
     * Called only after the questionnaires are split by type, so the answered and pending options
     * have data behind them.
     */
    void showTextOptions();
}
