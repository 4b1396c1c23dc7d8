/*
 * Keeps the Menu given to getInfoMenu and returns it through the listener right away. getItemMenu
 * falls back to an empty Menu when none was set.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Model;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

public class IntakesDetailsInteractorImpl implements IIntakesDetailsInteractor {

    /**
     * Set once in the constructor and called on every getInfoMenu call.
     */
    private onFinishedListener listener;
    private Menu itemMenu;

    public IntakesDetailsInteractorImpl(onFinishedListener onFinishedListener) {
        listener = onFinishedListener;
    }

    @Override
    public void getInfoMenu(Menu itemMenu) {
        this.itemMenu = itemMenu;
        // The callback runs synchronously in the same call and gets exactly the menu just stored,
        // null included.
        listener.onSuccessGetInfoMenu(itemMenu);
    }

    @Override
    public Menu getItemMenu() {
        // Returns a new Menu when none is stored, so callers never get null. The new Menu is not
        // kept, so each call before getInfoMenu returns a different empty object, and changes to
        // it are lost.
        return itemMenu != null ? itemMenu : new Menu();
    }
}
