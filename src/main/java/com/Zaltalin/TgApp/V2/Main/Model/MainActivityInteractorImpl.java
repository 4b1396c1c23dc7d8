/*
 * Builds what the main screen needs and reports it through an onFinishedListener. It reads many
 * SharedPreferences files, InfoMenuPreferences and StaffMenuPreferences to produce menu permission
 * objects and drawer headers. It also registers a push device token through Parse and Firebase and
 * posts that token to the backend. It fetches user info with WSRequest; the responses come back
 * through onResponseJSONObject, routed by request tag, and then chat credentials, diet, body and
 * unit data are saved and the XMPP chat connection starts. The listener field is set only by
 * registrerDeviceToken and getWSUserInfo, and the later callbacks report through it, so one of
 * those two must run first. token, idCenter and idMember are read once at construction.
 */
package com.Zaltalin.TgApp.V2.Main.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.modelMenu.NavDrawerItem;
import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.Parse.ParsePushBroadcastReceiver;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.SmackXmpp;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.XmppChat;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatDataSource;
import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsEvoApp;
import com.Zaltalin.TgApp.V2.Common.Model.ExternalAppId;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionEvo;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionMenuCustomOptions;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;
import com.Zaltalin.TgApp.V2.Main.Repository.Api.GofitplusCallManager;
import com.Zaltalin.TgApp.V2.Main.Repository.Api.IGetGofitplusCallback;
import com.Zaltalin.TgApp.V2.Main.Repository.Api.RegisterParsePreference;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.SaveCallback;
import com.parse.fcm.ParseFCM;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has three roles: the screen's interactor, the ListenerRequest that receives WSRequest responses,
 * and the callback target for GofitplusCallManager. Because of this, network results arrive back
 * on this same object and are forwarded to the stored listener.
 */
public class MainActivityInteractorImpl implements IMainActivityInteractor, ListenerRequest, IGetGofitplusCallback {
    /**
     * Used only by the Log.w call when Firebase fails to return an instance id. Several methods
     * declare a local variable named TAG that hides this field inside their bodies.
     */
    private static final String TAG = "Parse";

    /**
     * Both credentials start empty and are filled only when a user-info response is processed. The
     * same values are also persisted through chatDataSource, which is what the chat code actually
     * reads later.
     */
    private String loginChat = "";
    private String passChat = "";
    /**
     * The two request tags are passed to WSRequest and compared in onResponseJSONObject to pick a
     * handler. They only need to differ from each other, and renaming one must keep both places in
     * step.
     */
    private String getRegistrerDeviceToken = "getRegistrerDeviceToken";
    private String getUserInfo = "getUserInfo";

    /**
     * idMember, idCenter and token are captured once in the constructor, with defaults of empty,
     * -1 and empty. If the login changes afterwards, getExternalAppScheme and
     * deleteCacheMemberPoints keep using these old values.
     */
    private String idMember;
    private int idCenter;
    private String token;

    /**
     * Set by registrerDeviceToken and getWSUserInfo. Header, external-app, notification and
     * Gofitplus results all report through this field rather than through a listener passed to
     * them.
     */
    private onFinishedListener listener;
    private GofitplusCallManager gofitplusCallManager;


    /**
     * Holds the chat JID, its password and the contact-list permissions. existUserChatCredentials
     * and initializeChatServer read these values back from here, not from the loginChat and
     * passChat fields.
     */
    private ChatDataSource chatDataSource;

    /**
     * The lists are created here because their field declarations further down have no
     * initializer. The login values are read once at this point, so an instance built before login
     * holds an empty token and an idCenter of -1.
     */
    public MainActivityInteractorImpl(ChatDataSource chatDataSource) {
        this.chatDataSource = chatDataSource;
        gofitplusCallManager = new GofitplusCallManager();

        navDrawerItems = new ArrayList<>();
        navHeaderDrawerItems = new ArrayList<>();
        listIdOcupantesChat = new ArrayList<>();

        SharedPreferences preferenciaLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = preferenciaLogin.getString("accessToken", "");
        idCenter = preferenciaLogin.getInt("idCentro", -1);
        idMember = preferenciaLogin.getString("idSocio", "");
    }

    @Override
    public String getTypeLoginSelect() {
        // Returns the stored login type, or "getLoginUser" when none has been saved yet.
        SharedPreferences preferTypeLoginSelect = ClassApplication.getContext().getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE);
        return preferTypeLoginSelect.getString("TAG", "getLoginUser");
    }

    @Override
    public void getTypeLoginSelect(onFinishedListener listener) {
        SharedPreferences preferTypeLoginSelect = ClassApplication.getContext().getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE);
        String TAG = preferTypeLoginSelect.getString("TAG", "getLoginUser");

        listener.onSuccessTypeLoginSelect(TAG, getPermissionEvo());
    }

    @Override
    public void getSelectSectionMain(onFinishedListener listener, Bundle savedInstanceState) {
        SharedPreferences preferTypeLoginSelect = ClassApplication.getContext().getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE);
        String TAG = preferTypeLoginSelect.getString("TAG", "getLoginUser");
        listener.onSuccessSelectSectionMain(savedInstanceState, TAG, getPermissionEvo(),getPermissionPointsLoyaltiUser());
    }

    @Override
    public boolean receiverPush() {
        String pushNotificationType = "";
        final char TYPE_RESERVA = '4';
        final char TYPE_CHAT_NOTICE = '1';
        try {
            pushNotificationType = String.valueOf(ParsePushBroadcastReceiver.tipo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !pushNotificationType.equals(String.valueOf(TYPE_CHAT_NOTICE)) && !pushNotificationType.equals(String.valueOf(TYPE_RESERVA));
    }

    @Override
    public String getTokenUser() {
        SharedPreferences preferenciaLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return preferenciaLogin.getString("accessToken", "");
    }

    @Override
    public void getPermissionsUserMenu(onFinishedListener listener) {
        boolean getEvo = false;
        boolean getHome = true;
        boolean getHealth = true;
        boolean getChatNotification = true;
        boolean getDailyTraining = true;
        boolean getCalendar = true;
        boolean getExit = true;
        boolean getAwards = false;
        boolean getDiets = false;
        boolean getPointsLoyaltyUser = false;
        boolean getReservations = false;
        boolean getSecundaryReservations = false;
        boolean getMyQuestionnaries = false;
        boolean getMindfulness = false;
        boolean getNewMeVideos = false;
        boolean getSchedule = true;
        boolean getGofitplus = false;

        // Health is on by default and is switched off only when the health module is inactive.
        if (!getPermissionHealthUser()) {
            getHealth = false;
        }

        // These permissions are stored as strings, so only the exact text "true" turns a feature
        // on. Values such as "True" or "1" leave it off.
        if (getPermissionAwards().equals("true"))
            getAwards = true;

        if (getPermissionIntegrationDiets().equals("true"))
            getDiets = true;


        if (getPermissionPointsLoyaltiUser().equals("true"))
            getPointsLoyaltyUser = true;


        // Bookings show for every reservation type except "0" and "4". For example, "2" enables
        // them and "4" does not. The custom menu below also treats "4" as having no booking
        // section.
        if (!InfoMenuPreferences.getReservationType().equals("0") &&
                !InfoMenuPreferences.getReservationType().equals("4")) {

            getReservations = true;
        }

        // The secondary reservation type is read here and checked by
        // InfoMenuPreferences.hasSecundaryReservations.
        if (InfoMenuPreferences.hasSecundaryReservations(getSecundaryReservationType()))
            getSecundaryReservations = true;

        // Unlike the Evo-only menu, which needs only isEvo, here the app must also exist in Evo.
        if (IsEvoApp.isEvo() && IsEvoApp.existInEvo())
            getEvo = true;

        if (isActiveQuestionnaries()) {
            getMyQuestionnaries = true;
        }

        if (InfoMenuPreferences.isMindfulnessActive()) {
            getMindfulness = true;
        }

        if (InfoMenuPreferences.isVirtualSectionActive()) {
            getNewMeVideos = true;
        }

        // Gofitplus appears in this menu only when the build's idTgCustom equals the GO_FIT id and
        // the option is active. The custom menu checks only the option.
        if (ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_GO_FIT) &&
                InfoMenuPreferences.isActiveGoFitPlus()) {
            getGofitplus = true;
        }


        //Usuario staff logeado
        boolean getPoinsLoyaltyStaff = false;
        boolean getTaskStaff = false;
        boolean getCapacityStaff = false;
        boolean getAttendanceStaff = false;
        boolean getCheckinStaff = false;
        boolean getTrainingStaff = false;
        boolean getInputOutputCapacityGym = false;
        boolean getInputOutputCapacityRooms = false;


        // All 25 arguments are booleans passed by position. Swapping two of them still compiles
        // and silently moves a permission to the wrong item. getEvo is the 16th argument, after
        // the five staff flags.
        PermissionsMenuOptions permissionsUser = new PermissionsMenuOptions(getHome, getHealth, getChatNotification, getDailyTraining,
                getCalendar, getExit, getAwards, getDiets, getPointsLoyaltyUser, getReservations, getPoinsLoyaltyStaff, getTaskStaff, getCapacityStaff, getAttendanceStaff,
                getCheckinStaff, getEvo, getTrainingStaff, getSecundaryReservations, getMyQuestionnaries, getMindfulness, getSchedule, getNewMeVideos, getGofitplus,
                getInputOutputCapacityGym, getInputOutputCapacityRooms);

        listener.onSuccessPermissionsUserMenu(permissionsUser);
    }

    @Override
    public void getPermissionsUserMenuCustom(onFinishedListener listener) {
        boolean getInitCustom = true;
        boolean getKnowUsCustom = true;
        boolean getActivitiesCustom = true;
        boolean getTrainingCustom = true;
        boolean getNewsCustom = true;
        boolean getPromotionsCustom = true;
        boolean getClubCustom = true;
        boolean getContactCustom = true;
        boolean getNotificationsCustom = false;
        boolean getReservationsCustom = false;
        boolean getVirtualOfficeCustom = false;
        boolean getGofitplus = false;

        String idTgCustom = ClassApplication.getContext().getResources().getString(R.string.idTgCustom);

        // Promotions are hidden for any of the three GO_FIT-related custom ids.
        if(idTgCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_GO_FIT) ||
                idTgCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_MY_GO_FIT_CORPORATE) ||
                idTgCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_MY_GO_FIT)){
            getPromotionsCustom = false;
        }

        // TYPE_PARTHER starts as "0", so notifications show unless updateTypeParther has set it to
        // "10", the value treated as a user without login. Reservations can only appear inside
        // this branch.
        if(!TYPE_PARTHER.equals(TAG_USER_WITHOUT_LOGIN)){
            getNotificationsCustom = true;

            // A reservation type accepted by hasReservations still gives no section when it is
            // "4", which matches how the member menu treats "4".
            if(InfoMenuPreferences.hasReservations(getReservationType()) && !InfoMenuPreferences.getReservationType().equals("4"))
                getReservationsCustom = true;
        }

        if(idTgCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_QUOFITNESS)){
            getActivitiesCustom = false;
        }

        if(idTgCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_CNGRANOLLERS)){
            getNewsCustom = false;
        }

        // Only the option is checked here, with no idTgCustom condition.
        if (InfoMenuPreferences.isActiveGoFitPlus()) {
            getGofitplus = true;
        }


        // The 12 booleans are positional, in the same order as the locals declared above. The
        // virtual office flag is always false in this method.
        PermissionMenuCustomOptions permissionsUserCustomOptions = new PermissionMenuCustomOptions(getInitCustom, getKnowUsCustom, getActivitiesCustom, getTrainingCustom,
                getNewsCustom, getPromotionsCustom, getClubCustom, getContactCustom, getNotificationsCustom, getReservationsCustom, getVirtualOfficeCustom, getGofitplus);
        listener.onSuccessPermissionsUserMenuCustom(permissionsUserCustomOptions);

    }

    @Override
    public void getPermissionUserMenuOnlyEvo(onFinishedListener listener) {
        boolean getEvo = false;
        boolean getHome = false;
        boolean getHealth = false;
        boolean getChatNotification = false;
        boolean getDailyTraining = false;
        boolean getCalendar = false;
        boolean getExit = true;
        boolean getAwards = false;
        boolean getDiets = false;
        boolean getPointsLoyaltyUser = false;
        boolean getReservations = false;
        boolean getSecundaryReservations = false;
        boolean getMyQuestionnaries = false;
        boolean getMindfulness = false;
        boolean getNewMeVideos = false;
        boolean getSchedule = false;
        boolean getGofitplus = false;

        if (IsEvoApp.isEvo()) {
            getEvo = true;
        }

        //Usuario staff logeado
        boolean getPoinsLoyaltyStaff = false;
        boolean getTaskStaff = false;
        boolean getCapacityStaff = false;
        boolean getAttendanceStaff = false;
        boolean getCheckinStaff = false;
        boolean getTrainingStaff = false;
        boolean getInputOutputCapacityGym = false;
        boolean getInputOutputCapacityRooms = false;

        PermissionsMenuOptions permissionsUser = new PermissionsMenuOptions(getHome, getHealth, getChatNotification, getDailyTraining,
                getCalendar, getExit, getAwards, getDiets, getPointsLoyaltyUser, getReservations, getPoinsLoyaltyStaff, getTaskStaff, getCapacityStaff, getAttendanceStaff,
                getCheckinStaff, getEvo, getTrainingStaff, getSecundaryReservations, getMyQuestionnaries, getMindfulness, getSchedule, getNewMeVideos, getGofitplus,
                getInputOutputCapacityGym, getInputOutputCapacityRooms);

        listener.onSuccessPermissionsUserMenu(permissionsUser);
    }

    @Override
    public void getPermissionsStaffMenu(onFinishedListener listener) {
        boolean getEvo = false;
        boolean getHome = false;
        boolean getHealth = false;
        boolean getChatNotification = false;
        boolean getDailyTraining = false;
        boolean getCalendar = false;
        boolean getExit = true;

        //Usuario normal
        boolean getAwards = false;
        boolean getDiets = false;
        boolean getPointsLoyalty = false;
        boolean getReservations = false;
        boolean getSecundaryReservations = false;
        boolean getMyQuestionnaries = false;

        //Usuario staff
        boolean getPoinsLoayltyStaff = false;
        boolean getTaskStaff = true;
        boolean getCapacityStaff = StaffMenuPreferences.hasValidationCapacity();
        boolean getAttendanceStaff = StaffMenuPreferences.hasAssistance();
        // Check-in uses the same hasAssistance flag as attendance, so the two sections always
        // appear or disappear together.
        boolean getCheckinStaff = StaffMenuPreferences.hasAssistance();
        boolean getInputOutputCapacityGym = StaffMenuPreferences.isActiveControlCapacity();
        boolean getInputOutputCapacityRooms = StaffMenuPreferences.isActiveControlCapacityRooms();
        boolean getTrainingStaff = true;
        boolean getMindfulness = false;
        boolean getNewMeVideos = false;
        boolean getSchedule = false;
        boolean getGofitplus = false;

        // This uses the staff loyalty preference file, not the member one, and needs the exact
        // string "true".
        if (getPermissionPointsLoyaltiStaff().equals("true"))
            getPoinsLoayltyStaff = true;


        PermissionsMenuOptions permissionsStaff = new PermissionsMenuOptions(getHome, getHealth, getChatNotification, getDailyTraining,
                getCalendar, getExit, getAwards, getDiets, getPointsLoyalty, getReservations, getPoinsLoayltyStaff, getTaskStaff, getCapacityStaff, getAttendanceStaff, getCheckinStaff,
                getEvo, getTrainingStaff, getSecundaryReservations, getMyQuestionnaries, getMindfulness, getSchedule, getNewMeVideos, getGofitplus,
                getInputOutputCapacityGym, getInputOutputCapacityRooms);

        listener.onSuccessPermissionsStaffMenu(permissionsStaff);
    }

    @Override
    public void getStaffHeader(onFinishedListener listener) {
        SharedPreferences preferLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        navHeaderDrawerItems.clear();
        navHeaderDrawerItems.add(new NavHeaderDrawerItem(preferLoginStaff.getString("NOMBRE", ""), preferLoginStaff.getString("CENTRO", ""), preferLoginStaff.getString("FOTO", "")));

        listener.onSuccessGetStaffHeader(navHeaderDrawerItems);
    }

    @Override
    public String getPermissionChat() {
        return InfoMenuPreferences.getChatPermission();
    }

    @Override
    public String getPermissionAwards() {
        return InfoMenuPreferences.getAwardsPermission();
    }

    @Override
    public String getReservationType() {
        return InfoMenuPreferences.getReservationType();
    }

    @Override
    public String getReservationURL() {
        return InfoMenuPreferences.getReservationURL();
    }

    @Override
    public String getSecundaryReservationType() {
        return InfoMenuPreferences.getSecundaryReservationType();
    }

    @Override
    public String getSecundaryReservationsURL() {
        return InfoMenuPreferences.getSecundaryReservationURL();
    }


    @Override
    public String getPermissionIntegrationDiets() {

        return InfoMenuPreferences.getIntegrationDietsPermission();
    }

    @Override
    public String getPermissionPointsLoyaltiUser() {
        String getPermissionUserPointsLoyalti; //true or false
        SharedPreferences preferences = ClassApplication.getContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);

        final int ACTIVO = 1;
        final int NO_ACTIVO = 0;

        int loyaltyActive = preferences.getInt("loyaltyActive", NO_ACTIVO);
        int gamificationActive = preferences.getInt("gamificationActive", NO_ACTIVO);

        if (loyaltyActive == ACTIVO) {
            if (gamificationActive == ACTIVO)
                getPermissionUserPointsLoyalti = "true";
            else
                getPermissionUserPointsLoyalti = "false";
        } else
            getPermissionUserPointsLoyalti = "false";

        return getPermissionUserPointsLoyalti;
    }

    @Override
    public boolean getBookingV1() {
        return InfoMenuPreferences.isBookingVersion() == 1;
    }

    @Override
    public boolean getPermissionHealthUser() {
        return InfoMenuPreferences.isModuleHealthActive();
    }

    @Override
    public String getPermissionPointsLoyaltiStaff() {
        String getPermissionPointsLoyaltiStaff; //true or false
        SharedPreferences preferences = ClassApplication.getContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);

        final int ACTIVO = 1;
        final int NO_ACTIVO = 0;

        int loyaltyActive = preferences.getInt("loyaltyActive", NO_ACTIVO);
        int gamificationActive = preferences.getInt("gamificationActive", NO_ACTIVO);

        if (loyaltyActive == ACTIVO) {
            if (gamificationActive == ACTIVO)
                getPermissionPointsLoyaltiStaff = "true";
            else
                getPermissionPointsLoyaltiStaff = "false";
        } else
            getPermissionPointsLoyaltiStaff = "false";

        return getPermissionPointsLoyaltiStaff;
    }

    @Override
    public void initParseConfiguration(onFinishedListener listener) {
        int countIngresos = RegisterParsePreference.getCountAccessApp(ClassApplication.getContext());
        String lastFechaIngreso = RegisterParsePreference.getLastDateAccessApp(ClassApplication.getContext());

        if (!TextUtils.isEmpty(lastFechaIngreso)) {
            if (!DateFunctions.thirtyDaysHasPassed(lastFechaIngreso) && countIngresos < 50) {
                RegisterParsePreference.saveCountAccessApp(ClassApplication.getContext(), ++countIngresos);
                RegisterParsePreference.saveNewDateAccessApp(ClassApplication.getContext(), DateFormatter.format(new Date(), "yyyy-MM-dd"));
            } else {
                RegisterParsePreference.saveCountAccessApp(ClassApplication.getContext(), 0);
                RegisterParsePreference.saveNewDateAccessApp(ClassApplication.getContext(), DateFormatter.format(new Date(), "yyyy-MM-dd"));
                // The thread only starts Parse's asynchronous save. The real work happens later in
                // the SaveCallback, after the count and date have already been saved.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ParseInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
                                public void done(ParseException e) {
                                    // After a successful save, the token stored on the Parse
                                    // installation is preferred. When it is present it is saved
                                    // locally, FCM is registered, and the token is posted to the
                                    // backend.
                                    if (e == null) {
                                        String deviceToken = ParseInstallation.getCurrentInstallation().getString("deviceToken");
                                        if (deviceToken != null && !deviceToken.isEmpty()) {
                                            saveDeviceToken(deviceToken);
                                            ParseFCM.register(ClassApplication.getContext());
                                            registrerDeviceToken(listener, deviceToken);
                                        } else {
                                            // With no installation token, the token is taken from
                                            // Firebase instead. Here ParseFCM.register runs before
                                            // the empty check, and an empty token is neither saved
                                            // nor posted.
                                            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                                @Override
                                                public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                                    if (!task.isSuccessful()) {
                                                        Log.w(TAG, "getInstanceId failed", task.getException());
                                                    } else {
                                                        String deviceToken = task.getResult().getToken();
                                                        ParseFCM.register(ClassApplication.getContext());

                                                        if (!deviceToken.isEmpty()) {
                                                            saveDeviceToken(deviceToken);
                                                            registrerDeviceToken(listener, deviceToken);
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    } else {
                                        // A failed Parse save is only logged. The count has
                                        // already been reset to 0, so another attempt waits for
                                        // the next threshold of thirty days or 50 accesses.
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } else {
            // First run, when no access date exists: the count starts at 0 and the same
            // registration sequence runs as in the threshold branch above.
            RegisterParsePreference.saveCountAccessApp(ClassApplication.getContext(), 0);
            RegisterParsePreference.saveNewDateAccessApp(ClassApplication.getContext(), DateFormatter.format(new Date(), "yyyy-MM-dd"));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ParseInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
                            public void done(ParseException e) {
                                if (e == null) {
                                    String deviceToken = ParseInstallation.getCurrentInstallation().getString("deviceToken");
                                    if (deviceToken != null && !deviceToken.isEmpty()) {
                                        saveDeviceToken(deviceToken);
                                        ParseFCM.register(ClassApplication.getContext());
                                        registrerDeviceToken(listener, deviceToken);
                                    } else {
                                        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                            @Override
                                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                                if (!task.isSuccessful()) {
                                                    Log.w(TAG, "getInstanceId failed", task.getException());
                                                } else {
                                                    String deviceToken = task.getResult().getToken();
                                                    ParseFCM.register(ClassApplication.getContext());

                                                    if (!deviceToken.isEmpty()) {
                                                        saveDeviceToken(deviceToken);
                                                        registrerDeviceToken(listener, deviceToken);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    public void registrerDeviceToken(onFinishedListener listener, String deviceToken) {
        try {
            // Storing the listener here also makes it available to the later header and
            // external-app callbacks.
            this.listener = listener;

            JSONObject params;

            String URL_REGISTRAR_TOKEN = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios);
            URL_REGISTRAR_TOKEN = URL_REGISTRAR_TOKEN + ClassApplication.getContext().getResources().getString(R.string.endpoint_grabar_token) + "?idApp=" + ClassApplication.getContext().getResources().getString(R.string.idApp) + "&idTgCustom=" + ClassApplication.getContext().getResources().getString(R.string.idTgCustom);

            SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

            String accessToken = prefsDataLogin.getString("accessToken", "");
            // Here the centre defaults to 0 when absent, while the constructor defaults it to -1.
            int idCentro = prefsDataLogin.getInt("idCentro", 0);

            params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            params.put("token", deviceToken);
            params.put("hardwareId", "");
            params.put("SO", Funciones.getAndroidVersion());

            WSRequest wsRegistrerDeviceToken = new WSRequest(this);
            wsRegistrerDeviceToken.RequestPOSTJsonObject(URL_REGISTRAR_TOKEN, params, getRegistrerDeviceToken);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void saveDeviceToken(String deviceToken) {
        SharedPreferences prefsDeviceToken = ClassApplication.getContext().getSharedPreferences("DeviceToken", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorDeviceToken = prefsDeviceToken.edit();

        editorDeviceToken.putString("ValorDeviceToken", deviceToken);
        editorDeviceToken.commit();
    }

    @Override
    public void processDeviceToken(JSONObject response) {
        try {
            String d = response.getString("d");

            JSONObject jsonObjectD = new JSONObject(d);
            String valD = jsonObjectD.getString("d");

            JSONObject jsonObjD = new JSONObject(valD);
            jsonObjD.getString("resultadoPush");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getWSUserInfo(onFinishedListener listener) {
        try {
            this.listener = listener;

            String URL_GET_WS_USERINFO = ClassApplication.getContext().getString(R.string.url_base_servicios);
            URL_GET_WS_USERINFO = URL_GET_WS_USERINFO + ClassApplication.getContext().getString(R.string.endpoint_getinfousuario);

            SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

            String accessToken = prefsDataLogin.getString("accessToken", "");
            int idCentro = prefsDataLogin.getInt("idCentro", 0);

            JSONObject params;
            params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            WSRequest wsGetUserInfo = new WSRequest(this);
            Log.i("ConexionChat", "Realizando petici\u0413\u0456n GetInfo");
            wsGetUserInfo.RequestPOSTJsonObject(URL_GET_WS_USERINFO, params, getUserInfo);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void processDataUserInfo(JSONObject response) {
        try {
            boolean permisoChatSocios;
            boolean permisoChatSociosEmpleados;

            final int SUCCESS = 0;
            String result = "";
            String d = response.getString("d");

            JSONObject jsonObjectD = new JSONObject(d);
            result = jsonObjectD.getString("Result");
            String valD = jsonObjectD.getString("d");

            if (result.equals(Integer.toString(SUCCESS))) {
                JSONObject jsonObject = new JSONObject(valD);

                // Chat errors are caught inside processUserChatCredentials, so a missing loginChat
                // does not stop the later saves.
                processUserChatCredentials(jsonObject);
                // The assignments inside the argument list only record the two booleans in locals
                // before they are passed on.
                savePreferencesPermissionShowTabChat(permisoChatSocios = jsonObject.getBoolean("chatSocios"), permisoChatSociosEmpleados = jsonObject.getBoolean("chatEmpleadosSocios"));

                savePreferencesDietsInfo(jsonObject.getString("integracionDieta"), jsonObject.getString("loginDieta"), jsonObject.getString("appKeyDieta"), jsonObject.getString("passDieta"),
                        jsonObject.getString("idSocioDieta"), jsonObject.getString("appIdDieta"), jsonObject.getString("vasosAgua"), jsonObject.getString("acd"), jsonObject.getString("tmb"), jsonObject.getString("caloriasConsumidasEntreno"), jsonObject.getString("urlBaseDieta"));

                // infoEntreno and fNacimiento arrive as strings that contain JSON, so each is
                // parsed again before its fields are read.
                JSONObject jsonObjSocio = jsonObject.getJSONObject("socio");
                String infoEntreno = jsonObject.getString("infoEntreno");
                JSONObject jsonObjInfoEntreno = new JSONObject(infoEntreno);
                String fNacimiento = jsonObjSocio.getString("fNacimiento");
                JSONObject jsonObjFechaNacimiento = new JSONObject(fNacimiento);
                savePreferencesTGBandAssitantInfo(jsonObjSocio.getString("sexo"), jsonObjSocio.getString("altura"), jsonObjSocio.getString("idSexo"), jsonObjSocio.getString("edad"), jsonObjSocio.getString("altura_v2"),
                        jsonObjInfoEntreno.getString("peso"), jsonObjFechaNacimiento.getString("year"), jsonObjFechaNacimiento.getString("month"), jsonObjFechaNacimiento.getString("day"), jsonObjSocio.getBoolean("deportista"));

                //Preferencias de unidades de cm, kg....
                savePreferencesUnits(jsonObject.getString("unidadCm"), jsonObject.getString("unidadKg"), jsonObject.getString("unidadM"), jsonObject.getString("unidadKm"), jsonObject.getString("unidadKh"));
                //Preferencias que formatean las unidades de kg, metros...
                saveUnitInfo(jsonObject.getString("unidadKg"), jsonObject.getString("unidadM"), jsonObject.getString("unidadKh"));
                // Saves the name and photo, then fires both header callbacks through the stored
                // listener.
                processUserHeader(jsonObjSocio.getString("nombre"), jsonObjSocio.getString("fotoURL"));

                processExternalApps(jsonObjSocio);
                saveQRCode(jsonObjSocio.getString("qrCode"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stays null until a successful user-info response has been processed, so getExternalApps
     * returns null before that.
     */
    private List<ExternalApp> externalApps;
    private void processExternalApps(JSONObject jsonObjSocio) throws Exception {
        // When autologinApps is absent, an empty string is passed to
        // ExternalApp.buildFromJsonArray in place of a JSON array.
        String jsonString = jsonObjSocio.has("autologinApps") ? jsonObjSocio.getJSONArray("autologinApps").toString() : "";
        externalApps = ExternalApp.buildFromJsonArray(jsonString);
        listener.onSuccessGetExternalApps(externalApps);
    }

    /**
     * Saves the chat login and password, then starts the chat connection only when the chat
     * permission is exactly "true". Any failure is caught here so the caller carries on.
     */
    private void processUserChatCredentials(JSONObject jsonObject) {
        try {
            loginChat = jsonObject.getString("loginChat");
            passChat = jsonObject.getString("passChat");

            savePreferencesLoginChat(loginChat, passChat);

            if(getPermissionChat().equals("true")) {
                initializeChatServer();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void savePreferencesPermissionShowTabChat(boolean permisoChatSocios, boolean permisoChatEmpleado) {

        chatDataSource.setShowMemberListContactPermission(permisoChatSocios);
        chatDataSource.setShowStaffListContactPermission(permisoChatEmpleado);

    }

    @Override
    public void savePreferencesDietsInfo(String integracionDieta, String loginDieta, String appKeyDieta, String passDieta, String idSocioDieta,
                                         String appIdDieta, String vasosAgua, String acd, String tmb, String caloriasConsumidasEntreno, String urlBaseDieta) {
        SharedPreferences prefsDiets = ClassApplication.getContext().getSharedPreferences("InfoDietas", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorDiets = prefsDiets.edit();

        editorDiets.putString("integracionDieta", integracionDieta);
        editorDiets.putString("loginDieta", loginDieta);
        editorDiets.putString("appKeyDieta", appKeyDieta);
        editorDiets.putString("passDieta", passDieta);
        editorDiets.putString("idSocioDieta", idSocioDieta);
        editorDiets.putString("vasosAgua", vasosAgua);
        editorDiets.putString("acd", acd);
        editorDiets.putString("tmb", tmb);
        editorDiets.putString("caloriasConsumidasEntreno", caloriasConsumidasEntreno);
        editorDiets.putString("urlBaseDieta", urlBaseDieta);
        editorDiets.commit();
    }

    @Override
    public void savePreferencesTGBandAssitantInfo(String sexo, String altura, String idSexo, String edad, String altura_v2, String peso, String fechaNacimiento_Year,
                                                  String fechaNacimiento_Month, String fechaNacimiento_Day, boolean deportista) {
        SharedPreferences prefsPreferencesTGBandAssitantInfo = ClassApplication.getContext().getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefsPreferencesTGBandAssitantInfo = prefsPreferencesTGBandAssitantInfo.edit();

        editorPrefsPreferencesTGBandAssitantInfo.putString("Sexo", sexo);
        editorPrefsPreferencesTGBandAssitantInfo.putString("Altura", altura);
        editorPrefsPreferencesTGBandAssitantInfo.putString("IdSexo", idSexo);
        editorPrefsPreferencesTGBandAssitantInfo.putString("Edad", edad);
        editorPrefsPreferencesTGBandAssitantInfo.putString("AlturaV2", altura_v2);
        editorPrefsPreferencesTGBandAssitantInfo.putString("Peso", peso);
        editorPrefsPreferencesTGBandAssitantInfo.putString("FechaNacimientoYear", fechaNacimiento_Year);
        editorPrefsPreferencesTGBandAssitantInfo.putString("FechaNacimientoMonth", fechaNacimiento_Month);
        editorPrefsPreferencesTGBandAssitantInfo.putString("FechaNacimientoDay", fechaNacimiento_Day);
        editorPrefsPreferencesTGBandAssitantInfo.putBoolean("Deportista", deportista);
        editorPrefsPreferencesTGBandAssitantInfo.commit();
    }

    @Override
    public void savePreferencesUnits(String unidadCm, String unidadKg, String unidadM, String unidadKm, String unidadKh) {
        SharedPreferences prefsUnidadesMedida = ClassApplication.getContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE);
        SharedPreferences.Editor editUnidadesMedidas = prefsUnidadesMedida.edit();
        editUnidadesMedidas.putString("UnidadCm", unidadCm);
        editUnidadesMedidas.putString("UnidadKg", unidadKg);
        editUnidadesMedidas.putString("UnidadM", unidadM);
        editUnidadesMedidas.putString("UnidadKm", unidadKm);
        editUnidadesMedidas.putString("UnidadKh", unidadKh);
        editUnidadesMedidas.commit();
    }

    @Override
    public void saveUnitInfo(String unitKg, String unitM, String unitKh) {
        SharedPreferences prefsUnits = ClassApplication.getContext().getSharedPreferences("InfoUnidades", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorUnits = prefsUnits.edit();

        editorUnits.putString("UnidadM", unitM);
        editorUnits.putString("UnidadKh", unitKh);
        editorUnits.putString("UnidadKg", unitKg);
        editorUnits.commit();
    }

    @Override
    public void saveQRCode(String qrCode) {
        SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorLogin = prefsLogin.edit();

        editorLogin.putString("qr_code", qrCode);

        editorLogin.commit();
    }

    @Override
    public String getCenterName() {
        SharedPreferences preferenciaLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        return preferenciaLogin.getString("nombreWEB", "");
    }

    @Override
    public void processUserHeader(String nameUser, String urlPicture) {
        saveUserInformation(nameUser, urlPicture);
        navHeaderDrawerItems.clear();
        navHeaderDrawerItems.add(new NavHeaderDrawerItem(nameUser.toUpperCase(), getCenterName(), urlPicture));


        listener.onSuccessHeaderTg(navHeaderDrawerItems);
        listener.onSuccessHeaderCustom(true, navHeaderDrawerItems);
    }


    @Override
    public void saveUserInformation(String nameUser, String urlPicture) {
        SharedPreferences prefsUserInformation = ClassApplication.getContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorUserInformation = prefsUserInformation.edit();

        editorUserInformation.putString("nombre", nameUser);
        editorUserInformation.putString("fotoURL", urlPicture);
        editorUserInformation.commit();
    }

    @Override
    public void savePreferencesLoginChat(String loginChat, String passChat) {
        chatDataSource.saveUserJid(loginChat);
        chatDataSource.saveUserJidPassword(passChat);
    }

    @Override
    public String pushNotificationType() {
        String pushNotificationType = "";
        try {
            pushNotificationType = String.valueOf(ParsePushBroadcastReceiver.tipo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushNotificationType;
    }

    @Override
    public void enablePushNotification() {
        if (pushNotificationType().equals("1") || pushNotificationType().equals("4")) {
            navigateToNotificationFragment(); // Go to Notification Section
        }
    }

    @Override
    public void navigateToNotificationFragment() {
        deleteCacheNotification();
        listener.onSuccessNavigateToNotificationFragment();
    }

    @Override
    public void deleteCacheMemberPoints() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().
                    remove(ClassApplication.getContext().getString(R.string.url_base_loyalty) +
                            ClassApplication.getContext().getString(R.string.url_get_points_rewards_v1_1, idMember));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheStaffPoints() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().
                    remove(ClassApplication.getContext().getString(R.string.url_base_loyalti) +
                            ClassApplication.getContext().getString(R.string.url_get_points_rewards_staff));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean existUserChatCredentials() {
        return !chatDataSource.getUserJid().isEmpty() && !chatDataSource.getUserJidPassword().isEmpty();
    }

    @Override
    public String getChatUserJid(){
        return chatDataSource.getUserJid();
    }

    @Override
    public String getChatUserPassword(){
        return chatDataSource.getUserJidPassword();
    }

    //region VARIABLES TGCUSTOM
    private ArrayList<NavDrawerItem> navDrawerItems;
    private ArrayList<NavHeaderDrawerItem> navHeaderDrawerItems;
    /**
     * Compared against TAG_USER_WITHOUT_LOGIN ("10") in getPermissionsUserMenuCustom. Any other
     * value, including the default "0", counts as a logged-in partner.
     */
    private String TYPE_PARTHER = "0";
    private String TAG_USER_WITHOUT_LOGIN = "10";

    private ArrayList<Integer> listIdOcupantesChat;
    //endregion

    @Override
    public void updateTypeParther(String _TYPE_PARTHER) {
        TYPE_PARTHER = _TYPE_PARTHER;
    }

    //region FUNCIONES TGCUSTOM

    @Override
    public ArrayList<NavHeaderDrawerItem> loadHeaderCustom() {

        if (!getTokenCustom().equals(""))
            return loadHeaderCustomData();
        else
            return loadDefectHeaderCustomData();
    }

    @Override
    public String getTokenCustom() {
        //Devolvemos el token del usuario
        SharedPreferences preferTokenUser = ClassApplication.getContext().getSharedPreferences("Token_UsuarioTgCustom", Context.MODE_PRIVATE);
        return preferTokenUser.getString("tokenUsuarioTgCustom", "");
    }

    @Override
    public ArrayList<NavHeaderDrawerItem> loadDefectHeaderCustomData() {

        String nombreArrayCentros = "", txtMicentro = "";

        String idiomaUsuario = "";

        SharedPreferences pref = ClassApplication.getContext().getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
        nombreArrayCentros = pref.getString("nombreArrayCentros", "");
        idiomaUsuario = pref.getString("idioma", "");

        //Text txt Mi centro
        if (idiomaUsuario.equals("es"))
            txtMicentro = "MI CENTRO";
        else if (idiomaUsuario.equals("en"))
            txtMicentro = "MY CENTER";
        else if (idiomaUsuario.equals("ca"))
            txtMicentro = "EL MEU CENTRE";
        else if (idiomaUsuario.equals("de"))
            txtMicentro = "MEIN CENTER";
        else if (idiomaUsuario.equals("pt"))
            txtMicentro = "O MEU GINASIO";
        else if (idiomaUsuario.equals("br"))
            txtMicentro = "O MEU GINASIO";
        else if (idiomaUsuario.equals("it"))
            txtMicentro = "IL MIO CLUB";
        else if (idiomaUsuario.equals("gl"))
            txtMicentro = "O MEU CENTRO";
        else if (idiomaUsuario.equals("eu"))
            txtMicentro = "NIRE ZENTRUA";
        else
            txtMicentro = "MI CENTRO";


        //Cargamos header
        ArrayList<NavHeaderDrawerItem> navHeaderDrawerItemsCustom = new ArrayList<>();

        navHeaderDrawerItemsCustom.add(new NavHeaderDrawerItem(txtMicentro, nombreArrayCentros.toUpperCase(), ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.i_login_menu)));

        return navHeaderDrawerItemsCustom;

    }

    @Override
    public ArrayList<NavHeaderDrawerItem> loadHeaderCustomData() {
        String nombreCentro = "", nombreUsuario = "";

        SharedPreferences prefsDatosCentro = ClassApplication.getContext().getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
        SharedPreferences prefsUsuarioTgCustom = ClassApplication.getContext().getSharedPreferences("Token_UsuarioTgCustom", Context.MODE_PRIVATE);

        nombreCentro = prefsDatosCentro.getString("nombreArrayCentros", "");
        nombreUsuario = prefsUsuarioTgCustom.getString("nombre", "");

        //Cargamos header
        ArrayList<NavHeaderDrawerItem> navHeaderDrawerItemsCustom = new ArrayList<NavHeaderDrawerItem>();

        navHeaderDrawerItemsCustom.add(new NavHeaderDrawerItem(nombreUsuario.toUpperCase(), nombreCentro.toUpperCase(), ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.i_login_menu)));

        return navHeaderDrawerItemsCustom;
    }



    //endregion

    @Override
    public void deleteCacheNotification() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().
                    remove(ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) +
                            ClassApplication.getContext().getResources().getString(R.string.end_point_get_notificaciones));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initializeChatServer() {
        if(existUserChatCredentials()) {
            initializeSmackChat(getChatUserJid(), getChatUserPassword());
        }
    }

    @Override
    public void getGofitplus() {
        if (gofitplusCallManager!=null) {
            gofitplusCallManager.getGofitplus(this, ExternalAppId.gofitplusAppId);
        }
    }

    @Override
    public boolean isUserLogin(){
        SharedPreferences preferenciaLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        String accessToken = preferenciaLogin.getString("accessToken", "");
        return !accessToken.isEmpty();
    }

    private void initializeSmackChat(String login, String password) {

        XmppChat smackXmpp = SmackXmpp.getInstance();

        if(canConnectToChatServer(login, password, smackXmpp)){
            smackXmpp.connectAs(login, password);
        }

    }

    /**
     * Allows a new connection only when the login and password are non-empty and the client is not
     * already connecting, connected or logged in. This keeps repeated user-info responses from
     * opening a second session.
     */
    private boolean canConnectToChatServer(String login, String password, XmppChat smackXmpp){
        return !login.isEmpty() && !password.isEmpty() && !smackXmpp.isConnectingWithServer()
                && !smackXmpp.isConnectedInChatServer() && !smackXmpp.isLoggedInChatServer();
    }

    @Override
    public PermissionEvo getPermissionEvo() {

        SharedPreferences prefesMenu = ClassApplication.getContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE);

        return new PermissionEvo(prefesMenu.getBoolean("ExisteEvo", false), prefesMenu.getBoolean("ExisteTg", false), prefesMenu.getBoolean("ActivateMenuTrainingym", true));
    }

    @Override
    public boolean isActiveQuestionnaries() {
        SharedPreferences preferenciaLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return preferenciaLogin.getBoolean("isActiveQuestionnaires", false);
    }

    @Override
    public List<ExternalApp> getExternalApps() { return externalApps; }

    @Override
    public void getExternalAppScheme(String appId) {
        String URL_GET = ClassApplication.getContext().getString(R.string.url_base_tg_members)
                + ClassApplication.getContext().getString(R.string.url_external_app_scheme,
                String.valueOf(idMember), appId);

        final VolleyRequest vr = new VolleyRequest(new VolleyRequest.IRequestCallback() {
            @Override
            public void onRequestSuccess(JSONObject response, String TAG) {
                try{
                    // Both "url" and "package" are required. If either is missing, the exception
                    // is logged and no callback is made.
                    listener.onSuccessGetExternalAppScheme(response.getString("url"), response.getString("package"));
                } catch (Exception ex){ ex.printStackTrace(); }
            }

            @Override
            public void onRequestError(@Nullable VolleyError error, String errorCode, String errorText, String TAG) {
                // An error is shown only when a VolleyError is present and the listener is set.
                // Otherwise the failure produces no callback.
                if (error !=null) {
                    error.printStackTrace();
                    if (listener != null)
                        listener.showError(errorText);
                }
            }
        });

        String EXTERNAL_APP_SCHEME_TAG = "externalAppScheme";
        // Cancelling by tag before enqueueing means rapid repeated taps produce at most one live
        // scheme request.
        ClassApplication.getInstance().cancelPendingRequests(EXTERNAL_APP_SCHEME_TAG);
        IHeaders headers = new DefaultHeaders(token, idCenter);
        vr.getAsync(URL_GET, headers, false, EXTERNAL_APP_SCHEME_TAG);
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {

        if (TAG.equals(getRegistrerDeviceToken)) {
            processDeviceToken(response);
        }else if (TAG.equals(getUserInfo)) {
            processDataUserInfo(response);
        }
    }


    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {}

    @Override
    public void onError(String message_Error, String TAG) {}


    @Override
    public boolean isActiveOnBoarding() {
        SharedPreferences preferenciaLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return preferenciaLogin.getBoolean("isActiveOnboarding", true);
    }

    @Override
    public boolean isAnsweredOnboarding() {
        SharedPreferences preferenciaLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return preferenciaLogin.getBoolean("isAnsweredOnboarding", true);
    }

    @Override
    public void onGetGofitplusSuccess(JSONObject response) {
        String url = "";
        try {
            url = response.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onSuccessGetGofitplus(url);
        }
    }

    @Override
    public void onGetGofitplusError(String message) {
        if (listener != null) {
            listener.onErrorGetGofitplus(message);
        }
    }
}
