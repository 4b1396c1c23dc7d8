/*
 * Screen contract that receives HealthScoreData and can open the health score or the pending
 * questionnaires.
 */
package com.Zaltalin.TgApp.V2.HealthScore.View;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;

public interface IUserTabHealthScoreView {
    void setHealthScoreData(HealthScoreData healthScoreData);

    void navigateToHealthScore();

    void navigateToPendingQuestionnaires();
}
