/*
 * Drives the packs fragment. onCreate sets up the view, shows the progress bar and asks the model
 * for the packs. The model answers through onSuccessGetNewMeVideos or onErrorGetNewMeVideos, and
 * both hide the bar. A tap passes the model's details for that position to the view for
 * navigation. onDestroy cancels the request and drops both references.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Presenter;

import android.view.View;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDbo;
import com.Zaltalin.TgApp.V2.NewMeVideos.Model.INewMeVideosModel;
import com.Zaltalin.TgApp.V2.NewMeVideos.Model.NewMeVideosModelImpl;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment.INewMeVideosFragment;

import java.util.ArrayList;

public class NewMeVideosPresenterImpl implements INewMeVideosPresenter, INewMeVideosModel.onFinishedListener {

    private INewMeVideosFragment view;
    private INewMeVideosModel model;

    public NewMeVideosPresenterImpl(INewMeVideosFragment view) {

        this.view = view;
        this.model = new NewMeVideosModelImpl(this);
    }

    @Override
    public void onCreate(View view) {

        // The field is the fragment interface, and the parameter is the Android root view passed
        // to initComponents.
        if(this.view != null){

            if(model != null){

                this.view.initComponents(view);
                this.view.showProgressBar();
                // The result arrives later through the listener methods of this class, so the
                // progress bar stays up until then.
                model.getNewMeVideos();
            }
        }
    }

    @Override
    public void onDestroy() {

        if(view != null){

            view = null;
        }

        if(model != null){

            // Cancelling here stops the request so it does not complete after the fragment is
            // gone.
            model.cancelGetNewmeVideos();
            model = null;
        }
    }

    @Override
    public void onClick(int position) {

        if(view != null){

            if(model != null){

                view.navegateToNewMeVideosDetails(model.getItemsNewMeVideosDetails(position));
            }
        }
    }

    @Override
    public void onSuccessGetNewMeVideos(ArrayList<NewMeVideosDbo> itemsNewMeVideos) {

        if(view != null){

            view.hideProgressBar();

            // An empty list shows the same no-content message as a failed request.
            if(itemsNewMeVideos.isEmpty()){

                view.showError(ClassApplication.getContext().getString(R.string.txt_virtual_classes_without_content));
            }else{

                view.loadData(itemsNewMeVideos);
            }
        }
    }

    @Override
    public void onErrorGetNewMeVideos() {

        if(view != null){

            view.hideProgressBar();
            view.showError(ClassApplication.getContext().getString(R.string.txt_virtual_classes_without_content));
        }
    }
}
