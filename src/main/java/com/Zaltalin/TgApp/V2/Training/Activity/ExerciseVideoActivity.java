/*
 * Runs one screen of a training routine: a pager with one DetailExercise page per exercise, a
 * three-tab area for exercise detail, statistics and muscles, a video player, and a floating
 * action menu. onCreate binds the views, sets up the toolbar, tabs and buttons, and creates the
 * presenter. It then calls receiveData, which hands the exercise list, session and origin to the
 * presenter. The presenter drives the screen back through the IExerciseVideo methods here. Most
 * chrono and button calls are forwarded to the current page's fragment, held in the fragment
 * field, and do nothing while that field is null or not a DetailExercise. The presenter and the
 * selected exercisePhase are static, so the static video listener can reach them.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.TextureVideoView;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.CustomProgressTab;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Training.Adapter.SmartFragmentStatePagerAdapter;
import com.Zaltalin.TgApp.V2.Training.Adapter.StatisticHistoryAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesRoutineByPartsResult;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Fragment.DetailExercise;
import com.Zaltalin.TgApp.V2.Training.Graph.GraphController;
import com.Zaltalin.TgApp.V2.Training.Presenter.ExerciseVideoPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.Presenter.IExerciseVideoPresenter;
import com.Zaltalin.TgApp.V2.Training.View.IExerciseVideo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides acting as the presenter's view, it handles clicks from the three floating buttons, dims
 * the frame while the floating menu is open, and reports tab switches.
 */
public class ExerciseVideoActivity extends TgBaseActivity implements IExerciseVideo, View.OnClickListener, FloatingActionsMenu.OnFloatingActionsMenuUpdateListener, TabHost.OnTabChangeListener {
    // ::::::::::::::: View/UI :::::::::::::::
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Gets the whole exercise list and the selected index on every page selection and whenever the
     * presenter reports validated exercises.
     */
    @BindView(R.id.custom_progress_tab_exercices)
    CustomProgressTab custom_progress_tab_exercices;

    /**
     * Its background alpha is the dimming layer: 240 of 255 while the floating menu is expanded, 0
     * when collapsed.
     */
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // :::::::::::: Tab Detallado :::::::::::::::::
    @BindView(R.id.tv_titleHeader)
    TextView tv_titleHeader;
    @BindView(R.id.tv_titleExerciseHeader)
    TextView tv_titleExerciseHeader;
    @BindView(R.id.img_arrow_exercise)
    ImageView img_arrow_exercise;
    @BindView(R.id.iv_bodyPart)
    ImageView iv_bodyPart;
    @BindView(R.id.tv_groupMuscle)
    TextView tv_groupMuscle;
    @BindView(R.id.tv_muscle)
    TextView tv_muscle;

    /**
     * Created in setupViewPager; pageSelected asks it for the fragment at a position, so it must
     * exist before any page is selected.
     */
    private SectionsPagerAdapter adapter;
    /**
     * Fragment of the page currently shown. Every forwarding method checks instanceof
     * DetailExercise, so setting it to null turns those calls into no-ops until pageSelected
     * assigns it again.
     */
    private Fragment fragment;
    @BindView(R.id.iv_imgExercise)
    ImageView iv_imgExercise;
    @BindView(R.id.player)
    TextureVideoView player;
    @BindView(R.id.menu_fab)
    FloatingActionsMenu menu_fab;

    @BindView(R.id.actionButton_showDetailsRoutine)
    FloatingActionButton actionButton_showDetailsRoutine;
    @BindView(R.id.actionButton_finishRoutine)
    FloatingActionButton actionButton_finishRoutine;
    @BindView(R.id.actionButton_finishSession)
    FloatingActionButton actionButton_finishSession;
    //::::::::::::::::::::::::::::::::::::::::
    // TAB INDICADORES
    @BindView(R.id.tabHost)
    TabHost tabHost;

    //:::::::::::: Tab Estadisticas :::::::::::
    @BindView(R.id.barchart_statistics)
    BarChart barchart_statistics;
    @BindView(R.id.lv_statisticsHistory)
    ListView lv_statisticsHistory;
    @BindView(R.id.tv_titleHeaderStatistics)
    TextView tv_titleHeaderStatistics;
    @BindView(R.id.scrollView_Statistics)
    ScrollView scrollView_Statistics;
    @BindView(R.id.container_stadistics)
    LinearLayout container_stadistics;
    @BindView(R.id.container_noDataStadistics)
    RelativeLayout container_noDataStadistics;
    @BindView(R.id.tv_noDataStadistics)
    TextView tv_noDataStadistics;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    //:::::::::::: Tab Musculos ::::::::::::::
    @BindView(R.id.container_groupMuscle)
    LinearLayout container_groupMuscle;
    @BindView(R.id.container_noDataGroupMuscle)
    RelativeLayout container_noDataGroupMuscle;
    @BindView(R.id.tv_noDataGroupMuscle)
    TextView tv_noDataGroupMuscle;

    // :::::::::::::::: Font :::::::::::::::::::
    private Typeface tradeGothic;

    // ::::::::::::::: Variables ::::::::::::
    private int positionSelectExercise;
    /**
     * Static; pageSelected sets it to the exercise at the selected index, and loadImgExercise
     * reads its URL from here.
     */
    public static ExercisePhase exercisePhase;
    private SummaryWorkoutRoutine summaryWorkoutRoutine;
    private Session itemSession;
    /**
     * Filled from the ExercisesRoutineByPartsResult singleton in receiveData, not from an intent
     * extra.
     */
    private ArrayList<ExercisePhase> itemsExercisesRoutineByParts = new ArrayList<>();
    /**
     * Points at the same list the adapter pages over, so an index from onPageSelected maps to the
     * same exercise here.
     */
    private ArrayList<ExercisePhase> itemsRoutineExercisesProcessed = new ArrayList<>();
    private String itemsExercisesRoutine;
    /**
     * Index of the page last passed to pageSelected; sent to the presenter with every
     * floating-button click.
     */
    private int positionSelectedExercise;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Comes from the ORIGIN_CUSTOM extra (0 when absent). It goes to the presenter and into every
     * DetailExercise the adapter creates.
     */
    private int origin = 0;
    /**
     * True only when the user leaves through back or the toolbar home button. onResume resets it,
     * and onStop passes it to the presenter.
     */
    private boolean onBackPressed = false;
    /**
     * Static so the static listenerTextureVideoView can call it; each onCreate replaces it with a
     * presenter bound to the new activity.
     */
    private static IExerciseVideoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife binds, or every @BindView field stays
        // null.
        setContentView(R.layout.activity_exercise_video_v2);
        // Binding comes first because every later step touches bound views. The presenter is
        // created before receiveData because receiveData calls presenter.onResume. onMenuCollapsed
        // sets the starting alpha to 0. If any step throws, the rest are skipped and the exception
        // is only printed.
        try {
            ButterKnife.bind(this, this);
            setToolbar();
            setFont();
            listener();
            setupTabHost();
            initTabHost();
            customStyleTabHost();
            setCustomColorPressed();
            onMenuCollapsed();
            presenter = new ExerciseVideoPresenterImpl(this);
            receiveData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empties the bundle after the superclass has written into it, so nothing the superclass
        // stored is kept for a recreated activity.
        outState.clear();
    }

    @Override
    public void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // The title string is upper-cased with the device's default locale.
        titleToolbar.setText(getResources().getString(R.string.txt_daily_training_option).toUpperCase());
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // An empty built-in title leaves only the custom title TextView visible once the toolbar
        // becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null; the back arrow is only configured when an action
        // bar exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        tradeGothic = Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        Funciones.setFont(this, tv_titleHeader);
        Funciones.setFont(this, tv_muscle);
        Funciones.setFont(this, tv_groupMuscle);
        Funciones.setFont(this, tv_titleHeaderStatistics);
        Funciones.setFont(this, tv_titleExerciseHeader);
        Funciones.setFont(this, tv_noDataStadistics);
        Funciones.setFont(this, tv_noDataGroupMuscle);
    }

    @Override
    public void listener() {
        // All three floating buttons share onClick, which passes the clicked view id to the
        // presenter.
        actionButton_showDetailsRoutine.setOnClickListener(this);
        actionButton_finishRoutine.setOnClickListener(this);
        actionButton_finishSession.setOnClickListener(this);
        menu_fab.setOnFloatingActionsMenuUpdateListener(this);
        tabHost.setOnTabChangedListener(this);
    }

    @Override
    public void receiveData() {
        try {
            // Intent extras fall back to 0 or null when missing, so a launch without
            // POSITION_SELECT_EXERCISE opens the first exercise.
            itemsExercisesRoutineByParts = ExercisesRoutineByPartsResult.getInstance().getData();
            positionSelectExercise = getIntent().getIntExtra("POSITION_SELECT_EXERCISE", 0);
            itemSession = getIntent().getParcelableExtra("ITEM_SESSION");
            summaryWorkoutRoutine = getIntent().getParcelableExtra("SUMMARY_WORKOUT_ROUTINE");
            itemsExercisesRoutine = getIntent().getStringExtra("ITEMS_EXERCISES_ROUTINE");
            origin = getIntent().getIntExtra("ORIGIN_CUSTOM", 0);

            // This also runs again through updateView when a session continues, so the presenter
            // receives a freshly read list and session each time.
            presenter.onResume(itemsExercisesRoutineByParts, itemSession, origin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The presenter picks the action from the view id and gets the index of the exercise
        // currently shown.
        presenter.onClickListener(view.getId(), positionSelectedExercise);
    }

    // ::::::::::::::: PAGER ::::::::::::::::
    public class SectionsPagerAdapter extends SmartFragmentStatePagerAdapter {

        /**
         * Same list object that the activity keeps in itemsRoutineExercisesProcessed.
         */
        ArrayList<ExercisePhase> itemsExercisesRoutineByParts;
        Session session;

        public SectionsPagerAdapter(FragmentManager fm, ArrayList<ExercisePhase> itemsExercisesRoutineByParts, Session itemSession) {
            super(fm);
            this.itemsExercisesRoutineByParts = itemsExercisesRoutineByParts;
            session = itemSession;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its exercise, its index, the full list, the activity's origin as read
            // when the page is created, and the session.
            return DetailExercise.newInstance(itemsExercisesRoutineByParts.get(position), position, itemsExercisesRoutineByParts, origin, session);
        }

        @Override
        public int getCount() {
            // An empty list gives zero pages, and then no page is ever selected.
            return itemsExercisesRoutineByParts.size();
        }
    }

    @Override
    public void setupViewPager(ArrayList<ExercisePhase> itemsExercisesRoutineByParts, Session itemSession) {
        try {

            // Plain reference assignment, so the adapter and pageSelected index into the very same
            // list.
            itemsRoutineExercisesProcessed = itemsExercisesRoutineByParts;

            adapter = new SectionsPagerAdapter(getSupportFragmentManager(), itemsExercisesRoutineByParts, itemSession);
            viewPager.setAdapter(adapter);

            // Only onPageSelected does work; scroll progress and scroll state are ignored.
            onPageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    pageSelected(position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

            viewPager.addOnPageChangeListener(onPageChangeListener);

            // After setAdapter, page 0 is already current, and ViewPager does not report a
            // selection for the page it already shows. For index 0 the listener is therefore
            // called by hand. Any other start index, for example 3, is reached with
            // setCurrentItem(3, false), without animation, and the listener fires pageSelected(3).
            if (positionSelectExercise != 0)
                viewPager.setCurrentItem(positionSelectExercise, false);
            else
                onPageChangeListener.onPageSelected(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Central update for a newly shown exercise. fragment and exercisePhase are set before the
     * presenter call because the presenter's callbacks, such as loadImgExercise and the chrono
     * forwards, read them.
     */
    private void pageSelected(int position) {
        positionSelectedExercise = position;
        // instantiateItem returns the fragment the adapter holds for that position, creating it if
        // needed, so later forwards reach the visible page.
        fragment = (Fragment) adapter.instantiateItem(viewPager, position);
        exercisePhase = itemsRoutineExercisesProcessed.get(position);
        presenter.updateViewInformationExercise(exercisePhase, position);
        custom_progress_tab_exercices.setPosition(itemsRoutineExercisesProcessed, position);
    }



    //:::::::::::::::::::::::::::::::::::::::::::::::::
    // MENU FLOTANTE
    // ::::::::::::::::::::::::::::::::::::::::::::::::

    @Override
    public void onMenuExpanded() {
        // Near-opaque dim (240 of 255) behind the expanded floating menu.
        frame_layout.getBackground().setAlpha(240);
    }

    @Override
    public void onMenuCollapsed() {
        // Fully transparent again. This is also called once from onCreate to set the starting
        // state.
        frame_layout.getBackground().setAlpha(0);
    }

    // :::::::::::::::::::::::::::::::::::::::::::
    // TAB WIDGET
    // :::::::::::::::::::::::::::::::::::::::::::

    @Override
    public void onTabChanged(String tabId) {
        // Analytics are logged for every tab. Only index 1, the statistics tab tagged "TAB 2", is
        // reported to the presenter.
        notifyAnalytics(tabId);
        switch (tabHost.getCurrentTab()) {
            case 1:
                presenter.onTabChanged(1);
                break;
        }
    }

    private void notifyAnalytics(String tabId){
        // The tags compared here must match the ones given to newTabSpec in initTabHost; any other
        // tag logs nothing.
        if (tabId.equals("TAB 1")) {
            ClassApplication.getInstance().logAnalyticsEvent("View_Training_Detalle_Ejercicio", null);
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Tab_EntrenoDetalleScreen_Ejercicio", null);
        } else if (tabId.equals("TAB 2")) {
            ClassApplication.getInstance().logAnalyticsEvent("View_Training_Detalle_Estadistica", null);
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Tab_EntrenoDetalleScreen_Estadistic", null);
        } else if (tabId.equals("TAB 3")) {
            ClassApplication.getInstance().logAnalyticsEvent("View_Training_detalle_Musculos", null);
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Tab_EntrenoDetalleScreen_Musculos", null);
        }
    }

    @Override
    public void setupTabHost() {
        // TabHost.setup must run before tabs are added, which is why onCreate calls this before
        // initTabHost.
        tabHost.setup();
    }

    @Override
    public void initTabHost() {
        // Adding the specs in this order makes "TAB 1", "TAB 2" and "TAB 3" the tab indices 0, 1
        // and 2 that onTabChanged and customStyleTabHost rely on.
        TabHost.TabSpec spec1 = tabHost.newTabSpec("TAB 1");
        spec1.setContent(R.id.tabExercise);
        String txtTabExercise = getResources().getString(R.string.txt_tab_exercise);
        spec1.setIndicator(txtTabExercise);
        TabHost.TabSpec spec2 = tabHost.newTabSpec("TAB 2");
        spec2.setContent(R.id.tabStadistics);
        String txtTabStadistics = getResources().getString(R.string.txt_tab_stadistics);
        spec2.setIndicator(txtTabStadistics);
        TabHost.TabSpec spec3 = tabHost.newTabSpec("TAB 3");
        spec3.setContent(R.id.tabMuscle);
        String txtTabMuscle = getResources().getString(R.string.txt_tab_muscle);
        spec3.setIndicator(txtTabMuscle);

        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);
    }

    @Override
    public void customStyleTabHost() {

        // The fixed indices 0 to 2 depend on initTabHost having already added exactly these three
        // tabs.
        tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.style_tab_selector_type_1_v2);
        tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.style_tab_selector_type_1_v2);
        tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.style_tab_selector_type_1_v2);

        tabHost.getTabWidget().setDividerDrawable(R.drawable.divider_tabwidget_entreno_diario);

        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            // Each tab indicator is looked up for the platform title TextView, so the size, font
            // and color can be applied to its text.
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            // The one-argument setTextSize uses scaled-pixel units, so this is 14sp.
            tv.setTextSize(14);
            Funciones.setFont(this, tv);
            setTextColor(tv);
        }
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::
    // COLOR TEXT/FONT
    //:::::::::::::::::::::::::::::::::::::::::::::::

    @Override
    public void setTextColor(TextView textView) {
        // Below API 23 the one-argument getColorStateList is used. From API 23 the overload with a
        // theme argument is used, here with null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            textView.setTextColor(getResources().getColorStateList(R.color.text_tab_indicator));
        else
            textView.setTextColor(getResources().getColorStateList(R.color.text_tab_indicator, null));
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::
    // MANEJO DE VIDEOS VIEW
    //:::::::::::::::::::::::::::::::::::::::::::::::

    @Override
    public void loadUrlVideo(String urlVideo) {
        // Sets the source on the bound player instance. Playback itself goes through the static
        // play in playVideo.
        player.setDataSource(urlVideo);
    }

    @Override
    public void playVideo() {
        // play is static on TextureVideoView, so it works on the player state shared through that
        // class, not on this instance.
        TextureVideoView.play();
    }

    @Override
    public void pauseVideo() {
        player.pause();
    }

    @Override
    public void stopVideo() {
        player.stop();
    }

    @Override
    public void stopVideo(boolean stateBackground) {
        player.stop(stateBackground);
    }

    @Override
    public void showButtonPlay(boolean state) {
        // Both checks are needed: the page must be a DetailExercise and its play icon must already
        // be bound, or the call is skipped.
        if (fragment instanceof DetailExercise)
            if (((DetailExercise) fragment).ic_play != null)
                ((DetailExercise) fragment).showButtonPlay(state);
    }

    @Override
    public void showButtonPause(boolean state) {
        if (fragment instanceof DetailExercise)
            if (((DetailExercise) fragment).ic_pause != null)
                ((DetailExercise) fragment).showButtonPause(state);
    }

    // Este método inicia la reproducción del vídeo automaticamente
    @Override
    public void autoPlay(MediaPlayer mp) {
        // Starts whatever player the caller passes in, with no state checks here.
        mp.start();
    }

    // :::::::::::::::::::::: FREE VideoView RESOURCES ::::::::::::::::::
    // Detiene y libera el reproductor compartido
    @Override
    public void freeVideoViewResources() {
        // Works on the player shared statically by TextureVideoView. Setting it to null afterwards
        // tells later code that no player exists. Any exception is only printed.
        try {
            if (TextureVideoView.mMediaPlayer != null) {
                TextureVideoView.mMediaPlayer.stop();
                TextureVideoView.mMediaPlayer.release();
                TextureVideoView.mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::
    // MANEJO DE IMÁGENES
    //:::::::::::::::::::::::::::::::::::::::::::::::

    @Override
    public void loadImgExercise(String imgExercise, int idTypeWorkout) {
        try {

            // Types 5, 7 and 6 load identically with a fitCenter request option. Any other type
            // switches the view to FIT_XY and loads with no options. In every branch the URL comes
            // from the static exercisePhase set in pageSelected.
            if (idTypeWorkout == 5) {

                Glide.with(this).load(exercisePhase.getUrlExercise()).apply(new RequestOptions().fitCenter()).into(iv_imgExercise);

            } else if (idTypeWorkout == 7) {

                Glide.with(this).load(exercisePhase.getUrlExercise()).apply(new RequestOptions().fitCenter()).into(iv_imgExercise);

            } else if (idTypeWorkout == 6) {

                Glide.with(this).load(exercisePhase.getUrlExercise()).apply(new RequestOptions().fitCenter()).into(iv_imgExercise);

            } else {
                iv_imgExercise.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this).load(exercisePhase.getUrlExercise()).into(iv_imgExercise);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showImgExercise(boolean state) {
        // INVISIBLE keeps the view's space in the layout, unlike the GONE used by the container
        // toggles further down.
        if (state)
            iv_imgExercise.setVisibility(View.VISIBLE);
        else
            iv_imgExercise.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showVideoExercise(boolean state) {
        if (state)
            player.setVisibility(View.VISIBLE);
        else
            player.setVisibility(View.INVISIBLE);
    }


    //:::::::::::::::::::::::::::::::::::::::::::::::
    // MANEJO DE COLORES
    //:::::::::::::::::::::::::::::::::::::::::::::::

    @Override
    public void setCustomColorPressed() {
        setBackgroundStateActionButton(actionButton_showDetailsRoutine);
        setBackgroundStateActionButton(actionButton_finishRoutine);
        setBackgroundStateActionButton(actionButton_finishSession);
    }

    @Override
    public void setBackgroundStateActionButton(FloatingActionButton view) {
        // Every floating button gets the same pressed color. The show and hide methods call this
        // again each time they change a button's state.
        view.setColorPressedResId(R.color.f_Cabecera_tg);
    }

    // ::::::::::::::::::::::::::::::::::::::::::::::
    // BACK TO THE BEGINNING OF THE ROUTINE
    //  ::::::::::::::::::::::::::::::::::::::::::::::

    @Override
    public void onBackToTheBeginningOfTheRoutine(int position) {

        try {

            fragment = null;
            // When the target equals the start position from the intent, or the pager already
            // shows it, pageSelected runs directly. Otherwise "fragment" is restored when
            // onPageSelected fires for the new page.
            if (position == positionSelectExercise || position == viewPager.getCurrentItem()) {
                pageSelected(position);
                // Reached when no page change will fire onPageSelected. pageSelected is called
                // directly, and the setCurrentItem call then has no page change to report.
                viewPager.setCurrentItem(position);
            }else{
                viewPager.setCurrentItem(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinishRoutine() {

        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ::::::::::::::::::::::::::::::::::::::::::::::
    // CHRONOS
    //  ::::::::::::::::::::::::::::::::::::::::::::::

    // CUSTOM COLOR CHRONO REST
    @Override
    public void onLoadRest(int series, int repetitions) {
        // Order matters for the display: chrono color first, then container 1 shown and container
        // 2 hidden, then the rest chrono is loaded with the series and repetitions.
        if (fragment instanceof DetailExercise) {
            ((DetailExercise) fragment).customColorChronoRest();
            ((DetailExercise) fragment).showContainerType1(true);
            ((DetailExercise) fragment).showContainerType2(false);
            ((DetailExercise) fragment).showChronoRest(series, repetitions);
        }
    }

    @Override
    public void updateDateChrono(int series, String repetitions) {
        // The series count is turned into text before it is passed to the page.
        if (fragment instanceof DetailExercise) {
            ((DetailExercise) fragment).updateView(String.valueOf(series), repetitions);
        }
    }

    // :::::::::::::::::::::::::::::::::::::
    // CHANGE EXERCISE NEXT
    // :::::::::::::::::::::::::::::::::::::

    @Override
    public void onChangeExercise() {
        // The presenter decides whether the routine is on its last exercise and what happens next.
        presenter.checkLastExerciseRoutine();
    }



    // :::::::::::::::::::::::::::::::::::::
    // SELECT NEXT EXERCISE IN ROUTINE
    // :::::::::::::::::::::::::::::::::::::

    @Override
    public void onChangeNextExercise() {

        try {
            // Clearing fragment stops forwards to the old page. It is set again only when the page
            // change fires onPageSelected for the next index.
            fragment = null;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToFinishRoutineActivity(String itemsExercisesRoutineByParts) {

        try {
            // Passes the summary received at launch together with the string supplied by the
            // presenter; this parameter shadows the list field of the same name.
            Intent intent = new Intent(this, FinishRoutineWorkoutActivity.class);
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", summaryWorkoutRoutine);
            intent.putExtra("ITEMS_EXERCISES_ROUTINE", itemsExercisesRoutineByParts);
            startActivity(intent);
            // Same slide-in transition as the other screens this activity opens.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
    
        } catch (Exception e) {
            e.printStackTrace();
        }
    
    }

    @Override
    public void restChrono() {
        if (fragment instanceof DetailExercise) {
            ((DetailExercise) fragment).resetChronoRest();
        }
    }

    @Override
    public void resetExecutionChrono() {
        if (fragment instanceof DetailExercise) {
            ((DetailExercise) fragment).resetChronoExecution();
        }
    }

    @Override
    public void customColorChrono() {
        if (fragment instanceof DetailExercise) {
            // The page's views may not be created yet, so the background view is checked before
            // the page is recolored.
            if (((DetailExercise) fragment).iv_bgChrono != null)
                ((DetailExercise) fragment).customColorChrono();
        }
    }

    @Override
    public void processChronoDuration(String duration) {

        if (fragment instanceof DetailExercise) {

            // Duration mode shows container 1 and hides container 2. Each step is guarded by its
            // own view, so a page that is only partly built still gets the parts it has.
            if (((DetailExercise) fragment).container_type1 != null)
                ((DetailExercise) fragment).showContainerType1(true);
            if (((DetailExercise) fragment).container_type2 != null)
                ((DetailExercise) fragment).showContainerType2(false);
            if (((DetailExercise) fragment).tv_chronoDuration != null)
                ((DetailExercise) fragment).loadChronoDuration(duration);
        }

    }

    @Override
    public void processChronoSeriesPerRepetitions(int series, String repetitions) {

        // Series-by-repetitions mode is the reverse of the duration mode: container 2 is shown and
        // container 1 hidden. Values load only once the first chrono text view exists.
        if (fragment instanceof DetailExercise) {
            if (((DetailExercise) fragment).container_type1 != null)
                ((DetailExercise) fragment).showContainerType1(false);
            if (((DetailExercise) fragment).container_type2 != null)
                ((DetailExercise) fragment).showContainerType2(true);
            if (((DetailExercise) fragment).tv_valueChrono1 != null)
                ((DetailExercise) fragment).loadChronoSeriesPerRepetitions(series, repetitions);
        }
    }

    @Override
    public void processChronoSeriesPerDuration(int series, String duration) {
        // Series-by-duration uses the same container layout as series-by-repetitions; only the
        // loader method differs.
        if (fragment instanceof DetailExercise) {
            if (((DetailExercise) fragment).container_type1 != null)
                ((DetailExercise) fragment).showContainerType1(false);
            if (((DetailExercise) fragment).container_type2 != null)
                ((DetailExercise) fragment).showContainerType2(true);
            if (((DetailExercise) fragment).tv_valueChrono1 != null)
                ((DetailExercise) fragment).loadChronoSeriesPerDuration(series, duration);
        }
    }


    // :::::::::::::::::::::::::::::::::::::
    // CHECK FINAL EXERCISE EXECUTION
    // :::::::::::::::::::::::::::::::::::::

    @Override
    public void checkFinalExerciseExecution(boolean finalExecutionTimer, int counterTimerEndingAnExecution) {
        try {
            // Re-registers the shared player's completion and prepared listeners with this call's
            // timer flag and counter.
            listenerTextureVideoView(finalExecutionTimer, counterTimerEndingAnExecution);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDataChronoSeriesPerDuration(int duration, int series) {
        if (fragment instanceof DetailExercise) {
            // The argument order is duration first, then series, both here and on the page.
            if (((DetailExercise) fragment).tv_valueChrono2 != null)
                ((DetailExercise) fragment).loadChronoExecution(duration, series);
        }
    }

    @Override
    public void resetCounterTimerEndingAnExecution() {
        if (fragment instanceof DetailExercise) {
            ((DetailExercise) fragment).resetCounterTimerEndingAnExecution();
        }
    }

    @Override
    public void showChronoExecutionSeriesPerDuration(boolean state) {
        if (fragment instanceof DetailExercise) {
            ((DetailExercise) fragment).showChronoExecutionSeriesPerDuration(state);
        }
    }

    @Override
    public void showChronoDuration(boolean state) {
        if (fragment instanceof DetailExercise) {
            ((DetailExercise) fragment).showChronoDuration(state);
        }
    }

    @Override
    public void resetChronoDuration() {
        if (fragment instanceof DetailExercise) {
            ((DetailExercise) fragment).resetChronoDuration();
        }
    }

    @Override
    public void navigateToEditSeriesExercise(ExercisePhase exercisePhase, Session itemSession) {
    }

    @Override
    public void navigateToShowDetails(ExercisePhase exercisePhase, Session itemSession) {

        try {
            Intent intent = new Intent(this, ShowDetailsActivity.class);
            // The details screen gets the exercise and session as parcelable extras.
            intent.putExtra("EXERCISE_PHASE", exercisePhase);
            intent.putExtra("ITEM_SESSION", itemSession);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // :::::::::::::::::::::::::::::::::::::::::::::
    // FLOATING BUTTON
    // :::::::::::::::::::::::::::::::::::::::::::::


    @Override
    public void showFloatingButton() {
        // INVISIBLE hides the menu but keeps its layout space; expanded or collapsed state is not
        // changed here.
        menu_fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFloatingButton() {
        menu_fab.setVisibility(View.INVISIBLE);
    }

    @Override
    public void closeFloatingButton() {
        // Collapses without animation. Back and home call it just before finish so the menu is
        // closed when the screen goes away.
        menu_fab.collapseImmediately();
    }

    @Override
    public void loadDataGroupMuscle(int imgGroupMuscle, String groupMuscle, String muscle) {
        try {
            // Decodes a new bitmap from the resource id on every call. releaseResources recycles
            // the bitmap shown here in onDestroy.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgGroupMuscle);
            iv_bodyPart.setImageBitmap(bitmap);
            // A null muscle or group name throws here, and the exception is only printed; the
            // image may already have been set.
            tv_muscle.setText(muscle.toUpperCase());
            tv_groupMuscle.setText(groupMuscle.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(final String message) {
        try {
            // An empty message shows no toast. A null message throws and is caught.
            if (!message.isEmpty())
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressBar() {
        // pb_sync is checked for null before its visibility is changed.
        if (pb_sync != null)
            pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        if (pb_sync != null)
            pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgressDialog() {
        // The dialog is held statically by DialogFunctions, and hideProgressDialog and onDestroy
        // read it from there.
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        try {
            // Any exception from dismissing the shared dialog is caught and printed.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListViewStatistics(List<StadisticsSeries> itemsSeries, int idTypeWorkout) {
        // A new local adapter is made on each load; it shadows the pager adapter field.
        StatisticHistoryAdapter adapter = new StatisticHistoryAdapter(this, itemsSeries, idTypeWorkout);
        lv_statisticsHistory.setAdapter(adapter);
        // The list is sized to its full content, since it sits inside a scroll view, and the
        // scroll view is then moved back to the top.
        Funciones.justifyListViewHeightBasedOnChildren(lv_statisticsHistory);
        scrollView_Statistics.scrollTo(0, 0);
    }

    @Override
    public void loadGraphStatistics(List<StadisticsSeries> itemsSeries, int idTypeWorkout) {
        GraphController graphController = new GraphController(this);
        // The chart is set up for as many entries as there are series and then filled, with an
        // empty string as the data-set label.
        graphController.initGraph(barchart_statistics, itemsSeries.size());
        graphController.setDataGraphStatistics(barchart_statistics, itemsSeries, "", idTypeWorkout);
    }

    @Override
    public void navigateToQRActivity() {
        try {
            Intent intent = new Intent(this, QRActivity.class);
            startActivity(intent);

            // animation
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitleExerciseHeader(String title) {
        // Upper-cased with the default locale; a null title throws.
        tv_titleExerciseHeader.setText(title.toUpperCase());
    }

    @Override
    public void showImgArrow() {
        img_arrow_exercise.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideImgArrow() {
        img_arrow_exercise.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateCircuitLaps(int laps) {
        if (fragment instanceof DetailExercise) {
            if (((DetailExercise) fragment).tv_valueChrono2 != null)
                ((DetailExercise) fragment).updateCircuitLaps(laps);
        }

    }

    @Override
    public void showFloatingButtonValidateSession() {
        // Enabling alone is not enough for the look; the pressed color is applied again
        // afterwards.
        actionButton_finishRoutine.setEnabled(true);
        setBackgroundStateActionButton(actionButton_finishRoutine);
    }

    @Override
    public void hideFloatingButtonValidateSession() {
        actionButton_finishRoutine.setEnabled(false);
        setBackgroundStateActionButton(actionButton_finishRoutine);
        // Disabled buttons get a separate disabled color in addition to the pressed color.
        actionButton_finishRoutine.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void showFlotaingButtonFinishSession() {
        actionButton_finishSession.setEnabled(true);
        setBackgroundStateActionButton(actionButton_finishSession);
    }

    @Override
    public void hideFloatingButtonFinishSession() {
        actionButton_finishSession.setEnabled(false);
        setBackgroundStateActionButton(actionButton_finishSession);
        actionButton_finishSession.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void showFloatingButtonMoreDetails() {
        actionButton_showDetailsRoutine.setEnabled(true);
        setBackgroundStateActionButton(actionButton_showDetailsRoutine);
    }

    @Override
    public void hideFloatingButtonMoreDetails() {
        actionButton_showDetailsRoutine.setEnabled(false);
        setBackgroundStateActionButton(actionButton_showDetailsRoutine);
        actionButton_showDetailsRoutine.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void updateGraphProgressExercisesValidated(ArrayList<ExercisePhase> itemsRoutineExercisesProcessed, int positionExerciseSelected) {
        custom_progress_tab_exercices.setPosition(itemsRoutineExercisesProcessed, positionExerciseSelected);
    }

    @Override
    public boolean showIconQR() {
        // Read from preferences each time the options menu is created.
        return InfoMenuPreferences.isQrActive();
    }

    @Override
    public void showContainerNoDataGroupMuscle(boolean state) {
        // GONE removes the view from layout, so the data and no-data containers can take each
        // other's place.
        if (state)
            container_noDataGroupMuscle.setVisibility(View.VISIBLE);
        else
            container_noDataGroupMuscle.setVisibility(View.GONE);
    }

    @Override
    public void showContainerGroupMuscle(boolean state) {
        if (state)
            container_groupMuscle.setVisibility(View.VISIBLE);
        else
            container_groupMuscle.setVisibility(View.GONE);
    }

    @Override
    public void showContainerNoDataStadistics(boolean state) {
        if (state)
            container_noDataStadistics.setVisibility(View.VISIBLE);
        else
            container_noDataStadistics.setVisibility(View.GONE);
    }

    @Override
    public void showContainerStadistics(boolean state) {
        if (state)
            container_stadistics.setVisibility(View.VISIBLE);
        else
            container_stadistics.setVisibility(View.GONE);
    }

    /**
     * Returns true when the static DetailExercise.executionTimer is null, and also when no
     * DetailExercise page is current or a check throws. It returns false only while that timer
     * object exists.
     */
    @Override
    public boolean isExecutionTimer() {
        try {
            if (fragment instanceof DetailExercise) {
                return DetailExercise.executionTimer == null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void resetChronoExecution() {
        if (fragment instanceof DetailExercise) {
            ((DetailExercise) fragment).resetChronoExecution();
        }
    }

    @Override
    public void setCalculeTraining(int idTypeWorkout, int idPartWorkout) {
        // Passes the workout type and part straight to the presenter.
        presenter.setCalculeTraining(idTypeWorkout, idPartWorkout);
    }

    @Override
    public void showContainerType1(boolean state) {
        try {
            if (fragment instanceof DetailExercise) {
                ((DetailExercise) fragment).showContainerType1(state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showContainerType2(boolean state) {
        try {
            if (fragment instanceof DetailExercise) {
                ((DetailExercise) fragment).showContainerType2(state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateView() {
        // Re-reads the singleton list and intent extras and calls presenter.onResume again, which
        // re-initialises the screen from current data.
        receiveData();
    }

    @Override
    public void onUpdateDataChronoSeriesPerDuration(int duration, int series) {
        try {
            if (fragment instanceof DetailExercise) {
                ((DetailExercise) fragment).udateDataChronoSeriesPerDuration(duration, series);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it touches only static state: the player shared by TextureVideoView and the
     * static presenter. A null shared player throws NullPointerException, which the catches here
     * do not list, so it reaches the caller.
     */
    public static void listenerTextureVideoView(final boolean finalExecutionTimer, final int counterTimerEndingAnExecution) {
        try {
            TextureVideoView.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(final MediaPlayer mp) {
                    // The timer flag and counter are the values captured when the listener was
                    // registered, not values read when playback ends.
                    presenter.chechPlayback(mp, finalExecutionTimer, counterTimerEndingAnExecution);
                }
            });

            TextureVideoView.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Marks the shared player prepared. Playback starts only if play was already
                    // requested and the view is available, and any listener is then notified. This
                    // replaces any prepared listener set before on the same player.
                    TextureVideoView.mIsVideoPrepared = true;
                    if (TextureVideoView.mIsPlayCalled && TextureVideoView.mIsViewAvailable) {
                        TextureVideoView.log("Player is prepared and play() was called.");
                        TextureVideoView.play();
                    }
                    if (TextureVideoView.mListener != null) {
                        TextureVideoView.mListener.onVideoPrepared();
                    }
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void releaseResources() {
        try {

            // The cast assumes loadDataGroupMuscle set a bitmap. With no image or another drawable
            // type the cast or null access throws, and the exception is only printed.
            BitmapDrawable drawable = (BitmapDrawable) iv_bodyPart.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            // After recycling, the bitmap's pixels are freed and it must not be drawn again, so
            // this runs only from onDestroy.
            bitmap.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ::::::::::::::::::::::::::::::::::::::::::
    // ACTION BAR
    // ::::::::::::::::::::::::::::::::::::::::::

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true in both cases, so the menu is shown even when the QR icon is not inflated.
        if (showIconQR())
            getMenuInflater().inflate(R.menu.icon_qr, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home behaves exactly like onBackPressed: the menu collapses, the flag marks a
            // deliberate exit, and the activity finishes.
            closeFloatingButton();
            onBackPressed = true;
            finish();
        } else if (id == R.id.btn_qr) {
            presenter.actionQRCode();
        } else {
            // Items not handled here go to the superclass, which decides the return value.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
    // ::::::::::::::::::::::::::::::::::::::::::
    // BACK PRESSED
    // ::::::::::::::::::::::::::::::::::::::::::
    @Override
    public void setBackPressed(boolean state) {
        // Lets the presenter set the exit flag that onStop later reports back to it.
        onBackPressed = state;
    }

    @Override
    public void setButtonEnableactionValidateExercise(boolean state) {
        // Unlike the show and hide methods, this changes only the enabled state and does not
        // re-apply colors.
        actionButton_finishRoutine.setEnabled(state);
    }

    @Override
    public void onBackPressed() {
        closeFloatingButton();
        // Set before finish so that the onStop which follows tells the presenter the user left on
        // purpose.
        onBackPressed = true;
        finish();
    }

    @Override
    public void onResume() {
        // Cleared on every return, so leaving for another screen afterwards reports false in
        // onStop unless back or home is used again.
        onBackPressed = false;

        //Finalizar la rutina del día
        try {
            // The static flag is cleared before finishing, so it takes effect only once: this
            // screen closes when the summary screen has flagged it.
            if (SummaryWorkoutActivity.accessSummaryWorkoutActivity) {
                SummaryWorkoutActivity.accessSummaryWorkoutActivity = false;
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Continuar la sesión (FinishRoutine)
        try {
            // Consumed the same way: the flag is reset first and the screen reloads its data once
            // through updateView.
            if (FinishRoutineWorkoutActivity.continueSession) {
                FinishRoutineWorkoutActivity.continueSession = false;
                updateView();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        try {
            // The presenter gets whether this stop comes from a deliberate back or home exit or
            // from the app simply being left.
            presenter.onStop(onBackPressed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {

        try {
            // The shared dialog is dismissed only if it exists and is showing.
            if ((DialogFunctions.pDialog != null) && (DialogFunctions.pDialog.isShowing()))
                hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The group-muscle bitmap is recycled before the presenter is destroyed and the superclass
        // teardown runs.
        releaseResources();
        presenter.onDestroy();
        super.onDestroy();
    }
}
