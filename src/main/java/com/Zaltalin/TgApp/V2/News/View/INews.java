/*
 * Callbacks the news list screen offers its presenter: progress bar control, list filling, click
 * wiring and opening a chosen item's details.
 */
package com.Zaltalin.TgApp.V2.News.View;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

import java.util.ArrayList;

public interface INews {
    void showProgressBar();

    void hideProgressBar();

    void setDataListView(ArrayList<InfoListadoGenerico> itemsNews);

    void listener();

    void navigateToViewDetail(InfoListadoGenerico infoList);

}
