/*
 * Login screen that collects an email and password, applies one of several visual themes, and
 * hands every click to a presenter. onCreate binds the views, sets fonts and click listeners, then
 * creates LoginTgPresenterImpl with this activity as its view and calls isPremiunApp. After that,
 * control runs one way: onClick passes the clicked view id and both field texts to the presenter.
 * The ILoginTg methods implemented here are the calls the presenter can make back: restyle views,
 * show toasts, show or hide a DialogSyncData progress dialog, or start the next activity. The
 * dialog reference is the only mutable state those callbacks share.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.CrearCuenta;
import com.Zaltalin.TgApp.Evo.ClasesPrincipales.FormularioRegistro;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Utils.Crashlytics.CrashlyticsNotification;
import com.Zaltalin.TgApp.V2.Login.Dialog.DialogSyncData;
import com.Zaltalin.TgApp.V2.Login.Presenter.ILoginTgPresenter;
import com.Zaltalin.TgApp.V2.Login.Presenter.LoginTgPresenterImpl;
import com.Zaltalin.TgApp.V2.Login.View.ILoginTg;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity.ContainerTutorialsLoginStaff;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser;

/**
 * Todos los metodos/declaraciones propios de una CLASE VIEW deben existir en ILoginTg
 */

public class LoginTg extends TgBaseActivity implements ILoginTg, View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate. Every view field is null until then, and the styling
     * and navigation methods below dereference them without checks.
     */
    @BindView(R.id.iv_backgroundView) ImageView iv_backgroundView;
    @BindView(R.id.iv_logo) ImageView iv_logo;

    @BindView(R.id.et_email) EditText et_email;
    @BindView(R.id.et_password) EditText et_password;

    @BindView(R.id.btn_login_users) Button btn_login_users;
    @BindView(R.id.btn_createAccount) Button btn_createAccount;
    @BindView(R.id.btn_login_staff) Button btn_login_staff;
    @BindView(R.id.btn_firstTime) Button btn_firstTime;

    @BindView(R.id.txt_forgetPassword) TextView txt_forgetPassword;

    /**
     * Fetched once when the activity object is constructed, then reused by showProgressBar to host
     * the dialog.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Assigned only in showProgressBar and dismissed in hideProgressBar, so it stays null if no
     * dialog was ever shown.
     */
    private DialogSyncData dialogSyncData;
    private ILoginTgPresenter presenter;

    /**
     * Hex strings parsed by setTextColor with Color.parseColor. The first is the staff button text
     * colour for the ID_TGCUSTOM_COOLWELLBEING build; the second is for any other custom build.
     */
    private String txtColorButton_Wellbeing = "#ff5169";
    private String txtColorButton_Generic = "#ffffff";

    /**
     * ********************************************* Initialization Methods ********************************************
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_logintg_v2);
        // bind must run after setContentView, because it looks the ids up in the inflated layout.
        // It must also run before setFont and listener, which both dereference the bound fields.
        ButterKnife.bind(this, this);

        setFont();
        listener();
        // The presenter gets this activity as its view and is created only after binding, so any
        // view method it calls finds the fields already set.
        presenter = new LoginTgPresenterImpl( this );
        presenter.isPremiunApp();
    }

    @Override
    public void setFont() {
        // Build flag read from string resources. Exactly "1" styles all seven text views with
        // setFont_Fuente1; any other value uses setFont.
        if (getResources().getString(R.string.premiun).equals("1")){   // IS_PREMIUN
            Funciones.setFont_Fuente1(this,et_email);
            Funciones.setFont_Fuente1(this,et_password);
            Funciones.setFont_Fuente1(this,btn_login_users);
            Funciones.setFont_Fuente1(this,btn_createAccount);
            Funciones.setFont_Fuente1(this,btn_login_staff);
            Funciones.setFont_Fuente1(this,btn_firstTime);
            Funciones.setFont_Fuente1(this,txt_forgetPassword);
        }else{
            Funciones.setFont(this,et_email);
            Funciones.setFont(this,et_password);
            Funciones.setFont(this,btn_login_users);
            Funciones.setFont(this,btn_createAccount);
            Funciones.setFont(this,btn_login_staff);
            Funciones.setFont(this,btn_firstTime);
            Funciones.setFont(this,txt_forgetPassword);
        }
    }

    @Override
    public void listener() {
        // All five clickable views share this activity as listener, so onClick is the single entry
        // point and the presenter tells them apart by view id.
        btn_login_users.setOnClickListener( this );
        btn_createAccount.setOnClickListener( this );
        btn_login_staff.setOnClickListener( this );
        btn_firstTime.setOnClickListener( this );
        txt_forgetPassword.setOnClickListener( this );
    }

    /**
     * ********************************************** Public Models  *********************************************
     */
    @Override
    public void setBackgroundViewLow() {
        iv_backgroundView.setImageDrawable( ContextCompat.getDrawable(this, R.drawable.background_login) );
    }

    @Override
    public void setBackgroundViewPremiun() {
        iv_backgroundView.setImageDrawable( ContextCompat.getDrawable(this, R.drawable.f_background_login) );
    }

    /**
     * Uses the same drawable as setBackgroundViewPremiun; the two theme hooks differ only in name.
     */
    @Override
    public void setBackgroundViewEvo() {
        iv_backgroundView.setImageDrawable( ContextCompat.getDrawable(this, R.drawable.f_background_login) );
    }

    @Override
    public void loadLogonCustom() {
        iv_logo.setImageDrawable( ContextCompat.getDrawable(this, R.drawable.f_tg_login) );
    }

    @Override
    public void showLogoCustom() {
        iv_logo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLogoCustom() {
        iv_logo.setVisibility(View.GONE);
    }

    @Override
    public void setStyleButtonLow() {
        // Red is set first on three buttons and then may be overridden by the branch below. The
        // staff button gets its style only from the branch, so it keeps its layout style until one
        // of the three cases runs.
        setBackgroundButton(btn_login_users, R.drawable.style_btn_rojo);
        setBackgroundButton(btn_createAccount, R.drawable.style_btn_rojo);
        setBackgroundButton(btn_firstTime, R.drawable.style_btn_rojo);
        // Example: if idTgCustom is empty and type_app_evo is "0", all four buttons turn blue. If
        // idTgCustom equals ID_TGCUSTOM_COOLWELLBEING, only the staff button changes, to a
        // bordered style with the wellbeing text colour. Any other non-empty id, or type_app_evo
        // "1", gives a red staff button with the generic text colour.
        if ( getResources().getString(R.string.idTgCustom).isEmpty()                // Default App
                && !getResources().getString(R.string.type_app_evo).equals("1")){      // Default App (Evo)
            setBackgroundButton(btn_login_staff, R.drawable.style_btn_blue);
            setBackgroundButton(btn_login_users, R.drawable.style_btn_blue);
            setBackgroundButton(btn_createAccount, R.drawable.style_btn_blue);
            setBackgroundButton(btn_firstTime, R.drawable.style_btn_blue);
        }else if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)){
            setBackgroundButton(btn_login_staff, R.drawable.border_btn_custom_v2);
            setTextColor(btn_login_staff,txtColorButton_Wellbeing);
        }else{
            setBackgroundButton(btn_login_staff, R.drawable.style_btn_rojo);
            setTextColor(btn_login_staff,txtColorButton_Generic);
        }
    }

    @Override
    public void setStyleButtonPremiun() {
        setBackgroundButton(btn_login_users, R.drawable.style_btn_f_btn_inicio);
        setBackgroundButton(btn_createAccount, R.drawable.style_btn_f_btn_inicio);
        setBackgroundButton(btn_login_staff, R.drawable.style_btn_f_btn_inicio);
        setBackgroundButton(btn_firstTime, R.drawable.style_btn_f_btn_inicio);
    }

    /**
     * View.setBackground exists from API 16. Older devices fall back to setBackgroundDrawable with
     * Resources.getDrawable; both take a drawable resource id.
     */
    @Override
    public void setBackgroundButton(Button button, int style){
        if (Build.VERSION.SDK_INT >= 16) {
            button.setBackground(ContextCompat.getDrawable(this, style));
        } else {
            button.setBackgroundDrawable(getResources().getDrawable(style));
        }
    }

    @Override
    public void setStyleEditTextLow() {
        setBackgroundEditText(et_email, R.drawable.border_edittext);
        setBackgroundEditText(et_password, R.drawable.border_edittext);
    }

    @Override
    public void setStyleEditTextPremiun() {
        // These pass colour ids rather than drawable ids. setBackgroundEditText resolves them
        // through ContextCompat.getDrawable, which returns a plain colour drawable for a colour
        // resource.
        setBackgroundEditText(et_email, R.color.f_btn_Login);
        setBackgroundEditText(et_password, R.color.f_btn_Login);
    }

    /**
     * Besides the transparent-white background, both fields get dark gray for typed text and for
     * hint text; the other edit-text themes leave text colours as the layout sets them.
     */
    @Override
    public void setStyleEditTextWeellbeing() {
        setBackgroundEditText(et_email, R.color.bg_text_edittext_form_transparent_white);
        setBackgroundEditText(et_password, R.color.bg_text_edittext_form_transparent_white);
        setColorTextBox(et_email,getResources().getColor(R.color.bg_dark_gray));
        setColorHintTextBox(et_email, getResources().getColor(R.color.bg_dark_gray));
        setColorTextBox(et_password,getResources().getColor(R.color.bg_dark_gray));
        setColorHintTextBox(et_password, getResources().getColor(R.color.bg_dark_gray));
    }

    @Override
    public void setBackgroundEditText(EditText editText, int style) {
        if (Build.VERSION.SDK_INT >= 16) {
            editText.setBackground(ContextCompat.getDrawable(this, style));
        } else {
            editText.setBackgroundDrawable(getResources().getDrawable(style));
        }
    }

    @Override
    public void setTextColor(Button button, String color){
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. In this
        // class only the two colour fields above are passed in.
        button.setTextColor(Color.parseColor(color));
    }

    @Override
    public void setColorTextBox(EditText edittext, int color) {
        edittext.setTextColor(color);
    }

    @Override
    public void setColorHintTextBox(EditText editText, int color) {
        editText.setHintTextColor(color);
    }

    @Override
    public void setColorTextForgetPassword() {
        txt_forgetPassword.setTextColor( getResources().getColor(R.color.bg_dark_gray));
    }

    @Override
    public void showButtonCreateAccount() {
        btn_createAccount.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideButtonCreateAccount() {
        btn_createAccount.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        // Any exception while building or showing the toast is swallowed without logging.
        try{
            Toast.makeText( this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT ).show();
        }catch (Exception ex){}
    }

    @Override
    public void setToast(String message) {
        try{
            // An empty message produces no toast. A null message throws NullPointerException on
            // isEmpty, and the catch swallows it, so null is ignored as well.
            if (!message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){}
    }

    @Override
    public void errorLoginUser() {
        // Unlike onError and setToast, the four error toasts below have no try/catch, so an
        // exception here reaches the caller.
        Toast.makeText( this, getResources().getString(R.string.msg_exception6_login), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void errorDownUser() {
        Toast.makeText(this, getResources().getString(R.string.msg_exception_user_down), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void errorInsertEmail() {
        Toast.makeText( this, getResources().getString(R.string.msg_exception4_login), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void errorInsertPassword() {
        Toast.makeText( this, getResources().getString(R.string.msg_exception9_login), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToCenterActivityUsers(String TAG, boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo) {
        try {
            // Sends the same six extras under the same case-sensitive keys as
            // navigateToMainActivity, but does not finish this activity, so pressing back returns
            // to login.
            Intent i = new Intent(this, ViewCenterActivity.class);
            i.putExtra("ExisteEvo", existeEvo);
            i.putExtra("ExisteTg", existeTg);
            i.putExtra("auth", auth);
            i.putExtra("messageResult", messageResult);
            i.putExtra("TAG", TAG);
            i.putExtra("tokenEvo", tokenEvo);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToCenterActivityStaff(String TAG) {
        try {
            // The staff route passes only the TAG extra, so the receiving screen gets no
            // ExisteEvo, ExisteTg, auth or token values from here.
            Intent i = new Intent(this, ViewCenterActivity.class);
            i.putExtra("TAG",TAG);
            startActivity(i);
            overridePendingTransition(R.anim.left_in,R.anim.left_out);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToContainerTutorialLoginUser(String TAG) {
        try {
            Intent i = new Intent(this, ContainerTutorialsLoginUser.class);
            i.putExtra("TAG",TAG);
            // Both clear flags are added, and finishView then finishes this screen too, so login
            // is not left behind the tutorial. The ClassCastException branch behaves like the
            // general one: both only print the trace.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishView();
        }catch (ClassCastException ex){
            ex.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToContainerTutorialLoginStaff(String TAG) {
        try {
            Intent i = new Intent(this, ContainerTutorialsLoginStaff.class);
            i.putExtra("TAG",TAG);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishView();
        }catch (ClassCastException ex){
            ex.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToMainActivity(String TAG, boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo) {
        try
        {
            // The analytics event is logged before the intent is built, so it is recorded even if
            // startActivity later throws.
            ClassApplication.getInstance().logAnalyticsEvent("login", null);

            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("ExisteEvo",existeEvo);
            i.putExtra("ExisteTg",existeTg);
            i.putExtra("auth", auth);
            i.putExtra("messageResult", messageResult);
            i.putExtra("TAG",TAG);
            i.putExtra("tokenEvo",tokenEvo);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            // finishView removes login from the back stack, so pressing back from MainActivity
            // does not return here.
            finishView();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToCreateAccount() {
        try {
            Intent i = new Intent(this, CrearCuenta.class);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (ClassCastException ex){
            ex.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToRegistrationForm() {
        try
        {
            // Starts from the application context rather than this activity. Any exception is
            // caught and printed, and the transition is then skipped.
            Intent i = new Intent(getApplicationContext(), FormularioRegistro.class);
            startActivity(i);
            overridePendingTransition(R.anim.left_in,R.anim.left_out);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onSuccessForgetPassword() {
        try{
            Toast.makeText( this, getResources().getString(R.string.msg_exception8_login), Toast.LENGTH_SHORT ).show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onErrorForgetPassword() {
        try{
            Toast.makeText( this, getResources().getString(R.string.msg_exception_no_existe_email), Toast.LENGTH_SHORT ).show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * This only ever makes the staff button visible, and only when showLoyalty is "1". It never
     * hides the button.
     */
    @Override
    public void showBtnLoginStaff() {
        if (getResources().getString(R.string.showLoyalty).equals("1")){       // Show Loyalty
            btn_login_staff.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBtnFirstTime() {
        btn_firstTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBtnFirstTime() {
        btn_firstTime.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        try {
            // The isFinishing guard skips showing a dialog on a closing activity. Each call
            // creates a new DialogSyncData and overwrites the field, so after two calls only the
            // latest dialog can be dismissed.
            if (!this.isFinishing()) {
                dialogSyncData = new DialogSyncData();
                dialogSyncData.show(fragmentManager, "ChatDialog Fragment SyncActivity");
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void hideProgressBar() {
        try{
            // If showProgressBar never ran, dialogSyncData is null and the NullPointerException is
            // caught and printed. onStop and onDestroy both call this method, and the catch-all
            // lets it run against a missing or already dismissed dialog.
            dialogSyncData.dismiss();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void finishView() {
        try{
            // Any exception from finish is swallowed without logging; every navigation method that
            // leaves login goes through here.
            finish();
        } catch (Exception ex) {}
    }

    @Override
    public void onErrorGetMenu() {
        try {
            // Shown when the staff menu cannot be loaded; the message resource concerns staff
            // access without loyalty.
            Toast.makeText(this, getResources().getString(R.string.txt_msg_access_staff_without_loyalty), Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToAdsView(Ads ads, String TAG) {
        try {
            Intent i = new Intent( this , AdsActivity.class);
            i.putExtra("TAG",TAG);
            // This putExtra call compiles only because Ads is Serializable or Parcelable. Login is
            // finished right after the ads screen starts.
            i.putExtra("ADS",ads);
            startActivity(i);
            overridePendingTransition(R.anim.left_in,R.anim.left_out);
            finishView();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToChangeTemporaryPassword(String TAG) {
        // Leaves intent building to the target activity's static start method. Unlike the other
        // navigation methods, this one has no try/catch and does not finish login.
        ChangeTemporaryPasswordActivity.start( this, TAG );
    }

    /**
     * ************************************************** Methods Listeners **************************************************
     */
    /**
     * Listener de los botones
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The typed email is registered with Crashlytics on every click, before the presenter
        // runs. Both texts are read fresh, so the presenter gets whatever is in the fields at
        // click time, possibly empty strings.
        CrashlyticsNotification.registrerUserInformationCrashlytics( et_email.getText().toString() );
        presenter.onClickListener( v.getId(), et_email.getText().toString(), et_password.getText().toString() );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen and consumes the event; other items go to the
        // base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // Calls finish directly instead of super.onBackPressed, and catches and prints any
            // exception.
            finish();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Dismissing here means the progress dialog does not stay attached once the screen is no
        // longer visible.
        hideProgressBar();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        hideProgressBar();
        // presenter.onDestroy runs after the dialog is dismissed and before super.onDestroy.
        presenter.onDestroy();
        super.onDestroy();
    }

}
