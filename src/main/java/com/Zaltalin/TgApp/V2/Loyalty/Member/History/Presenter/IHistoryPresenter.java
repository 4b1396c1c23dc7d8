package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Presenter;

/**
 * Presentación del MVP del historial de un miembro.
 * Los métodos de esta interface los implementa HistoryPresenterImpl
 */
public interface IHistoryPresenter {

    /**
     * recoveredItems is passed unchanged to the interactor's getHistory.
     */
    void onResume(int recoveredItems);

    void onDestroy();

    void onClickListener(int idTab);

    void deleteCacheGetHistory();

    void moreItemPointsHistory();
}
