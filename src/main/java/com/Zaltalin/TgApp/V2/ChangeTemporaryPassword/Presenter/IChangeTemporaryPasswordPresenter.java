/*
 * Declares the lifecycle and input events a view forwards to the temporary-password presenter.
 */
package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Presenter;

public interface IChangeTemporaryPasswordPresenter
{
    void onCreate();
    void onDestroy();
    void onClickListener(int id, String password, String repeatPassword);
    void onCheckedChangedListener(int id, boolean isChecked);

}
