/*
 * Declares the events of a questionnaire screen split into blocks addressed by index: lifecycle,
 * back, stepping and jumping between blocks, finishing, and fetching a block's changes.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Presenter;

import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionChanges;

public interface IQuestionnairePresenter {

	void onCreate(int questionnaireId);
	
	void onDestroy();
	
	void onBackClick();
	
	QuestionChanges getChangesIfAny(int blockIndex);
	
	void onBackBlockClick();

	void onNextBlockClick();
	
	void onFinishClick();
	
	void onBlockIndicatorClick(int blockIndex);
	
	void onBlockChanged(int blockIndex);
	
}
