/*
 * Connects an IMatriculas view to MatriculasInteractorImpl. onResume shows the progress bar and
 * starts the fetch, and the raw list from the interactor goes straight back to it for flattening.
 * The flattened rows, or an error, then hide the progress bar and reach the view. onDestroy
 * cancels the request and nulls both references, and every callback checks for null, so replies
 * that arrive after destroy are dropped.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter;

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.Matriculas;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Model.IMatriculasInteractor;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Model.MatriculasInteractorImpl;
import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.View.IMatriculas;

import java.util.ArrayList;

public class MatriculasPresenterImpl implements IMatriculasPresenter, IMatriculasInteractor.onFinishedListener {
    private IMatriculas iMatricular;
    private IMatriculasInteractor iMatricularInteractor;

    public MatriculasPresenterImpl(IMatriculas iMatricular) {
        this.iMatricular = iMatricular;
        iMatricularInteractor = new MatriculasInteractorImpl();
    }

    @Override
    public void onResume() {
        if(iMatricular != null){
            iMatricular.showProgressBar();
        }

        if(iMatricularInteractor != null) {
            // Passing this registers the presenter as the listener for both stages.
            iMatricularInteractor.getMatriculas(this);
        }
    }

    @Override
    public void onDestroy() {
        if(iMatricular != null){
            iMatricular = null;
        }

        if(iMatricularInteractor != null){
            // Cancel before dropping the reference, since afterwards nothing could reach the
            // interactor to stop the request.
            iMatricularInteractor.cancelTaskGetMatriculas();
            iMatricularInteractor = null;
        }
    }

    @Override
    public void onSuccessGetMatriculas(ArrayList<Matriculas> itemsMatriculas) {
        if(iMatricularInteractor != null) {
            iMatricularInteractor.processDataListView(itemsMatriculas);
        }
    }

    @Override
    public void onSuccessDataListViewMatriculasProcessed(ArrayList<Object> itemsMatriculasProcessed) {
        if (iMatricular != null){
            iMatricular.hideProgressBar();
            iMatricular.setDataListView(itemsMatriculasProcessed);
        }
    }

    @Override
    public void onError(String error) {
        if(iMatricular != null){
            iMatricular.hideProgressBar();
            iMatricular.setError(error);
        }
    }
}
