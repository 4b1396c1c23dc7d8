/*
 * Forwards a news item to the detail view while a view is held. After onDestroy drops the
 * reference, setNew does nothing because of its null check.
 */
package com.Zaltalin.TgApp.V2.News.Presenter;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.V2.News.View.INewsDetails;

public class NewsDetailsPresenterImpl implements INewsDetailsPresenter{
    private INewsDetails iNewsDetails;

    public NewsDetailsPresenterImpl(INewsDetails iNewsDetails) {
        this.iNewsDetails =  iNewsDetails;
    }

    @Override
    public void setNew(InfoListadoGenerico infoList) {
        if (iNewsDetails!=null) {
            iNewsDetails.setData(infoList);
        }
    }

    @Override
    public void onDestroy() {
        if (iNewsDetails!=null) {
            iNewsDetails=null;
        }
    }
}
