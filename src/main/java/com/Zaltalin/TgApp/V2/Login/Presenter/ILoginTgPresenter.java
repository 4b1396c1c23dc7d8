/*
 * Calls a login view makes on its presenter: lifecycle, clicks, branding setup.
 */
package com.Zaltalin.TgApp.V2.Login.Presenter;

public interface ILoginTgPresenter {
    void onResume();
    void onDestroy();
    void onClickListener(int id, String txtEmail, String txtPassword);
    void isPremiunApp();

}
