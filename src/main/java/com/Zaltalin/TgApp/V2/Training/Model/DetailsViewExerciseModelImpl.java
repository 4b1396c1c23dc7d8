/*
 * Loads the series for one exercise and lists its extra metrics. Unlike the interactor, it takes
 * its listener in the constructor and creates its lists and controller there. setExercisePhase
 * must be called before getMoreDetails, and before any series result arrives, because both read
 * the exercise without a null check. getSeries hands the request to the controller, which reports
 * back through onSuccessSeries or onError. Those pass the result on as onGetSeriesSuccess or
 * onGetSeriesError, but only when a listener is set.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetails;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetailsHeader;

import java.util.ArrayList;
import java.util.List;

public class DetailsViewExerciseModelImpl implements IDetailsViewExerciseModel,
        IControllerServicesExerciseEdition.onFinishedListenerExerciseEdition {
    /**
     * May be null. The two result callbacks check it before use, so results then go nowhere.
     */
    private onFinishedListener listener;
    private ExercisePhase itemExercisePhase;
    private List<ISecctionListView> itemMoreDetailsExercise;
    private ArrayList<ISecctionListView> series;
    private ControllerServicesExerciseEdition controllerServicesExerciseEdition;
    private boolean showPanelStrengthAndFlexiblity = false;

    public DetailsViewExerciseModelImpl(onFinishedListener listener) {
        this.listener = listener;
        this.itemMoreDetailsExercise = new ArrayList<>();
        this.series = new ArrayList<>();
        // The controller reports back to this object, not to the listener directly.
        controllerServicesExerciseEdition = new ControllerServicesExerciseEdition(this);
    }

    @Override
    public void setExercisePhase(ExercisePhase exercisePhase) {
        this.itemExercisePhase = exercisePhase;
    }

    @Override
    public ExercisePhase getExercisePhase () {
        // Returns null until setExercisePhase has been called; there is no empty fallback.
        return itemExercisePhase;
    }

    @Override
    public List<ISecctionListView> getMoreDetails() {
        // The list instance is reused, and there is one header row plus one row per non-zero
        // metric. For example, with only max speed set the list holds 2 rows.
        itemMoreDetailsExercise.clear();
        itemMoreDetailsExercise.add(new MoreDetailsHeader(ClassApplication.getContext().getResources().getString(R.string.txt_more_details).toUpperCase()));
        if(itemExercisePhase.getMaxSpeed() != 0) {
            itemMoreDetailsExercise.add(new MoreDetails(ClassApplication.getContext().getResources().getString(R.string.txt_max_speed), String.valueOf(itemExercisePhase.getMaxSpeed())));
        }
        if(itemExercisePhase.getAverageSpeed() != 0) {
            itemMoreDetailsExercise.add(new MoreDetails(ClassApplication.getContext().getResources().getString(R.string.txt_average_speed), String.valueOf(itemExercisePhase.getAverageSpeed())));
        }
        if(itemExercisePhase.getDistanceClimbed() != 0) {
            itemMoreDetailsExercise.add(new MoreDetails(ClassApplication.getContext().getResources().getString(R.string.txt_distance_climbed), String.valueOf(itemExercisePhase.getDistanceClimbed())));
        }
        if(itemExercisePhase.getMets() != 0) {
            itemMoreDetailsExercise.add(new MoreDetails(ClassApplication.getContext().getResources().getString(R.string.txt_mets), String.valueOf(itemExercisePhase.getMets())));
        }
        if(itemExercisePhase.getVatios() != 0){
            itemMoreDetailsExercise.add(new MoreDetails(ClassApplication.getContext().getResources().getString(R.string.txt_vatios), String.valueOf(itemExercisePhase.getVatios())));
        }
        if(itemExercisePhase.getCaloriesPerHour() != 0) {
            itemMoreDetailsExercise.add(new MoreDetails(ClassApplication.getContext().getResources().getString(R.string.txt_calories_per_hour), String.valueOf(itemExercisePhase.getCaloriesPerHour())));
        }
        return itemMoreDetailsExercise;
    }

    @Override
    public void getSeries(int idWorkoutHeader, String idExerciseDetail) {
        // The controller is created in the constructor, so this check only matters if the field is
        // changed later.
        if (controllerServicesExerciseEdition != null) {
            controllerServicesExerciseEdition.getSeries(this, idWorkoutHeader, idExerciseDetail);
        }
    }

    @Override
    public void cancelGetSeries() {
        if (controllerServicesExerciseEdition != null){
            controllerServicesExerciseEdition.cancelTaskGetSeries();
        }
    }

    @Override
    public void onError(String message, String tag) {
        if (listener != null) {
            // The controller's error is renamed to onGetSeriesError for the listener, and the
            // message and tag are passed through unchanged.
            listener.onGetSeriesError(message,tag);
        }
    }

    @Override
    public void onSuccessSeries(List<EditSeries> itemsSeries) {
        // Earlier rows are thrown away before each result is used.
        series.clear();
        showPanelStrengthAndFlexiblity=false;
        // Only type ids 5 and 7 turn the panel flag on; 6 and all other ids leave it off.
        if((itemExercisePhase.getIdTypeWorkout()==5) || (itemExercisePhase.getIdTypeWorkout()==7)) {
            showPanelStrengthAndFlexiblity=true;
        } else {
            if(itemExercisePhase.getIdTypeWorkout() == 6) {
                showPanelStrengthAndFlexiblity=false;
            }
        }

        // Header at index 0 with the six column icons, followed by the fetched rows. Two fetched
        // series give a list of three rows.
        series.add(new GeneralSection2ListView("",R.drawable.ic_black_repetitions,R.drawable.ic_black_dumbbell,R.drawable.ic_black_chronometer,R.drawable.ic_black_distance,R.drawable.ic_black_heart,R.drawable.ic_black_rest));
        series.addAll(itemsSeries);
        if (listener != null) {
            listener.onGetSeriesSuccess(series, showPanelStrengthAndFlexiblity);
        }
    }
}
