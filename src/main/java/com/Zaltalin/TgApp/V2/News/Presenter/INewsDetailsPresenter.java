/*
 * Contract for a presenter that passes one news item to the detail view.
 */
package com.Zaltalin.TgApp.V2.News.Presenter;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

public interface INewsDetailsPresenter {
    void setNew(InfoListadoGenerico infoList);

    void onDestroy();
}
