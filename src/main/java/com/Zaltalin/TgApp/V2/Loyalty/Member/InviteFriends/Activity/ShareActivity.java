/*
 * Screen that lets a loyalty member share an invitation, either by handing a prepared text to
 * WhatsApp or by submitting an email title and body. onCreate binds the views, styles them,
 * registers this activity as the click listener and builds the presenter with this activity as its
 * view. onResume then passes the invitation link and text from the launching Intent to the
 * presenter. Both clicks forward the view id and the current field text to the presenter, and the
 * IShare callbacks show results as toasts, the progress modal or the email button's enabled state.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.ISharePresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.SharePresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IShare;

public class ShareActivity extends TgBaseActivity implements IShare, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_whatsapp)
    ImageView iv_whatsapp;
    @BindView(R.id.tv_titleHeader)
    TextView tv_titleHeader;
    @BindView(R.id.tv_titleMain)
    TextView tv_titleMain;
    @BindView(R.id.tv_subtitleMain)
    TextView tv_subtitleMain;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_body)
    EditText et_body;
    @BindView(R.id.btn_sendEmail)
    Button btn_sendEmail;

    /**
     * Created at the end of onCreate and used by onClick, onResume and onDestroy; it receives this
     * activity so it can reach the IShare callbacks.
     */
    private ISharePresenter presenter;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Inicializamos componentes
     */
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_share_loyalti);

        hideKeyboard();

        // Must run before actionBar, setFont and listener, because those methods read the fields
        // filled in by the BindView annotations.
        ButterKnife.bind(this, this);

        actionBar();

        setFont();

        listener();

        presenter = new SharePresenterImpl(this);
    }

    @Override
    public void actionBar() {

        // The title is drawn by a TextView inside the toolbar layout, so the built-in toolbar
        // title is blanked below to avoid showing two titles.
        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);

        titleToolbar.setText(getResources().getString(R.string.title_invite_friends).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();

        if (ab != null) {

            // The back arrow shown here raises android.R.id.home, which onOptionsItemSelected
            // turns into finish.
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {

        Funciones.setFont(this, tv_titleHeader);

        Funciones.setFont(this, tv_titleMain);

        Funciones.setFont(this, tv_subtitleMain);

        Funciones.setFontCursive(this, et_title);

        Funciones.setFontCursive(this, et_body) ;

        Funciones.setFont(this, btn_sendEmail);

    }

    @Override
    public void listener() {

        // Both views share this activity as listener; onClick tells them apart only by view id.
        iv_whatsapp.setOnClickListener(this);

        btn_sendEmail.setOnClickListener(this);

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * ********************************** IMPLEMENTAR MÉTODOS DE IShare
     * ********************************************
     */
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void navigateToWhatsapp(String urlInvitation, String urlInvitationText) {

        try {

            // The event is logged before the intent is started, so it is recorded even when
            // WhatsApp fails to open.
            ClassApplication.getInstance().logAnalyticsEvent("premios_enviar_invitacion", null);

            Intent sendIntent = new Intent(Intent.ACTION_SEND);

            sendIntent.setType("text/plain");

            // Text and link are joined with one space, e.g. "Join me" and "abc" give "Join me
            // abc"; a null argument is written as the word "null" by Java string concatenation.
            sendIntent.putExtra(Intent.EXTRA_TEXT, urlInvitationText + " " + urlInvitation);

            sendIntent.setPackage("com.whatsapp"); // PARA QUE ABRA LA APLICACIÓN DE WHATSAPP Y NO OTRA
            // COMO PUEDE SER LINE U OTRA SIMILAR

            startActivity(sendIntent);
        } catch (Exception e) {

            // Reached for example when no installed app handles the WhatsApp-restricted intent and
            // startActivity throws ActivityNotFoundException.
            e.printStackTrace();

            // ALERT PARA INFORMAR DE QUE WHATSAPP NO FUE ABIERTO CORRECTAMENTE
            Toast.makeText(this, getResources().getString(R.string.txt_error_whatsapp), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorEmail() {

        Toast.makeText(this, getResources().getString(R.string.txt_error_email), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessSendEmail(String message) {

        // Logs the same analytics event as the WhatsApp path, so both ways of sending count as one
        // kind of invitation.
        ClassApplication.getInstance().logAnalyticsEvent("premios_enviar_invitacion", null);

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGenericError() {
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog() {
        ModalCargandoGenerico.modalCargandoActivityStop(ShareActivity.this);
    }

    @Override
    public void hideProgressDialog() {

        try {

            // Dismisses the dialog kept in a static field of ModalCargandoGenerico; any exception
            // from it is printed and swallowed so a missing dialog does not crash the screen.
            ModalCargandoGenerico.pd.dismiss();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void hideKeyboard() {

        // OCULTAR TECLADO AL INICIO DE LA ACTIVITY
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void setButtonEnableSendEmail(boolean state) {
        // Lets the presenter disable the button, for instance while a send is in progress, without
        // touching the view directly.
        btn_sendEmail.setEnabled(state);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * ********************************** IMPLEMENTAR EVENTOS ****************************************
     */
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onClick(View view) {

        // Reads both fields at click time, so the presenter gets their current text even for the
        // WhatsApp click, where it may not use them.
        presenter.onClickListener(view.getId(), et_title.getText().toString(), et_body.getText().toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;

        } else {

            return super.onOptionsItemSelected(item);
        }

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * *********************************** IMPLEMENTAR MÉTODOS DE CICLO DE VIDA ************************
     */
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {

        try {

            finish();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {

        // Either extra is null if the launching Intent did not set it; the keys must match those
        // written in SponsoredActivity.navigateToShareActivity.
        String urlInvitation = getIntent().getStringExtra("URL_INVITATION");
        String urlInvitationText = getIntent().getStringExtra("URL_INVITATION_TEXT");

        // Runs on each resume, not only the first, so the presenter gets the invitation data again
        // whenever the screen returns to the foreground.
        presenter.onResume(urlInvitation, urlInvitationText);

        super.onResume();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroy() {

        try {

            // Exceptions from the presenter's teardown are ignored so that super.onDestroy still
            // runs.
            presenter.onDestroy();

        } catch (Exception ignored) {

        }

        super.onDestroy();
    }

}
