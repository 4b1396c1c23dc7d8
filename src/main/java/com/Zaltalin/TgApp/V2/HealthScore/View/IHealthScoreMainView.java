package com.Zaltalin.TgApp.V2.HealthScore.View;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;

/**
 * Screen contract for the health score main view; the implementing screen decides how each call is
 * rendered.
 */
public interface IHealthScoreMainView {

    void setSelectedCategory(int selectedCategoryId);

    void navigateToQuestionnaires();

    void navigateToPendingQuestionnaires();

    void navigateToAnsweredForm(int idForm);

    void showGetHealthScoreDataError();

    /**
     * The whole HealthScoreData object is passed and must not be null.
     */
    void setHealthScoreData(@NonNull HealthScoreData data);

    void navigateToFinish();
}
