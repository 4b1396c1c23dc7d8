/*
 * Shows the member's task list. onCreate only prepares the view; the list loads when the caller
 * invokes getTaskMember. That call shows a progress bar and asks the model, which answers through
 * onSuccessGetTaskMember or onErrorGetTaskMember. Each answer hides the bar and shows either the
 * list with its cancel-assistant button or the no-data panel. Row taps open the detail screen and
 * the button opens the cancel confirmation. onDestroy cancels the pending request and nulls both
 * references so late callbacks are ignored.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

import com.Zaltalin.TgApp.V2.Induction.Data.StateTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.V2.Induction.Model.IInductionAssistantModel;
import com.Zaltalin.TgApp.V2.Induction.Model.InductionAssistantModelImpl;
import com.Zaltalin.TgApp.V2.Induction.View.Activity.IInductionAssistant;

import java.util.ArrayList;

public class InductionAssistantPresenterImpl implements IInductionAssistantPresenter, IInductionAssistantModel.onFinishedListener {

    private IInductionAssistant view;
    private IInductionAssistantModel model;

    public InductionAssistantPresenterImpl(IInductionAssistant view) {
        this.view = view;
        this.model = new InductionAssistantModelImpl(this);
    }

    @Override
    public void onCreate() {
        if (view != null && model != null) {
            view.initComponents();
            view.setToolbar();
            view.setFont();
            view.listener();
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model.cancelGetTaskMember();
            model = null;
        }
    }

    @Override
    public void onClickRecycler(int position, Task task) {
        if (view != null) {
            // Unassigned and assigned tasks both open the detail screen. A task in any other state
            // is ignored, and task must be non-null.
            if (task.getState() == StateTask.UNASSIGNED) {
                view.navigateToInductionDetailAssistant(task);
            } else if (task.getState() == StateTask.ASSIGNED) {
                view.navigateToInductionDetailAssistant(task);
            }
        }
    }

    @Override
    public void onClick() {
        if (view != null) {
            view.navigateToConfirmationViewCancelInductionAssistant();
        }
    }

    @Override
    public void getTaskMember() {
        if (view != null && model != null) {
            // The bar shown here is hidden by whichever model callback arrives.
            view.showProgressBar();
            model.getTaskMember();
        }
    }

    @Override
    public void onSuccessGetTaskMember(ArrayList<Task> itemsTask) {
        if (view != null) {
            view.hideProgressBar();
            // itemsTask must be non-null. Only a non-empty list reveals the cancel-assistant
            // button.
            if (itemsTask.size() > 0) {
                view.hidePanelWithoutData();
                view.setTaskList(itemsTask);
                view.showButtonCancelAssistant();
            } else {
                view.showPanelWithoutData();
            }
        }
    }

    @Override
    public void onErrorGetTaskMember() {
        if (view != null) {
            view.hideProgressBar();
            // An error is shown the same way as an empty list.
            view.showPanelWithoutData();
        }
    }
}
