/*
 * Shows the staff member's point total and invitation counts and sends its three buttons to an
 * ISponsoredPresenter built from this activity. On every onResume the presenter is asked to
 * refresh, and it fills the screen through setDataInvitations with a JSON details object and the
 * points. A click passes only the view id. The presenter answers by calling
 * navigateToShareActivity, navigateToInvitationsSent, an error toast or the loading-modal methods.
 * The share screen gets the invitation URL and text as intent extras, and the sent-invitations
 * screen gets two parcelable lists.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.ISponsoredPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.SponsoredPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.ISponsored;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SponsoredActivity extends TgBaseActivity implements ISponsored, View.OnClickListener {

    // Interface
    private ISponsoredPresenter presenter;
    // Butter
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv_view)
    ScrollView sv_view;
    @BindView(R.id.tv_titleHeader)
    TextView tv_titleHeader;
    @BindView(R.id.tv_countInvitationsAvailable)
    TextView tv_countInvitationsAvailable;
    @BindView(R.id.tv_invitations)
    TextView tv_invitations;
    @BindView(R.id.tv_available)
    TextView tv_available;
    @BindView(R.id.tv_countInvitationsBonus)
    TextView tv_countInvitationsBonus;
    @BindView(R.id.tv_invitationsBonus)
    TextView tv_invitationsBonus;
    @BindView(R.id.tv_bonus)
    TextView tv_bonus;
    @BindView(R.id.btn_invitations)
    Button btn_invitations;
    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;
    @BindView(R.id.btn_getInvitations)
    Button btn_getInvitations;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.btn_invitationsSent)
    Button btn_invitationsSent;
    @BindView(R.id.container_btn_get_invitations)
    RelativeLayout container_btn_get_invitations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting the window's soft-input mode does not need the content view, so it can run
        // before setContentView here.
        hideKeyboard();
        setContentView(R.layout.fragment_activity_sponsored_staff_loyalti);
        // Binding must follow setContentView so every @BindView id can be found;
        // SponsoredActivity_ViewBinding does the lookups.
        ButterKnife.bind(this, this);
        actionBar();
        setFont();
        listener();
        // Created last; onResume, which always follows onCreate, is the first to use it.
        presenter = new SponsoredPresenterImpl(this);
    }

    @Override
    public void actionBar() {
        //Toolbar
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.title_invite_friends).toUpperCase());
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
        Funciones.setFont(this, tv_countInvitationsAvailable);
        Funciones.setFont(this, tv_invitations);
        Funciones.setFont(this, tv_available);
        Funciones.setFont(this, tv_countInvitationsBonus);
        Funciones.setFont(this, tv_invitationsBonus);
        Funciones.setFont(this, tv_bonus);
        Funciones.setFont(this, btn_invitations);
        Funciones.setFont(this, btn_getInvitations);
        Funciones.setFont(this, tv_valuePoints);
        Funciones.setFont(this, tv_points);
        Funciones.setFont(this, btn_invitationsSent);
    }

    @Override
    public void listener() {
        btn_invitations.setOnClickListener(this);
        btn_invitationsSent.setOnClickListener(this);
        btn_getInvitations.setOnClickListener(this);
    }

    @Override
    public void setDataInvitations(JSONObject jsonObjectDetails, int points) throws JSONException {
        // The header joins the point total, a space and the uppercased points string, so 150
        // points reads "150 " followed by that string.
        tv_titleHeader.setText(String.valueOf(points) + " " + getResources().getString(R.string.points).toUpperCase());
        // getInt throws JSONException when a key is missing or not numeric. The method declares
        // it, so views set before the failing key keep their new values.
        tv_countInvitationsAvailable.setText(String.valueOf(jsonObjectDetails.getInt("clubInvitations")));
        tv_countInvitationsBonus.setText(String.valueOf(jsonObjectDetails.getInt("extraInvitations")));

        // Any nonzero buttonStatus shows btn_invitations and hides the get-invitations container.
        // Zero does the reverse: buttonStatus 0 shows the container, with pointsExtraInvitation in
        // tv_valuePoints. INVISIBLE keeps each hidden view's space in the layout.
        if(jsonObjectDetails.getInt("buttonStatus") != 0){
            container_btn_get_invitations.setVisibility(View.INVISIBLE);
            btn_invitations.setVisibility(View.VISIBLE);
        }else{
            btn_invitations.setVisibility(View.INVISIBLE);
            container_btn_get_invitations.setVisibility(View.VISIBLE);
            // pointsExtraInvitation is read only in this branch, so it need not be present when
            // buttonStatus is nonzero.
            tv_valuePoints.setText(jsonObjectDetails.getString("pointsExtraInvitation"));
        }
    }

    @Override
    public void navigateToShareActivity(String urlInvitation, String urlInvitationText) {
        try {
            Intent shareActivity = new Intent(this, ShareActivity.class);
            // These extra keys must match the ones ShareActivity.onResume reads.
            shareActivity.putExtra("URL_INVITATION", urlInvitation);
            shareActivity.putExtra("URL_INVITATION_TEXT", urlInvitationText);
            startActivity(shareActivity);
            // Called right after startActivity, so the new screen enters with the left_in and
            // left_out animations instead of the default transition.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToInvitationsSent(List<InvitationsHistory> itemsInvitationsValidated, List<InvitationsHistory> itemsInvitationsNotValidated) {
        try {
            Intent sentInvitationsActivity = new Intent(this, SentInvitations.class);
            // The casts need the presenter's lists to be ArrayList instances. Any other List
            // throws ClassCastException, which is caught below, so no screen opens. Each element
            // is written as a Parcelable.
            sentInvitationsActivity.putParcelableArrayListExtra("ITEMS_INVITATIONS_VALIDATED", (ArrayList<? extends Parcelable>) itemsInvitationsValidated);
            sentInvitationsActivity.putParcelableArrayListExtra("ITEMS_INVITATIONS_NOT_VALIDATED", (ArrayList<? extends Parcelable>) itemsInvitationsNotValidated);
            startActivity(sentInvitationsActivity);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void showProgressDialog() {
        ModalCargandoGenerico.modalCargandoActivityStop(this);
    }

    @Override
    public void hideProgressDialog() {
        try{
            // Exceptions, including one from a null ModalCargandoGenerico.pd, are printed and
            // ignored, so this may run even when nothing was shown.
            ModalCargandoGenerico.pd.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        try {
            Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorExtraInvitationsExchange(String message) {
        try{
            // The presenter's message is shown unchanged, and errors from the toast are printed
            // and ignored.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // Unlike the share screen, only the view id is passed; the presenter maps the three button
        // ids to its actions.
        presenter.onClickListener(view.getId());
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
        // The refresh runs on every resume, so counts and points are fetched again when returning
        // from the share or sent-invitations screens.
        presenter.getUpdateDateReferrals();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Presenter cleanup runs before super.onDestroy, and any exception from it is
            // swallowed so the superclass teardown still happens.
            presenter.onDestroy();
        }catch (Exception e){

        }
        super.onDestroy();
    }
}
