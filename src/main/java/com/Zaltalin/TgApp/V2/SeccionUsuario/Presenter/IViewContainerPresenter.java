package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

/**
 * Contract for the view container presenter.
 */
public interface IViewContainerPresenter {

    void onDestroy();

    void onResume(int position);

    /**
     * Cached points and rewards are cleared for the given login origin.
     */
    void deleteCachePointsRewards(String origen);
}
