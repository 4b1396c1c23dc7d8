/*
 * Declares the events of the questionnaires list screen: lifecycle, back, choosing answered or
 * pending forms, and opening a form.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Presenter;

public interface IMyQuestionnairesPresenter {

	void onCreate(boolean showAnswered, boolean showPending);
	
	void onDestroy();
	
	void onBackClick();

	void onTypeClick(boolean mostrarRespondidos, boolean mostrarPendientes);
	
	void onFormClick(int formId);
	
}
