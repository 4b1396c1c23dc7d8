/*
 * Declares lifecycle calls and two click events for a score section on a user tab.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Presenter;

public interface IUserTabHealthScorePresenter {

	void onCreate();
	
	void onDestroy();
	
	void onHealthScoreGraphClick();
	
	void onPendingQuestionnairesClick();
	
}
