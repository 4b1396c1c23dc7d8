/*
 * Turns the room and machine data stored as a JSON string on an exercise phase into a list of
 * detail records, then serves that list to the caller. getExercisePhase keeps the phase and parses
 * it. processUrlMachine, sizeRoomMachine and loadRoomData then read the list, so they reflect the
 * latest parse and see an empty list before any parse.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoDetailsRoomMachine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowDetailsInteractorImpl implements IShowDetailsInteractor {
    private ExercisePhase exercisePhase;
    private ArrayList<InfoDetailsRoomMachine> itemsInfoRoomMachine;
    private String[] urlImagenMachine;

    public ShowDetailsInteractorImpl() {
        itemsInfoRoomMachine = new ArrayList<>();
    }

    @Override
    public void getExercisePhase(onFinishedListener Onlistener, ExercisePhase ExercisePhaseDetails) {
        exercisePhase = ExercisePhaseDetails;

        processRoomMachineInfo(Onlistener, exercisePhase);
    }

    /**
     * Each array element becomes one record that pairs its own url, room, machine name, id and
     * number with the phase's shared Borg scale, muscle group, workout type, description and
     * observations.
     */
    @Override
    public void processRoomMachineInfo(onFinishedListener Onlistener, ExercisePhase itemExercisePhase) {
        try {
            String roomMachinerInfo = itemExercisePhase.getRoomMachineInfo();
            JSONArray jsArrayRoomMachine = new JSONArray(roomMachinerInfo);

            // The list is cleared before filling, so repeated calls do not pile up duplicates.
            itemsInfoRoomMachine.clear();

            for (int i = 0; i < jsArrayRoomMachine.length(); i++) {
                JSONObject jsObjRoomMachine = jsArrayRoomMachine.getJSONObject(i);
                itemsInfoRoomMachine.add(new InfoDetailsRoomMachine(jsObjRoomMachine.getString("urlMachine"),
                        jsObjRoomMachine.getString("roomName"),
                        jsObjRoomMachine.getString("machineName"),
                        jsObjRoomMachine.getInt("idMachine"),
                        itemExercisePhase.getScaleBorg(),
                        itemExercisePhase.getGroupMuscle(),
                        itemExercisePhase.getTypeWorkout(),
                        itemExercisePhase.getExerciseDescription(),
                        itemExercisePhase.getObservations(),
                        jsObjRoomMachine.getString("machineNumber")));
            }

            // The listener hears only about a full success. A bad JSON string or a missing key
            // jumps to the catch with no callback, and the list keeps the records added before the
            // failure.
            Onlistener.onSuccessRoomMachine();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int sizeRoomMachine() {
        return itemsInfoRoomMachine.size();
    }

    /**
     * Builds a new array sized to the list and holds the machine image URLs in the same order as
     * the records, so index i here matches pos i in loadRoomData.
     */
    @Override
    public String[] processUrlMachine(){
        urlImagenMachine=new String[sizeRoomMachine()];
        for(int i=0;i<itemsInfoRoomMachine.size();i++){
            InfoDetailsRoomMachine infoDetailsRoomMachine = itemsInfoRoomMachine.get(i);
            urlImagenMachine[i]=infoDetailsRoomMachine.getUrlMachine();
        }
        return urlImagenMachine;
    }

    @Override
    public void loadRoomData(onFinishedListener Onlistener, int pos) {
        // pos must be from 0 to sizeRoomMachine() - 1; any other value makes ArrayList.get throw,
        // and nothing here catches it.
        InfoDetailsRoomMachine infoDetailsRoomMachine = itemsInfoRoomMachine.get(pos);

        Onlistener.onSucessRoomData(infoDetailsRoomMachine);
    }
}
