/*
 * Drives the main score screen: it loads score data through the interactor, pushes it to the view,
 * and keeps track of which category is selected. When the interactor reports changed data, the
 * presenter asks for data again. After onDestroy, the view and interactor are null and late
 * callbacks are ignored.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Presenter;

import android.content.Context;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreCategory;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Model.HealthScoreInteractorImpl;
import com.Zaltalin.TgApp.V2.HealthScore.Model.IHealthScoreInteractor;
import com.Zaltalin.TgApp.V2.HealthScore.View.IHealthScoreMainView;

public class HealthScoreMainPresenterImpl implements IHealthScoreMainPresenter,
		IHealthScoreInteractor.IGetDataCallback, IHealthScoreInteractor.IDataChangesListener {
	
	private IHealthScoreMainView view;
	private IHealthScoreInteractor interactor;
	
	// -1 means no category selected
	private int selectedCategoryId;

	/**
	 * Starts with no category selected; the interactor is built here from the context.
	 */
	public HealthScoreMainPresenterImpl(Context context, IHealthScoreMainView view) {
		this.view = view;
		this.interactor = new HealthScoreInteractorImpl(context);
		this.selectedCategoryId = HealthScoreCategory.NULL_CATEGORY_ID;
	}

	@Override
	public void onCreate() {
		// initialize runs before the first data request; the change listener is registered only
		// after that request has been issued.
		this.interactor.initialize();
		this.interactor.getDataAsync(this);
		this.interactor.setChangesListener(this);
	}
	
	@Override
	public void onDestroy() {
		// Nulling both lets the callbacks below detect that the screen is gone and skip their
		// work.
		if (this.interactor != null) this.interactor.destroy();
		this.interactor = null;
		this.view = null;
	}

	@Override
	public void onBackClick() {
		// The first back press clears a selected category; only a press with nothing selected
		// finishes the screen.
		if (this.selectedCategoryId != HealthScoreCategory.NULL_CATEGORY_ID) {
			this.selectedCategoryId = HealthScoreCategory.NULL_CATEGORY_ID;
			this.view.setSelectedCategory(this.selectedCategoryId);
		} else {
			this.view.navigateToFinish();
		}
	}

	@Override
	public void onRefreshSwipe() {
		interactor.syncDataAsync();
	}

	@Override
	public void onQuestionnairesClick() {
		view.navigateToQuestionnaires();
	}

	@Override
	public void onPendingQuestionnairesClick() {
		view.navigateToPendingQuestionnaires();
	}

	@Override
	public void onCategoryClick(int categoryId) {
		// Clicking the selected category again deselects it; for example, with 3 selected,
		// clicking 3 gives NULL_CATEGORY_ID and clicking 5 gives 5.
		if (this.selectedCategoryId == categoryId) {
			this.selectedCategoryId = HealthScoreCategory.NULL_CATEGORY_ID;
		} else {
			this.selectedCategoryId = categoryId;
		}
		this.view.setSelectedCategory(this.selectedCategoryId);
	}

	@Override
	public void onAnsweredFormClick(int formId) {
		view.navigateToAnsweredForm(formId);
	}
	
	// CALLBACKS
	
	@Override
	public void onSuccess(HealthScoreData data) {
		if (this.view != null) {
			this.view.setHealthScoreData(data);
		}
	}
	
	@Override
	public void onError() {
		// A sync is still requested before the screen closes on a failed load.
		if (interactor != null) interactor.syncDataAsync();
		if (this.view != null) {
			this.view.showGetHealthScoreDataError();
			this.view.navigateToFinish();
		}
	}

	@Override
	public void onNotifyDataChanges() {
		// Data is loaded again after each change notification, and the result arrives through
		// onSuccess.
		if (interactor != null) {
			interactor.getDataAsync(this);
		}
	}

}
