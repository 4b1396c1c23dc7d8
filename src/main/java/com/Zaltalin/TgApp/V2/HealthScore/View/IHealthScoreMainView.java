package com.Zaltalin.TgApp.V2.HealthScore.View;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;

/**
 * Screen contract for the health score main view; the implementing screen decides how each call is
 * rendered.
 */
public interface IHealthScoreMainView {

    void setSelectedCategory(int selectedCategoryIndex);

    void navigateToQuestionnaires();

    void navigateToPendingQuestionnaires();

    void navigateToAnsweredForm(int idForm);

    void showGetHealthScoreDataError();

    /**
     * The parameter name says answered forms, but the whole HealthScoreData object is passed and
     * must not be null.
     */
    void setHealthScoreData(@NonNull HealthScoreData answeredForms);

    void navigateToFinish();
}
