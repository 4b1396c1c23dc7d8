/*
 * Shows one details item: its title, its description, and either a cover image or an embedded
 * YouTube video. start puts the item in the intent. onCreate reads it back and hands it to the
 * presenter, which calls initComponents, setFont and setToolbar, then the text setters, then the
 * image or YouTube methods. initializeYoutube stores the link and starts the player fragment
 * asynchronously; when initialization succeeds, the stored link is loaded as a video. Up and back
 * finish the activity, and onDestroy detaches the presenter first.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.Zaltalin.TgApp.V2.Mindfulness.Presenter.IMindfulnessVideoPlayerPresenter;
import com.Zaltalin.TgApp.V2.Mindfulness.Presenter.MindfulnessVideoPlayerPresenterImpl;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.loopj.android.image.SmartImageView;

/**
 * Listens for YouTube player initialization itself, so the initialize call in initializeYoutube
 * reports back to onInitializationSuccess.
 */
public class MindfulnessVideoPlayerActivity extends TgBaseActivity implements IMindfulnessVideoPlayer, YouTubePlayer.OnInitializedListener {

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Binding variables
    ////////////////////////////////////////////////////////////////////////////////////////////
    @BindView(R.id.view2) CoordinatorLayout view2;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.img_urlFile) SmartImageView img_urlFile;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_description) TextView tv_description;
    ////////////////////////////////////////////////////////////////////////////////////////////
    // Global variables
    ////////////////////////////////////////////////////////////////////////////////////////////
    private IMindfulnessVideoPlayerPresenter presenter;
    private MindfulnessDetails itemDetails;
    /**
     * Holds the link between initializeYoutube and the asynchronous success callback; it stays
     * empty when no video is started.
     */
    private String urlYoutube = "";


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Onstart activity
    //////////////////////////////////////////////////////////////////////////////////////////////
    public static void start(Context context, MindfulnessDetails itemDetails) {
        Intent starter = new Intent(context, MindfulnessVideoPlayerActivity.class);
        // The key must match the one onCreate reads.
        starter.putExtra("ITEM_DETAILS", itemDetails);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mindfulness_video_player);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, itemDetails stays null and is passed to the presenter as it is.
            itemDetails = extras.getParcelable("ITEM_DETAILS");
        }

        // Created after setContentView because the presenter's onCreate binds views and fills them
        // at once.
        presenter = new MindfulnessVideoPlayerPresenterImpl(this);
        presenter.onCreate(itemDetails);
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Init components
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void setToolbar() {
        // Needs the bound toolbar, so initComponents must run first; the custom title TextView
        // stands in for the toolbar's own title, which is cleared below.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_mindfulness).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The back arrow is set only when an action bar exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void initComponents() {
        // Binds the annotated fields; the setters below read them, and the presenter calls this
        // before any of them.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setFont() {
        // Applies the default font to the views inside the bound view2 layout, so it must follow
        // initComponents.
        FontChangeCrawler fontChanger = FontFunctions.getDefaultFontChangeCrawler(this);
        fontChanger.replaceFonts(view2);
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Fill data
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void setTitle(String title) {
        // Shown in upper case, following the device's default locale rules.
        tv_title.setText(title.toUpperCase());
    }

    @Override
    public void setImgFile(String urlFile) {
        // SmartImageView fetches and shows the image found at this URL.
        img_urlFile.setImageUrl(urlFile);
    }

    @Override
    public void showImgFile() {
        img_urlFile.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideImgFile() {
        // INVISIBLE keeps the image's space in the layout; it does not collapse as GONE would.
        img_urlFile.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initializeYoutube(String urlYoutube) {
        // Stored first because the video is loaded only later, in onInitializationSuccess.
        this.urlYoutube = urlYoutube;
        try {
            // Looks up the player fragment declared in the layout; any exception in the lookup or
            // initialize call is printed, and no video starts.
            YouTubePlayerSupportFragment youtubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_view);
            // Initialization is asynchronous, uses the key from the string resource, and reports
            // to this activity as listener.
            youtubeFragment.initialize(getString(R.string.key), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDescription(String description) {
        tv_description.setText(description);
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Youtube events
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // loadVideo takes a video id and starts playback; the stored link is passed as it is, so
        // it must be in that form.
        youTubePlayer.loadVideo(urlYoutube);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Events
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        // The toolbar's back arrow arrives as android.R.id.home and closes this screen; other
        // items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void onBackPressed() {
        try {
            // Finishes directly instead of calling the superclass.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the superclass teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
