/*
 * Contract for the news list presenter: start loading, tear down, and handle item taps.
 */
package com.Zaltalin.TgApp.V2.News.Presenter;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

public interface INewsPresenter {
    void onResume();

    void onDestroy();

    void onItemClick(InfoListadoGenerico infoList);
}
