/*
 * Fills the player screen from one details item. onCreate prepares the view, stores the item in
 * the model, shows its title and description, then picks the media by the item's type. The type
 * "image" shows the cover. The type "video" hides the image and starts the YouTube player when a
 * link is present. Any other type falls back to the cover. onDestroy drops both references.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Presenter;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.Zaltalin.TgApp.V2.Mindfulness.Model.IMindfulnessVideoPlayerModel;
import com.Zaltalin.TgApp.V2.Mindfulness.Model.MindfulnessVideoPlayerModelImpl;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Activity.IMindfulnessVideoPlayer;

public class MindfulnessVideoPlayerPresenterImpl implements IMindfulnessVideoPlayerPresenter {

    private IMindfulnessVideoPlayer view;
    private IMindfulnessVideoPlayerModel model;

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////////////////////////////
    public MindfulnessVideoPlayerPresenterImpl(IMindfulnessVideoPlayer view) {
        this.view = view;
        this.model = new MindfulnessVideoPlayerModelImpl();
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // View events
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(MindfulnessDetails itemDetails) {
        if (view != null && model != null) {
            view.initComponents();
            view.setFont();
            view.setToolbar();
            model.setMindfulnessDetails(itemDetails);
            view.setTitle(model.getItemDetails().getTitle());
            view.setDescription(model.getItemDetails().getDescription());

            // Type strings are matched exactly and with case, so for example "Video" takes the
            // final branch and shows the cover.
            if (model.getItemDetails().getType().equals("image")){
                view.showImgFile();
                view.setImgFile(model.getItemDetails().getCover());
            }else if(model.getItemDetails().getType().equals("video")){
            // The image is made invisible rather than removed, so it keeps its space in the
            // layout.
            view.hideImgFile();
                // The player is not started when the link is empty or is the literal text "null";
                // the image stays hidden in that case, so neither media is shown.
                if (!model.getItemDetails().getLink().equals("") && !model.getItemDetails().getLink().equals("null"))
                    view.initializeYoutube(model.getItemDetails().getLink());
            }else{
                view.showImgFile();
                view.setImgFile(model.getItemDetails().getCover());
            }
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model = null;
        }
    }
}
