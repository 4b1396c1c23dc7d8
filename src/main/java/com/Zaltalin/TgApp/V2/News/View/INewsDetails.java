/*
 * Operations of the news detail screen: show an item, give a toolbar title, set fonts and set the
 * toolbar.
 */
package com.Zaltalin.TgApp.V2.News.View;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

public interface INewsDetails {
    void setData(InfoListadoGenerico item);

    String getTitleToolbar();

    void setFont();

    void setToolbar(String title);
}
