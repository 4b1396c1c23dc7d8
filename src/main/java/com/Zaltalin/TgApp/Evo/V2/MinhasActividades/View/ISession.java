/*
 * Contract for a sessions screen view: set up its widgets, font and listeners, show a list of
 * Session objects or an error, and toggle a progress indicator.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.View;

import android.view.View;

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.Session;

import java.util.List;

public interface ISession
{
    void initilizeComponents(View view);

    void setFont();

    void listener();

    void setDataListView(List<Session> items);

    void setError(String error);

    void showProgressBar();

    void hideProgressBar();
}
