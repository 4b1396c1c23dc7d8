package com.Zaltalin.TgApp.V2.Nutrition.Presenter;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

//Interface encargada del vinculo con la clase impl.
public interface IIntakesDetailsPresenter {

    /**
     * This receives the menu item whose details are to be shown.
     */
    void onResume(Menu itemMenu);

    /**
     * This releases the view when it is destroyed.
     */
    void onDestroy();
}
