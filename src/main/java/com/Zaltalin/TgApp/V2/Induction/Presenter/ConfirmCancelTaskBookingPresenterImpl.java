/*
 * Runs the screen that confirms cancelling a booked task. onCreate sets up the view and builds its
 * subtitle from the booking's date and time. A yes click asks the model to cancel the booking, and
 * the model answers through the two callbacks, which close the screen. onDestroy drops the view
 * and cancels the pending model request, so any late callback finds a null view and does nothing.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Model.ConfirmCancelBookingTaskModelImpl;
import com.Zaltalin.TgApp.V2.Induction.Model.IConfirmCancelBookingTaskModel;
import com.Zaltalin.TgApp.V2.Induction.View.Activity.IConfirmCancelBookingTask;

public class ConfirmCancelTaskBookingPresenterImpl implements IConfirmCancelTaskBookingPresenter, IConfirmCancelBookingTaskModel.onFinishedListener {

    private IConfirmCancelBookingTask view;
    private IConfirmCancelBookingTaskModel model;

    public ConfirmCancelTaskBookingPresenterImpl(IConfirmCancelBookingTask view) {
        this.view = view;
        model = new ConfirmCancelBookingTaskModelImpl(this);
    }

    @Override
    public void onCreate() {
        if (view != null) {
            view.initComponents();
            view.setFont();
            view.listener();
            // formatDate fills a two-element array. Element 0 goes through parteDate from one
            // Funciones pattern to another. Element 1 is cut to its first five characters, so
            // 14:30:00 would show as 14:30, and it needs at least five characters or substring
            // throws.
            String[] dateUTC = Funciones.formatDate(view.getScheduleTask().getDateTime(), new String[2]);
            view.setSubtitle(ClassApplication
                    .getContext().getResources().getString(R.string.txt_subtitle_confirm_cancel_task_booking, Funciones
                            .parteDate(dateUTC[0], Funciones.format, Funciones.format2), dateUTC[1].substring(0,5)));
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model.cancelPutTaskBooking();
            model = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (view != null && model != null) {
            if (id == R.id.btn_yes) {
                // Only the yes button reaches the model. The no button closes the view directly
                // with code 1.
                model.cancelTaskBooking(view.getScheduleTask(), view.getTask());
            } else if (id == R.id.btn_no) {
                view.finishView(1);
            }
        }
    }

    @Override
    public void onCancelTaskBookingSuccess() {
        if (view != null) {
            // Success and error both close the view with the same code 0.
            view.finishView(0);
        }
    }

    @Override
    public void onCancelTaskBookingError() {
        if (view != null) {
            view.finishView(0);
        }
    }
}
