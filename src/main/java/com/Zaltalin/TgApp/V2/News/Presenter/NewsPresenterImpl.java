/*
 * Mediates between the news list view and the interactor. onResume shows the progress bar and
 * requests news with itself as the listener. On success it hides the bar and fills the list; on
 * error it only hides the bar. onDestroy drops the view, cancels the request and drops the
 * interactor, so the null checks ignore any later callbacks, taps and onResume calls.
 */
package com.Zaltalin.TgApp.V2.News.Presenter;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.V2.News.Model.INewsInteractor;
import com.Zaltalin.TgApp.V2.News.Model.NewsInteractorImpl;
import com.Zaltalin.TgApp.V2.News.View.INews;

import java.util.ArrayList;

public class NewsPresenterImpl implements INewsPresenter, INewsInteractor.onFinishedListener {
    private INews iNews;
    private INewsInteractor iNewsInteractor;

    public NewsPresenterImpl(INews iNews) {
        this.iNews = iNews;
        iNewsInteractor = new NewsInteractorImpl();
    }


    @Override
    public void onResume() {
        if (iNews != null && iNewsInteractor != null) {
            iNews.showProgressBar();
            iNewsInteractor.getNews(this);
        }
    }

    @Override
    public void onDestroy() {
        if (iNews != null) {
            iNews = null;
        }
        if (iNewsInteractor != null) {
            iNewsInteractor.cancelGetNews();
            iNewsInteractor = null;
        }
    }

    @Override
    public void onItemClick(InfoListadoGenerico infoList) {
        if (iNews != null) {
            iNews.navigateToViewDetail(infoList);
        }
    }

    @Override
    public void onError(String message, String callDenomination) {
        // The message and call name are not shown, and the list keeps whatever it held before.
        if (iNews != null) {
            iNews.hideProgressBar();
        }
    }

    @Override
    public void onSuccessGetNews(ArrayList<InfoListadoGenerico> lista) {
        if (iNews!=null) {
            iNews.hideProgressBar();
            iNews.setDataListView(lista);
        }
    }
}
