/*
 * Shows one video item. start() packs a NewMeVideosDetails into the intent, and onCreate unpacks
 * it and hands it to a NewMeVideoPlayerPresenterImpl that holds this activity and drives the
 * screen through the INewMeVideoPlayerActivity methods. Views are bound only in initComponents, so
 * it has to run before any method that touches them. initializeYoutube stores the value to play in
 * urlYoutube and starts the YouTube fragment. The library later calls onInitializationSuccess,
 * which reads that field and loads it. youTubePlayer is kept only after a successful
 * initialization and is dropped on failure or destroy.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;
import com.Zaltalin.TgApp.V2.NewMeVideos.Presenter.INewMeVideoPlayerPresenter;
import com.Zaltalin.TgApp.V2.NewMeVideos.Presenter.NewMeVideoPlayerPresenterImpl;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.loopj.android.image.SmartImageView;

import javax.annotation.Nullable;

public class NewMeVideoPlayerActivity extends TgBaseActivity implements INewMeVideoPlayerActivity, YouTubePlayer.OnInitializedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.img_urlFile)
    SmartImageView img_urlFile;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.view2)
    CoordinatorLayout view2;


    private INewMeVideoPlayerPresenter presenter;
    private NewMeVideosDetails itemDetails;
    /**
     * Written by initializeYoutube and read by onInitializationSuccess. It starts as an empty
     * string, so a callback that runs without an earlier initializeYoutube never reads null.
     */
    private String urlYoutube = "";
    /**
     * The player handed over by a successful initialization. It is null before that, after a
     * failure and after onDestroy.
     */
    @Nullable
    private YouTubePlayer youTubePlayer;

    /**
     * The item travels as a Parcelable under ITEM_DETAILS, the same key onCreate reads, so both
     * sides must change together.
     */
    public static void start(Context context, NewMeVideosDetails itemsNewMeVideosDetails) {
        Intent starter = new Intent(context, NewMeVideoPlayerActivity.class);
        starter.putExtra("ITEM_DETAILS", itemsNewMeVideosDetails);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mindfulness_video_player);
        // Logs the analytics event View_Virtuales_Item, with no parameters, each time the screen
        // is created.
        ClassApplication.getInstance().logAnalyticsEvent("View_Virtuales_Item", null);

        Bundle extras = getIntent().getExtras();

        // With no extras, itemDetails stays null and the presenter receives null.
        if (extras != null) {
            itemDetails = extras.getParcelable("ITEM_DETAILS");
        }

        // No views are bound at this point. Binding happens only when initComponents is called.
        presenter = new NewMeVideoPlayerPresenterImpl(this);
        presenter.onCreate(itemDetails);
    }

    /**
     * Dereferences toolbar, so initComponents must have bound the views first. The title is set in
     * uppercase in the custom title view, the toolbar's own title is cleared, and the up arrow is
     * enabled for onOptionsItemSelected.
     */
    @Override
    public void setToolbar() {
        final TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(ClassApplication.getContext().getString(R.string.txt_virtuales).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this, this);
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(view2);
    }

    @Override
    public void setTitle(String title) {
        // Empty, null and the literal text "null" in any letter case all show the txt_not_title
        // placeholder. For example, "NULL" or "" gives the placeholder, while "Intro" is shown as
        // "INTRO".
        if (!TextUtils.isEmpty(title) && !"null".equalsIgnoreCase(title)) {
            tv_title.setText(title.toUpperCase());
        } else {
            tv_title.setText(R.string.txt_not_title);
        }
    }

    @Override
    public void setImgFile(String urlFile) {
        // SmartImageView loads the picture from the given URL. Visibility is controlled separately
        // by showImgFile and hideImgFile.
        img_urlFile.setImageUrl(urlFile);
    }

    @Override
    public void showImgFile() {
        img_urlFile.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideImgFile() {
        // INVISIBLE keeps the image's space in the layout, so the views around it do not shift.
        img_urlFile.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initializeYoutube(String urlYoutube) {

        try {
            // The value is stored before initialize because playback only starts later, in
            // onInitializationSuccess, which reads the field. If youtube_view is missing or is not
            // a YouTubePlayerSupportFragment, the exception is caught and logged and no video
            // plays.
            this.urlYoutube = urlYoutube;
            YouTubePlayerSupportFragment youtubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_view);
            youtubeFragment.initialize(getString(R.string.key), this);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void setDescription(String description) {
        // Uses the same rule as setTitle: empty, null or "null" shows txt_not_description. Any
        // other text is shown unchanged, not uppercased.
        if (!TextUtils.isEmpty(description) && !"null".equalsIgnoreCase(description)) {
            tv_description.setText(description);
        } else {
            tv_description.setText(R.string.txt_not_description);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.youTubePlayer = youTubePlayer;
        // When wasRestored is true, the player has brought back its earlier state, so the video is
        // not loaded again and playback is not restarted.
        if (this.youTubePlayer != null && !wasRestored) {
            youTubePlayer.loadVideo(urlYoutube);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // A failure only drops the player reference. The result is not shown to the user.
        this.youTubePlayer = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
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
        super.onDestroy();
        // presenter is dereferenced without a check, so this relies on onCreate having run.
        // Setting youTubePlayer to null then drops this activity's reference to the library's
        // player.
        presenter.onDestroy();
        if (youTubePlayer != null) {
            this.youTubePlayer = null;
        }
    }


}
