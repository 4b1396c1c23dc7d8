/*
 * Presents the IPAQ questionnaire: it loads the questionnaire block through the interactor, shows
 * a progress bar until the result arrives, and then offers a save button. Saving sends the block
 * and shows a dialog until the send callback closes it and finishes the screen. Every entry point
 * checks for null references, so calls after onDestroy do nothing.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Presenter;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Common.CommonFuctions.QuestionnaireType;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.HealthScore.Common.IPAQQuestionnaireBlock;
import com.Zaltalin.TgApp.V2.HealthScore.Model.HealthScoreInteractorImpl;
import com.Zaltalin.TgApp.V2.HealthScore.Model.IHealthScoreInteractor;
import com.Zaltalin.TgApp.V2.HealthScore.View.IQuestionnaireIPAQ;

public class QuestionnaireIPAQPresenterImpl implements IQuestionnaireIPAQPresenter,
		IHealthScoreInteractor.IGetIPAQQuestionnaireCallback, IHealthScoreInteractor.ISendQuestionnaireChangesCallback {

	private IQuestionnaireIPAQ iQuestionnaireIPAQ;
	private IHealthScoreInteractor iHealthScoreInteractor;

	public QuestionnaireIPAQPresenterImpl(Context context, IQuestionnaireIPAQ iQuestionnaireIPAQ) {
		this.iQuestionnaireIPAQ = iQuestionnaireIPAQ;
		this.iHealthScoreInteractor = new HealthScoreInteractorImpl(context);
	}

	@Override
	public void onCreate(int questionnaireId) {
		// After onDestroy both references are null and loading is skipped.
		if (iQuestionnaireIPAQ == null || iHealthScoreInteractor == null) return;

		// The progress bar stays visible until one of the two get callbacks hides it.
		iQuestionnaireIPAQ.showProgressBar();
		iHealthScoreInteractor.getIPAQQuestionnaireAsync(questionnaireId, this);
	}

	@Override
	public void onDestroy() {
		// Only clears the references; the interactor's destroy is not called here.
		if (iQuestionnaireIPAQ != null) iQuestionnaireIPAQ = null;
		if (iHealthScoreInteractor != null) iHealthScoreInteractor = null;
	}

	@Override
	public void onClickListener(int idButton, IPAQQuestionnaireBlock ipaqQuestionnaireBlock) {
		if (iQuestionnaireIPAQ == null) return;
		// Only the save button triggers an action; any other id is ignored.
		switch (idButton) {
			case R.id.btn_save:
				this.saveIPAQQuestionnaire(ipaqQuestionnaireBlock);
				break;
			default:
				break;
		}
	}

	@Override
	public void saveIPAQQuestionnaire(IPAQQuestionnaireBlock ipaqQuestionnaireBlock) {
		if (iQuestionnaireIPAQ == null || iHealthScoreInteractor == null) return;

		iQuestionnaireIPAQ.showSendingQuestionnaireDialog();
		// The questionnaire id passed here is the IPAQ type constant.
		iHealthScoreInteractor.sendIPAQQuestionnaireChanges(QuestionnaireType.QUESTIONNARIE_TYPE_IPAQ, ipaqQuestionnaireBlock, this);

	}

	@Override
	public void onGetIPAQQuestionnaireSuccess(IPAQQuestionnaireBlock ipaqQuestionnaireBlock) {
		if (iQuestionnaireIPAQ == null) return;

		iQuestionnaireIPAQ.hideProgressBar();
		iQuestionnaireIPAQ.setDataQuestionnarie(ipaqQuestionnaireBlock);
		// The save button appears only once data has loaded, so nothing can be saved before the
		// block exists.
		iQuestionnaireIPAQ.showSaveButton();
	}

	@Override
	public void onGetIPAQQuestionnaireError() {
		if (iQuestionnaireIPAQ == null) return;

		iQuestionnaireIPAQ.hideProgressBar();
		iQuestionnaireIPAQ.showGetQuestionnaireDataError();
	}

	@Override
	public void onSendSuccess() {
		if (iHealthScoreInteractor != null) {
			// The cache is cleared before a resync is requested, and the resync runs only while
			// the score is active.
			iHealthScoreInteractor.deleteCacheGetInfo();
			if (iHealthScoreInteractor.isActiveHealthScore()) iHealthScoreInteractor.syncDataAsync();
		}
		if (iQuestionnaireIPAQ != null) {
			iQuestionnaireIPAQ.hideSendingQuestionnaireDialog();
			iQuestionnaireIPAQ.finishView();
		}
	}

	@Override
	public void onSendError() {
		// On failure the dialog closes and the error is shown, but the screen still finishes, just
		// as on success.
		if (iQuestionnaireIPAQ != null) {
			iQuestionnaireIPAQ.hideSendingQuestionnaireDialog();
			iQuestionnaireIPAQ.showSendQuestionnaireError();
			iQuestionnaireIPAQ.finishView();
		}
	}

}
