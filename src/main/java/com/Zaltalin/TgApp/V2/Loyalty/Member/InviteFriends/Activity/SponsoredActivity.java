/*
 * Loyalty screen showing the member's points, club and bonus invitation counts and a grid of
 * sponsored members, with buttons to invite, buy extra invitations or list sent invitations.
 * onCreate binds and styles the views, registers this activity as listener and builds the
 * presenter. Each onResume asks the presenter to reload the referral data, and the presenter fills
 * the screen through setDataInvitations. Clicks on buttons and grid items go to the presenter,
 * which answers through the ISponsored navigation, error and progress callbacks. The navigation
 * methods start ShareActivity, SponsoredActivityDetail or SentInvitations, passing data as Intent
 * extras.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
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
import com.Zaltalin.TgApp.V2.Loyalty.Common.Adapter.GridViewMembersAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.ISponsoredPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.SponsoredPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.ISponsored;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity.SentInvitations;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the grid's item-click listener and as the click listener for the three buttons.
 */
public class SponsoredActivity extends TgBaseActivity implements ISponsored, AdapterView.OnItemClickListener,
                                                                 View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;
    @BindView(R.id.btn_getInvitations)
    Button btn_getInvitations;
    @BindView(R.id.btn_invitationsSent)
    Button btn_invitationsSent;
    @BindView(R.id.tv_mySponsored)
    TextView tv_mySponsored;
    @BindView(R.id.gd_sponsored)
    GridView gd_sponsored;
    @BindView(R.id.sv_view)
    ScrollView sv_view;
    @BindView(R.id.container_btn_get_invitations)
    RelativeLayout container_btn_get_invitations;

    /**
     * Set at the end of onCreate; onResume, the click handlers and onDestroy all rely on it.
     */
    private ISponsoredPresenter presenter;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Inicializamos componentes
     */
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_sponsored_loyalti);

        hideKeyboard();

        // Must precede actionBar, setFont and listener, which use the bound view fields.
        ButterKnife.bind(this, this);

        actionBar();

        setFont();

        listener();

        presenter = new SponsoredPresenterImpl(this);
    }

    @Override
    public void actionBar() {

        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);

        titleToolbar.setText(getResources().getString(R.string.title_invite_friends).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // The custom TextView inside the toolbar carries the title, so the default title is
        // cleared to keep it from appearing twice.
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

        Funciones.setFont(this, tv_mySponsored);
    }

    @Override
    public void listener() {

        // Grid taps pass through onItemClick; the three buttons share onClick and are told apart
        // by view id.
        gd_sponsored.setOnItemClickListener(this);

        btn_invitations.setOnClickListener(this);

        btn_invitationsSent.setOnClickListener(this);

        btn_getInvitations.setOnClickListener(this);
    }

    @Override
    public void setJustifyGridViewHeight() {

        // Called after the adapter is set in setDataInvitations, so it works on the current grid
        // items.
        Funciones.justifyGridViewHeightBasedOnChildren(gd_sponsored);

        sv_view.smoothScrollBy(0, 0);

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * ********************************** IMPLEMENTAR MÉTODOS DE ISponsored
     * *****************************************
     */
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void setDataInvitations(List<ReferredData> itemsReferredData, JSONObject jsonObjectDetails, int points) throws JSONException {

        // Builds the header from the point count and the uppercased "points" string, e.g. 150
        // gives "150 " followed by that string in capitals.
        tv_titleHeader.setText(String.valueOf(points) + " " + getResources().getString(R.string.points).toUpperCase());

        // getInt throws JSONException when a key is missing or not numeric, and this method passes
        // it on to the caller.
        tv_countInvitationsAvailable.setText(String.valueOf(jsonObjectDetails.getInt("clubInvitations")));

        tv_countInvitationsBonus.setText(String.valueOf(jsonObjectDetails.getInt("extraInvitations")));

        // buttonStatus distinto de 0: ir a invitar a Amigos con Invitaciones ganadas por el Club
        if (jsonObjectDetails.getInt("buttonStatus") != 0) {

            // With a non-zero buttonStatus the invite button is shown and the buy-extra block
            // hidden; with zero the reverse, plus the points price. INVISIBLE keeps each view's
            // space in the layout, so the layout does not shift between the two states.
            container_btn_get_invitations.setVisibility(View.INVISIBLE);

            btn_invitations.setVisibility(View.VISIBLE);

        } else { // buttonStatus is 0 hay que ir primero a comprar invitaciones extras

            btn_invitations.setVisibility(View.INVISIBLE);

            container_btn_get_invitations.setVisibility(View.VISIBLE);

            // Read only in the zero-status branch, so pointsExtraInvitation is required only when
            // buying extra invitations is offered.
            tv_valuePoints.setText(jsonObjectDetails.getString("pointsExtraInvitation"));
        }

        // A new adapter is built on each call, replacing the previous grid contents rather than
        // adding to them.
        gd_sponsored.setAdapter(new GridViewMembersAdapter(this, itemsReferredData));

        setJustifyGridViewHeight();
    }

    @Override
    public void navigateToSponsoredActivityDetail(ReferredData itemReferredData) {

        try {

            Intent sponsoredActivityDetail = new Intent(this, SponsoredActivityDetail.class);

            // The extra is read by SponsoredActivityDetail under this key, so the key must stay in
            // step with it.
            sponsoredActivityDetail.putExtra("ITEM_REFERRED_DATA", itemReferredData);

            startActivity(sponsoredActivityDetail);

            // CARGAR NUEVA ACTIVIDAD CON ANIMACIÓN
            overridePendingTransition(R.anim.left_in, R.anim.left_out);

        } catch (ClassCastException c) {

            c.printStackTrace();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void navigateToShareActivity(String urlInvitation, String urlInvitationText) {

        try {

            Intent shareActivity = new Intent(this, ShareActivity.class);

            // These keys must match the names ShareActivity.onResume reads from its Intent.
            shareActivity.putExtra("URL_INVITATION", urlInvitation);

            shareActivity.putExtra("URL_INVITATION_TEXT", urlInvitationText);

            startActivity(shareActivity);

            // CARGAR NUEVA ACTIVIDAD CON ANIMACIÓN
            overridePendingTransition(R.anim.left_in, R.anim.left_out);

        } catch (ClassCastException c) {

            c.printStackTrace();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void navigateToInvitationsSent(List<InvitationsHistory> itemsInvitationsValidated, List<InvitationsHistory> itemsInvitationsNotValidated) {

        try {

            Intent sentInvitations = new Intent(this, SentInvitations.class);

            // The raw cast requires the presenter to pass ArrayList instances; any other List type
            // throws ClassCastException, which the catch below prints and no screen is opened.
            sentInvitations.putParcelableArrayListExtra("ITEMS_INVITATIONS_VALIDATED", (ArrayList) itemsInvitationsValidated);

            sentInvitations.putParcelableArrayListExtra("ITEMS_INVITATIONS_NOT_VALIDATED", (ArrayList) itemsInvitationsNotValidated);

            startActivity(sentInvitations);

            // CARGAR NUEVA ACTIVIDAD CON ANIMACIÓN
            overridePendingTransition(R.anim.left_in, R.anim.left_out);

        } catch (ClassCastException c) {

            // On either catch the error is only printed and the user stays on this screen with no
            // message.
            c.printStackTrace();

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
    public void onError() {

        try {

            // The toast sits in a try so that a failure while showing it, for example with missing
            // resources, is printed instead of thrown to the presenter.
            Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onErrorExtraInvitationsExchange(String message) {

        try {

            // Shows the text supplied by the caller unchanged, unlike onError, which uses a fixed
            // resource string.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog() {
        ModalCargandoGenerico.modalCargandoActivityStop(SponsoredActivity.this);

    }

    @Override
    public void hideProgressDialog() {

        try {

            // Closes the dialog held in ModalCargandoGenerico's static field; a failure is printed
            // and ignored.
            ModalCargandoGenerico.pd.dismiss();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * ********************************** IMPLEMENTAR EVENTOS ****************************************
     */
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Assumes the grid's adapter returns ReferredData items; position indexes the list given
        // to GridViewMembersAdapter in setDataInvitations.
        ReferredData itemReferredData = (ReferredData) gd_sponsored.getAdapter().getItem(position);

        presenter.onItemClick(itemReferredData);
    }

    @Override
    public void onClick(View view) {

        // Only the id is forwarded; the presenter decides which of the three buttons was pressed.
        presenter.onClickListener(view.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Triggered by the back arrow set up in actionBar.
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

        try {

            // Runs before super.onResume and on each resume, including a return from the screens
            // this activity opens, so the counts and the grid can be reloaded. Exceptions are
            // printed, so the screen stays open with its previous contents.
            presenter.getUpdateDateReferrals();

        } catch (Exception e) {

            e.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroy() {

        try {

            // Exceptions from the presenter's teardown are ignored so that super.onDestroy is
            // still reached.
            presenter.onDestroy();

        } catch (Exception ignored) {

        }

        super.onDestroy();
    }
}
