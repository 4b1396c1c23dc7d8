/*
 * Declares what the IPAQ questionnaire screen asks of its presenter: loading by questionnaire id,
 * teardown, button clicks and saving the filled block.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Presenter;

import com.Zaltalin.TgApp.V2.HealthScore.Common.IPAQQuestionnaireBlock;

public interface IQuestionnaireIPAQPresenter {

	void onCreate(int questionnaireId);

	void onDestroy();

	void onClickListener(int idButton, IPAQQuestionnaireBlock ipaqQuestionnaireBlock);

	void saveIPAQQuestionnaire(IPAQQuestionnaireBlock ipaqQuestionnaireBlock);

}
