/*
 * Callbacks a screen implements to show the user's answered and pending questionnaires and user
 * info, report load errors, and open a form or the finish step.
 */
package com.Zaltalin.TgApp.V2.HealthScore.View;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreQuestionnaire;

import java.util.List;

public interface IMyQuestionnairesView {

    void setUserInfo(String username, String photoURL);

    void navigateToForm(int idForm);

    void showGetHealthScoreDataError();

    void setAnsweredForms(List<HealthScoreQuestionnaire> answeredForms, boolean animate);

    void setPendingForms(List<HealthScoreQuestionnaire> pendingForms, boolean animate);

    void navigateToFinish();

    void setChooseTypeMode();
}
