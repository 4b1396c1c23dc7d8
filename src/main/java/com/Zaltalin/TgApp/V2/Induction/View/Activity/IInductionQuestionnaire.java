package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;

public interface IInductionQuestionnaire {

    void initComponents();

    void setToolbar();

    void setFont();

    void listener();

    void showButtonCreateAssistant();

    void hideButtonCreateAssistant();

    void navigateToCorrectInductionQuestionnaire();

    void showToast( String message );

    /**
     * The user photo URL and name are handed to the list together with the questionnaire.
     */
    void setDataRecyclerView( InductionQuestionnaireDbo questionnaire, String URLPhoto, String userName );

    void showProgressBar();

    void hideProgressBar();

    /**
     * Returns the questionnaire the view currently holds.
     */
    InductionQuestionnaireDbo getInductionQuestionnaire();

}
