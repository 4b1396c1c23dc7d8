/*
 * Holds the state behind one exercise's detail screen and passes series data between a listener
 * and a ControllerServicesExerciseEdition that makes the remote series calls.
 * getExercisesRoutineByParts must run first: it stores the listener, exercise, session and origin,
 * and creates the series list and the controller. Several methods use listener, series or
 * itemExercisePhase without null checks. Fetched series arrive in onSuccessSeries, which rebuilds
 * the list as one header row followed by the EditSeries rows. Local edits change those rows and
 * notify the listener. Remote add, edit and delete calls go to the controller with this object as
 * the callback.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetails;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetailsHeader;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;
import java.util.List;

public class DetailExerciseInteractorImpl implements IDetailExerciseInteractor, IControllerServicesExerciseEdition.onFinishedListenerExerciseEdition {

    /**
     * Set only by getExercisesRoutineByParts; onError, onSuccessSeries, addItemSeries and both
     * updateSerie overloads call it directly.
     */
    private onFinishedListener listener;
    private ExercisePhase itemExercisePhase;
    private Session itemSession;
    private List<ISecctionListView> itemMoreDetailsExercise;
    /**
     * Index 0 is the header row added in onSuccessSeries; the rows after it are EditSeries.
     */
    private ArrayList<ISecctionListView> series;
    private ControllerServicesExerciseEdition controllerServicesExerciseEdition;
    /**
     * Kept only so that getOrigin can return it.
     */
    private int origin=0;
    private boolean showPanelStrengthAndFlexiblity = false;


    /**
     * Builds nothing; the fields stay null until getExercisesRoutineByParts is called.
     */
    public DetailExerciseInteractorImpl()
    {
    }

    @Override
    public void getExercisesRoutineByParts(onFinishedListener listener, ExercisePhase itemExercise,int origin, Session itemSession)
    {
        this.listener = listener;
        series=new ArrayList<>();
        this.origin=origin;
        itemExercisePhase=itemExercise;
        this.itemSession=itemSession;
        // The controller is given this object as its callback, so its results come back through
        // onError and onSuccessSeries.
        controllerServicesExerciseEdition=new ControllerServicesExerciseEdition(this);
        itemMoreDetailsExercise = new ArrayList<>();

        // The exercise is reported back at once; no remote call happens here.
        listener.onSuccessGetExerciseRoutine(itemExercisePhase);
    }

    @Override
    public void processTypeChrono (onFinishedListener listener, ExercisePhase exercisePhase) {
        // Any exception, such as a null exercise, is printed and then swallowed, so the listener
        // gets no callback at all.
        try
        {
            // Circuits use the lap count of the argument in place of a series count. For example,
            // a circuit of type 6 with 4 laps leads to onSuccessProcessChronoSeriesPerDuration(4,
            // its formatted duration).
            if(exercisePhase.isCircuit()) {
                // Type ids 5 and 7 select series by repetitions, 6 selects series by duration, and
                // any other id selects a single duration.
                if((exercisePhase.getIdTypeWorkout()==5) || (exercisePhase.getIdTypeWorkout()==7)) {
                    listener.onSuccessProcessChronoSeriesPerRepetitions(exercisePhase.getCircuitLaps(), exercisePhase.getNumberRepetition());
                } else {
                    if(exercisePhase.getIdTypeWorkout() == 6) {
                        listener.onSuccessProcessChronoSeriesPerDuration(exercisePhase.getCircuitLaps(), exercisePhase.getTimeDurationFormat());
                    } else {
                        listener.onSuccessProcessChronoDuration(exercisePhase.getTimeDurationFormat());
                    }
                }
            } else {
                // TYPES TRAINING ID
                if((itemExercisePhase.getIdTypeWorkout()==5) || (itemExercisePhase.getIdTypeWorkout()==7)) {
                    // This branch reads the exercise stored by getExercisesRoutineByParts, not the
                    // argument, and passes its series number.
                    listener.onSuccessProcessChronoSeriesPerRepetitions(itemExercisePhase.getNumberSerie(), itemExercisePhase.getNumberRepetition());
                } else {
                    if(itemExercisePhase.getIdTypeWorkout() == 6) {
                        listener.onSuccessProcessChronoSeriesPerDuration(itemExercisePhase.getNumberSerie(), itemExercisePhase.getTimeDurationFormat());
                    } else {
                        listener.onSuccessProcessChronoDuration(itemExercisePhase.getTimeDurationFormat());
                    }
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getDurationExecution() {
        return itemExercisePhase.getTimeDuration();
    }

    @Override
    public int getSeries() {
        return itemExercisePhase.getNumberSerie();
    }

    @Override
    public int getCircuitLaps() {
        return itemExercisePhase.getCircuitLaps();
    }

    @Override
    public int getOrigin() {
        return origin;
    }

    @Override
    public boolean isCircuit() {
        return itemExercisePhase.isCircuit();
    }

    @Override
    public void getSeriesWS(int idWorkoutHeader, String idExerciseDetail)
    {
        // The controller is null before getExercisesRoutineByParts, and then the request is
        // skipped without any notice.
        if(controllerServicesExerciseEdition!=null)
            controllerServicesExerciseEdition.getSeries(this,idWorkoutHeader,idExerciseDetail);
    }

    @Override
    public EditSeries getLastItemSeries() {
        // When series is empty, or only the header row at index 0 is present, a new EditSeries
        // is returned instead.
        return (series!=null && !series.isEmpty() && (series.get(series.size()-1) instanceof EditSeries))?((EditSeries)series.get(series.size()-1)):(new EditSeries());
    }

    @Override
    public void addItemSeries(EditSeries itemSerie) {
        if(series!=null)
        {
            // The row that gets appended is a copy made by the copy constructor, so the object the
            // caller passed in is not the one flagged below.
            EditSeries itemSerieCopy=new EditSeries(itemSerie);
            setStateEdition(itemSerieCopy,true);
            setAddSerieTag(itemSerieCopy,true);
            // Does nothing while series is still null. Otherwise the whole list is pushed to the
            // listener again.
            series.add(itemSerieCopy);
            listener.onSuccessProcessSeriesWS(series,getShowPanelStrengthAndFlexiblity());
        }
    }


    @Override
    public boolean getShowPanelStrengthAndFlexiblity() {
        return showPanelStrengthAndFlexiblity;
    }

    @Override
    public void setStateEdition(EditSeries itemSerie, boolean state) {
        itemSerie.setStateEdition(state);
    }

    @Override
    public void setAddSerieTag(EditSeries itemSerie, boolean state) {
        itemSerie.setAddSerie(state);
    }

    @Override
    public boolean checkStateEdition(ArrayList<ISecctionListView> series)
    {
        // Section rows are skipped, and every other row is cast to EditSeries. The loop stops at
        // the first row that is still in edition; an empty list returns false.
        for (int i = 0; i <series.size() ; i++)
        {
            ISecctionListView iSectionListView=series.get(i);
            if(!iSectionListView.isSecction())
            {
                EditSeries itemSerie = (EditSeries) iSectionListView;
                if (itemSerie.isStateEdition())
                    return true;
            }
        }
        return false;
    }

    @Override
    public ArrayList<ISecctionListView> getItemsSeries() {
        // Returns the live list, so changes the caller makes go straight into this object's state.
        return (series!=null)?series:(new ArrayList<>());
    }

    @Override
    public void updateSerie(int positionSelectPickerNumber, EditSeries itemSerie, String TAG)
    {
        // TAG must not be null, since equals is called on it. Repetitions are stored as a String,
        // while distance, pulse and load are stored as ints.
        if(TAG.equals(ContantsEditionSeries.TAG_REPETITIONS)) {
            itemSerie.setNumberRepetition(String.valueOf(positionSelectPickerNumber));
        } else {
            if(TAG.equals(ContantsEditionSeries.TAG_DISTANCE)) {
                itemSerie.setDistance(positionSelectPickerNumber);
            } else {
                if(TAG.equals(ContantsEditionSeries.TAG_HEART)) {
                    itemSerie.setPulse(positionSelectPickerNumber);
                } else {
                    if(TAG.equals(ContantsEditionSeries.TAG_LOAD)) {
                        itemSerie.setLoad(positionSelectPickerNumber);
                    }
                }
            }
        }
        // The listener is told even when the tag matched no field.
        listener.updateListViewSeries();
    }

    @Override
    public void updateSerie(int positionSelectPickerHour, int positionSelectPickerMinute, int positionSelectPickerSecond, EditSeries itemSerie, String TAG)
    {
        if(TAG.equals(ContantsEditionSeries.TAG_DURATION)) {
            // Hours, minutes and seconds are combined by Funciones.processDuration, and only the
            // duration and rest tags change the series.
            itemSerie.setDuration(Funciones.processDuration(positionSelectPickerHour, positionSelectPickerMinute, positionSelectPickerSecond));
        } else {
            if(TAG.equals(ContantsEditionSeries.TAG_REST)) {
                itemSerie.setRest(Funciones.processDuration(positionSelectPickerHour, positionSelectPickerMinute, positionSelectPickerSecond));
            }
        }
        listener.updateListViewSeries();
    }

    @Override
    public void addSerieWS(onFinishedListener listener, EditSeries itemSerie,int idWorkoutHeader, String idExerciseDetail)
    {
        if(controllerServicesExerciseEdition!=null)
            controllerServicesExerciseEdition.addSeries(this,itemSerie,getShowPanelStrengthAndFlexiblity(),idWorkoutHeader,idExerciseDetail);
    }

    @Override
    public void editSerieWS(onFinishedListener listener, EditSeries itemSerie, int idWorkoutHeader, String idExerciseDetail)
    {
        if(controllerServicesExerciseEdition!=null)
            controllerServicesExerciseEdition.editSeries(this,itemSerie,getShowPanelStrengthAndFlexiblity(),idWorkoutHeader,idExerciseDetail);
    }

    @Override
    public void deleteSerieWS(onFinishedListener listener, EditSeries itemSerie, int idWorkoutHeader, String idExerciseDetail)
    {
        if(controllerServicesExerciseEdition!=null)
            controllerServicesExerciseEdition.deleteSeries(this,itemSerie,idWorkoutHeader,idExerciseDetail);
    }

    @Override
    public ExercisePhase getExercisePhase() {
        // Falls back to a new empty object, so callers never get null from here or from
        // getSession.
        return (itemExercisePhase!=null)?itemExercisePhase:(new ExercisePhase());
    }

    @Override
    public Session getSession() {
        return (itemSession!=null)?itemSession:(new Session());
    }

    @Override
    public void cancellTaskGetSeries()
    {
        if(controllerServicesExerciseEdition!=null)
            controllerServicesExerciseEdition.cancelTaskGetSeries();
    }

    @Override
    public void cancellTaskAddSeries()
    {
        if(controllerServicesExerciseEdition!=null)
            controllerServicesExerciseEdition.cancelTaskAddSeries();
    }

    @Override
    public void cancellTaskEditSeries()
    {
        if(controllerServicesExerciseEdition!=null)
            controllerServicesExerciseEdition.cancelTaskEditSerie();
    }

    @Override
    public void cancellTaskDeleteSeries()
    {
        if(controllerServicesExerciseEdition!=null)
            controllerServicesExerciseEdition.cancelTaskDeleteSerie();
    }

    @Override
    public void onError(String message, String tag) {
        listener.onError(message,tag);
    }

    @Override
    public void onSuccessSeries(List<EditSeries> itemsSeries)
    {
        // The list is rebuilt from scratch on every fetch, so local rows added earlier are
        // dropped.
        series.clear();
        showPanelStrengthAndFlexiblity=false;

        // The flag is true only for type ids 5 and 7; 6 and every other id leave it false.
        if((itemExercisePhase.getIdTypeWorkout()==5) || (itemExercisePhase.getIdTypeWorkout()==7))
        { showPanelStrengthAndFlexiblity=true; }
        else
        {
            if(itemExercisePhase.getIdTypeWorkout() == 6)
            { showPanelStrengthAndFlexiblity=false; }
        }

        // The header row has an empty title and one icon per column: repetitions, load, duration,
        // distance, heart rate and rest. Three fetched series give a list of four rows.
        series.add(new GeneralSection2ListView("",R.drawable.ic_black_repetitions,R.drawable.ic_black_dumbbell,R.drawable.ic_black_chronometer,R.drawable.ic_black_distance,R.drawable.ic_black_heart,R.drawable.ic_black_rest));
        series.addAll(itemsSeries);
        listener.onSuccessProcessSeriesWS(series,showPanelStrengthAndFlexiblity);
    }

    @Override
    public boolean getRoutineEditPermission()
    {
        // Gives false when the key has never been stored.
        return ClassApplication.getContext().getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE).getBoolean("tactilEntrenoSocio",false);
    }

    @Override
    public List<ISecctionListView> getMoreDetails ()
    {
        // The same list instance is cleared and returned each time, so a list returned earlier
        // changes along with it.
        itemMoreDetailsExercise.clear();
        itemMoreDetailsExercise.add(new MoreDetailsHeader(ClassApplication.getContext().getResources().getString(R.string.txt_more_details).toUpperCase()));
        // A detail row is added for each metric that is not zero, in a fixed order. For example,
        // if only mets and calories per hour are non-zero, the result has 3 rows: the header,
        // mets, then calories.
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
}
