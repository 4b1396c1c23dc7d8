/*
 * Shows the staff invitations share screen with a titled toolbar and back navigation. onCreate
 * binds the toolbar and sets it up, then creates the presenter and calls its onResume once; the
 * activity's own onResume does not call the presenter again. The up arrow and the back button both
 * finish the activity, and onDestroy lets the presenter clean up.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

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
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.IInvitationsPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.InvitationsPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.IInvitations;

public class InvitationsActivity extends TgBaseActivity implements IInvitations {

    @BindView(R.id.toolbar)     Toolbar toolbar;
    private IInvitationsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_share_loyalti);
        ButterKnife.bind(this, this);
        actionBar();
        setFont();
        presenter = new InvitationsPresenterImpl(this);
        // Called here rather than in onResume, so the presenter's work runs once per activity
        // creation and not again after returning from another screen.
        presenter.onResume();
    }

    @Override
    public void actionBar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.title_invite_friends).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if(ab != null){
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Left empty; the view contract requires the method, and the toolbar title font is already set
     * in actionBar.
     */
    @Override
    public void setFont() {

    }

    @Override
    public void listener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean salida = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                salida = super.onOptionsItemSelected(item);
        }

        return salida;
    }

    @Override
    public void onBackPressed() {
        try{
            // Finishes directly instead of using the default back handling; any exception is
            // logged.
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Exceptions from presenter cleanup are dropped so that super.onDestroy still runs.
            presenter.onDestroy();
        }catch (Exception e) {}

        super.onDestroy();
    }
}
