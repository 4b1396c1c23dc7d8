/*
 * Lists a staff member's sent invitations, split by a segmented control into pending and accepted.
 * On each resume the two lists are read from the launching intent and passed to the presenter. The
 * segmented control forwards the checked button id to the presenter.
 * setDataInvitationsHistoryPending and setDataInvitationsHistoryAccepted each record a status
 * code, keep a copy of the given list and install a new adapter on the list view.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Adapter.InvitationsAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.ISentInvitationsPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.SentInvitationsPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.ISentInvitations;

import java.util.ArrayList;
import java.util.List;

public class SentInvitations extends TgBaseActivity implements ISentInvitations, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.toolbar)                     Toolbar toolbar;
    @BindView(R.id.segment_text)                SegmentedRadioGroup segment_text;
    @BindView(R.id.radiobtn_pending)            RadioButton radiobtn_pending;
    @BindView(R.id.radiobtn_accepted)           RadioButton radiobtn_accepted;
    @BindView(R.id.lv_invitations)              ListView lv_invitations;
    private InvitationsAdapter adapter;
    private ISentInvitationsPresenter presenter;
    /**
     * Holds a copy of whichever list was shown last; each setter clears and refills it, and it is
     * not the list handed to the adapter.
     */
    private List<InvitationsHistory> itemsInvitationsHistory = new ArrayList<>();
    /**
     * 0 while the pending list is shown and 1 for accepted; the adapter receives the same code.
     */
    private int status = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_sent_invitations_loyalti);
        ButterKnife.bind(this, this);
        actionBar();
        setFont();
        listener();
        presenter = new SentInvitationsPresenterImpl(this);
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

    @Override
    public void setFont() {
        Funciones.setFont(this, radiobtn_pending);
        Funciones.setFont(this, radiobtn_accepted);
    }

    @Override
    public void listener() {
        // Registers this activity as the segment listener; onCheckedChanged then forwards each
        // change to the presenter.
        segment_text.setOnCheckedChangeListener(this);
    }

    @Override
    public void setDataInvitationsHistoryPending(List<InvitationsHistory> itemsInvitationsNotValidated) {
        // Status 0 marks the pending list; the adapter is built over the caller's list itself, so
        // later changes to itemsInvitationsHistory do not reach it.
        status = 0;
        itemsInvitationsHistory.clear();
        itemsInvitationsHistory.addAll(itemsInvitationsNotValidated);
        adapter = new InvitationsAdapter(this, itemsInvitationsNotValidated, status);
        lv_invitations.setAdapter(adapter);
    }

    @Override
    public void setDataInvitationsHistoryAccepted(List<InvitationsHistory> itemsInvitationsValidated) {
        // Mirror of the pending setter with status 1; a new adapter replaces the old one on the
        // list view.
        status = 1;
        itemsInvitationsHistory.clear();
        itemsInvitationsHistory.addAll(itemsInvitationsValidated);
        adapter = new InvitationsAdapter(this, itemsInvitationsValidated, status);
        lv_invitations.setAdapter(adapter);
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
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Both lists are read from the launching intent on every resume; if an extra is missing,
        // getParcelableArrayListExtra returns null and that null goes to the presenter.
        List<InvitationsHistory> itemsInvitationsValidated = getIntent().getParcelableArrayListExtra("ITEMS_INVITATIONS_VALIDATED");
        List<InvitationsHistory> itemsInvitationsNotValidated = getIntent().getParcelableArrayListExtra("ITEMS_INVITATIONS_NOT_VALIDATED");
        // The presenter receives the validated list first, then the not-validated one; keep this
        // order to match its parameters.
        presenter.onResume(itemsInvitationsValidated, itemsInvitationsNotValidated);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Cleanup errors are dropped so that super.onDestroy always runs.
            presenter.onDestroy();
        }catch (Exception e) {}

        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reacts only to the segmented group, which listener() registers as the only group using
        // this callback.
        if (group == segment_text) {
            presenter.onCheckedListener(checkedId);
        }
    }
}
