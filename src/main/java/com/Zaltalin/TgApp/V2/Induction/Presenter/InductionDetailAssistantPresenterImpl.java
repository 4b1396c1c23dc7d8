/*
 * Drives the detail screen for one task. For an assigned task, onCreate loads its existing
 * booking. For any other task it loads today's free slots. The availability success callback's
 * flag tells a first load (setTaskAvailabilityList) from a reload for a picked date (update).
 * scheduleTask either books the chosen slot or, when the task is already assigned, opens the
 * cancel confirmation with the stored booking. onDestroy cancels all three possible model requests
 * before nulling the model, so no callback reaches a discarded view.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.StateTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.V2.Induction.Model.IInductionDetailAssistantModel;
import com.Zaltalin.TgApp.V2.Induction.Model.InductionDetailAssistantModelImpl;
import com.Zaltalin.TgApp.V2.Induction.View.Activity.IInductionDetailAssistant;

import java.util.ArrayList;
import java.util.Date;

public class InductionDetailAssistantPresenterImpl implements IInductionDetailAssistantPresenter, IInductionDetailAssistantModel.onFinishedListener {

    private IInductionDetailAssistant view;
    private IInductionDetailAssistantModel model;
    private Task mTask;

    public InductionDetailAssistantPresenterImpl(IInductionDetailAssistant view) {
        this.view = view;
        model = new InductionDetailAssistantModelImpl(this);
    }

    @Override
    public void onCreate(Task task) {
        if (view != null && model != null) {
            mTask = task;
            view.initComponents();
            view.setToolbar();
            view.setFont();
            view.showProgressBar();
            // State 1: the task already has a booking
            if (task.getState() == StateTask.ASSIGNED) {
                model.getScheduleTask(task);
            } else {
                // false marks this as the first load, so the success callback fills the list with
                // setTaskAvailabilityList.
                model.getTaskAvailability(task.getIdTask(),
                        Funciones.getDateStringFromDatewithCheckingFormat(DateFunctions.getCurrentDate()), false);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            // Each request kind is cancelled, since any of them may still be running.
            model.cancelGetTaskAvailability();
            model.cancelScheduleTask();
            model.cancelGetScheduleTask();
            model = null;
        }
    }

    @Override
    public void getTaskAvailability(int idTask, Date date, boolean convertUTC) {
        if (model != null) {
            view.showProgressBar();
            // Reloads always pass true here, so onSuccessGetTaskAvailability takes the update
            // branch. The date is turned into a string first, the same way onCreate does it.
            model.getTaskAvailability(idTask, Funciones.getDateStringFromDatewithCheckingFormat(date), true);
        }
    }

    @Override
    public void scheduleTask(AvailableTimes availableTimes , Task task) {
        if (view != null && model != null) {
            if (task.getState() == StateTask.ASSIGNED) {
                // For an assigned task the chosen slot is not used. The booking the model kept
                // from getScheduleTask is sent to the cancel confirmation instead.
                view.navigateToConfirmCancelBookingTask(model.recoverScheduleTask(), task);
            } else {
                model.scheduleTask(availableTimes, task);
            }
        }
    }

    @Override
    public void onSuccessGetTaskAvailability(ArrayList<AvailableTimes> itemsTask, boolean stateSelector) {
        if (view != null) {
            view.hideProgress();
            if (itemsTask.size() == 0) {
                // An empty result shows a notice but is still passed on to the view below.
                // itemsTask must be non-null.
                view.showToast(ClassApplication.getContext().getResources().getString(R.string.txt_availability));
            }
            if (stateSelector) {
                view.update(itemsTask);
            } else {
                view.setTaskAvailabilityList(itemsTask);
            }
        }
    }

    @Override
    public void onErrorGetTaskAvailability() {
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void onScheduleTaskSuccess(SendCalendarData sendCalendarData) {
        if (view != null) {
            // The model's calendar data goes to the view so it can add a reminder for the booked
            // slot.
            view.addCalendarReminder(sendCalendarData);
        }
    }

    @Override
    public void onScheduleTaskError(String errorCode, String message) {
        if (view != null) {
            view.hideProgress();
            // The screen stays open, and only the model's message is shown.
            view.showToast(message);
        }
    }
}
