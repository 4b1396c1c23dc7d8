/*
 * Parses an exercise list out of a doubly wrapped JSON response and converts it into rows for a
 * list adapter, reporting through the caller's listener. processExercisesFilter unwraps the
 * response, builds one Exercise per array entry and then hands the list to
 * processDataListViewExercisesFilter. That method maps each Exercise to a
 * ModelAdapterFilterExercises and calls onSuccessProcessDataListViewExercisesFilter. Both result
 * lists are fields reused on every call, so each call clears whatever the previous one built,
 * including the list a listener already received.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterExercisesByCenter implements IFilterExercisesByCenter {

    private ArrayList<Exercise> itemsExercisesFilter = new ArrayList<Exercise>();
    private ArrayList<ModelAdapterFilterExercises> itemsExercises = new ArrayList<ModelAdapterFilterExercises>();

    public FilterExercisesByCenter() {
    }

    @Override
    public void processExercisesFilter(onFinishedListener listener, JSONObject response) {
        try {
            itemsExercisesFilter.clear();

            // The payload is wrapped twice: the response's "d" is a string holding JSON whose own
            // "d" is again a JSON string, and only that inner object has the "ejercicios" array. A
            // missing key or an unparseable string throws JSONException and ends in onError.
            String d = response.getString("d");
            JSONObject jsonD = new JSONObject(d);

            String valueD = jsonD.getString("d");
            JSONObject jsonValueD = new JSONObject(valueD);

            JSONArray jsonArrayEjercicios = jsonValueD.getJSONArray("ejercicios");

            for (int j = 0; j < jsonArrayEjercicios.length(); j++) {
                JSONObject jsonEjercicio = jsonArrayEjercicios.getJSONObject(j);

                JSONObject jsonMasInfo = new JSONObject(jsonEjercicio.getString("masInfo"));  //El masinfo es una cadena y hay que mapearlo a un jsonObject.

                itemsExercisesFilter.add(new Exercise(jsonEjercicio, jsonMasInfo));

            }
            // Reached only when every entry parsed; an empty "ejercicios" array still gets here
            // and yields an empty row list on success.
            processDataListViewExercisesFilter(listener, itemsExercisesFilter);
        } catch (JSONException exceptionJSON) {
            exceptionJSON.printStackTrace();
            // A failure partway leaves itemsExercisesFilter holding the entries parsed before it,
            // and the listener gets onError instead of a success call.
            listener.onError();
        } catch (Exception exception) {
            exception.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void processDataListViewExercisesFilter(onFinishedListener listener, ArrayList<Exercise> itemsExercisesFilter) {
        try {
            itemsExercises.clear();
            for (int i = 0; i < itemsExercisesFilter.size(); i++) {
                Exercise itemExercise = itemsExercisesFilter.get(i);

                // Each row takes the exercise name, an empty second text and the image URL, and
                // carries the Exercise object itself.
                itemsExercises.add(
                        new ModelAdapterFilterExercises(itemExercise.getNombre(),
                                "", itemExercise.getEjerIMGURL(), itemExercise)
                );

            }
            // The field list itself is passed, not a copy. Because this call sits inside the try,
            // an exception thrown by the success callback is also caught and reported through
            // onError.
            listener.onSuccessProcessDataListViewExercisesFilter(itemsExercises);
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onError();
        }

    }


}
