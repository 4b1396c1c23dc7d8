/*
 * Builds the list of free-training options and requests a Nagi URL. Nagi results come back
 * asynchronously through OnFinishedListener, while the list builders and the permission check
 * return their values directly.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;

import java.util.ArrayList;

public interface ITrainingFreeInteractor {


    void loadItemsListView(OnFinishedListener listener);
    public ArrayList<TrainingFree> createArrayListItemsFreeTrainingOptions_Coolwellbeing();
    public ArrayList<TrainingFree> createArrayListItemsFreeTrainingOptions_Generic();
    public boolean getRoutineEditPermission();

    public void getNagi();

    interface OnFinishedListener {
        void onFinished(ArrayList<TrainingFree> itemsTrainingFree);

        void onGetNagiSuccess(String url);
        void onGetNagiError();
    }
}
