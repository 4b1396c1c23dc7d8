package com.Zaltalin.TgApp.V2.Queries.Presenter;

/**
 * Lifecycle and click entry points for the queries screen.
 */
public interface IQueriesPresenter {
    // region Local exe methods
    void onResume();

    void onDestroy();
    // endregion

    // region Local exe methods
    void onClickListener(int id);
    // endregion
}
