/*
 * Presenter for the queries screen. Its only behaviour is routing the queries button click to the
 * view's email navigation. The interactor is created but never called, onResume does nothing, and
 * onDestroy drops both references so that later clicks are ignored.
 */
package com.Zaltalin.TgApp.V2.Queries.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Queries.Model.IQueriesInteractor;
import com.Zaltalin.TgApp.V2.Queries.Model.QueriesInteractorImpl;
import com.Zaltalin.TgApp.V2.Queries.View.IQueries;

public class QueriesPresenterImpl implements IQueriesPresenter {

    // region Parameters
    private IQueries iQueries;
    private IQueriesInteractor iQueriesInteractor;
    // endregion

    // region Implements methods
    public QueriesPresenterImpl(IQueries iQueries) {
        this.iQueries = iQueries;
        this.iQueriesInteractor = new QueriesInteractorImpl();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        if (iQueries !=null) {
            iQueries = null;
        }
        if (iQueriesInteractor !=null) {
            iQueriesInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (iQueries != null) {
            // Any other id is ignored.
            if (id == R.id.btn_queries) {
                iQueries.navigateToEmail();
            }
        }
    }
    // endregion
}
