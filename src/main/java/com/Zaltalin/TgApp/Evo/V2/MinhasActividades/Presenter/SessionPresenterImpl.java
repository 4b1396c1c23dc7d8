/*
 * Connects an ISession view to SessionInteractorImpl. onResume shows the progress bar and starts
 * the fetch, and the parsed sessions or the error text then hide the bar and reach the view.
 * onDestroy cancels the pending request and nulls both references, and callbacks check the view
 * for null, so results after destroy are ignored.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter;

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.Session;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Model.ISessionInteractor;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Model.SessionInteractorImpl;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.View.ISession;

import java.util.List;

public class SessionPresenterImpl implements ISessionPresenter, ISessionInteractor.onFinishedListener {
    private ISession iSession;
    private ISessionInteractor iSessionInteractor;

    public SessionPresenterImpl(ISession iSession) {
        this.iSession = iSession;
        iSessionInteractor = new SessionInteractorImpl();
    }

    @Override
    public void onResume() {
        if(iSession != null){
            iSession.showProgressBar();
        }

        if(iSessionInteractor != null) {
            iSessionInteractor.getSession(this);
        }
    }

    @Override
    public void onDestroy() {
        if(iSession != null){
            iSession = null;
        }

        if(iSessionInteractor != null){
            // Cancelled before the reference is dropped, otherwise the request could no longer be
            // stopped.
            iSessionInteractor.cancelTaskGetSession();
            iSessionInteractor = null;
        }
    }

    @Override
    public void onSuccessGetSession(List<Session> itemsSessions) {
        if (iSession != null){
            iSession.hideProgressBar();
            iSession.setDataListView(itemsSessions);
        }
    }

    @Override
    public void onError(String error) {
        if(iSession != null){
            iSession.hideProgressBar();
            iSession.setError(error);
        }
    }
}
