/*
 * Contract for the booking-cancel confirmation presenter: lifecycle calls and clicks by view id.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

public interface IConfirmCancelTaskBookingPresenter {

    void onCreate();

    void onDestroy();

    void onClickListener(int id);

}
