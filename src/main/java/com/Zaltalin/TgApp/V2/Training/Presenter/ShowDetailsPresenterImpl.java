/*
 * Loads the detail screen for an exercise phase in two stages. onResume passes the phase to the
 * interactor. When the interactor reports through onSuccessRoomMachine, the presenter pushes the
 * machine image URIs to the view and requests room data, which arrives in onSucessRoomData.
 * getInfoRoom fetches another room by position through the same callback.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoDetailsRoomMachine;
import com.Zaltalin.TgApp.V2.Training.Model.IShowDetailsInteractor;
import com.Zaltalin.TgApp.V2.Training.Model.ShowDetailsInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.View.IShowDetails;

public class ShowDetailsPresenterImpl implements IShowDetailsPresenter,
                                                 IShowDetailsInteractor.onFinishedListener
{
    private IShowDetails            iShowDetails;
    private IShowDetailsInteractor  iShowDetailsInteractor;

    public ShowDetailsPresenterImpl(IShowDetails iShowDetails)
    {
        this.iShowDetails           = iShowDetails;
        iShowDetailsInteractor      = new ShowDetailsInteractorImpl();
    }

    @Override
    public void onResume(ExercisePhase itemExercisePhase)
    {
        if (iShowDetailsInteractor != null)
            iShowDetailsInteractor.getExercisePhase(this, itemExercisePhase);
    }

    @Override
    public void onDestroy()
    {
        if (iShowDetails != null)
            iShowDetails            = null;

        if (iShowDetailsInteractor != null)
            iShowDetailsInteractor  = null;
    }

    @Override
    public void getInfoRoom(int position)
    {
        if (iShowDetailsInteractor != null)
            iShowDetailsInteractor.loadRoomData(this, position);
    }

    @Override
    public void onSuccessRoomMachine()
    {
        if (iShowDetailsInteractor != null && iShowDetails != null)
        {
            // The URIs are read from the interactor, which holds the data from the earlier load,
            // rather than being passed in the callback.
            String[] URI_IMAGEN_MACHINE_ROOM    = iShowDetailsInteractor.processUrlMachine();
            iShowDetails.loadImagenMachine(URI_IMAGEN_MACHINE_ROOM);
            // Load the data of the first room
            iShowDetailsInteractor.loadRoomData(this, 0);
        }
    }

    @Override
    public void onSucessRoomData(InfoDetailsRoomMachine itemInfoRoom)
    {
        // This callback serves both the initial load at position 0 and later getInfoRoom calls.
        if (iShowDetails != null)
            iShowDetails.loadRoomData(itemInfoRoom);
    }
}
