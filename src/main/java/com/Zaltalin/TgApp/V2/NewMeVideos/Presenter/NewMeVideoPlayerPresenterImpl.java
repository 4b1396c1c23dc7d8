/*
 * Fills the player screen from one item. It stores the item in the model and reads every field
 * back through it. The view's setup calls run first, then the title and description are set. Type
 * 1 items start the embedded YouTube player, and every other type shows the cover image.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Presenter;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;
import com.Zaltalin.TgApp.V2.NewMeVideos.Model.INewMeVideoPlayerModel;
import com.Zaltalin.TgApp.V2.NewMeVideos.Model.NewMeVideoPlayerModelImpl;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity.INewMeVideoPlayerActivity;

public class NewMeVideoPlayerPresenterImpl implements INewMeVideoPlayerPresenter {

    private INewMeVideoPlayerActivity view;
    private INewMeVideoPlayerModel model;

    public NewMeVideoPlayerPresenterImpl(INewMeVideoPlayerActivity view) {

        this.view = view;
        this.model = new NewMeVideoPlayerModelImpl();
    }

    @Override
    public void onCreate(NewMeVideosDetails itemsDetails) {

        if(view != null){

            if(model != null){

                // Components must exist before the toolbar, title and media calls below can set
                // them.
                view.initComponents();
                view.setFont();
                view.setToolbar();

                model.setItemDetails(itemsDetails);
                view.setTitle(model.getItemDetails().getTitle());
                view.setDescription(model.getItemDetails().getDescription());

                // A type 1 item is a video, and any other value is treated as an image item
                // showing its cover.
                if(model.getItemDetails().getType() == 1){

                    view.hideImgFile();

                    // An empty id or the literal text "null" skips player initialisation, leaving
                    // the image hidden.
                    if(!model.getItemDetails().getIdVideoUrl().equals("") && !model.getItemDetails().getIdVideoUrl().equals("null")){

                        view.initializeYoutube(model.getItemDetails().getIdVideoUrl());
                    }
                }else{

                    view.showImgFile();
                    view.setImgFile(model.getItemDetails().getCover());
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        // Once these are null, a later onCreate does nothing.
        if(view != null){

            view = null;
        }

        if(model != null){

            model = null;
        }
    }
}
