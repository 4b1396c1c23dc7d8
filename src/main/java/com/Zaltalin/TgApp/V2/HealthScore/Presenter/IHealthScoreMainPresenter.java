/*
 * Lists the screen events the main score presenter handles, from lifecycle calls to back, refresh,
 * navigation and category clicks.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Presenter;

public interface IHealthScoreMainPresenter {

	void onCreate();
	
	void onDestroy();
	
	void onBackClick();
	
	void onRefreshSwipe();
	
	void onQuestionnairesClick();
	
	void onPendingQuestionnairesClick();
	
	void onCategoryClick(int categoryId);
	
	void onAnsweredFormClick(int formId);

}
