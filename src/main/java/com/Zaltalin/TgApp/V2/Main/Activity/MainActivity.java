/*
 * Runs the app's main screen: a toolbar, a content frame whose fragment is replaced on each
 * navigation, and two navigation drawers whose menus, fonts and visible options depend on the
 * login type, on build resource flags such as R.string.premiun and R.string.idTgCustom, and on
 * PermissionEvo flags. onCreate builds the layout and views, creates a MainActivityPresenterImpl
 * with this activity as its IMainActivity view, asks it for the login type, the start section and
 * a data-fit sync check, and then reads the launching Intent for push extras. Drawer taps replace
 * the fragment in R.id.content_frame, set the toolbar title from the tapped item and close the
 * drawers, while some items open a URL in a browser or hand an external app to the presenter.
 * State shared across these paths includes the login TAG, the socio value read from the Intent,
 * the custom titles loaded from shared preferences and the record of the main fragment that the
 * Back key returns to.
 */
package com.Zaltalin.TgApp.V2.Main.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.MenuTgCustom.Conocenos_Fragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Contacto_Fragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.EligeTuCentro_Fragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio_Fragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Novedades_Fragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Promociones_Fragment;
import com.Zaltalin.TgApp.Evo.AppNativa.Email.VistaEmail;
import com.Zaltalin.TgApp.Evo.AppNativa.MenuInicio.VistaMenuEvoInicioNativo;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.PremiosFragment;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.SalirFragment;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Calendar.Fragment.CalendarFragment;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatPreferences;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view.ChatFragment;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view.NotificationFragment;
import com.Zaltalin.TgApp.V2.Common.Activity.QRActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsEvoApp;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsPremiunApp;
import com.Zaltalin.TgApp.V2.Common.Model.IBackPressedListener;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;
import com.Zaltalin.TgApp.V2.Common.Utils.ExternalBrowser.OpenBrowser;
import com.Zaltalin.TgApp.V2.Induction.View.Activity.InductionQuestionnaire;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment.MemberPointsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment.StaffPointsFragment;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionEvo;
import com.Zaltalin.TgApp.V2.Main.Presenter.IMainActivityPresenter;
import com.Zaltalin.TgApp.V2.Main.Presenter.MainActivityPresenterImpl;
import com.Zaltalin.TgApp.V2.Main.View.IMainActivity;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Fragment.MindfulnessFragment;
import com.Zaltalin.TgApp.V2.MyActivity.Services.SyncDataFitService;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Fragment.QuestionnairesFragment;
import com.Zaltalin.TgApp.V2.NavigationView.CustomTypefaceSpan;
import com.Zaltalin.TgApp.V2.NavigationView.NavFontTypeface;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment.NewMeVideosFragment;
import com.Zaltalin.TgApp.V2.News.Fragment.NewsFragment;
import com.Zaltalin.TgApp.V2.Nutrition.Fragment.NutritionFragment;
import com.Zaltalin.TgApp.V2.Queries.Fragment.QueriesFragment;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment.HomeFragment;
import com.Zaltalin.TgApp.V2.Staff.Training.Fragment.StaffTrainingFragment;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.fragment.StaffLessonsFragmentV2;
import com.Zaltalin.TgApp.V2.Staff.capacity.fragment.StaffCapacityFragment;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.fragment.StaffCheckingFragmentV2;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.fragment.InputOutputGymRoomOptionsFragment;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment.StaffCalendarTaskFragment;
import com.Zaltalin.TgApp.V2.Training.Fragment.ContainerTraining;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the IMainActivity callbacks, the activity handles the options menu, the Back key and the
 * push extras of new Intents; most view work sits inside try/catch blocks that print the exception
 * and carry on, so a failing step leaves the screen partly set up rather than crashing.
 */
public class MainActivity extends TgBaseActivity implements IMainActivity, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Static so that openDrawerLayout can be called without an activity instance; it holds the
     * layout of the most recently created MainActivity and stays null until onCreate has run.
     */
    public static DrawerLayout mDrawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view)
    NavigationView nav_view;
    @BindView(R.id.nav_view_left)
    NavigationView nav_view_left;
    /**
     * Header views of the right drawer (nav_view), found in initHeaderMenu; the Custom set below
     * belongs to the header of nav_view_left and is found in initHeaderMenuCustom.
     */
    private TextView tv_userName, tv_nameCenter;
    private CircleImageView iv_imgUser;
    private TextView tv_userNameCustom, tv_nameCenterCustom;
    private CircleImageView iv_imgUserCustom;
    private static String URI_MARKET = "market://details?id=";
    private static String URI_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    private TextView titleToolbar;
    private ActionBar ab;

    /**
     * Set by loadMenu to the login type it was given; compared against TAG_LOGIN_USER and
     * TAG_LOGIN_STAFF to choose the menu layout.
     */
    private String TAG = "";
    private String TAG_LOGIN_USER = "getLoginUser";
    private String TAG_LOGIN_STAFF = "getLoginStaff";
    /**
     * Value of socio that marks a user with no login: with it the training option goes to the
     * login screen, the right drawer is locked and the left header opens the login screen when
     * tapped.
     */
    private String TAG_USER_WITHOUT_LOGIN = "10";
    /**
     * Sent as the "TipoSocio" extra by navigateToLogin.
     */
    private String TYPE_PARTHER = "0";
    /**
     * Partner value read from the "variableSocio" Intent extra in selectSectionMain and
     * loadCustomConfiguration, replaced by "0" when the extra is absent, so it is never null
     * afterwards.
     */
    private String socio = "0";
    private int sizeTitleEvo = 16;
    /**
     * Values of the "PUSH_TYPE" extra: checksIfNotificationHasBeenReceived compares incoming
     * extras against them, and navigateToChat and navigateToPushNotification put them into the
     * fragment arguments.
     */
    private int pushTypeChat = 2;
    private int pushTypeGeneric = 1;

    private IMainActivityPresenter presenter;

    /**
     * Left drawer titles filled by loadTitlesCustom from shared preferences;
     * changeTypefaceNavigationViewCustom calls toUpperCase on them, so they must be loaded first
     * or that call throws on null.
     */
    private String tituloInicio;
    private String tituloConocenos;
    private String tituloPromociones;
    private String tituloHorario;
    private String tituloNovedades;
    private String tituloContacto;
    private String tituloNotificaciones;
    private String tituloCentros;
    private String tituloEntrenamiento;
    /**
     * Record of the start fragment written by loadMainFragment; handleBackPressedToLoadMain uses
     * it to return to that fragment, and the sentinels null and -1 mean no main fragment has been
     * loaded yet, in which case Back is not redirected.
     */
    private Class mainFragmentClass = null;
    @StringRes
    private int mainFragmentTitleRes = -1;
    private Integer mainFragmentId = null;
    private Boolean mainFragmentHasEvoFlag = null;


    /**
     * The order of steps matters: the content view must exist before findViewById and
     * ButterKnife.bind, the toolbar title and header TextViews must be found before setFont styles
     * them, and nav_view must be bound before listener attaches the drawer handlers. The drawer
     * handlers read presenter only when tapped, so creating it after listener is enough.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allows vector drawables to be loaded from resources through AppCompat on older platform
        // versions; it is a process-wide flag.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Selecciona o asigna layout segun dispositivo
        setLayout();

        // Toolbar (!!! SIEMPRE DEBE ESTAR DESPUES DE setLayout();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Bind ButterKnife
        ButterKnife.bind(this, this);

        //### Inicia la toolbar
        setToolbar();
        // Inicia el header del menu lateral derecho
        initHeaderMenu();

        // Inicia la tipografia
        setFont();

        // Inicio listener
        listener();


        // The presenter gets this activity as its view and a ChatPreferences built on the
        // application context, so it does not hold on to the activity through that store.
        presenter = new MainActivityPresenterImpl(this, new ChatPreferences(getApplicationContext()));

        // Obtener login staff o login usuario por Intent
        presenter.getTypeLoginSelect();

        // Setear el fragment por default.

        presenter.getSelectSectionMain(savedInstanceState);

        //Sync data fit
        presenter.checkSyncDataFit();


        // Comprueba si fue llamada por una push notification
        checksIfNotificationHasBeenReceived(getIntent());

    }

    /**
     * When the activity is already running and gets a new Intent, the same push check as in
     * onCreate runs on the new Intent; getIntent() still returns the old one because setIntent is
     * not called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Comprueba si fue llamada por una push notification
        checksIfNotificationHasBeenReceived(intent);
    }

    /**
     * The title is drawn by a custom TextView inside the toolbar, so the toolbar's own title is
     * blanked; text sizes come from dimension resources in pixels, with a separate size when
     * IsEvoApp.existInEvo() is true.
     */
    @Override
    public void setToolbar() {
        try {
            titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);

            if (IsEvoApp.existInEvo()) {
                titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbarEvo));
            } else {
                titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            }

            titleToolbar.setText(getString(R.string.txt_home_option));
            toolbar.setTitle("");
            setSupportActionBar(toolbar);

            // The home button shows the menu icon and is enabled only when R.string.premiun is
            // "1"; onOptionsItemSelected opens the start drawer when it is tapped, and later calls
            // such as hideMenuCustom or loadMenu for staff toggle it again.
            ab = getSupportActionBar();
            if (ab != null) {
                // Agregar icono de Menu en la Toolbar
                ab.setHomeAsUpIndicator(R.drawable.ic_menu);

                // Premiun
                if (getResources().getString(R.string.premiun).equals("1"))
                    ab.setDisplayHomeAsUpEnabled(true);
                else
                    ab.setDisplayHomeAsUpEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Selecciona o asigna layout segun dispositivo
    @Override
   public void setLayout() {
        // Identificar el tipo de layout segun dispositivo
        if (getResources().getString(R.string.premiun).equals("1")) {
            // R.string.premiun equal to "1" selects the layout with both drawers used as menus;
            // any other value gives the standard layout. Both layouts must contain drawer_layout,
            // toolbar, nav_view, nav_view_left and content_frame for the code below.
            setContentView(R.layout.activity_main_premiun_v2);// PREMIUN
        } else {
            setContentView(R.layout.activity_main_v2); //ESTANDAR
        }
    }

    // ### SETEAR TIPOGRAFIA SEGUN DISPOSITIVO
    @Override
    public void setFont() {
        // Picks one of three font helpers for the toolbar title and the right drawer header: the
        // premium flag first, then the ID_TGCUSTOM_COOLWELLBEING build id, then the default font.
        if (getResources().getString(R.string.premiun).equals("1")) {
            //### SETEAR TODAS LOS TEXTVIEW UTILIZADOS EN LA CLASE
            Funciones.setFont_Fuente1(this, titleToolbar);
            // Header
            Funciones.setFont_Fuente1(this, tv_userName);
            Funciones.setFont_Fuente1(this, tv_nameCenter);
        } else if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
            //### SETEAR TODAS LOS TEXTVIEW UTILIZADOS EN LA CLASE
            Funciones.setFontRalewayBold(this, titleToolbar);
            // Header
            Funciones.setFontRalewayBold(this, tv_userName);
            Funciones.setFontRalewayBold(this, tv_nameCenter);

        } else {
            //### SETEAR TODAS LOS TEXTVIEW UTILIZADOS EN LA CLASE
            Funciones.setFont(this, titleToolbar);
            // Header
            Funciones.setFont(this, tv_userName);
            Funciones.setFont(this, tv_nameCenter);
        }

    }


    // Inicializa listener
    @Override
    public void listener() {
        // Both drawer listeners are attached only when nav_view was bound; nav_view_left is not
        // checked separately, so a layout with nav_view but without nav_view_left would fail here.
        if (nav_view != null) {
            // Coloca un OnClickListener a los item de menu lateral derecho
            setupDrawerContent(nav_view);
            // Coloca un OnClickListener a los item de menu lateral izquierdo
            setupDrawerContentCustom(nav_view_left);
        }
    }

    /**
     * Starts the sync with the application context rather than the activity, so the running sync
     * is not tied to this activity's lifetime.
     */
    @Override
    public void initSyncDataFitService() {

        SyncDataFitService.startSync(ClassApplication.getContext());
    }

    /**
     * Reads the first header view of nav_view; this must run before setFont, which styles these
     * TextViews, and before loadHeaderMenu fills them.
     */
    @Override
    public void initHeaderMenu() {
        View headerLayout =
                nav_view.getHeaderView(0);
        iv_imgUser = (CircleImageView) headerLayout.findViewById(R.id.iv_imgUser);
        tv_userName = (TextView) headerLayout.findViewById(R.id.tv_userName);
        tv_nameCenter = (TextView) headerLayout.findViewById(R.id.tv_nameCenter);
    }

    /**
     * Same as initHeaderMenu for the left drawer, and it also applies the premium font, because
     * setFont only styles the right header; it is called from loadCustomConfiguration, before
     * loadHeaderMenuCustom can fill these views.
     */
    @Override
    public void initHeaderMenuCustom() {
        View headerLayout =
                nav_view_left.getHeaderView(0);
        iv_imgUserCustom = (CircleImageView) headerLayout.findViewById(R.id.iv_imgUserCustom);
        tv_userNameCustom = (TextView) headerLayout.findViewById(R.id.tv_userNameCustom);
        Funciones.setFont_Fuente1(this, tv_userNameCustom);
        tv_nameCenterCustom = (TextView) headerLayout.findViewById(R.id.tv_nameCenterCustom);
        Funciones.setFont_Fuente1(this, tv_nameCenterCustom);
    }

    /**
     * Restyles only the three items of the loyalty menu; each title is uppercased here and again
     * inside setAssignTypefaceToOptionMenu.
     */
    @Override
    public void changeTypefaceNavigationViewTGLoyalty(NavigationView navigationView) {
        new NavFontTypeface(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_evo, typeface, getResources().getString(R.string.txt_evo_menu).toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_awards, typeface, getResources().getString(R.string.txt_awards_option).toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_log_out, typeface, getResources().getString(R.string.txt_exit_option).toUpperCase());

    }

    @Override
    public void changeTypefaceNavigationViewTGLoyaltyStaff(NavigationView navigationView) {
        new NavFontTypeface(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_awards_staff, typeface, getResources().getString(R.string.txt_awards_option).toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_log_out, typeface, getResources().getString(R.string.txt_exit_option).toUpperCase());

    }

    /**
     * Replaces every item of the right drawer with the loyalty menu resource. Options removed
     * earlier by showOption* calls come back, so menu swaps must happen before the removals.
     */
    @Override
    public void changeOptionMenuTGLoyalty() {
        nav_view.getMenu().clear();
        nav_view.inflateMenu(R.menu.nav_menu_tgloyalty);
    }

    @Override
    public void changeOptionMenuTGLoyaltyStaff() {
        nav_view.getMenu().clear();
        nav_view.inflateMenu(R.menu.nav_menu_tgloyalty_staff);
    }

    /**
     * Any exception, such as the id not being in the current menu so that findItem returns null,
     * is printed and skipped, which lets callers pass ids of options the inflated menu does not
     * contain. The title is always uppercased here, whatever the caller passed.
     */
    @Override
    public void setAssignTypefaceToOptionMenu(NavigationView navigationView, int id, Typeface typeface, String title) {
        try {
            MenuItem item = navigationView.getMenu().findItem(id);
            item.setTitle(title.toUpperCase());
            applyFontToItem(item, typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The font is fuente1.ttf for premium builds and the trade gothic asset otherwise, and it is
     * loaded from assets on every call. Ids absent from the current menu are skipped inside
     * setAssignTypefaceToOptionMenu, so one list serves the user, staff and custom menus.
     */
    @Override
    public void changeTypefaceNavigationView(NavigationView navigationView, boolean removeOptionActivities, PermissionEvo permissionEvo) {
        new NavFontTypeface(this);
        Typeface typeface = null;
        if (getResources().getString(R.string.premiun).equals("1")) {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/fuente1.ttf");
        } else {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        }
        // The nav_evo item is restyled only when the user exists in Evo; otherwise it keeps its
        // plain title.
        if (permissionEvo.isExistInEvo()) {
            setAssignTypefaceToOptionMenu(navigationView, R.id.nav_evo, typeface, getResources().getString(R.string.txt_evo_menu));
        }
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_home, typeface, getResources().getString(R.string.txt_home_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_health, typeface, getResources().getString(R.string.txt_health_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_daily_training, typeface, getResources().getString(R.string.txt_daily_training_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_schedule, typeface, getResources().getString(R.string.txt_activities_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_calendar, typeface, getResources().getString(R.string.txt_calendar_option));
        // Every caller in this class passes false, so the nav_activities item is always restyled
        // here.
        if (!removeOptionActivities) {
            setAssignTypefaceToOptionMenu(navigationView, R.id.nav_activities, typeface, getResources().getString(R.string.txt_activities_option));
        }
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_achievements, typeface, getResources().getString(R.string.txt_achievements_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_chat_notification, typeface, getResources().getString(R.string.txt_chat_notification_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_diets, typeface, getResources().getString(R.string.txt_diets_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_reservations, typeface, getResources().getString(R.string.txt_reservations_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_awards, typeface, getResources().getString(R.string.txt_awards_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_task, typeface, getResources().getString(R.string.txt_task_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_capacity, typeface, getResources().getString(R.string.txt_capacity_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_attendance, typeface, getResources().getString(R.string.txt_attendance_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_checkin, typeface, getResources().getString(R.string.txt_checkin_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_staff_training, typeface, getResources().getString(R.string.txt_staff_training_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_awards_staff, typeface, getResources().getString(R.string.txt_awards_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_control_capacity_gym, typeface, getResources().getString(R.string.txt_control_capacity_gym));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_input_output_staff, typeface, getResources().getString(R.string.txt_input_output_capacity_gym));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_secundary_reservations, typeface, getResources().getString(R.string.txt_secundary_reservations));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_my_questionnaires, typeface, getResources().getString(R.string.health_score_my_questionnaires).toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_mindfulness, typeface, getResources().getString(R.string.txt_mindfulness).toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_virtuales, typeface, getResources().getString(R.string.txt_virtuales).toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_gofitplus, typeface, getResources().getString(R.string.txt_nav_gofitplus).toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_log_out, typeface, getResources().getString(R.string.txt_exit_option));

    }

    /**
     * Same as changeTypefaceNavigationView with a third font branch for the
     * ID_TGCUSTOM_COOLWELLBEING build and its own list of ids; nav_reservations gets the
     * activities title here rather than the reservations title.
     */
    @Override
    public void changeTypefaceNavigationViewCoolWellbeing(NavigationView navigationView) {
        new NavFontTypeface(this);
        Typeface typeface = null;
        if (getResources().getString(R.string.premiun).equals("1")) {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/fuente1.ttf");
        } else if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Bold.ttf");
        } else {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        }
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_home, typeface, getResources().getString(R.string.txt_home_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_reservations, typeface, getResources().getString(R.string.txt_activities_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_daily_training, typeface, getResources().getString(R.string.txt_daily_trainingym_option_wellbeing));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_health, typeface, getResources().getString(R.string.txt_health_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_diets, typeface, getResources().getString(R.string.txt_diets_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_queries, typeface, getResources().getString(R.string.txt_nav_menu_queries));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_news, typeface, getResources().getString(R.string.txt_nav_menu_news));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_documentation, typeface, getResources().getString(R.string.txt_nav_menu_documentation));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_achievements, typeface, getResources().getString(R.string.txt_achievements_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_chat_notification, typeface, getResources().getString(R.string.txt_chat_notification_option));
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_my_questionnaires, typeface, getResources().getString(R.string.health_score_my_questionnaires).toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_mindfulness, typeface, getResources().getString(R.string.txt_mindfulness).toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_virtuales, typeface, getResources().getString(R.string.txt_virtuales).toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_log_out, typeface, getResources().getString(R.string.txt_exit_option));
    }


    /**
     * The three flags skip the titles of options that the chosen left menu resource does not have;
     * for example the CET10 branch passes (true, false, false), so nav_training keeps its plain
     * title while the other items get the stored titles in the premium font.
     */
    @Override
    public void changeTypefaceNavigationViewCustom(
            NavigationView navigationView,
            boolean removeOptionTraining,
            boolean removeOptionActivities,
            boolean removeOptionContact
    ) {
        new NavFontTypeface(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/fuente1.ttf");
        // Each stored title is uppercased before the call, so a null title throws here, outside
        // the try in setAssignTypefaceToOptionMenu; loadTitlesCustom prevents this by defaulting
        // every title to "".
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_init, typeface, tituloInicio.toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_know_us, typeface, tituloConocenos.toUpperCase());
        if (!removeOptionActivities) {
            setAssignTypefaceToOptionMenu(navigationView, R.id.nav_activities, typeface, tituloHorario.toUpperCase());
        }
        if (!removeOptionTraining) {
            setAssignTypefaceToOptionMenu(navigationView, R.id.nav_training, typeface, tituloEntrenamiento.toUpperCase());
        }

        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_news, typeface, tituloNovedades.toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_promotions, typeface, tituloPromociones.toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_club, typeface, tituloCentros.toUpperCase());
        if (!removeOptionContact) {
            setAssignTypefaceToOptionMenu(navigationView, R.id.nav_contact, typeface, tituloContacto.toUpperCase());
        }
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_notifications, typeface, tituloNotificaciones.toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_reservations, typeface, getResources().getString(R.string.txt_reservations_option).toUpperCase());
        setAssignTypefaceToOptionMenu(navigationView, R.id.nav_gofitplus, typeface, getResources().getString(R.string.txt_nav_gofitplus).toUpperCase());
    }

    /**
     * These methods clear a drawer's menu and inflate a build-specific resource; they must run
     * before the typeface and showOption* calls for that drawer, because inflating restores every
     * item and drops the custom fonts.
     */
    @Override
    public void changeOptionMenuReservations() {
        nav_view.getMenu().clear();
        nav_view.inflateMenu(R.menu.nav_menu_right_gofit);
    }

    @Override
    public void changeOptionMenuCet10() {
        nav_view_left.getMenu().clear();
        nav_view_left.inflateMenu(R.menu.nav_menu_left_cet10);
    }

    @Override
    public void changeOptionMenuWithoutActivities() {
        nav_view_left.getMenu().clear();
        nav_view_left.inflateMenu(R.menu.nav_menu_left_without_activities);
    }

    @Override
    public void changeOptionMenuZagros() {
        nav_view_left.getMenu().clear();
        nav_view_left.inflateMenu(R.menu.nav_menu_left_zagros);
    }

    @Override
    public void changeOptionMenuCoolWellbeing() {
        nav_view.getMenu().clear();
        nav_view.inflateMenu(R.menu.nav_menu_left_coolwellbeing);
    }


    /**
     * LOCK_MODE_LOCKED_CLOSED stops the user from swiping the given drawer open, while openDrawer
     * calls from code still open it.
     */
    @Override
    public void blockSwipeMenu(NavigationView navigationView) {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, navigationView);
    }

    /**
     * Hides the toolbar home button that opens the start drawer; ab is null if setToolbar failed
     * before assigning it, and then this call throws.
     */
    @Override
    public void hideMenuCustom() {
        ab.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * The span size is the toolbar title dimension, replaced by the Evo dimension when
     * IsEvoApp.existInEvo() is true, or 14 if the resource lookup throws; the span covers the
     * whole title, and INCLUSIVE_INCLUSIVE means text inserted at either end would take the same
     * style.
     */
    @Override
    public void applyFontToItem(MenuItem item, Typeface font) {
        SpannableString mNewTitle = new SpannableString(item.getTitle());
        int titleSize;
        try {
            titleSize = (int) getResources().getDimension(R.dimen.sizeTitleToolbar);
            if (IsEvoApp.existInEvo()) {
                titleSize = (int) getResources().getDimension(R.dimen.sizeTitleToolbarEvo);
            }
        } catch (Exception e) {
            // Fallback used only when a dimension lookup throws, so the menu still gets a readable
            // size.
            titleSize = 14;
        }
        // CustomTypefaceSpan gets an empty family name, the font and the size computed above.
        mNewTitle.setSpan(new CustomTypefaceSpan("", font, titleSize), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(mNewTitle);

    }


    // Coloca un OnClickListener a los item de menu lateral derecho
    @Override
    public void setupDrawerContent(NavigationView navigationView) {
        // Handler for nav_view items: each case logs an analytics event where one is given, picks
        // a fragment or starts an action, and the common tail replaces the content fragment,
        // copies the item title to the toolbar and closes the drawers. The listener always returns
        // true, so the tapped item is shown as selected even when its action fails.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                try {
                    // The same event name is logged for both drawers in the left listener, while
                    // here the name depends on the premium flag.
                    if (IsPremiunApp.isPremiun())
                        ClassApplication.getInstance().logAnalyticsEvent("tap_en_menu_lateral_derecho", null);
                    else
                        ClassApplication.getInstance().logAnalyticsEvent("tap_en_menu_lateral_izquierdo", null);

                    // Items are checked before the action; only the default branch for external
                    // apps unchecks it again, so those items never stay highlighted.
                    menuItem.setChecked(true);
                    Fragment fragment = null;
                    boolean fragmentTransaction = false;
                    switch (menuItem.getItemId()) {
                        // ###  PANTALLA EVO
                        case R.id.nav_evo:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Evo", null);
                            fragment = new VistaMenuEvoInicioNativo();
                            fragmentTransaction = true;
                            break;
                        // ### PANTALLA HOME
                        case R.id.nav_home:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Home", null);
                            fragment = new HomeFragment();
                            fragmentTransaction = true;
                            break;

                        // ### PANTALLA SALUD
                        case R.id.nav_health:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Salud", null);
                            fragment = new SaludFragment();
                            fragmentTransaction = true;
                            break;
                        // ### PANTALLA ENTRENAMIENTO DIARIO
                        case R.id.nav_daily_training:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Entrenamiento", null);
                            // Only the ID_TGCUSTOM_COOLWELLBEING build opens the training
                            // container; every other build opens ExercisesRoutineActivity, which
                            // is a Fragment despite its name.
                            if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
                                fragment = new ContainerTraining();
                            } else {
                                fragment = new ExercisesRoutineActivity();

                            }
                            fragmentTransaction = true;
                            break;


                        // ### PANTALLA ACTIVIDADES
                        case R.id.nav_schedule:
                            // The schedule container is told through OriginGetCalendar.ORIGIN_KEY
                            // that it was opened from this drawer, while the left drawer passes
                            // ORIGIN_CUSTOM instead.
                            fragment = new ActivitiesContainerV2Fragment();
                            Bundle data = new Bundle();
                            data.putString(OriginGetCalendar.ORIGIN_KEY, OriginGetCalendar.ORIGIN_AUTHOTIZATION);
                            fragment.setArguments(data);
                            fragmentTransaction = true;
                            break;

                        // The three browser options below open a URL from preferences or a
                        // constant through OpenBrowser instead of creating a fragment.
                        case R.id.nav_secundary_reservations:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Reservas_Externas", null);
                            OpenBrowser.loadBrowser(MainActivity.this, InfoMenuPreferences.getSecundaryReservationURL());
                            fragmentTransaction = true;
                            break;

                        case R.id.nav_diets:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Nutricion", null);
                            fragment = new NutritionFragment();
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_chat_notification:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Notificaciones", null);
                            fragment = new ChatFragment();
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_capacity:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_", null);
                            fragment = new StaffCapacityFragment();
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_achievements:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Logros", null);
                            fragment = new PremiosFragment();
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_attendance:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Asistencia", null);
                            fragment = new StaffLessonsFragmentV2();
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_checkin:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_CheckIn", null);
                            fragment = new StaffCheckingFragmentV2();
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_awards:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HomeScreen_Premios", null);
                            // The cached member points are deleted before the points fragment is
                            // created, so the new fragment does not start from the cached data;
                            // the staff case does the same for staff points.
                            presenter.deleteCacheMembersPoints();
                            fragment = new MemberPointsFragment();
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_awards_staff:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_StaffPremios", null);
                            presenter.deleteCacheStaffPoints();
                            fragment = new StaffPointsFragment();
                            fragmentTransaction = true;
                            break;
                        // ### PANTALLA CALENDARIO
                        case R.id.nav_calendar:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Calendario", null);
                            fragment = new CalendarFragment();
                            fragmentTransaction = true;
                            break;
                        // ### PANTALLA RESERVAS
                        case R.id.nav_reservations:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Reservas", null);
                            OpenBrowser.loadBrowser(MainActivity.this, InfoMenuPreferences.getReservationURL());
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_task:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Tareas", null);
                            fragment = new StaffCalendarTaskFragment();
                            fragmentTransaction = true;
                            break;
                        // ### PANTALLA CAPACIDAD DE SALA STAFF
                        case R.id.nav_control_capacity_gym:
                            OpenBrowser.loadBrowser(MainActivity.this, StaffMenuPreferences.getUrlControlCapacity());
                            fragmentTransaction = true;
                            break;
                        // ### PANTALLA ENTRENAMIENTO STAFF
                        case R.id.nav_staff_training:
                            fragment = StaffTrainingFragment.newInstance();
                            fragmentTransaction = true;
                            break;
                        // ### PANTALLA MIS CUESTIONARIOS
                        case R.id.nav_my_questionnaires:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_MisCuestionarios", null);
                            fragment = new QuestionnairesFragment();
                            fragmentTransaction = true;
                            break;
                        // ### PANTALLA NOVEDADES
                        case R.id.nav_news:
                            fragment = new NewsFragment();
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_documentation:
                            OpenBrowser.loadBrowser(MainActivity.this, OpenBrowser.URL_DOCUMENTATION);
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_mindfulness:
                            fragment = new MindfulnessFragment();
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_queries:
                            fragment = new QueriesFragment();
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_virtuales:
                            fragment = new NewMeVideosFragment();
                            fragmentTransaction = true;
                            break;
                        case R.id.nav_input_output_staff:
                            fragment = InputOutputGymRoomOptionsFragment.newInstance();
                            fragmentTransaction = true;
                            break;

                        case R.id.nav_log_out:
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Salir", null);
                            fragment = new SalirFragment();
                            fragmentTransaction = true;
                            break;
                        // ### PANTALLA GOFITPLUS
                        case R.id.nav_gofitplus:
                            // No fragment is set and fragmentTransaction stays false; the
                            // presenter decides what to open, and navigateToGofitplus is the view
                            // call that opens a URL.
                            presenter.onExternalAppGofitplus();
                            break;

                        // Items added by showExternalAppsMenus use ids from
                        // ExternalApp.getOptionId(), which no case above names, so they land here
                        // and the presenter receives the id to look up the app.
                        default:
                            menuItem.setChecked(false);
                            // External apps.
                            presenter.onExternalAppMenuOptionClick(menuItem.getItemId());
                            break;

                    }

                    // Only this path changes the content fragment and the toolbar title; the title
                    // comes from the item and so carries the uppercase span title set by
                    // applyFontToItem.
                    if (fragmentTransaction) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                        // Aplicar titulo al toolbar.
                        menuItem.setChecked(true);
                        titleToolbar.setText(menuItem.getTitle());
                    }

                    // Cerrar el Drawer Menu
                    mDrawerLayout.closeDrawers();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    public void setupDrawerContentCustom(NavigationView navigationView) {
        // Handler for the left drawer of premium builds, with the same tail as setupDrawerContent
        // except that the transaction is committed with commitAllowingStateLoss, which does not
        // throw if the activity state was already saved.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                try {
                    ClassApplication.getInstance().logAnalyticsEvent("tap_en_menu_lateral_izquierdo", null);

                    menuItem.setChecked(true);
                    Fragment fragment = null;
                    boolean fragmentTransaction = false;

                    int i = menuItem.getItemId();
                    // The start option shows HomeFragment when the presenter reports a user token
                    // and the custom Inicio_Fragment otherwise.
                    if (i == R.id.nav_init) {
                        if (presenter.isTokenUser())
                            fragment = new HomeFragment();
                        else
                            fragment = new Inicio_Fragment();

                        fragmentTransaction = true;
                    } else if (i == R.id.nav_know_us) {
                        fragment = new Conocenos_Fragment();
                        fragmentTransaction = true;
                    } else if (i == R.id.nav_activities) {
                        fragment = new ActivitiesContainerV2Fragment();
                        Bundle data = new Bundle();
                        data.putString(OriginGetCalendar.ORIGIN_KEY, OriginGetCalendar.ORIGIN_CUSTOM);
                        fragment.setArguments(data);
                        fragmentTransaction = true;
                    } else if (i == R.id.nav_training) {
                        // Verificar ingreso sin login
                        if (socio.equals(TAG_USER_WITHOUT_LOGIN)) {
                            // A user with socio equal to TAG_USER_WITHOUT_LOGIN is sent to the
                            // login screen instead of training; navigateToLogin finishes this
                            // activity, and no fragment is replaced.
                            presenter.navigateToLogin();
                        } else {
                            fragment = new ExercisesRoutineActivity();
                            fragmentTransaction = true;
                        }
                    } else if (i == R.id.nav_news) {
                        fragment = new Novedades_Fragment();
                        fragmentTransaction = true;
                    } else if (i == R.id.nav_promotions) {
                        fragment = new Promociones_Fragment();
                        fragmentTransaction = true;
                    } else if (i == R.id.nav_club) {
                        fragment = new EligeTuCentro_Fragment();
                        fragmentTransaction = true;
                    } else if (i == R.id.nav_contact) {
                        fragment = new Contacto_Fragment();
                        fragmentTransaction = true;
                    } else if (i == R.id.nav_notifications) {
                        fragment = new NotificationFragment();
                        fragmentTransaction = true;
                    } else if (i == R.id.nav_reservations) {
                        OpenBrowser.loadBrowser(MainActivity.this, InfoMenuPreferences.getReservationURL());
                        fragmentTransaction = true;
                    } else if (i == R.id.nav_gofitplus) {
                        presenter.onExternalAppGofitplus();
                    }

                    if (fragmentTransaction) {
                        // Unlike loadMainFragment, this does not update mainFragmentClass, so Back
                        // from these screens still returns to the recorded main fragment.
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
                        // Aplicar titulo al toolbar.
                        menuItem.setChecked(true);
                        titleToolbar.setText(menuItem.getTitle());
                    }

                    // Cerrar el Drawer Menu
                    mDrawerLayout.closeDrawers();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * Runs only for a fresh start: when savedInstanceState is present the FragmentManager restores
     * the previous content fragment, and loading one here would replace it. The four main fragment
     * fields are not saved, so after a restore Back is not redirected until loadMainFragment runs
     * again.
     */
    @Override
    public void selectSectionMain(
            Bundle savedInstanceState,
            String TAG,
            PermissionEvo permissionEvo,
            String permissionPointsLoyaltiUser
    ) {
        // The string comparisons below would throw on a null TAG or permission string; the catch
        // prints the error and leaves the content frame empty.
        if (savedInstanceState == null) {
            try {
                if (TAG.equals(TAG_LOGIN_USER)) {
                    // Loyalty-only users start on member points when the permission string is
                    // exactly "true" (case-sensitive) and on the Evo screen otherwise.
                    if (isActivateMenuOnlyLoyalty()) {
                        // Comprueba permisos de seccion awards
                        if (permissionPointsLoyaltiUser.equals("true"))
                            loadMainFragment(R.id.nav_awards, permissionEvo.isExistInEvo(), R.string.txt_awards_option);
                        else
                            loadMainFragment(R.id.nav_evo, permissionEvo.isExistInEvo(), R.string.txt_evo_menu);

                    } else {
                        // Especial para Premiun
                        if (getResources().getString(R.string.premiun).equals("1")) {
                            // Maneja la variable que controla que usuario puede ingresar a la app sin login
                            socio = getIntent().getStringExtra("variableSocio");
                            // The extra is read here as well as in loadCustomConfiguration because
                            // the two paths can run in either order; whichever runs leaves socio
                            // non-null with "0" as the default.
                            if (socio == null) {
                                socio = "0"; // Socio por defecto
                            }
                            if (socio.equals(TAG_USER_WITHOUT_LOGIN)) {
                                loadMainFragment(R.id.nav_init, permissionEvo.isExistInEvo(), R.string.txt_nav_init_custom);
                            } else // Socio registrado
                            {
                                selectMainFragment(permissionEvo);
                            }
                        } else {
                            selectMainFragment(permissionEvo);
                        }

                    }
                } else if (TAG.equals(TAG_LOGIN_STAFF)) {
                    // Comprueba si esta activo el menu solo loyalty
                    if (isActivateMenuOnlyLoyaltyStaff()) {
                        // Staff start on staff points when the loyalty-only staff menu is active
                        // and on the task calendar otherwise.
                        loadMainFragment(R.id.nav_awards_staff, permissionEvo.isExistInEvo(), R.string.txt_awards_option);
                    } else {
                        loadMainFragment(R.id.nav_task, permissionEvo.isExistInEvo(), R.string.txt_task_option);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses the user menu from two flags: loyalty-only first, then PermissionEvo. In Evo but not
     * in the other system gives the Evo setup; in both gives the custom setup for premium builds
     * or the standard one, but only when isActivateMenuTrainingym() is true, otherwise Evo; only
     * in the other system gives custom or standard by the premium flag; in neither gives the
     * custom setup.
     */
    @Override
    public void loadMenu(String TAG, PermissionEvo permissionEvo) {
        // Stored in the field before any branch so that later code sees the login type even if a
        // branch throws.
        this.TAG = TAG;
        if (TAG.equals(TAG_LOGIN_USER)) {
            // COMPRUEBA SI EXISTE EN EVO ACREDITADO
            if (isActivateMenuOnlyLoyalty()) {
                changeOptionMenuTGLoyalty();
                changeTypefaceNavigationViewTGLoyalty(nav_view);
                presenter.getPermissionsUserMenuOnlyLoyalty(permissionEvo.isExistInEvo());
            } else if (permissionEvo.isExistInEvo() && !permissionEvo.isExistInTg()) {
                loadEvoConfiguration(permissionEvo);
            } else if (permissionEvo.isExistInEvo() && permissionEvo.isExistInTg()) {
                // COMPRUEBA SU TIENE ACCESO A TRAININGYM
                if (permissionEvo.isActivateMenuTrainingym()) {
                    if (IsPremiunApp.isPremiun()) {
                        loadCustomConfiguration(permissionEvo);
                    } else {
                        loadTgConfiguration(permissionEvo);
                    }
                } else {
                    // CARGAR EVO SI TRAININGYM NO HA SIDO ACREDITADO
                    loadEvoConfiguration(permissionEvo);
                }
            } else if (!permissionEvo.isExistInEvo() && permissionEvo.isExistInTg()) {
                if (IsPremiunApp.isPremiun()) {
                    loadCustomConfiguration(permissionEvo);
                } else {
                    loadTgConfiguration(permissionEvo);
                }
            } else if (!permissionEvo.isExistInEvo() && !permissionEvo.isExistInTg()) {
                //NO EXISTE EN EVO Y TRAININGYM, CREAR TITULOS CUSTOM
                loadCustomConfiguration(permissionEvo);
            }
        } else if (TAG.equals(TAG_LOGIN_STAFF)) { //LOGIN STAFF

            // Staff always get the drawer button; premium staff then lose it again through
            // hideMenuCustom below.
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
            }
            // Comprueba si esta activo el menu solo loyalty
            if (isActivateMenuOnlyLoyaltyStaff()) {
                changeOptionMenuTGLoyaltyStaff();
                changeTypefaceNavigationViewTGLoyaltyStaff(nav_view);
                presenter.getStaffHeader();
            } else {
                // Ocultar botón menu lateral izquierdo custom.
                if (IsPremiunApp.isPremiun()) {
                    // Premium staff use only the right drawer, so the left drawer's button is
                    // hidden and its swipe locked.
                    hideMenuCustom();
                    //Deshabilitar swipe para menu lateral izquierdo
                    blockSwipeMenu(nav_view_left);
                }
                changeTypefaceNavigationView(nav_view, false, permissionEvo);
                presenter.getPermissionsStaffMenu();
                presenter.getStaffHeader();
            }

        }
    }

    /**
     * Custom (premium) setup: reads socio, loads the custom titles, picks the left and right menus
     * by the R.string.idTgCustom build id, restyles both drawers, and then either prepares the
     * no-login state or asks the presenter for permissions, Parse setup, user info and push
     * registration.
     */
    @Override
    public void loadCustomConfiguration(PermissionEvo permissionEvo) {
        // Leer la cadena enviada o crear una vacia.
        try {
            socio = getIntent().getStringExtra("variableSocio");
            if (socio == null)
                socio = "0";
        } catch (Exception e) {
            socio = "0";
        }
        // Must run before any changeTypefaceNavigationViewCustom call below, which uppercases
        // these titles.
        loadTitlesCustom();
        try {

            String idCustom = getResources().getString(R.string.idTgCustom);

            // The three ids in this branch swap the right menu for the reservations menu; CET10
            // and ZAGROS swap the left menu and pass flags so that titles of items their menu
            // lacks are not set, e.g. ZAGROS passes (true, true, true) and skips training,
            // activities and contact.
            if (idCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_MY_GO_FIT) || idCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_MY_GO_FIT_CORPORATE) ||
                    idCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_GO_FIT)
            ) {
                changeOptionMenuReservations();
                changeTypefaceNavigationViewCustom(nav_view_left, false, false, false);
                changeTypefaceNavigationView(nav_view, false, permissionEvo);
            } else if (idCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_CET10)) {
                changeOptionMenuCet10();
                changeTypefaceNavigationViewCustom(nav_view_left, true, false, false);
                changeTypefaceNavigationView(nav_view, false, permissionEvo);
            } else if (idCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_ZAGROS)) {
                changeOptionMenuZagros();
                changeTypefaceNavigationViewCustom(nav_view_left, true, true, true);
                changeTypefaceNavigationView(nav_view, false, permissionEvo);
            } else {
                changeTypefaceNavigationViewCustom(nav_view_left, false, false, false);
                changeTypefaceNavigationView(nav_view, false, permissionEvo);
            }

        } catch (Exception e) {
            // If reading the build id or any branch throws, both drawers are restyled with the
            // defaults so the menus still get their fonts.
            changeTypefaceNavigationViewCustom(nav_view_left, false, false, false);
            changeTypefaceNavigationView(nav_view, false, permissionEvo);
        }

        // Inicia el header del menu lateral izquierdo
        initHeaderMenuCustom();

        //  Actualizar tipo de socio.
        presenter.updateTypeParther(socio);

        // The custom permissions are requested for every socio value; the full user permissions,
        // Parse setup, header data and push registration follow only for a logged-in partner.
        presenter.getPermissionUserMenuCustom();
        // VALIDAR SI ES UN USUARIO QUE NO ESTA REGISTRADO (10)
        if (socio.equals(TAG_USER_WITHOUT_LOGIN)) {
            //Deshabilitar swipe para menu lateral derecho
            blockSwipeMenu(nav_view);
            presenter.loadHeaderCustom();
            listenerMenu();
        } else {
            presenter.getPermissionsUserMenu();
            // Obtener socio de Parse
            presenter.initParseConfiguration();
            // Obtener datos de usuario para Header
            presenter.getUserInfo();
            // Habilita para recibir push notification
            presenter.enablePushNotificacion();
        }
    }

    /**
     * Standard setup: the ID_TGCUSTOM_COOLWELLBEING build swaps the right menu and uses its own
     * title list; every other build restyles the current right menu. The four presenter calls are
     * the same as in the logged-in branch of loadCustomConfiguration.
     */
    @Override
    public void loadTgConfiguration(PermissionEvo permissionEvo) {
        String idCustom = getResources().getString(R.string.idTgCustom);
        if (idCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
            changeOptionMenuCoolWellbeing();
            changeTypefaceNavigationViewCoolWellbeing(nav_view);
        } else {
            changeTypefaceNavigationView(nav_view, false, permissionEvo);
        }
        //######### OBTENER SOCIO DE TRAININGYM #########
        presenter.getPermissionsUserMenu();
        //##### OBTENER SOCIO DE PARSE #####
        presenter.initParseConfiguration();
        // ##### OBTENER DATOS DE USUARIO PARA HEADER #####
        presenter.getUserInfo();
        //##### HABILITA PARA RECIBIR NUTIFICACION  #####
        presenter.enablePushNotificacion();
    }

    /**
     * Evo-only setup: the right drawer is restyled, the presenter is asked for the Evo-only
     * permissions, and the drawer is locked with its toolbar button hidden, leaving no way to open
     * it.
     */
    @Override
    public void loadEvoConfiguration(PermissionEvo permissionEvo) {
        changeTypefaceNavigationView(nav_view, false, permissionEvo);
        presenter.getPermissionUserMenuOnlyEvo();
        blockSwipeMenu(nav_view);
        hideMenuCustom();
    }

    /**
     * Uses the first item only; an empty or null list throws inside the try, so the header keeps
     * its layout values.
     */
    @Override
    public void loadHeaderMenu(ArrayList<NavHeaderDrawerItem> navHeaderDrawerItems) {

        try {
            // Title and subtitle are uppercased, so a null title or subtitle also ends in the
            // catch before the image is requested.
            NavHeaderDrawerItem item = navHeaderDrawerItems.get(0);
            tv_userName.setText(item.getTitleHeader().toUpperCase());
            tv_nameCenter.setText(item.getSubtitleHeader().toUpperCase());

            //Descargar imagen de URL
            ImageLoader imageLoader;
            imageLoader = ClassApplication.getInstance().getImageLoader();
            // Volley's ImageLoader calls onResponse at once with a cached bitmap or null, then
            // again when the download finishes, so the null check keeps the placeholder until a
            // bitmap arrives; load errors are ignored.
            imageLoader.get(item.getUrlFoto(), new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {

                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {

                    if (response.getBitmap() != null) {
                        iv_imgUser.setImageBitmap(response.getBitmap());
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With loginTg true the photo is loaded from the item's URL as in loadHeaderMenu; otherwise
     * the item supplies a local drawable.
     */
    @Override
    public void loadHeaderMenuCustom(boolean loginTg, ArrayList<NavHeaderDrawerItem> navHeaderDrawerItems) {

        try {

            if (loginTg) {
                NavHeaderDrawerItem item = navHeaderDrawerItems.get(0);
                tv_userNameCustom.setText(item.getTitleHeader().toUpperCase());
                tv_nameCenterCustom.setText(item.getSubtitleHeader().toUpperCase());

                //Descargar imagen de URL
                ImageLoader imageLoader;
                imageLoader = ClassApplication.getInstance().getImageLoader();
                imageLoader.get(item.getUrlFoto(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {

                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {

                        if (response.getBitmap() != null) {
                            iv_imgUserCustom.setImageBitmap(response.getBitmap());
                        }
                    }

                });
            }
            // Header usuario socio indefinido.
            else {
                // Header for a partner without login: text and a local drawable from the first
                // item, with no network request.
                NavHeaderDrawerItem item = navHeaderDrawerItems.get(0);
                tv_userNameCustom.setText(item.getTitleHeader().toUpperCase());
                tv_nameCenterCustom.setText(item.getSubtitleHeader().toUpperCase());
                iv_imgUserCustom.setImageDrawable(item.getDrawableFoto());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows HomeFragment with PUSH_TYPE set to pushTypeGeneric (1) and the home title;
     * commitAllowingStateLoss avoids an exception if the activity state has already been saved.
     */
    @Override
    public void navigateToPushNotification() {
        try {
            titleToolbar.setText(getResources().getString(R.string.txt_home_option).toUpperCase());
            Fragment fragment = new HomeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("PUSH_TYPE", pushTypeGeneric);
            fragment.setArguments(bundle);
            // This path does not call loadMainFragment, so the recorded main fragment is
            // unchanged.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the chat fragment with PUSH_TYPE pushTypeChat (2) and the opponent id, then checks the
     * seventh item of nav_view (index 6); if that menu has fewer items, getItem throws and the
     * catch prints it after the fragment has already been replaced.
     */
    @Override
    public void navigateToChat(String opponentJid) {
        try {
            Fragment fragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("PUSH_TYPE", pushTypeChat);
            bundle.putString("CHAT_OPONENT_ID", opponentJid);
            fragment.setArguments(bundle);
            changeFragment(fragment);
            // The checked item is chosen by position, not by id, so it depends on the order of
            // items in the inflated menu after any removals.
            nav_view.getMenu().getItem(6).setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries up to three ways to open an app, returning at the first that starts: the scheme URI
     * when it is not empty, otherwise the package's launch Intent, then the store page. A failing
     * scheme or a package with no launch Intent both fall through to the store.
     */
    @Override
    public void navigateToExternalApp(String scheme, String appPackage) {
        try {
            // Open with scheme.
            if (!TextUtils.isEmpty(scheme)) {
                // Only ActivityNotFoundException is caught here; other exceptions from
                // startActivity go to the outer catch and skip the store fallback.
                try {
                    Intent starter = new Intent(Intent.ACTION_VIEW);
                    starter.setData(Uri.parse(scheme));
                    startActivity(starter);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                // Open with package name.
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, and that case goes to the store page.
                    Intent starter = getPackageManager().getLaunchIntentForPackage(appPackage);
                    if (starter != null) {
                        starter.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(starter);
                        return;
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }

            // Open Play Store.
            try {
                // The market URI needs a store app; when none handles it, the https page is opened
                // instead, and if that also fails the outer catch prints the error.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URI_MARKET + appPackage)));
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URI_GOOGLE_PLAY + appPackage)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToGofitplus(String urlGofitplus) {
        OpenBrowser.loadBrowser(MainActivity.this, urlGofitplus);
    }

    /**
     * QRActivity.start is followed by the slide-in animation used by the other screen transitions
     * in this class.
     */
    @Override
    public void navigateToQRActivity() {
        QRActivity.start(this);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navigateToInductionQuestionnaire() {
        try {
            Intent intent = new Intent(this, InductionQuestionnaire.class);
            // Started for a result with request code 1.
            startActivityForResult(intent, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the content with the videos fragment and sets its title without touching the
     * drawer's checked item or the recorded main fragment.
     */
    @Override
    public void navigateToVirtualClass() {
        try {
            Fragment fragment = new NewMeVideosFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            titleToolbar.setText(getResources().getString(R.string.txt_virtuales).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String message) {
        try {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every title defaults to "" when its key is missing, so none of the title fields is null
     * after this call; the keys are read as they stand, including those ending in "2".
     */
    @Override
    public void loadTitlesCustom() {
        SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);

        // Menu lateral izquierdo
        tituloInicio = prefsTextos.getString("TituloInicio", "");
        tituloConocenos = prefsTextos.getString("TituloConocenos", "");
        tituloPromociones = prefsTextos.getString("TituloPromociones2", "");
        tituloHorario = prefsTextos.getString("TituloHorario2", "");
        tituloNovedades = prefsTextos.getString("TituloNovedades2", "");
        tituloContacto = prefsTextos.getString("TituloContacto", "");
        tituloNotificaciones = prefsTextos.getString("TituloNotificaciones", "");
        tituloCentros = prefsTextos.getString("TituloCentros", "");
        tituloEntrenamiento = prefsTextos.getString("TituloEntrenamiento", "");
    }


    /**
     * CLEAR_TOP together with CLEAR_TASK starts the login screen in a fresh task, and finish()
     * ends this activity, so Back from the login screen does not return here.
     */
    @Override
    public void navigateToLogin() {
        try {
            Intent intent = new Intent(this, LoginTg.class);
            intent.putExtra("TipoSocio", TYPE_PARTHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only premium builds with a user without login get this: tapping the left drawer header opens
     * the login screen.
     */
    @Override
    public void listenerMenu() {
        if (IsPremiunApp.isPremiun()) { // Caso Premiun
            if (socio.equals(TAG_USER_WITHOUT_LOGIN)) //  Usuario sin login
            {
                View headerLayout =
                        nav_view_left.getHeaderView(0);
                headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToLogin();
                    }
                });
            }
        }
    }

    /**
     * Chooses the start fragment from PermissionEvo in the same order as loadMenu: Evo without the
     * other system, or both systems with isActivateMenuTrainingym() false, start on the Evo
     * screen; every other case starts on home, titled with the custom start string for premium
     * builds and the home string otherwise.
     */
    @Override
    public void selectMainFragment(PermissionEvo permissionEvo) {
        if (permissionEvo.isExistInEvo() && !permissionEvo.isExistInTg()) { // En EVO NO trainingym
            loadMainFragment(R.id.nav_evo, permissionEvo.isExistInEvo(), R.string.txt_evo_menu);
        } else if (permissionEvo.isExistInEvo() && permissionEvo.isExistInTg()) { // En EVO si trainingym
            if (permissionEvo.isActivateMenuTrainingym()) {
                if (IsPremiunApp.isPremiun()) { // Caso Premiun
                    loadMainFragment(R.id.nav_home, permissionEvo.isExistInEvo(), R.string.txt_nav_init_custom);
                } else { // Caso trainingym
                    loadMainFragment(R.id.nav_home, permissionEvo.isExistInEvo(), R.string.txt_home_option);
                }
            } else {
                loadMainFragment(R.id.nav_evo, permissionEvo.isExistInEvo(), R.string.txt_evo_menu);
            }
        } else if (!permissionEvo.isExistInEvo() && permissionEvo.isExistInTg()) { // NO EVO SI trainingym
            if (IsPremiunApp.isPremiun()) { // Caso Premiun
                loadMainFragment(R.id.nav_home, permissionEvo.isExistInEvo(), R.string.txt_nav_init_custom);
            } else { // Caso trainingym
                loadMainFragment(R.id.nav_home, permissionEvo.isExistInEvo(), R.string.txt_home_option);
            }

        } else {
            if (IsPremiunApp.isPremiun()) { // Caso Premiun
                loadMainFragment(R.id.nav_home, permissionEvo.isExistInEvo(), R.string.txt_nav_init_custom);
            } else {
                loadMainFragment(R.id.nav_home, permissionEvo.isExistInEvo(), R.string.txt_home_option);
            }
        }
    }

    @Override
    public void navigateToExistView() {
        try {
            // The replacement is posted to the handler of the calling thread's looper, so it runs
            // after the current message finishes rather than inside the caller; errors from the
            // transaction are printed inside the Runnable.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                public void run() {
                    try {
                        Fragment fragment = new SalirFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void navigateToEmailView() {
        try {
            Intent intent = new Intent(this, VistaEmail.class);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a flag from the "PreferenciaLogin" preferences, false when absent; it is read on each
     * call, so a later change to the preference is seen the next time the menus are built.
     */
    @Override
    public boolean isActivateMenuOnlyLoyalty() {
        SharedPreferences preferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return preferences.getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    /**
     * Staff counterpart of isActivateMenuOnlyLoyalty, read from StaffMenuPreferences.
     */
    @Override
    public boolean isActivateMenuOnlyLoyaltyStaff() {

        return StaffMenuPreferences.hasIsActivateMenuOnlyLoyalty();
    }

    /**
     * Called each time the options menu is about to be shown; every item is checked for null first
     * because onCreateOptionsMenu inflates main_menu only for some users.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // NO EXISTE EN EVO, SE OCULTA LA OPTION LOGOUT
        if (menu.findItem(R.id.menu_main_logout) != null) {
            // Logout is hidden when the user is not in Evo; email is hidden when the user is not
            // in Evo or the loyalty-only menu is active.
            if (!IsEvoApp.existInEvo()) {
                menu.findItem(R.id.menu_main_logout).setVisible(false);
            }
        }

        // OPTION EMAIL, VERIFICAR SI SE ENCUENTRA VISIBLE
        if (menu.findItem(R.id.menu_main_email) != null) {
            // CASO 1: NO EXISTE EN EVO
            if (!IsEvoApp.existInEvo()) {
                menu.findItem(R.id.menu_main_email).setVisible(false);
            }// CASO 2: EXISTE EN EVO
            else if (IsEvoApp.existInEvo()) {
                // Caso 3 : USUARIO LOGUEADO EN LOYALTY
                if (isActivateMenuOnlyLoyalty()) {
                    menu.findItem(R.id.menu_main_email).setVisible(false);
                }
            }
        }

        // CASO CUSTOM TG OCULTAR OPTION MENU
        if (menu.findItem(R.id.menu_main2) != null) {
            // The item that opens the end drawer is shown only in premium builds.
            if (!IsPremiunApp.isPremiun()) {
                menu.findItem(R.id.menu_main2).setVisible(false);
            }
        }
        // CASO PREMIUN
        if (IsPremiunApp.isPremiun()) {

            // Esconder el boton drawer de la toolbar
            if (isActivateMenuOnlyLoyalty()) {
                // Premium loyalty-only users and premium loyalty-only staff lose the toolbar
                // drawer button; ab must be non-null here.
                ab.setDisplayHomeAsUpEnabled(false); // Ocultar menu drawer
            }
        }
        // CASO PREMIUN
        if (IsPremiunApp.isPremiun()) {

            // Esconder el boton drawer de la toolbar
            if (isActivateMenuOnlyLoyaltyStaff()) {
                ab.setDisplayHomeAsUpEnabled(false); // Ocultar menu drawer
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Also sets drawer locks. Premium builds lock the left drawer swipe for users without login,
     * loyalty-only users and loyalty-only staff, and inflate main_menu for the last two and for
     * staff logins; nav_view's swipe is then locked in both branches, so the drawers open only
     * from toolbar buttons or openDrawerLayout.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (IsPremiunApp.isPremiun()) {

            // CASO: USUARIO SOCIO 10
            if (socio.equals(TAG_USER_WITHOUT_LOGIN)) {
                // Users without login get no main_menu items, only the swipe lock.
                blockSwipeMenu(nav_view_left);
            } // CASO: USUARIO LOYALTY
            else if (isActivateMenuOnlyLoyalty()) {
                blockSwipeMenu(nav_view_left);
                getMenuInflater().inflate(R.menu.main_menu, menu);

            } // CASO : USUARIO STAFF
            else if (isActivateMenuOnlyLoyaltyStaff()) {
                blockSwipeMenu(nav_view_left);
                getMenuInflater().inflate(R.menu.main_menu, menu);
            } else if (IsPremiunApp.isPremiun() && presenter.getTypeLogin().equals(TAG_LOGIN_STAFF)) {
                getMenuInflater().inflate(R.menu.main_menu, menu);
            }
            // CASO : OTROS CENTROS PERO SOLO PARA USUARIOS CONECTADOS/
            blockSwipeMenu(nav_view);
        } else {
            // CASO: RESTO DE CENTROS
            blockSwipeMenu(nav_view);
            // Non-premium builds lock both drawers' swipes.
            blockSwipeMenu(nav_view_left);
        }

        // Icono de QR
        if (presenter.isUserLogin()) {
            // The QR icon is added only when the presenter reports a logged-in user; returning
            // true makes the menu visible.
            getMenuInflater().inflate(R.menu.icon_qr, menu);
        }

        return true;
    }


    /**
     * Each handled id returns true so the item is not passed on to super; exceptions fall through
     * to super.onOptionsItemSelected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();

            // menu_main2 opens the drawer at the end edge and the home button the drawer at the
            // start edge, which for the layouts here are nav_view and nav_view_left by gravity.
            if (id == R.id.menu_main2) {
                mDrawerLayout.openDrawer(GravityCompat.END); //Menu derecha.
                return true;
            } else if (id == R.id.menu_main_logout) {
                // Ingresar al menu
                presenter.onClickIconToolbar(id);
                return true;
            } else if (id == R.id.menu_main_email) {
                // Ingresar al menu
                presenter.onClickIconToolbar(id);
                return true;
            } else if (id == android.R.id.home) {
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LateralDerecho", null);
                mDrawerLayout.openDrawer(GravityCompat.START);//Menu izquierda.
                return true;
            } else if (id == R.id.btn_qr) {
                presenter.navigateToQRActivity();
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for unhandled ids such as system items, or after an exception above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each showOption* method removes its item when state is false and does nothing when it is
     * true; removeItem ignores ids missing from the menu. A removal lasts until the menu is
     * cleared and inflated again, so these must run after any changeOptionMenu* call.
     */
    @Override
    public void showOptionsEvo(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_evo);

    }

    @Override
    public void showOptionsHome(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_home);

    }


    @Override
    public void showOptionsHealth(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_health);

    }

    @Override
    public void showOptionsChatNotification(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_chat_notification);

    }

    @Override
    public void showOptionsDailyTraining(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_daily_training);

    }

    @Override
    public void showOptionsSchedule(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_schedule);

    }

    @Override
    public void showOptionsCalendar(boolean state) {
        if (!state)
            nav_view.getMenu().removeItem(R.id.nav_calendar);

    }

    @Override
    public void showOptionsAchievements(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_achievements);

    }

    @Override
    public void showOptionsDiets(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_diets);
    }

    @Override
    public void showOptionsAwardsUser(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_awards);
    }

    @Override
    public void showOptionsMyQuestionnaries(boolean state) {
        if (!state)
            nav_view.getMenu().removeItem(R.id.nav_my_questionnaires);
    }

    @Override
    public void showOptionsAwardsStaff(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_awards_staff);
    }

    @Override
    public void showOptionsTaskStaff(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_task);
    }

    @Override
    public void showOptionsCapacityStaff(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_capacity);
    }

    @Override
    public void showOptionsAttendanceStaff(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_attendance);
    }

    @Override
    public void showOptionsCheckin(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_checkin);

    }

    @Override
    public void showOptionsStaffTraining(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_staff_training);

    }

    /**
     * The capacity control item is also removed when its URL is empty or null, because tapping it
     * would open that URL.
     */
    @Override
    public void showOptionsUrlCapacityGym(boolean state, String url) {
        if (!state || TextUtils.isEmpty(url))

            nav_view.getMenu().removeItem(R.id.nav_control_capacity_gym);

    }

    @Override
    public void showOptionsStaffInputOutputCapacityGym(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_input_output_staff);

    }

    @Override
    public void showOptionsReservations(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_reservations);

    }

    @Override
    public void showOptionSecundaryReservations(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_secundary_reservations);

    }

    @Override
    public void showOptionInitCustom(boolean state) {
        if (!state)

            nav_view_left.getMenu().removeItem(R.id.nav_init);

    }

    @Override
    public void showOptionKnowUsCustom(boolean state) {
        if (!state)

            nav_view_left.getMenu().removeItem(R.id.nav_know_us);

    }

    @Override
    public void showOptionActivitiesCustom(boolean state) {
        if (!state)

            nav_view_left.getMenu().removeItem(R.id.nav_activities);
    }

    @Override
    public void showOptionTrainingCustom(boolean state) {
        if (!state)

            nav_view_left.getMenu().removeItem(R.id.nav_training);

    }

    @Override
    public void showOptionNewsCustom(boolean state) {
        if (!state)

            nav_view_left.getMenu().removeItem(R.id.nav_news);

    }

    @Override
    public void showOptionPromotionsCustom(boolean state) {
        if (!state)

            nav_view_left.getMenu().removeItem(R.id.nav_promotions);
    }

    @Override
    public void showOptionClubCustom(boolean state) {
        if (!state)

            nav_view_left.getMenu().removeItem(R.id.nav_club);

    }

    @Override
    public void showOptionContactCustom(boolean state) {
        if (!state)

            nav_view_left.getMenu().removeItem(R.id.nav_contact);
    }

    @Override
    public void showOptionNotificationsCustom(boolean state) {
        if (!state)

            nav_view_left.getMenu().removeItem(R.id.nav_notifications);

    }

    @Override
    public void showOptionReservationsCustom(boolean state) {
        if (!state)

            nav_view_left.getMenu().removeItem(R.id.nav_reservations);

    }

    /**
     * Adds one item per external app to R.id.external_apps_section of nav_view, skipping apps
     * whose option id is already present so that repeated calls do not duplicate items. A null or
     * empty list adds nothing.
     */
    @Override
    public void showExternalAppsMenus(List<ExternalApp> externalApps) {
        if (externalApps != null && !externalApps.isEmpty()) {
            Typeface typeface;
            if (getResources().getString(R.string.premiun).equals("1")) {
                typeface = Typeface.createFromAsset(getAssets(), "fonts/fuente1.ttf");
            } else {
                typeface = Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
            }

            // Starting order for the added items: with 3 apps it is 2400 - 3 - 1 = 2396, so they
            // get 2396, 2397 and 2398 in list order; an app skipped as already present does not
            // use up a number.
            int appOrder = 2400 - externalApps.size() - 1;

            for (ExternalApp externalApp : externalApps) {
                // The added item's id is the app's option id, which the default branch of
                // setupDrawerContent passes to presenter.onExternalAppMenuOptionClick.
                if (nav_view.getMenu().findItem(externalApp.getOptionId()) == null) {
                    MenuItem item = nav_view.getMenu().add(
                            R.id.external_apps_section,
                            externalApp.getOptionId(),
                            appOrder,
                            externalApp.label.toUpperCase()
                    );

                    appOrder = appOrder + 1;

                    applyFontToItem(item, typeface);
                    // Icons are chosen by the app label compared case-insensitively against three
                    // fixed labels; any other label gets the generic external app icon.
                    if ("nutrihut".equalsIgnoreCase(externalApp.label)) {
                        item.setIcon(R.drawable.ic_external_app_nutrium);
                    } else if ("nutrium".equalsIgnoreCase(externalApp.label)) {
                        item.setIcon(R.drawable.ic_nutrium);
                    } else if ("myhut".equalsIgnoreCase(externalApp.label)) {
                        item.setIcon(R.drawable.ic_external_app_myhut);
                    } else {
                        item.setIcon(R.drawable.ic_external_app);
                    }
                }
            }
        }
    }

    @Override
    public void showOptionMindfulness(boolean state) {
        if (!state)

            nav_view.getMenu().removeItem(R.id.nav_mindfulness);
    }

    /**
     * The same option is removed from both drawers, since both the right and the left drawer
     * handle nav_gofitplus.
     */
    @Override
    public void showOptionGofitplus(boolean state) {
        if (!state) {
            nav_view.getMenu().removeItem(R.id.nav_gofitplus);
        }
        if (!state) {
            nav_view_left.getMenu().removeItem(R.id.nav_gofitplus);
        }
    }

    @Override
    public void showOptionNewMeVideos(boolean state) {
        if (!state) {
            nav_view.getMenu().removeItem(R.id.nav_virtuales);
        }
    }

    /**
     * Loads the start fragment for id, sets the toolbar title from titleRes in uppercase, and
     * checks a drawer item by position. The arguments are recorded first so that
     * handleBackPressedToLoadMain can reload the same fragment later.
     */
    @Override
    public void loadMainFragment(int id, boolean hasEvo, @StringRes int titleRes) {
        // Stored even when id matches no case below; mainFragmentClass then keeps its previous
        // value, and Back compares the current fragment against that.
        this.mainFragmentId = id;
        this.mainFragmentHasEvoFlag = hasEvo;
        this.mainFragmentTitleRes = titleRes;
        Fragment fragment = null;
        titleToolbar.setText(getString(titleRes).toUpperCase());
        boolean fragmentTransaction = false;
        // Only these five ids load a fragment; any other id sets the title and the record but
        // leaves the content frame unchanged.
        switch (id) {
            case R.id.nav_init:
                mainFragmentClass = Inicio_Fragment.class;
                fragment = new Inicio_Fragment();
                fragmentTransaction = true;
                nav_view_left.getMenu().getItem(0).setChecked(true);
                break;
            case R.id.nav_evo:
                mainFragmentClass = VistaMenuEvoInicioNativo.class;
                fragment = new VistaMenuEvoInicioNativo();
                fragmentTransaction = true;
                nav_view.getMenu().getItem(0).setChecked(true);
                break;

            case R.id.nav_home:
                mainFragmentClass = HomeFragment.class;
                fragment = new HomeFragment();
                fragmentTransaction = true;
                // With hasEvo true the item at index 1 of nav_view is checked, otherwise the one
                // at index 0; nav_init checks index 0 of nav_view_left instead.
                if (hasEvo) {
                    nav_view.getMenu().getItem(1).setChecked(true);
                } else {
                    nav_view.getMenu().getItem(0).setChecked(true);
                }
                break;
            case R.id.nav_awards_staff:
                presenter.deleteCacheStaffPoints();
                mainFragmentClass = StaffPointsFragment.class;
                fragment = new StaffPointsFragment();
                fragmentTransaction = true;
                nav_view.getMenu().getItem(0).setChecked(true);
                break;
            case R.id.nav_task:
                mainFragmentClass = StaffCalendarTaskFragment.class;
                fragment = new StaffCalendarTaskFragment();
                fragmentTransaction = true;
                nav_view.getMenu().getItem(0).setChecked(true);
                break;
            case R.id.nav_awards:
                presenter.deleteCacheMembersPoints();
                mainFragmentClass = MemberPointsFragment.class;
                fragment = new MemberPointsFragment();
                fragmentTransaction = true;
                if (hasEvo) {
                    nav_view.getMenu().getItem(1).setChecked(true);
                } else {
                    nav_view.getMenu().getItem(0).setChecked(true);
                }
                break;
        }

        // commitAllowingStateLoss lets this run when the activity state is already saved, as when
        // Back reloads the main fragment.
        if (fragmentTransaction) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
        }
    }

    // Abre el menu lateral segun el tipo de app.
    public static void openDrawerLayout() {
        // Premium builds open the right drawer and others the left one; this throws if no
        // MainActivity has been created, since mDrawerLayout is still null.
        if (IsPremiunApp.isPremiun())
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        else
            mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Uses commit, which throws when the state is already saved; the catch prints it and the
     * content is left unchanged.
     */
    @Override
    public void changeFragment(Fragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Back is handled in order: an open start drawer is closed; otherwise the current fragment
     * gets the first chance, then a fragment other than the main one is replaced by the main one;
     * only when neither handles it does the activity close.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Only the drawer at the start edge is checked here.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (!handleBackPressedByFragment() && !handleBackPressedToLoadMain()) {
            // On API 16 and above finishAffinity also finishes the activities below this one in
            // the same task; older versions use the default Back behaviour.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                finishAffinity();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Example: with HomeFragment recorded as main and NutritionFragment shown, Back reloads
     * HomeFragment and returns true; a second Back finds a HomeFragment instance, returns false
     * and lets onBackPressed close the app.
     */
    private boolean handleBackPressedToLoadMain() {
        boolean handled = false;
        // Handles back pressed to load the main fragment if the current one is not.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // All four recorded values must be set, which happens only after loadMainFragment has run,
        // and the shown fragment must not be an instance of the recorded class.
        if (fragment != null
                && mainFragmentId != null && mainFragmentHasEvoFlag != null
                && mainFragmentClass != null && mainFragmentTitleRes != -1
                && !mainFragmentClass.isInstance(fragment)) {
            loadMainFragment(mainFragmentId, mainFragmentHasEvoFlag, mainFragmentTitleRes);
            handled = true;
        }

        return handled;
    }

    /**
     * A fragment consumes Back only by implementing IBackPressedListener and returning true from
     * handleBackPressed; any other fragment or an empty frame gives false.
     */
    private boolean handleBackPressedByFragment() {
        boolean handledByFragment = false;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null) {
            if (fragment instanceof IBackPressedListener) {
                IBackPressedListener backPressedListener = (IBackPressedListener) fragment;
                // The true argument is passed to every such fragment.
                handledByFragment = backPressedListener.handleBackPressed(true);
            }
        }
        return handledByFragment;
    }

    /**
     * Reads the push extras of the Intent: type 2 with a chat opponent id goes to
     * presenter.onChatPushNotificationReceived, type 1 to
     * presenter.onGenericPushNotificationReceived, and any other value does nothing. Exceptions
     * are ignored so a malformed extra cannot stop startup.
     */
    private void checksIfNotificationHasBeenReceived(Intent intent) {
        Bundle bundle = intent.getExtras();
        try {
            if (bundle != null) {
                // getInt returns 0 when "PUSH_TYPE" is missing, which matches neither type, so an
                // Intent with unrelated extras does nothing.
                int pushType = bundle.getInt("PUSH_TYPE");
                if (pushType == pushTypeChat) {
                    String opponentJid = bundle.getString("CHAT_OPONENT_ID");
                    // The id is read before the key check, but it is forwarded only when
                    // "CHAT_OPONENT_ID" is present, even if its value is null.
                    if (bundle.containsKey("CHAT_OPONENT_ID")) {
                        presenter.onChatPushNotificationReceived(pushType, opponentJid);
                    }

                } else if (pushType == pushTypeGeneric) {
                    // Generic push notification.
                    presenter.onGenericPushNotificationReceived(pushType);
                }
            }
        } catch (Exception ignore) { }
    }



    /**
     * The cast requires presenter to be the MainActivityPresenterImpl created in onCreate, because
     * onResume is called on the implementation, not on IMainActivityPresenter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MainActivityPresenterImpl) presenter).onResume();
    }

    /**
     * The presenter is told before super.onDestroy, while the activity's views still exist.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    private int REQUEST_READ_PHONE_STATE = 2;

}
