/*
 * Drives a screen that shows either a choice between answered and pending forms, or one of those
 * two lists. The mode field picks the content, and updateContent renders it. Score data from the
 * interactor is merged into the two lists; until it arrives, the view gets an empty list with the
 * flag set to true. Change notifications trigger a fresh load, and user info is sent to the view
 * separately.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Presenter;

import android.content.Context;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreCategory;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreQuestionnaire;
import com.Zaltalin.TgApp.V2.HealthScore.Model.HealthScoreInteractorImpl;
import com.Zaltalin.TgApp.V2.HealthScore.Model.IHealthScoreInteractor;
import com.Zaltalin.TgApp.V2.HealthScore.View.IMyQuestionnairesView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyQuestionnairesPresenterImpl implements IMyQuestionnairesPresenter,
		IHealthScoreInteractor.IGetDataCallback, IHealthScoreInteractor.IDataChangesListener, IHealthScoreInteractor.IGetUserInfoCallback {

	private IMyQuestionnairesView view;
	private IHealthScoreInteractor interactor;

	// 0: choose type, 1: answered forms, 2: pending forms
	private int mode;

	private List<HealthScoreQuestionnaire> answeredForms;
	private List<HealthScoreQuestionnaire> pendingForms;

	/**
	 * Mode starts at 0, the choose-type screen, until onCreate or onTypeClick changes it.
	 */
	public MyQuestionnairesPresenterImpl(Context context, IMyQuestionnairesView view) {
		this.view = view;
		this.interactor = new HealthScoreInteractorImpl(context);
		this.mode = 0;
	}


	@Override
	public void onCreate(boolean showAnswered, boolean showPending) {
		// showAnswered wins when both flags are true; when both are false the mode stays 0.
		if (showAnswered) this.mode = 1;
		else if (showPending) this.mode = 2;

		this.interactor.initialize();
		interactor.getUserInfo(this);
		this.interactor.getDataAsync(this);
		this.interactor.setChangesListener(this);
		// Renders at once, before any data has arrived, so a list mode first shows an empty list
		// with the flag true.
		updateContent();
	}

	/**
	 * The second argument passed to the view is true only while the chosen list has not been
	 * loaded yet, meaning it is still null.
	 */
	private void updateContent() {
		if (this.mode == 1) {
			if (this.answeredForms == null) view.setAnsweredForms(Collections.<HealthScoreQuestionnaire>emptyList(), true);
			else view.setAnsweredForms(this.answeredForms, false);
		} else if (this.mode == 2) {
			if (this.pendingForms == null) view.setPendingForms(Collections.<HealthScoreQuestionnaire>emptyList(), true);
			else view.setPendingForms(this.pendingForms, false);
		} else {
			this.view.setChooseTypeMode();
		}
	}

	@Override
	public void onDestroy() {
		if (this.interactor != null) this.interactor.destroy();
		this.interactor = null;
		this.view = null;
	}

	@Override
	public void onBackClick() {
		// From either list, back returns to the choose-type screen; only from that screen does it
		// finish.
		if (this.mode != 0) {
			this.mode = 0;
			this.updateContent();
		} else {
			this.view.navigateToFinish();
		}
	}

	@Override
	public void onTypeClick(boolean mostrarRespondidos, boolean mostrarPendientes) {
		// When both flags are false the mode is kept, but the content is still rendered again.
		if (mostrarRespondidos) this.mode = 1;
		else if (mostrarPendientes) this.mode = 2;
		this.updateContent();
	}

	@Override
	public void onFormClick(int formId) {
		this.view.navigateToForm(formId);
	}


	// CALLBACKS

	@Override
	public void onSuccess(HealthScoreData data) {
		if (this.view != null) {
			// Both lists are rebuilt from scratch on every success, so repeated change
			// notifications do not duplicate forms; for example, two categories with 2 and 3
			// answered forms give 5.
			this.answeredForms = new ArrayList<>();
			this.pendingForms = new ArrayList<>();
			for (HealthScoreCategory category : data.categories) {
				this.answeredForms.addAll(category.answeredForms);
				this.pendingForms.addAll(category.pendingForms);
			}
			this.updateContent();
		}
	}

	@Override
	public void onError() {
		if (this.view != null) {
			this.view.showGetHealthScoreDataError();
			this.view.navigateToFinish();
		}
	}

	@Override
	public void onNotifyDataChanges() {
		if (interactor != null) {
			interactor.getDataAsync(this);
		}
	}

	@Override
	public void onFinish(String userName, String urlUserPhoto) {
		// The view check skips the update when the result arrives after onDestroy.
		if (view != null) view.setUserInfo(userName, urlUserPhoto);
	}

}
