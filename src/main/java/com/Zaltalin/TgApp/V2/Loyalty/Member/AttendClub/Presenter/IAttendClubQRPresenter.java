/*
 * Contract for the QR attendance screen's presenter; qrText may be null, which the implementation
 * reports as invalid.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter;

import android.support.annotation.Nullable;

public interface IAttendClubQRPresenter {

    void onCreate(@Nullable String qrText);

    void onDestroy();

    void onBackClick();

    void onButtonClick();
}
