/*
 * Calls the user form screen forwards to its presenter: lifecycle, radio changes, clicks and modal
 * acknowledgement.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.UserForm;

import android.widget.RadioGroup;

public interface IUserFormPresenter
{
    void onCreate();

    void onDestroy();

    void onCheckedChanged(RadioGroup group, int checkedId);

    void onClickListener(int id);

    void saveModalDisplayErrorAge(int originErrorType);
}
