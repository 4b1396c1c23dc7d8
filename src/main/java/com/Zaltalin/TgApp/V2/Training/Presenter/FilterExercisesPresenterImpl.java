/*
 * Presents the exercise filter screen: when the show button is pressed it asks the interactor to
 * clear its cached center exercises, then tells the view to open the exercise list with the chosen
 * filter and session. onDestroy only drops both references; no interactor work is cancelled.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Model.FilterExercisesInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.Model.IFilterExercisesInteractor;
import com.Zaltalin.TgApp.V2.Training.View.IFilterExercises;

public class FilterExercisesPresenterImpl implements IFilterExercisesPresenter{

    private IFilterExercises iFilterExercises;
    private IFilterExercisesInteractor iFilterExercisesInteractor;

    public FilterExercisesPresenterImpl(IFilterExercises iFilterExercises) {
        this.iFilterExercises = iFilterExercises;
        this.iFilterExercisesInteractor = new FilterExercisesInteractorImpl();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        if (iFilterExercises != null){
            iFilterExercises = null;
        }
        if (iFilterExercisesInteractor != null){
            iFilterExercisesInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id, ExercisesFilter exercisesFilter, Session session) {
        if (id == R.id.btn_show){
            // The cache clear is requested before navigating, so it has run by the time the list
            // screen is opened.
            deleteCacheGetExercisesCenter();
            if (iFilterExercises != null){
                iFilterExercises.navigateToListExercises(exercisesFilter, session);
            }
        }
    }

    @Override
    public void deleteCacheGetExercisesCenter() {
        if (iFilterExercisesInteractor != null){
            iFilterExercisesInteractor.deleteCacheGetCenterExercise();
        }
    }
}
