/*
 * Holds a selected Menu and reports it through onSuccessGetInfoMenu.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Model;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

public interface IIntakesDetailsInteractor {
    interface onFinishedListener {
        void onSuccessGetInfoMenu(Menu itemMenu);
    }

    void getInfoMenu(Menu itemMenu);

    Menu getItemMenu();
}
