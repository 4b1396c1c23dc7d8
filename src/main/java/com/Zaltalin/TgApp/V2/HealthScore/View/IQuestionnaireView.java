package com.Zaltalin.TgApp.V2.HealthScore.View;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionChanges;
import com.Zaltalin.TgApp.V2.HealthScore.Common.Questionnaire;

/**
 * View contract for the block-by-block questionnaire screen, with navigation buttons and a sending
 * dialog.
 */
public interface IQuestionnaireView {

    void showNextButton(boolean show);

    /**
     * lastCompletedBlock tells the view which block was last completed.
     */
    void setQuestionnaire(String userName, String userPhotoURL, Questionnaire questionnaire, int lastCompletedBlock);

    void showGetHealthScoreDataError();

    void showSendQuestionnaireError();

    void hideSendingQuestionnaireDialog();

    void hideLoading();

    void showLoading();

    void showSendingQuestionnaireDialog();

    void showBackButton(boolean show);

    void showFinishButton(boolean show);

    void showBlock(int position);

    /**
     * May return null, so callers must check the result before saving changes for the visible
     * block.
     */
    @Nullable
    QuestionChanges extractChanges(int visibleBlockNumber);

    void navigateToFinish();

    void closeKeyboard();

    /**
     * Hands the given questionnaire id over to the separate IPAQ questionnaire screen.
     */
    void navigateToIPAQQuestionnaire(int questionnaireId);
}
