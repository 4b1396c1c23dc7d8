/*
 * Removes the cached response of the exercise filter request from the application's shared Volley
 * queue. The cache key is the services base URL joined with the filter path, so the next fetch
 * goes to the server; failures are only printed.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class FilterExercisesInteractorImpl implements IFilterExercisesInteractor{
    // TODO Eliminar cache de la lista de ejercicios
    public void deleteCacheGetCenterExercise() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(ClassApplication.getContext().getResources().getString(R.string.url_base_servicios)
                    + ClassApplication.getContext().getResources().getString(R.string.url_exercises_filter));
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
