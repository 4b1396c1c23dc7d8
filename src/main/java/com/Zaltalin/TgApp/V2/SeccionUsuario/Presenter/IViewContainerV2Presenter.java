/*
 * Container presenter: built from a MenuV2 item, torn down, and clears cached points and rewards.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;

public interface IViewContainerV2Presenter {

    void onCreate(MenuV2 itemMenu);

    void onDestroy();

    void deleteCachePointsRewards();
}
