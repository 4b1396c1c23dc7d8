/*
 * Runs the user home tab. It inflates the layout, binds its views with ButterKnife and creates a
 * presenter, then exposes show, hide, load and navigate methods that the presenter calls through
 * the view interface. User taps go from listeners here to presenter methods, and the navigate
 * methods open activities, in-app web views, the browser or external apps. Screens started for
 * result under REFRESH_DATA_HOME cause a data reload on return. The scroll position is saved
 * before that reload and put back in loadCompleted. The presenter is created in onCreateView and
 * told to stop in onDestroyView.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Encuestas.VistaEncuestaGenerica;
import com.Zaltalin.TgApp.Encuestas.VistaEncuestaListadoMonitores;
import com.Zaltalin.TgApp.Encuestas.VistaEncuestaOpinionClase;
import com.Zaltalin.TgApp.Encuestas.VistaEncuestaPuntuacion;
import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsPremiunApp;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;
import com.Zaltalin.TgApp.V2.Common.Component.MyGridView;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentLOPD;
import com.Zaltalin.TgApp.V2.Common.Utils.ExternalBrowser.OpenBrowser;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.WorkoutActivity;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings.ContainerMyWeighings;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.HealthScoreMainActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.MyQuestionnairesActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreCategory;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Common.ScoreAnimationUtils;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.Induction.View.Activity.InductionAssistantActivity;
import com.Zaltalin.TgApp.V2.Induction.View.Activity.InductionQuestionnaire;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyLauncherActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerV2Activity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.WebviewActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter.GridMenuOptionsAdapter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.IUserTabFragmentPresenterV2;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.UserTabFragmentPresenterV2Impl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IUserTabFragmentV2;
import com.android.volley.toolbox.ImageLoader;
import com.loopj.android.image.SmartImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Implements both the view contract and the terms dialog callback, so the same instance that shows
 * the dialog also receives its button events and forwards them to the presenter.
 */
public class UserTabFragmentV2 extends Fragment implements IUserTabFragmentV2, DialogFragmentLOPD.onDialogFragmentLOPD {

    // main sections
    @BindView(R.id.item_header) View item_header;
    @BindView(R.id.container_top_menu) LinearLayout container_top_menu;
    @BindView(R.id.item_assistant) View item_assistant;
    @BindView(R.id.item_training) View item_training;
    @BindView(R.id.gridview_bottom_menu) MyGridView gridview_bottom_menu;

    // progress bar
    @BindView(R.id.pb_sync) ProgressBar pb_sync;

    // variables generales
    private ViewGroup mContainer;
    private LayoutInflater mInflater;
    private FragmentManager fragmentManager;
    /**
     * Store-scheme prefix; navigateToExternalApp appends the package name to it and falls back to
     * the web prefix below when no app can handle this scheme.
     */
    private static String URI_MARKET = "market://details?id=";
    private static String URI_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";

    // scroll reference position
    private int positionX = 0;
    private int positionY = 0;
    @BindView(R.id.scrollView_TabSubPestana1) NestedScrollView scrollView;

    // header
    @BindView(R.id.iv_imgUser) CircleImageView iv_imgUser;
    @BindView(R.id.tv_userName) TextView tv_userName;
    @BindView(R.id.tv_centerName) TextView tv_centerName;

    // header health score
    @BindView(R.id.item_healtscore) View item_healtscore;
    @BindView(R.id.button_plans_credits) FrameLayout frame_plans_credits;
    @BindView(R.id.tv_health_score_value) TextView tv_health_score_value;
    @BindView(R.id.tv_health_score_label) TextView tv_health_score_label;
    @BindView(R.id.iv_health_score_questionnaires) ImageView iv_health_score_questionnaires;
    @BindView(R.id.tv_metabolic_age_value) TextView tv_metabolic_age_value;
    @BindView(R.id.tv_biological_age_value) TextView tv_biological_age_value;
    @BindView(R.id.circle_multi_progress_bars) CircleMultiProgressBar circle_multi_progress_bars;
    /**
     * Score the value animation last ended at; each setHealthScoreData call animates from here, so
     * the first update counts up from 0.
     */
    private int lastScore = 0;
    /**
     * Set on every health score update; while false the questionnaires icon ignores taps.
     */
    private boolean hasPendingQuestionnaires;
    /**
     * Tint colours for the questionnaires icon, resolved once in onCreateView before the presenter
     * exists.
     */
    @ColorInt private int hasQuestionnairesColor;
    @ColorInt private int noQuestionnairesColor;
    /**
     * Ring colour, looked up again on every health score update rather than in onCreateView.
     */
    @ColorInt private int accentColor;

    // body composition card view
    @BindView(R.id.item_last_weight) View item_last_weight;
    @BindView(R.id.textView_card_last_weight) TextView textView_card_last_weight;
    @BindView(R.id.textView_home_last_weight_weight) TextView textView_home_last_weight_weight;
    @BindView(R.id.textView_home_last_weight_grease) TextView textView_home_last_weight_grease;
    @BindView(R.id.textView_home_last_weight_muscle) TextView textView_home_last_weight_muscle;
    @BindView(R.id.textViewBottomLeft) TextView textViewBottomLeft;
    @BindView(R.id.textViewBottomMiddle) TextView textViewBottomMiddle;
    @BindView(R.id.textViewBottomRight) TextView textViewBottomRight;

    // assistant task card view
    @BindView(R.id.textView_card) TextView textView_card;
    @BindView(R.id.progressBar_item_home_assistant) ProgressBar progressBar_item_home_assistant;
    @BindView(R.id.textView_assistant_progress_percent) TextView textView_assistant_progress_percent;
    @BindView(R.id.textView_assistant_progress_tasks) TextView textView_assistant_progress_tasks;

    // training card view
    @BindView(R.id.textView_card_training) TextView textView_card_training;
    @BindView(R.id.textView_home_training_today) TextView textView_home_training_today;

    // data to fill
    private IUserTabFragmentPresenterV2 presenter;
    private FontChangeCrawler fontCrawler;

    /**
     * Used both as the request code for child screens whose return should reload home data and as
     * the value expected in their UPDATE result extra; onActivityResult reloads only when both
     * match.
     */
    public static final int REFRESH_DATA_HOME = 1;
    /**
     * Push type taken from the fragment arguments and passed to presenter.onCreated; 0 when there
     * are no arguments, and setIntent sets it back to 0.
     */
    private int pushType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on AppCompat vector loading from resources before onCreateView inflates the
        // layout, so vector assets referenced there can be used on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Logs an analytics event, with no parameters, every time a fragment instance is created.
        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_Inferior_usuario", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_user_tab_v2, container, false);

        // mandatory
        mInflater = inflater;
        mContainer = container;
        initComponents(rootView);
        fragmentManager = getFragmentManager();
        hasQuestionnairesColor = ContextCompat.getColor(getActivity(), R.color.green_has_questionnaires);
        noQuestionnairesColor = ContextCompat.getColor(getActivity(), R.color.bg_dark_gray);

        // set font for child view
        fontCrawler = FontFunctions.getDefaultFontChangeCrawler(getActivity());
        fontCrawler.replaceFonts(rootView);

        // obtenemos los datos del push
        Bundle bundle = getArguments();
        if(bundle != null) {
            pushType = bundle.getInt("PUSH_TYPE");
        }

        // implementation of presenter
        presenter = new UserTabFragmentPresenterV2Impl(getActivity(), this);
        presenter.onCreated(pushType);

        // return main view
        return rootView;
    }

    @Override
    public void initComponents(View v) {
        ButterKnife.bind(this, v);
    }

    @Override
    public void showPlansCredits(){
        // The click handler is attached only here, so the plans and credits frame has no tap
        // behaviour until the presenter asks for it to be shown.
        frame_plans_credits.setOnClickListener(v -> presenter.onClickPlansCredits());
        frame_plans_credits.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadPlansCredits(String stringFinalUrl) {
        // Opens the URL in the app's own web view screen, not the external browser, then applies
        // the left slide transition used by most screens here.
        WebviewActivity.start(getActivity(), stringFinalUrl);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void showHeader() {
        item_header.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHeader() {
        item_header.setVisibility(View.GONE);
    }

    @Override
    public void showItemHealthscore() {
        item_healtscore.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideItemHealthscore() {
        item_healtscore.setVisibility(View.GONE);
    }

    @Override
    public void showItemAssistant() {
        item_assistant.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideItemAssistant() {
        item_assistant.setVisibility(View.GONE);
    }

    @Override
    public void showItemTraining() {
        item_training.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideItemTraining() {
        item_training.setVisibility(View.GONE);
    }


    @Override
    public void showTopMenu() {
        container_top_menu.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTopMenu() {
        container_top_menu.setVisibility(View.GONE);
    }

    @Override
    public void showItemLastWeight(){
        item_last_weight.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideItemLastWeight(){
        item_last_weight.setVisibility(View.GONE);
    }

    @Override
    public void showBottomMenu() {
        gridview_bottom_menu.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomMenu() {
        gridview_bottom_menu.setVisibility(View.GONE);
    }

    @Override
    public void showPbSync() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePbSync() {
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        // Guarded because Toast.makeText throws when getActivity() is null after the fragment is
        // detached; the failure is only printed.
        try{
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void loadHeader(NavHeaderDrawerItem navHeaderDrawerItem) {
        // cargamos la foto del carnet
        try {
            // Loads the user photo through the application's shared Volley image loader, so the
            // result arrives in the listener rather than being returned.
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            imageLoader.get(navHeaderDrawerItem.getUrlFoto(), new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Volley's ImageLoader can call onResponse first with a null bitmap while the
                    // request is still pending, so only a real bitmap replaces the image.
                    if (response.getBitmap() != null) {
                        iv_imgUser.setImageBitmap(response.getBitmap());
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // seteamos datos de usuario y centro
        tv_userName.setText(navHeaderDrawerItem.getTitleHeader().toUpperCase());
        tv_centerName.setText(navHeaderDrawerItem.getSubtitleHeader().toUpperCase());
    }

    @Override
    public void loadTopMenu(ArrayList<MenuV2> itemsHighLightMenu) {
        // limpiamos de vistas nuestro contenedor
        container_top_menu.removeAllViews();

        // agregamos las opciones resaltadas de nuestro menu
        for (int i = 0; i < itemsHighLightMenu.size(); i++) {
            // obtenemos el item del menu
            MenuV2 itemMenu = itemsHighLightMenu.get(i);

            // creamos una vista para cada opcion resaltada
            View view = mInflater.inflate(R.layout.item_home_option, mContainer, false);

            // seteamos el texto a la vista creada
            TextView textView_home_title_option = (TextView) view.findViewById(R.id.textView_home_title_option);
            textView_home_title_option.setText(itemMenu.getTitle().toUpperCase());

            // seteamos la image a la vista creada
            SmartImageView imageView_home_option = (SmartImageView) view.findViewById(R.id.imageView_home_option);
            // An option id of -1 shows a bundled payment image instead of loading the item's
            // remote photo URL.
            if(itemMenu.getIdOption() == -1){
                imageView_home_option.setImageResource(R.drawable.img_payment_services);
            }else {
                imageView_home_option.setImageUrl(itemMenu.getPhoto());
            }

            // creamos el listener de cada vista creada
            view.setOnClickListener(v -> actionListenerTopMenu(itemMenu));

            // params del la vista creada
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int) getResources().getDimension(R.dimen.size_top_menu_height));
            int margin_size = (int) getResources().getDimension(R.dimen.distance_components_home_v2);
            layoutParams.setMargins(0, margin_size, 0, 0);

            // agregamos la nueva vista creada
            container_top_menu.addView(view, i, layoutParams);
        }
    }

    // method to process top menu selected option
    private void actionListenerTopMenu(MenuV2 itemMenu) {
        // Null check, because a row tap can arrive after onDestroyView has told the presenter to
        // stop.
        if (presenter != null) {
            presenter.processSelectedOptionMenu(itemMenu);
        }
    }

    @Override
    public void loadSecundaryMenu(ArrayList<MenuV2> secundary_menu) {
        // cargamos nuestro grid de opciones secundarias
        gridview_bottom_menu.setAdapter(new GridMenuOptionsAdapter(secundary_menu, idOption -> presenter.onClickSecundaryMenuOption(idOption)));
    }

    @Override
    public void createToDialogTermLOPD(String textLOPD, boolean isCheckNotification) {
        try {
            // The context is cast to an Activity, and nothing is shown while that activity is
            // finishing; any exception, including a failed cast, is only printed.
            if (!((Activity)getContext()).isFinishing() ) {
                // creamos el bundle
                Bundle bundle = new Bundle();
                // Title, text and notification flag travel in the arguments bundle, which the
                // dialog reads under these keys.
                bundle.putString("TITLE", getResources().getString(R.string.txt_cabecera_terminos_condiciones));
                bundle.putString("QUESTION_TYPE_1", textLOPD);
                bundle.putBoolean("CHECK_NOTIFICATION", isCheckNotification);

                // generamos el fragment pasando reference en el constructor
                DialogFragmentLOPD dialogFragmentLOPD = new DialogFragmentLOPD(this);
                // As target, this fragment is the listener again when the dialog is recreated.
                dialogFragmentLOPD.setTargetFragment(this, 0);

                // asignamos el bundle
                dialogFragmentLOPD.setArguments(bundle);

                // asignamos propiedades
                dialogFragmentLOPD.setCancelable(false);
                // mostramos el dialog
                dialogFragmentLOPD.show(fragmentManager, "Dialog Fragment With Titles");
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // method that retrieve click event button ok in dialogfragment LOPD
    @Override
    public void onOkButtonClickDialogLOPD() {
        // The ok button maps to the presenter's question type 1 handler, matching the
        // QUESTION_TYPE_1 key under which the terms text was passed.
        if (presenter != null) {
            presenter.onButtonClickDialogQuestionType1();
        }
    }

    // method that retrieve click event button cancel in dialogfragment LOPD
    @Override
    public void onCancelButtonClickDialogLOPD() {
        if (presenter != null) {
            presenter.onCancelButtonClickDialogLOPD();
        }
    }

    // method that retrieve check event in dialogfragment LOPD
    @Override
    public void onCheckLOPD(boolean check) {

    }

    // iniciamos la activity del cuerpo del ads.
    @Override
    public void navigateToAdsView(Ads ads) {
        try{
            // The ad object travels as an extra with an empty TAG; started without a request code,
            // so returning from it never triggers the home reload.
            Intent i = new Intent(getActivity(), AdsActivity.class);
            i.putExtra("TAG","");
            i.putExtra("ADS",ads);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToGOfitPlus(String URLGOfitPlus) {
        // abrimos gofitplus en el navegador
        OpenBrowser.loadBrowser(getActivity(), URLGOfitPlus);
    }

    @Override
    public void setIntent(MenuV2 itemMenu) {
        try {
            // Clears the stored push type whenever the user opens a menu option from this tab.
            pushType = 0;
            Intent i = new Intent(getActivity(), ViewContainerV2Activity.class);
            i.putExtra("ITEM_MENU", itemMenu);
            // Started for result, so coming back from the container screen normally reloads home
            // data through onActivityResult.
            startActivityForResult(i, REFRESH_DATA_HOME);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void setHealthScoreData(HealthScoreData healthScoreData) {
        try {
            // Everything in this method runs inside one try, so an exception at any step leaves
            // the later parts of the panel at their earlier state and only prints the error.
            accentColor = ContextCompat.getColor(getActivity(), R.color.colorAccent);
            setupView();
            setBackgroundComponent();
            setBackgroundCircleMultiProgressBar();
            // Listeners are set again on every update, each time replacing the previous ones.
            listenerHealthScorePanel();

            // Animates the score text from the previous score to the new progress, measured
            // against maxScore.
            ScoreAnimationUtils.animIncrease(
                    lastScore,
                    healthScoreData.realmGet$progress(),
                    healthScoreData.realmGet$maxScore(),
                    tv_health_score_value);

            // Stored after the animation starts, so the next update begins where this one ends.
            lastScore = healthScoreData.realmGet$progress();

            tv_metabolic_age_value.setText(String.valueOf(healthScoreData.realmGet$metabolicAge()));
            tv_biological_age_value.setText(String.valueOf(healthScoreData.realmGet$biologicalAge()));

            // Comprobamos si tiene cuestionarios pendientes
            hasPendingQuestionnaires = hasPendingQuestionnaires(healthScoreData);
            // SRC_ATOP tints the icon's visible pixels green when a form is pending and dark gray
            // otherwise.
            iv_health_score_questionnaires.setColorFilter(
                    (hasPendingQuestionnaires) ? hasQuestionnairesColor : noQuestionnairesColor,
                    PorterDuff.Mode.SRC_ATOP);

            // Percentage for the ring: progress 45 of maxScore 60 gives 100 * 0.75 = 75. With
            // maxScore 0 the float division yields Infinity (NaN for 0/0), which the cast turns
            // into Integer.MAX_VALUE (or 0).
            int progress = (int) ((100f * (Integer.valueOf(healthScoreData.realmGet$progress()).floatValue() / healthScoreData.realmGet$maxScore())));

            // Single entries under key 0 in both arrays, so the multi-progress view draws one ring
            // in the accent colour; the two null arguments are passed as they are.
            SparseIntArray progresses = new SparseIntArray();
            progresses.put(0, progress);

            SparseIntArray colors = new SparseIntArray();
            colors.put(0, accentColor);

            circle_multi_progress_bars.setContent(progresses.size(), progresses, null, colors, null);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true at the first category whose pending form list is non-null and non-empty; no
     * categories, or only empty or null lists, give false.
     */
    private boolean hasPendingQuestionnaires(HealthScoreData healthScoreData) {
        boolean hasPendingQuestionnaires = false;
        for (HealthScoreCategory category : healthScoreData.realmGet$categories()) {
            if (category.realmGet$pendingForms() != null && !category.realmGet$pendingForms().isEmpty()) {
                hasPendingQuestionnaires = true;
                break;
            }
        }
        return hasPendingQuestionnaires;
    }

    /**
     * Applies the dark title colour and the small ring drawable on every update, before the
     * numbers are set.
     */
    private void setupView() {
        tv_health_score_value.setTextColor(ContextCompat.getColor(getActivity(), R.color.bg_title_dark_gray));
        tv_health_score_label.setTextColor(ContextCompat.getColor(getActivity(), R.color.bg_title_dark_gray));
        circle_multi_progress_bars.setProgressBarDrawable(R.drawable.shape_circle_multi_progress_small);
    }

    private void setBackgroundCircleMultiProgressBar() {
        circle_multi_progress_bars.setBackgroundResource(R.drawable.shape_oval_big);
    }

    /**
     * On Lollipop and later one drawable instance is loaded through AppCompatResources and set on
     * both age fields; older versions set the resource id on each.
     */
    private void setBackgroundComponent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable shape_health_score = AppCompatResources.getDrawable(getActivity(), R.drawable.shape_oval_small_white);
            tv_metabolic_age_value.setBackground(shape_health_score);
            tv_biological_age_value.setBackground(shape_health_score);
        } else {
            tv_metabolic_age_value.setBackgroundResource(R.drawable.shape_oval_small_white);
            tv_biological_age_value.setBackgroundResource(R.drawable.shape_oval_small_white);
        }
    }

    public void listenerHealthScorePanel() {
        iv_health_score_questionnaires.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the questionnaires icon reach the presenter only while the last update
                // found pending forms; graph taps are always forwarded.
                if (presenter != null && hasPendingQuestionnaires) {
                    presenter.onPendingQuestionnairesClick();
                }
            }
        });
        circle_multi_progress_bars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.onHealthScoreGraphClick();
                }
            }
        });
    }

    @Override
    public void navigateToPendingQuestionnaires() {
        MyQuestionnairesActivity.startPending(getActivity());
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navigateToHealthScore() {
        HealthScoreMainActivity.start(getActivity());
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    // SESION ASSISTANT

    @Override
    public void setPrintDataAssistantTasks(InductionInformation inductionInformation) {
        // carga item bar
        progressBar_item_home_assistant.setProgress(inductionInformation.getPercentageTasks());
        // carga porcentaje completado
        textView_assistant_progress_percent.setText(String.valueOf(inductionInformation.getPercentageTasks()) + "% " + getResources().getString(R.string.txt_assistant_progress_completed).toUpperCase());
        // carga texto progreso
        textView_assistant_progress_tasks.setText(getResources().getString(R.string.txt_number_tasks, String.valueOf(inductionInformation.getTotalCompletedTasks()), String.valueOf(inductionInformation.getTotalTasks())));
        // carga titulo del boton
        textView_card.setText(getResources().getString(R.string.btn_my_task).toUpperCase());
    }

    @Override
    public void listenerUserInformationPanel() {
        // Listener on the card button; like the other card listeners it calls the presenter with
        // no null check.
        textView_card.setOnClickListener(v -> presenter.onClickButtonMyTask());
    }

    @Override
    public void navigateToMyTask() {
        // validamos que la funcionalidad de on boarding este activa
        if(presenter.isActiveOnBoarding()) {
            // validamos que el usuario aya contestado la encuesta inicial de on boarding
            if (presenter.isAnsweredOnboarding()){
                // abrimos el assistant
                Intent startAssistantActivity = new Intent(getActivity(), InductionAssistantActivity.class);
                startActivityForResult(startAssistantActivity, REFRESH_DATA_HOME);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else {
                // levantamos la encuesta inicial de on boarding
                Intent startQuestionnaireActivity = new Intent(getActivity(), InductionQuestionnaire.class);
                startActivityForResult(startQuestionnaireActivity, REFRESH_DATA_HOME);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        }
    }

    // BODY COMPOSITION

    @Override
    public void setLastWeightData(String mass, String fat, String muscles) {
        try {
            // seteamos peso
            if (mass.equals("--")) {
                textView_home_last_weight_weight.setText(mass);
            } else {
                textView_home_last_weight_weight.setText(String.valueOf(UnitsFunctions.decimalFormat(Float.valueOf(mass))));
            }
            // seteamos grasa, no aplica formateo.
            textView_home_last_weight_grease.setText(fat);
            // seteamos musculos
            if (muscles.equals("--")) {
                textView_home_last_weight_muscle.setText(muscles);
            }else if (muscles.equals("-2.2") || muscles.equals("-1")) {
                textView_home_last_weight_muscle.setText("0.0");
            } else {
                textView_home_last_weight_muscle.setText(String.valueOf(UnitsFunctions.decimalFormat(Float.valueOf(muscles))));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setTitleBtnLastWeight(String title_button) {
        textView_card_last_weight.setText(title_button.toUpperCase());
    }

    @Override
    public void setLabelLegendKilo(String label) {
        textViewBottomLeft.setText(label);
    }

    @Override
    public void setLabelLegendFat(String label) {
        textViewBottomMiddle.setText(label);
    }

    @Override
    public void setLabelLegendMusc(String label) {
        textViewBottomRight.setText(label);
    }

    @Override
    public void listenerLastWeight() {
        textView_card_last_weight.setOnClickListener(v -> presenter.onClickListenerBtnLastWeight());
    }

    @Override
    public void navigateToTabWeight(String analysisTitle) {
        try {
            // Logs the same analytics event as navigateToTabWeighingHistory; the two differ only
            // in the title passed and the ORIGIN_KEY tab constant.
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_AnalisisCorpora", null);
            Intent i = new Intent(getActivity(), ContainerMyWeighings.class);
            // The title comes from the caller here, while the history variant uses the upper-cased
            // my-weighings string.
            i.putExtra("BODY_COMPOSITION", analysisTitle);
            i.putExtra("ORIGIN_KEY", LastWeight.TAB_MY_WEIGHING);
            startActivityForResult(i, REFRESH_DATA_HOME);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToTabWeighingHistory() {
        // abrimos la tab segundaria dentro del view container wigth
        try {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_AnalisisCorpora", null);
            Intent i = new Intent(getActivity(), ContainerMyWeighings.class);
            i.putExtra("BODY_COMPOSITION", getResources().getString(R.string.txt_my_weighings).toUpperCase());
            i.putExtra("ORIGIN_KEY", LastWeight.TAB_WEIGHING_HISTORY);
            startActivityForResult(i, REFRESH_DATA_HOME);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    // FREE TRAINING

    @Override
    public void setTrainingData(String title_value) {
        textView_home_training_today.setText(title_value.toUpperCase());
    }

    @Override
    public void setTitleBtnTraining(String title_button) {
        textView_card_training.setText(title_button);
    }

    @Override
    public void listenerTraining() {
        textView_card_training.setOnClickListener(v -> presenter.onClickListenerBtnTraining());
    }

    @Override
    public void navigateToTrainingTemplates() {
        try {
            // Logged before the intent is built, so the event is recorded even when starting the
            // activity fails.
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_EntrenoLibre_Workout", null);
            Intent i = new Intent(getActivity(), WorkoutActivity.class);
            startActivityForResult(i, REFRESH_DATA_HOME);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToLoginTg() {
        // levantamos nuevamente el login de la App
        try {
            // Premium builds return to the centre selection screen tagged "premiun"; the others go
            // to the login screen.
            if(IsPremiunApp.isPremiun()){
                final String TAG_PREMIUN = "premiun";
                Intent i = new Intent(getActivity(), ViewCenterActivity.class);
                i.putExtra("TAG", TAG_PREMIUN);
                // CLEAR_TASK together with NEW_TASK starts a new task with the target as its only
                // activity, so back does not return to this tab.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(i);
            } else {
                Intent i = new Intent(getActivity(), LoginTg.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(i);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setLoadingDataError() {
        try {
            Toast.makeText(getActivity(),getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void loadCompleted(){
        //posicionamos a la vista rescatada.
        scrollView.scrollTo(positionX, positionY);
    }

    @Override
    public void navigateToReservations(String reservationsUrl) {
        // The reservations, VIP, gofitplus and capacity methods all open their URL in the external
        // browser and then apply the slide transition.
        OpenBrowser.loadBrowser(getActivity(), reservationsUrl);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navigateToActivityVips(String recommendationsVIPURL) {
        OpenBrowser.loadBrowser(getActivity(), recommendationsVIPURL);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navigateToGofitplus(String urlGOfitplus){
        // pasamos gofit plus al browser
        OpenBrowser.loadBrowser(getActivity(), urlGOfitplus);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navigateToControlCapacity(String urlControlCapacity) {
        OpenBrowser.loadBrowser(getActivity(), urlControlCapacity);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navigateToExternalApp(String urlApp, String appPackage) {
        // abrimos una app externa.
        try {
            // A non-empty urlApp is tried first as a view intent; an empty or null one falls back
            // to launching the installed package by name.
            if (!TextUtils.isEmpty(urlApp)) {
                // se abre la url del esquema recibido
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(urlApp));
                    startActivity(intent);
                    // Returning here skips the store fallback; only ActivityNotFoundException from
                    // the view intent falls through to it.
                    return;
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }else{
                // se abre la app instalada por su paquete
                try {
                    Intent intent = getActivity()
                            .getPackageManager()
                            .getLaunchIntentForPackage(appPackage);
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, which leads to the store fallback below.
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(intent);
                        return;
                    }
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
            // se abre el market para descargar la app ya que no existe instalada
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URI_MARKET + appPackage)));
            } catch (ActivityNotFoundException ex2) {
                ex2.printStackTrace();
                // An ActivityNotFoundException from this web fallback is caught by the outer catch
                // and only printed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URI_GOOGLE_PLAY + appPackage)));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told to stop before the view goes away; onCreateView always creates it
        // first, so it is not null here.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Defaults to a refresh, so a child screen that returns no UPDATE extra still triggers the
        // reload.
        int update = REFRESH_DATA_HOME;

        // When data is null, for example after the user backs out, getIntExtra throws, the
        // exception is printed and update keeps its default, so the reload still happens.
        try{
            update = data.getIntExtra("UPDATE", REFRESH_DATA_HOME);
        }catch (Exception e){e.printStackTrace();}

        // Only screens started with REFRESH_DATA_HOME reach the reload; the ads, survey and web
        // screens are started without a request code and never come here.
        if(requestCode == REFRESH_DATA_HOME && update == REFRESH_DATA_HOME && presenter != null){
            // salvamos la posicion del scrollview.
            positionX = scrollView.getScrollX();
            positionY = scrollView.getScrollY();
            presenter.getInfoUser();
        }
    }

    @Override
    public void navigateToSurveyActivity() {
        try {
            // Started with the context only and not for result, so returning from the survey does
            // not reload home data.
            SurveyLauncherActivity.start(getContext());
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToViewPollResults(String designSurvey) {
        try {
            Intent i = new Intent(getContext(), VistaEncuestaPuntuacion.class);
            // The survey design string is passed under the "Encuesta" key, as in every survey
            // method below.
            i.putExtra("Encuesta", designSurvey);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToViewPollOpinionClass(String designSurvey) {
        try {
            Intent i = new Intent(getContext(), VistaEncuestaOpinionClase.class);
            i.putExtra("Encuesta", designSurvey);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToViewGenericSurvey(String designSurvey, String valueIdMonitor) {
        try {
            Intent i = new Intent(getContext(), VistaEncuestaGenerica.class);
            i.putExtra("Encuesta", designSurvey);
            // string value of id monitor inside survey
            i.putExtra("ValorIdMonitor", valueIdMonitor);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToViewPollListStaff(String designSurvey) {
        try {
            Intent i = new Intent(getContext(), VistaEncuestaListadoMonitores.class);
            i.putExtra("Encuesta", designSurvey);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
