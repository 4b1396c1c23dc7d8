/*
 * Declares a list screen fed an ArrayList of ModelAdapterFilterExercises. It has an action button
 * that can be enabled or disabled, a progress bar and a deleteView call.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import java.util.ArrayList;

public interface IListExercises {

    void setFont();
    void setToolbar();
    void setTextView ();
    void deleteView();
    void setButtonEnableAction (boolean enable);
    void showProgressBar();
    void hideProgressBar();
    void loadDataListView (ArrayList<ModelAdapterFilterExercises> exercisesBeans);
    void listener();
}
