/*
 * Shows the detail figures for one interaction-club entry: the feedback received and the points
 * earned from feedback. onCreate binds views, styles the toolbar with Up navigation and the
 * labels, and creates the presenter with this activity as its view. On every resume it reads the
 * DetailsInteractionClub parcelable stored under "DETAILS" by ContainerInteractionClub and hands
 * it to the presenter. setDataDetails is the view method that writes the two values into their
 * fields.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.DetailsInteractionClubPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.IDetailsInteractionClubPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IDetailsInteractionClub;

public class DetailsInteractionClubActivity extends TgBaseActivity implements IDetailsInteractionClub {

    // Toolbar
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // Contenido
    @BindView(R.id.tv_valoration)
    TextView tv_valoration;

    /**
     * The two value fields are filled by setDataDetails; the two label fields only receive a font.
     */
    @BindView(R.id.tv_valueValorations)
    TextView tv_valueValorations;

    @BindView(R.id.tv_pointsValoration)
    TextView tv_pointsValoration;

    @BindView(R.id.tv_valuePointsValoration)
    TextView tv_valuePointsValoration;

    private IDetailsInteractionClubPresenter presenter;


    @Override
    public void onCreate(final Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.fragment_activity_details_interaction_club_loyalti);
        // Binding must come before actionBar and setFont, which read the bound views.
        ButterKnife.bind(this, this);

        actionBar();
        setFont();

        // Created after the views are ready; onResume depends on it being set.
        presenter = new DetailsInteractionClubPresenterImpl(this);
    }


    // ACTION BAR
    @Override
    public void actionBar() {
        // Toolbar
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_interaction_club).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public void setFont() {
        Funciones.setFont(this, tv_valoration);
        Funciones.setFont(this, tv_valueValorations);
        Funciones.setFont(this, tv_pointsValoration);
        Funciones.setFont(this, tv_valuePointsValoration);
    }


    @Override
    public void setDataDetails(DetailsInteractionClub itemDetails) {
        // Each guard skips a field that is null, as happens after unbind clears the bindings.
        if (tv_valueValorations != null) {
            // The feedback count goes through String.valueOf before display, while the points
            // value below is passed to setText as returned.
            tv_valueValorations.setText(String.valueOf(itemDetails.getFeedbackReceived()));
        }

        if (tv_valuePointsValoration != null) {
            tv_valuePointsValoration.setText(itemDetails.getPointsFeedbackEarned());
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id =  item.getItemId();
        // Respond to the action bar's Up/Home button
        if (id == android.R.id.home) {
            // Up closes this activity and consumes the event, so the superclass never handles it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        try {
            // Finishes directly, printing anything thrown, instead of going through the default
            // back handling.
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        // Any exception from reading the extra or from the presenter is caught and printed, so
        // super.onResume still runs.
        try {
            // The extra is read on every resume, so the presenter gets the same details each time
            // the screen returns to the foreground.
            Intent intent =  getIntent();
            DetailsInteractionClub itemDetails = (DetailsInteractionClub) intent.getParcelableExtra("DETAILS");

            presenter.onResume(itemDetails);
        }
        catch (Exception e) {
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
            // Exceptions from the presenter are ignored so super.onDestroy is always reached.
            presenter.onDestroy();
        } catch (Exception ignored) {

        }
        super.onDestroy();
    }
}
