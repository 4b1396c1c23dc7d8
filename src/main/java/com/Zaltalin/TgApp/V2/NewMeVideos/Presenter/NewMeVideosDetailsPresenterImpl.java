/*
 * Hands a pack's item list to the view and decides where each tap leads. Free items always open.
 * For a paid item, the needed field must be present, or the subscription dialog opens with the
 * model's credits URL. That field is the link for type 2 and the video id for any other type.
 * processClick sends type 2 to the streaming player by link and other types to the regular player
 * with the whole item.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Presenter;

import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;
import com.Zaltalin.TgApp.V2.NewMeVideos.Model.INewMeVideosDetailsModel;
import com.Zaltalin.TgApp.V2.NewMeVideos.Model.NewMeVideosDetailsModelImpl;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity.INewMeVideosDetails;

import java.util.ArrayList;

public class NewMeVideosDetailsPresenterImpl implements INewMeVideosDetailsPresenter{

    private INewMeVideosDetails view;
    private INewMeVideosDetailsModel model;

    public NewMeVideosDetailsPresenterImpl(INewMeVideosDetails view) {
        this.view = view;
        this.model = new NewMeVideosDetailsModelImpl();
    }

    @Override
    public void onCreate(ArrayList<NewMeVideosDetails> itemsNewMeVideosDetails) {

        if(view != null){

            if(model != null){

                view.initComponents();
                view.setToolbar();
                model.setItemsNewMeVideosDetails(itemsNewMeVideosDetails);
                view.loadData(model.getItemsNewMeVideosDetails());
            }
        }
    }

    @Override
    public void onDestroy() {

        if(view != null){

            view = null;
        }

        if(model != null){

            model = null;
        }
    }

    @Override
    public void onClick(int position) {

        if(view != null){

            if(model != null){

                // The position indexes the model's list directly, so a value outside its bounds
                // throws rather than being ignored.
                if(model.getItemsNewMeVideosDetails().get(position).isFree()){

                    processClick(position);
                }else{

                    // Example: a paid type 2 item with an empty link opens the dialog, while a
                    // paid type 1 item with id "abc" reaches processClick and the player.
                    if(model.getItemsNewMeVideosDetails().get(position).getType() == 2 && TextUtils.isEmpty(model.getItemsNewMeVideosDetails().get(position).getLink())){

                        view.showDialogSubscription(model.getUrlCredits());
                    }else if(model.getItemsNewMeVideosDetails().get(position).getType() != 2 && TextUtils.isEmpty(model.getItemsNewMeVideosDetails().get(position).getIdVideoUrl())){

                        view.showDialogSubscription(model.getUrlCredits());
                    }else{

                        processClick(position);
                    }
                }
            }
        }
    }

    private void processClick(int position){

        // Type 2 needs only its link, and other types pass the full item so the player can read
        // title, description and media.
        if(model.getItemsNewMeVideosDetails().get(position).getType() == 2){

            view.navegateToNewMeVideoPlayerStreaming(model.getItemsNewMeVideosDetails().get(position).getLink());
        }else{

            view.navegateToNewMeVideoPlayer(model.getItemsNewMeVideosDetails().get(position));
        }
    }
}
