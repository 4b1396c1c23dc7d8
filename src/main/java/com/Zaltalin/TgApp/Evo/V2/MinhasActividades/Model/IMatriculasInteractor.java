/*
 * Contract for fetching Matriculas, turning a JSON array into Matriculas objects and then into
 * mixed list rows, with results sent to an onFinishedListener; two further methods drop the cached
 * response and cancel the pending request.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Model;

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.Matriculas;

import java.util.ArrayList;

import org.json.JSONArray;

public interface IMatriculasInteractor {
    interface  onFinishedListener{
        void onSuccessGetMatriculas(ArrayList<Matriculas> itemsMatriculas);
        void onSuccessDataListViewMatriculasProcessed(ArrayList<Object> itemsMatriculasProcessed);
        void onError(String error);
    }
    void getMatriculas(onFinishedListener listener);
    void processGetMatriculas(JSONArray jsonArray);
    void processDataListView(ArrayList<Matriculas> itemsMatriculas);
    void deleteCacheGetMatriculas();
    void cancelTaskGetMatriculas();
}
