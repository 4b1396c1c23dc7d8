/*
 * Presenter for a read-only exercise details screen. onCreate sets up the view, stores the
 * exercise phase in the model, fills the photo, title and execution text from it, and then asks
 * the model for the series list. The model is built with this presenter as its listener and
 * reports through onGetSeriesSuccess or onGetSeriesError, both of which remove the placeholder
 * shown before the request. onDestroy cancels that request and drops both references.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Model.DetailsViewExerciseModelImpl;
import com.Zaltalin.TgApp.V2.Training.Model.IDetailsViewExerciseModel;
import com.Zaltalin.TgApp.V2.Training.View.IDetailsViewExercise;

import java.util.ArrayList;

public class DetailsViewExercisePresenterImpl implements IDetailsViewExercisePresenter, IDetailsViewExerciseModel.onFinishedListener {

    private IDetailsViewExercise view;
    private IDetailsViewExerciseModel model;

    public DetailsViewExercisePresenterImpl(IDetailsViewExercise view) {
        this.view = view;
        this.model = new DetailsViewExerciseModelImpl(this);
    }


    @Override
    public void onCreate(ExercisePhase exercisePhase, Session itemSession) {
        if(view != null && model != null){
            view.initializeView();
            view.setToolbar();
            view.setFont();

            model.setExercisePhase(exercisePhase);

            // The fields are read back from the model rather than from the argument, so
            // setExercisePhase must run before these lines.
            view.loadPhotoUrl(model.getExercisePhase().getUrlExercise());
            view.setTitleExercice(model.getExercisePhase().getExercise());
            view.setExecution(model.getExercisePhase().getExecution());

            // The extra-details list appears only for workout type 6 with more than one entry. A
            // size of 0 or 1 hides it.
            if(model.getExercisePhase().getIdTypeWorkout() == 6){
                if(model.getMoreDetails().size() > 1) {
                    view.showListViewMoreDetails();
                    view.loadListViewMoreDetails(model.getMoreDetails());
                }else{
                    view.hideListViewMoreDetails();
                }
            } else {
                view.hideListViewMoreDetails();
            }

            view.showImgBackgroundListViewSeries();
            // The placeholder shown just above stays visible until one of the two series callbacks
            // hides it.
            model.getSeries(itemSession.getIdWorkoutHeader(), exercisePhase.getIdExerciseDetail());
        }
    }

    @Override
    public void onDestroy() {
        if(view != null){
            view = null;
        }

        if(model != null) {
            model.cancelGetSeries();
            model = null;
        }
    }

    /**
     * On error the placeholder is removed but no list is loaded.
     */
    @Override
    public void onGetSeriesError(String message, String code) {
        if(view != null){
            view.hideImgBackgroundListViewSeries();
        }
    }

    @Override
    public void onGetSeriesSuccess(ArrayList<ISecctionListView> series, boolean showPanelStrengthAndFlexiblity) {
        if(view != null){
            view.hideImgBackgroundListViewSeries();
            view.loadListViewSeries(series, showPanelStrengthAndFlexiblity);
        }
    }
}
