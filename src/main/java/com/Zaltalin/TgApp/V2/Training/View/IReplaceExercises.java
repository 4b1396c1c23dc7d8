/*
 * Declares a replacement picker that lists ModelAdapterFilterExercises rows, enables its action
 * button, shows progress or errors and finishes itself.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import java.util.ArrayList;

public interface IReplaceExercises {

  void setFont();
  void setToolbar();
  void setTextView();
  void setButtonEnablebAction (boolean enable);
  void loadDataListView (ArrayList<ModelAdapterFilterExercises> listViewReplaceExercises);
  void onError(String error);
  void showProgressBar();
  void hideProgressBar();
  void listener ();
  void finishView ();
}
