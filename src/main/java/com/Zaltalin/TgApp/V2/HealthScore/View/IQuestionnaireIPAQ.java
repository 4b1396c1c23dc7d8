/*
 * Operations a screen implements for an IPAQ questionnaire: setting up its toolbar, font and
 * listeners, toggling the progress bar, save button and sending dialog, reporting load or send
 * errors, and receiving the IPAQQuestionnaireBlock data.
 */
package com.Zaltalin.TgApp.V2.HealthScore.View;

import com.Zaltalin.TgApp.V2.HealthScore.Common.IPAQQuestionnaireBlock;

public interface IQuestionnaireIPAQ {
    void setToolbar();

    void finishView();

    void setfont();

    void listener();

    void showProgressBar();

    void hideProgressBar();

    void showSaveButton();

    void hideSaveButton();

    void showGetQuestionnaireDataError();

    void showSendQuestionnaireError();

    void hideSendingQuestionnaireDialog();

    void showSendingQuestionnaireDialog();

    void setDataQuestionnarie(IPAQQuestionnaireBlock iPaqQuestionnaireBlock);
}
