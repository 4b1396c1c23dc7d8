/*
 * Presenter for the free training menu. It asks a TrainingFreeInteractorImple for the menu items
 * on resume and hands them to the ITrainingFree view. A tapped position becomes a navigation call
 * on the view, or for position 5 an asynchronous fetch whose result URL is passed to
 * navigateToNagi. onDestroy drops both references, and the callbacks then skip their work.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ITrainingFreeInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.TrainingFreeInteractorImple;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.ITrainingFree;

import java.util.ArrayList;

public class TrainingFreePresenterImpl implements ITrainingFreePresenter, ITrainingFreeInteractor.OnFinishedListener {

    private ITrainingFree iTrainingFree;
    private ITrainingFreeInteractor iTrainingFreeInteractor;

    public TrainingFreePresenterImpl(ITrainingFree iTrainingFree) {
        this.iTrainingFree = iTrainingFree;
        // The interactor gets this presenter at construction, in addition to the listener passed
        // to loadItemsListView.
        iTrainingFreeInteractor = new TrainingFreeInteractorImple(this);
    }

    @Override
    public void onResume() {
        if (iTrainingFree != null) {
            iTrainingFreeInteractor.loadItemsListView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (iTrainingFree != null) {
            iTrainingFree = null;
        }
        if (iTrainingFreeInteractor != null) {
           iTrainingFreeInteractor = null;
        }
    }

    @Override
    public void onItemClickAdapterView(int currentItem) {
        if (iTrainingFree != null && iTrainingFreeInteractor != null) {
            // Positions map to fixed rows: 0 workout, 1 directed activity, 2 run, 3 sports and 5
            // the fetch; any other position, such as 4, does nothing.
            switch (currentItem) {
                case 0:
                    iTrainingFree.navigateToWorkout();
                    break;
                case 1:
                    iTrainingFree.navigateToDirectedActivity();
                    break;
                case 2:
                    iTrainingFree.navigateToRun();
                    break;
                case 3:
                    iTrainingFree.navigateToSports();
                    break;
                case 5:
                    // The progress bar shown here is hidden by onGetNagiSuccess or onGetNagiError.
                    iTrainingFree.showProgressBar();
                    iTrainingFreeInteractor.getNagi();
                    break;
            }
        }
    }

    @Override
    public void onFinished(ArrayList<TrainingFree> items) {
        if (iTrainingFree != null) {
            iTrainingFree.setDataListView(items);
        }
    }

    @Override
    public void onGetNagiSuccess(String url) {
        if (iTrainingFree != null) {
            iTrainingFree.hideProgressBar();
            iTrainingFree.navigateToNagi(url);
        }
    }

    @Override
    public void onGetNagiError() {
        if (iTrainingFree != null) iTrainingFree.hideProgressBar();
    }
}
