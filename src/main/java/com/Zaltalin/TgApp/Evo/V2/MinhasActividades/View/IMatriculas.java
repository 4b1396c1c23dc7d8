/*
 * Contract for the enrolment screen view: set up its widgets, font and listeners, toggle progress,
 * show an error, and display the mixed row list.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.View;

import android.view.View;

import java.util.ArrayList;

public interface IMatriculas
{
    void initilizeComponents(View view);

    void setFont();

    void listener();

    void showProgressBar();

    void hideProgressBar();

    void setError(String error);

    void setDataListView(ArrayList<Object> items);
}
