/*
 * Drives the user tab screen: on creation it either opens the chat option straight away for a push
 * of type 1, or shows a progress indicator and asks the model for the user's info. The model, the
 * health score interactor and the survey processing all answer through the callback methods
 * implemented here. A successful info load first requires the data-protection terms to be
 * accepted; once they are, it fans out into survey, ads, header, health score, onboarding,
 * training session, menus and last-weight requests, and each request is answered by its own
 * callback that fills one card of the view. Menu taps are routed by numeric option id to direct
 * navigation, to a model request, or to a generic intent on the view. View and model are shared by
 * all these methods and are set to null in onDestroy, so nearly every method checks them before
 * acting.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreData;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScorePreferences;
import com.Zaltalin.TgApp.V2.HealthScore.Model.HealthScoreInteractorImpl;
import com.Zaltalin.TgApp.V2.HealthScore.Model.IHealthScoreInteractor;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.IUserTabFragmentModelV2;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.UserTabFragmentModelV2Impl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IUserTabFragmentV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter contract plus four callback interfaces, so one object receives the
 * model's results, the health score reads and change notices, and the survey outcome.
 */
public class UserTabFragmentPresenterV2Impl implements
        IUserTabFragmentPresenterV2,
        IUserTabFragmentModelV2.onFinishedListener,
        IHealthScoreInteractor.IGetDataCallback,
        IHealthScoreInteractor.IDataChangesListener,
        IUserTabFragmentModelV2.ProcessSurveyCallback {

    /**
     * Legend shown for fat mass whether the scale unit is Kg or Lb, because fat is labelled as a
     * percentage.
     */
    private static final String PERCENTAGE_KEY = "%";

    private IHealthScoreInteractor interactorHealthScore;
    private IUserTabFragmentV2 view;
    private IUserTabFragmentModelV2 model;
    /**
     * Set only by the training session callbacks and read by onClickListenerBtnTraining. It starts
     * false, so until a session success arrives the training button opens the template list.
     */
    private boolean isTrainingSession = false;
    /**
     * Taken from the last successful info load so secondary menu taps can map an option id back to
     * an external app; it stays null until that load.
     */
    private List<ExternalApp> externalApps;

    // Constructor
    public UserTabFragmentPresenterV2Impl(Context context, IUserTabFragmentV2 view) {
        this.view = view;
        // The model receives this presenter as its listener, so its asynchronous results come back
        // through the onGet... and onSuccess... methods below.
        this.model = new UserTabFragmentModelV2Impl(this);
        interactorHealthScore = new HealthScoreInteractorImpl(context);
    }

    @Override
    public void onCreated(int push_type) {
        if (view != null) {
            // Push type 1 skips the user info load entirely and opens the chat option, option id
            // 5, as a generic intent.
            if (push_type == 1) {
                MenuV2 itemMenu = new MenuV2(ClassApplication.getContext().getResources().getString(R.string.txt_chat_notification_option).toUpperCase(), 5);
                view.setIntent(itemMenu);
            } else {
                view.showPbSync();

                // The plans and credits entry is decided before the info request is sent, so it
                // can appear while data is still loading.
                if (model.isActivePremiun())
                    view.showPlansCredits();

                getInfoUser();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The view is cleared first so any callback still in flight finds it null and does
        // nothing; the model's pending tasks are cancelled before its reference is dropped.
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model.cancelGetInfo();
            model.cancelLogout();
            model.cancelTaskAcceptLopd();
            model.cancelTaskCheckNotification();
            model.cancelGetAds();
            model.cancelGetLastWeight();
            model.cancelGOfitplus();
            model.cancelGetTrainingSession();
            model = null;
        }
    }

    @Override
    public void getInfoUser() {
        if (view != null && model != null) {
            model.getInfoUser();
        }
    }

    @Override
    public void getShowSurvey() {
        if(model != null && view != null){
            // When true, the survey is processed in-app and its outcome arrives through one of the
            // navigateToView... methods. Otherwise the loyalty survey activity opens only if the
            // model says it should be shown.
            if (model.getTypeSurvey()){
                model.processSurveyTG(this);
            }else{
                if (model.getLoyaltySurveyShow()){ view.navigateToSurveyActivity(); }
            }
        }

    }

    @Override
    public void processSelectedOptionMenu(MenuV2 itemMenu) {
        if (view != null && model != null){
            if (itemMenu.getIdOption() == 13){ // GOfitplus option
                model.getGofitplus();
            }else if(itemMenu.getIdOption() == 12){ // VIPS option
                view.navigateToActivityVips(model.getSecundaryReservationURL());
            }else if (itemMenu.getIdOption() == 14){ // Booking option

                // Booking goes to the reservations screen only when the reservation type is
                // neither "0" nor "4"; for those two types the item falls through to a generic
                // intent.
                if (!InfoMenuPreferences.getReservationType().equals("0") &&
                        !InfoMenuPreferences.getReservationType().equals("4"))
                    view.navigateToReservations(model.getReservationURL());
                else
                    view.setIntent(itemMenu);


            }else if (itemMenu.getIdOption() == 2){ //Daily training option
                view.navigateToTrainingTemplates();
            }else if (itemMenu.getIdOption() == 15){ // Control Capacity option
                view.navigateToControlCapacity(InfoMenuPreferences.getUrlControlCapacity());
            }else {
                view.setIntent(itemMenu);
            }
        }
    }

    @Override
    public void onClickSecundaryMenuOption(int idOption) {
        if (view != null && model != null){
            if (idOption == 13){ //GOfitplus option
                model.getGofitplus();
            }else if(idOption == 12){ // Vips option
                view.navigateToActivityVips(model.getSecundaryReservationURL());
            }else if (idOption == 2){ //Daily training option
                view.navigateToTrainingTemplates();
            }else if (idOption == 14){ // Booking option
                if (!InfoMenuPreferences.getReservationType().equals("0") &&
                        !InfoMenuPreferences.getReservationType().equals("4"))
                    view.navigateToReservations(model.getReservationURL());
                else
                    view.setIntent(model.getSecondaryMenuOption(model.getItemsSecondaryMenu(), idOption));
            }else if (idOption == 15){ // Control Capacity option
                view.navigateToControlCapacity(InfoMenuPreferences.getUrlControlCapacity());
            }else if (!getExternalAppId(externalApps, idOption).equals("")) {
                model.getExternalAppScheme(getExternalAppId(externalApps, idOption));
            } else {
                view.setIntent(model.getSecondaryMenuOption(model.getItemsSecondaryMenu(), idOption));
            }
        }
    }

    /**
     * Returns the apiId of the first external app whose option id equals idOption, or "" when the
     * list is null or has no match.
     */
    private String getExternalAppId(List<ExternalApp> externalApps, int idOption) {
        String appId = "";
        if (externalApps != null)
            for (ExternalApp externalApp : externalApps) {
                if (idOption == externalApp.getOptionId()) {
                    appId = externalApp.apiId;
                    break;
                }
            }
        return appId;
    }

    @Override
    public void onGetInfoUserSuccess(ArrayList<MenuV2> itemsHighLightMenu,
                                     ArrayList<MenuV2> itemsSecondaryMenu,
                                     List<ExternalApp> externalApps) {
        if (view != null && model != null) {
            view.hidePbSync();

            // While the terms are not accepted nothing else on the screen loads. Accepting the
            // dialog leads through acceptLopd to onSuccessAcceptLOPD, which reloads user info;
            // cancelling it logs out.
            if (!model.getTypeTermLOPD()) { // Terminos LOPD no aceptados
                // A non-empty text from the model takes precedence over the bundled default terms
                // string.
                if (!model.getTextLOPD().isEmpty()) { //Lopd dinamica
                    view.createToDialogTermLOPD(model.getTextLOPD(), true);
                } else {
                    view.createToDialogTermLOPD(ClassApplication.getContext().getResources().getString(R.string.terminos_condiciones), true);
                }
            } else {

                getShowSurvey();

                // The ads result comes back through onSuccessNavigateToAdsView.
                model.getAds();

                //Header
                view.showHeader();
                view.loadHeader(model.getHeader());


                // The health score card is shown only when enabled in preferences. Its data
                // arrives through onSuccess, and later changes arrive through onNotifyDataChanges.
                if (HealthScorePreferences.isHealthScoreEnable()) {
                    view.showItemHealthscore();
                    onCreateViewHealthScore();
                }

                if (model.isActiveOnBoarding()) { //Metrica Onboarding
                    // A user who has not answered the onboarding is sent to the task screen, and
                    // the rest of this method still runs.
                    if (!isAnsweredOnboarding())
                        view.navigateToMyTask(); //Redirect en caso de que el usuario no haya realizado el OnBoarding
                    else { //Usuario ya ha realizado el onboarding
                        // The assistant card appears only while tasks remain. For example, 3 of 5
                        // completed shows it, and 5 of 5 does not.
                        if (model.getTotalCompletedTasks() < model.getTotalTasks()){
                            view.showItemAssistant();
                            view.setPrintDataAssistantTasks(model.getInductionInformation());
                            view.listenerUserInformationPanel();
                        }
                    }
                }

                // The answer arrives through onSuccessGetTrainingSession or
                // onErrorGetTrainingSession.
                model.getTrainingSession();

                //Cargando los menus
                if (itemsHighLightMenu.size() > 0) {
                    view.loadTopMenu(itemsHighLightMenu);
                    view.showTopMenu();
                }

                // save the external apps
                this.externalApps = externalApps;

                // add externals app to use application to menu.
                if (externalApps != null && !externalApps.isEmpty()) { addMenuExternalApps(itemsSecondaryMenu, externalApps); }
                // External app entries are appended before this size check, so the bottom menu can
                // show even when the model returned no secondary items but external apps exist.
                if (itemsSecondaryMenu.size() > 0) {
                    view.loadSecundaryMenu(itemsSecondaryMenu);
                    view.showBottomMenu();
                }

                //Modulo de analytics
                model.getLastWeight();
                // Runs right after the last-weight request is sent, so its callback may arrive
                // after the screen is marked complete.
                view.loadCompleted();
            }
        }
    }

    /**
     * Each external app becomes a secondary menu entry whose option id is the app's option id and
     * whose endpoint is its api id; onClickSecundaryMenuOption later looks these ids up. The list
     * passed in is modified in place.
     */
    private void addMenuExternalApps(ArrayList<MenuV2> itemsSecondaryMenu, List<ExternalApp> externalApps) {
        for (ExternalApp appExt : externalApps) {
            MenuV2 app = new MenuV2();
            app.setIdOption(appExt.getOptionId());
            app.setEndPoint(appExt.apiId);
            app.setTitle(appExt.label);
            app.setPhoto(appExt.urlPhoto);
            itemsSecondaryMenu.add(app);
        }
    }

    @Override
    public void onGetInfoUserError(String errCode, String errMessage) {
        // Only hides the progress indicator; unlike onError, no error state is shown.
        if (view != null) {
            view.hidePbSync();
        }
    }

    /**
     * The order is initialize, a one-off data read, the change listener, then a background sync.
     * Changes produced by the sync trigger another read through onNotifyDataChanges.
     */
    private void onCreateViewHealthScore() {
        interactorHealthScore.initialize();
        interactorHealthScore.getDataAsync(this);
        interactorHealthScore.setChangesListener(this);
        interactorHealthScore.syncDataIfNeededAsync();
    }

    @Override
    public void onSuccess(HealthScoreData data) {
        if (view != null)
            view.setHealthScoreData(data);
    }

    @Override
    public void onNotifyDataChanges() {
        // Re-reads the full data set rather than applying a change, and the result is delivered to
        // onSuccess.
        if (interactorHealthScore != null)
            interactorHealthScore.getDataAsync(this);
    }

    @Override
    public void onPendingQuestionnairesClick() {
        if (view != null)
            view.navigateToPendingQuestionnaires();
    }

    @Override
    public void onHealthScoreGraphClick() {
        if (view != null)
            view.navigateToHealthScore();
    }

    @Override
    public boolean isActiveOnBoarding() {
        // Once onDestroy has cleared the model this falls back to true, and isAnsweredOnboarding
        // does the same.
        return model != null ? model.isActiveOnBoarding() : true;
    }

    @Override
    public InductionInformation getInductionInformation() {
        // Returns a new empty object instead of null when the model is gone.
        return model != null ? model.getInductionInformation() : new InductionInformation();
    }

    @Override
    public void onClickButtonMyTask() {
        if (view != null)
            view.navigateToMyTask();
    }

    @Override
    public boolean isAnsweredOnboarding() {
        return model != null ? model.isAnsweredOnboarding() : true;
    }

    @Override
    public void onSuccessNavigateToAdsView(Ads ads) {
        if (view != null) {
            view.navigateToAdsView(ads);
        }
    }

    @Override
    public void onSendSuccessCheckNotification() {

    }

    @Override
    public void onSendErrorCheckNotification() {

    }

    @Override
    public void onButtonClickDialogQuestionType1() {
        // Accepting the dialog sends both the notification check and the terms acceptance; only
        // the acceptance's success reloads the screen.
        if (model != null) {
            model.checkNotification(true);
            model.acceptLopd();
        }
    }

    @Override
    public void onCancelButtonClickDialogLOPD() {
        if (model != null)
            model.logout();
    }

    @Override
    public void onSuccessAcceptLOPD() {
        if (model != null) {
            // Saves the acceptance, shows the progress indicator again and repeats the info
            // request, so onGetInfoUserSuccess runs once more.
            model.saveValidationTermsLOPD();
            view.showPbSync();
            getInfoUser();
        }
    }

    @Override
    public void onErrorAcceptLOPD() {

    }

    @Override
    public void navigateToLoginTg() {
        if (view != null) {
            view.navigateToLoginTg();
        }
    }

    @Override
    public void onError() {
        // Hides progress and puts the view into its loading-error state.
        if (view != null) {
            view.hidePbSync();
            view.setLoadingDataError();
        }
    }

    @Override
    public void onGetLastWeightSuccess(LastWeight lastWeight, boolean active) {
        if(view != null && model != null){
            // When the health module is off, the card is hidden. Otherwise it is always shown, and
            // one of four cases is chosen from whether a weight exists (non-zero) and whether
            // active is set.
            if (model.isModuleHealthActive()){ //Metrica Module Health
                // For example, weight 72.5 with active true shows 72.5 and the register-new-weight
                // button. Weight 72.5 with active false shows the same figures with the history
                // button.
                if (lastWeight.getWeight() != 0 && active){ //caso 1: Ultimo peso y tiene bt(balanza bluetooth)
                    view.showItemLastWeight();
                    view.setLastWeightData(String.valueOf(lastWeight.getWeight()),String.valueOf(lastWeight.getMassFat()),String.valueOf(lastWeight.getMassMuscle()));

                    // Unit legends are set only when a weight exists. In the two no-weight cases
                    // they are left as they were.
                    if (model.getUnits().getUnitKg().equals("Lb")) { //METRICA SOBRE LA BALANZA
                        view.setLabelLegendKilo("Lb");
                        view.setLabelLegendFat(PERCENTAGE_KEY);
                        view.setLabelLegendMusc("Lb");
                    }else{
                        view.setLabelLegendKilo("Kg");
                        view.setLabelLegendFat(PERCENTAGE_KEY);
                        view.setLabelLegendMusc("Kg");
                    }

                    view.setTitleBtnLastWeight(ClassApplication.getContext().getResources().getString(R.string.txt_btn_registry_new_weight));
                    view.listenerLastWeight();
                } else if (lastWeight.getWeight() != 0 && !active){ //caso 2: Ultimo peso y no tiene activo para sincronizar.
                    view.showItemLastWeight();
                    view.setLastWeightData(String.valueOf(lastWeight.getWeight()),String.valueOf(lastWeight.getMassFat()),String.valueOf(lastWeight.getMassMuscle()));

                    if (model.getUnits().getUnitKg().equals("Lb")) { //METRICA SOBRE LA BALANZA
                        view.setLabelLegendKilo("Lb");
                        view.setLabelLegendFat(PERCENTAGE_KEY);
                        view.setLabelLegendMusc("Lb");
                    }else{
                        view.setLabelLegendKilo("Kg");
                        view.setLabelLegendFat(PERCENTAGE_KEY);
                        view.setLabelLegendMusc("Kg");
                    }

                    view.setTitleBtnLastWeight(ClassApplication.getContext().getResources().getString(R.string.txt_btn_show_history));
                    view.listenerLastWeight();

                } else if (lastWeight.getWeight() == 0 && active){ ////caso 3: No tenemos ultimo peso y tenemos activa para sincronizar
                    view.showItemLastWeight();
                    view.setLastWeightData("--", "--", "--");
                    view.setTitleBtnLastWeight(ClassApplication.getContext().getResources().getString(R.string.txt_btn_registry_new_weight));
                    view.listenerLastWeight();
                } else { //caso 4: Default. No tenemos ultimo peso y no nos sincronizamos con la balanza.
                    view.showItemLastWeight();
                    view.setLastWeightData("--", "--", "--");
                    view.setTitleBtnLastWeight(ClassApplication.getContext().getResources().getString(R.string.txt_btn_show_history));
                    view.listenerLastWeight();
                }
            }else {
                view.hideItemLastWeight();
            }
        }
    }

    @Override
    public void onClickListenerBtnLastWeight() {
        if(view != null && model != null){
            // The destination is chosen from the model's current last weight and scale state, not
            // from the values given to onGetLastWeightSuccess. With the scale active it opens the
            // Analysis weight tab, otherwise the weighing history, whether or not a weight exists.
            if (model.lastWeight().getWeight() != 0 && model.isActiveBtScale()){ //caso 1: Ultimo peso y sincronizamos con la balanza. Navegamos al Analysis y seleccionamos la tab weight
                view.navigateToTabWeight(model.getAnalysisTitle());
            } else if (model.lastWeight().getWeight() != 0 && !model.isActiveBtScale()){ //caso 2: Ultimo peso y no sincronizamos con la balanza. Navegamos al historial de pesajes
                view.navigateToTabWeighingHistory();
            } else if (model.lastWeight().getWeight() == 0 && model.isActiveBtScale()){ //caso 3: No tenemos ultimo peso y sincronizamos con la balanza. Navegamos al Analysis y seleccionamos la tab weight
                view.navigateToTabWeight(model.getAnalysisTitle());
            }else { //caso 4: default. No tenemos ultimo peso y no sincronizamos con la balanza. Navegamos al historial de pesajes
                view.navigateToTabWeighingHistory();
            }
        }
    }

    @Override
    public void onClickListenerBtnTraining() {
        if (view != null && model != null) {
            // With a session it opens the daily training option through option id 1000; without
            // one it opens the template list.
            if (isTrainingSession) {
                MenuV2 itemMenu = new MenuV2(ClassApplication.getContext().getResources().getString(R.string.txt_daily_training_option).toUpperCase(), 1000);
                view.setIntent(itemMenu);
            }else
                view.navigateToTrainingTemplates();

        }
    }

    @Override
    public void onClickPlansCredits() {
        if (view != null) {
            // The plans and credits URL comes from the model.
            view.loadPlansCredits(model.getUrlPlansCredits());
        }
    }

    @Override
    public void onSuccessGetTrainingSession() {
        // A success marks a session as present before the card is drawn.
        isTrainingSession = true;
        showTrainingSession();
    }

    @Override
    public void onErrorGetTrainingSession(String code, String message) {
        // Only error code "1001" updates the card, treating it as no session; any other code
        // leaves the card and the flag unchanged.
        if (code.equals("1001")) {
            isTrainingSession = false;
            showTrainingSession();
        }
    }

    /**
     * Called from callbacks without null checks, so it returns early once view or model is cleared. A
     * target of a single space means no target: "--" if the member may assign a workout, otherwise
     * the card is hidden again.
     */
    private void showTrainingSession() {
        if (view == null || model == null) return;
        view.showItemTraining();
        if (model.getTrainingTarget().equals(" ")) {
            if (model.isCanMemberAssignWorkout()) view.setTrainingData("--");
            else view.hideItemTraining();
        } else {
            view.setTrainingData(model.getTrainingTarget());
        }
        view.listenerTraining();
    }

    @Override
    public void onSuccessGetGofitplus(String urlWebView) {
        if (view != null) {
            view.navigateToGofitplus(urlWebView);
        }
    }

    @Override
    public void onErrorGetGofitplus(String message) {
        if (view != null) {
            view.showToast(message);
        }
    }

    @Override
    public void onSuccessGetExternalAppScheme(String scheme, String appPackage) {
        if (view != null) {
            // The scheme and package come from the model's response to getExternalAppScheme.
            view.navigateToExternalApp(scheme, appPackage);
        }
    }

    @Override
    public void onErrorGetExternalAppScheme(String message) {
        if (view != null) {
            view.showToast(message);
        }
    }

    @Override
    public void navigateToViewPollResults(String designSurvey) {
        // This and the following navigateToView... methods forward the destination chosen by
        // processSurveyTG to the view, passing the survey design unchanged.
        if (view != null) {
            view.navigateToViewPollResults(designSurvey);
        }
    }

    @Override
    public void navigateToViewPollOpinionClass(String designSurvey) {
        if (view != null) {
            view.navigateToViewPollOpinionClass(designSurvey);
        }
    }

    @Override
    public void navigateToViewGenericSurvey(String designSurvey, String idMonitorValue) {
        if (view != null) {
            view.navigateToViewGenericSurvey(designSurvey,idMonitorValue);
        }
    }

    @Override
    public void navigateToViewPollListStaff(String designSurvey) {
        if (view != null) {
            view.navigateToViewPollListStaff(designSurvey);
        }
    }

}
