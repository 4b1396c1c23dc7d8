/*
 * Shows an invitation screen with editable title and body fields, a share image and an email
 * button, and leaves every decision to an ISharePresenter built from this activity. A click on
 * either control passes the view id and the current text of both fields to the presenter. The
 * presenter then calls the IShare methods here to start the share intent, enable the email button,
 * show toasts or show and hide the loading modal. The invitation URL and text arrive as intent
 * extras and are handed to the presenter on every onResume.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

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
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.ISharePresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.SharePresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.IShare;

public class ShareActivity extends TgBaseActivity implements IShare, View.OnClickListener {

    private ISharePresenter presenter;
    // Butter
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_titleHeader)
    TextView tv_titleHeader;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_titleMain)
    TextView tv_titleMain;
    @BindView(R.id.tv_subtitleMain)
    TextView tv_subtitleMain;
    @BindView(R.id.et_body)
    EditText et_body;
    @BindView(R.id.iv_whatsapp)
    ImageView iv_whatsapp;
    @BindView(R.id.btn_sendEmail)
    Button btn_sendEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // field's id in the content views.
        setContentView(R.layout.fragment_activity_share_loyalti);
        hideKeyboard();
        ButterKnife.bind(this, this);
        actionBar();
        setFont();
        listener();
        // Created last in onCreate; onClick, onResume and onDestroy all use it, and onResume
        // always runs after onCreate.
        presenter = new SharePresenterImpl(this);
    }

    @Override
    public void actionBar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.title_invite_friends).toUpperCase());
        // getDimension returns pixels already scaled for the screen, so the size is applied in raw
        // pixels to avoid scaling it twice.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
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
        Funciones.setFontCursive(this, et_body);
        Funciones.setFont(this, btn_sendEmail);
    }

    @Override
    public void listener() {
        iv_whatsapp.setOnClickListener(this);
        btn_sendEmail.setOnClickListener(this);
    }

    @Override
    public void navigateToWhatsapp(String urlInvitation, String urlInvitationText) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Puts the text first, then a space, then the URL: text "Join us" and URL "abc" give
            // "Join us abc". A missing extra arrives as null and is concatenated as the word null.
            intent.putExtra(Intent.EXTRA_TEXT, urlInvitationText + " " + urlInvitation);
            // Limiting the intent to one package skips the chooser. If that app isn't installed,
            // startActivity throws ActivityNotFoundException, and the catch below turns it into an
            // error toast.
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.txt_error_whatsapp), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorEmail() {
        Toast.makeText(this, getResources().getString(R.string.txt_error_email), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessSendEmail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGenericError() {
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog() {
        ModalCargandoGenerico.modalCargandoActivityStop(this);
    }

    @Override
    public void hideProgressDialog() {
        try{
            // Any exception here, including one from ModalCargandoGenerico.pd being null, is
            // printed and ignored, so hiding without a prior show does not crash.
            ModalCargandoGenerico.pd.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onClick(View view) {
        // The share image and the email button both land here, and the presenter tells them apart
        // by view id; the field texts are read at click time, so the latest edits are sent.
        presenter.onClickListener(view.getId(), et_title.getText().toString(), et_body.getText().toString());
    }

    @Override
    public void setButtonEnableSendEmail(boolean state) {
        btn_sendEmail.setEnabled(state);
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // These keys match the ones SponsoredActivity.navigateToShareActivity writes; both values
        // are read and sent to the presenter again on every resume.
        String urlInvitation = getIntent().getStringExtra("URL_INVITATION");
        String urlInvitationText = getIntent().getStringExtra("URL_INVITATION_TEXT");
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
            // The presenter is released before the superclass teardown, and any exception from it
            // is swallowed so super.onDestroy still runs.
            presenter.onDestroy();
        }catch (Exception e){

        }
        super.onDestroy();
    }

}
