/*
 * Hosts invite-friends information as a swipeable pager of up to four fixed info fragments with a
 * circle indicator, plus a button that leads to the sponsored screen. onCreate only prepares the
 * toolbar, font, button text and click listener, then creates the presenter. Data is requested in
 * onResume, so the pager is rebuilt each time the screen returns to the front. The presenter
 * answers through setInfoInviteFriends or setErrorInviteFriends. Button clicks go to the presenter
 * by id, and the presenter can call navigateToViewSponsored to open SponsoredActivity with the
 * invitation data.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment.ContainerTabInfoInviteFriendsOption1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment.ContainerTabInfoInviteFriendsOption2;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment.ContainerTabInfoInviteFriendsOption3;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment.ContainerTabInfoInviteFriendsOption4;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.ContainerInviteFriendsPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IContainerInviteFriends;

import java.util.ArrayList;
import java.util.List;

public class ContainerInviteFriendsActivity extends TgBaseActivity implements IContainerInviteFriends, View.OnClickListener {

    @BindView(R.id.toolbar)     Toolbar toolbar;
    @BindView(R.id.indicator)   CirclePageIndicator indicator;
    @BindView(R.id.btn_detail)  Button btn_detail;
    @BindView(R.id.pb_sync)     ProgressBar pb_sync;
    private ContainerInviteFriendsPresenterImpl presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_viewpager_generic_type_one_loyalti);
        ButterKnife.bind(this, this);
        actionBar();
        setFont();
        setTextBtn();
        listener();
        // The presenter is created last, once every view is bound. onResume always runs after
        // onCreate, so the presenter is set when getInfoInviteFriends is called.
        presenter = new ContainerInviteFriendsPresenterImpl(this);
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
        Funciones.setFont(this, btn_detail);
    }

    @Override
    public void listener() {
        btn_detail.setOnClickListener(this);
    }

    @Override
    public void setTextBtn() {
        btn_detail.setText(R.string.txt_btn_invitations);
    }

    @Override
    public void initComponents(List<ReferralItems> itemsReferrals) {
        try{
            // Only the size of the referral list reaches the pager, through the adapter's page
            // count. Any exception here, such as a null list, is printed and the pager is left as
            // it was.
            Viewpageradapter mAdapter = new Viewpageradapter(getSupportFragmentManager(), itemsReferrals);
            ViewPager pager = (ViewPager)findViewById(R.id.viewPager);
            pager.setAdapter(mAdapter);
            // The indicator is attached after the adapter is set so that it reads the right page
            // count.
            indicator.setViewPager(pager);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setInfoInviteFriends(List<ReferralItems> itemsReferrals) {
        initComponents(itemsReferrals);
    }

    @Override
    public void setErrorInviteFriends() {
        try{
            Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToViewSponsored(String urlInvitation, String urlInvitationText, String invitationsHistory, List<ReferredData> itemsReferredData, String details) {
        try{
            Intent i = new Intent(ContainerInviteFriendsActivity.this, SponsoredActivity.class);
            i.putExtra("URL_INVITATION", urlInvitation);
            i.putExtra("URL_INVITATION_TEXT", urlInvitationText);
            i.putExtra("INVITATIONS_HISTORY", invitationsHistory);
            // The extra keys must match the ones SponsoredActivity reads. The referred list is
            // copied into an ArrayList for the parcelable extra, and a null list throws, which the
            // catch below swallows.
            i.putParcelableArrayListExtra("ITEMS_REFERRED_DATA", new ArrayList<>(itemsReferredData));
            i.putExtra("DETAILS", details);
            startActivity(i);
            // Applies a slide-in animation to the new screen.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);

        }catch (ClassCastException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.btn_detail:
                // Only btn_detail is forwarded, and its id is passed so the presenter can tell
                // which control fired. Other ids are ignored.
                presenter.onClickListener(id);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean salida = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the screen directly without asking the presenter, unlike the
                // Invitations button.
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
        // Runs on every resume, not just the first, so coming back from the sponsored screen
        // reloads the referral info.
        presenter.getInfoInviteFriends();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Exceptions from presenter cleanup are ignored so that super.onDestroy always runs.
            presenter.onDestroy();
        }catch (Exception e) {}

        super.onDestroy();
    }

    /**
     * Maps pager positions to the four fixed info fragment classes. The referral list only
     * determines how many pages exist; the fragments receive none of its data.
     */
    public class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter {

        /**
         * Its length equals the referral count. Nothing assigns its entries, so each stays 0.
         */
        private int[] ICONS = null;
        private List<ReferralItems> itemsReferralsItems;

        public Viewpageradapter(FragmentManager fm, List<ReferralItems> itemsReferralsItems) {
            super(fm);
            this.itemsReferralsItems = itemsReferralsItems;
            // A null list throws here, and initComponents catches it.
            ICONS = new int[this.itemsReferralsItems.size()];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f = null;

            // A position past 3 would return null, but getCount never exceeds 4, so only positions
            // 0 to 3 are requested.
            switch(position) {
                case 0:
                    f = new ContainerTabInfoInviteFriendsOption1();
                    break;
                case 1:
                    f = new ContainerTabInfoInviteFriendsOption2();
                    break;
                case 2:
                    f = new ContainerTabInfoInviteFriendsOption3();
                    break;
                case 3:
                    f = new ContainerTabInfoInviteFriendsOption4();
                    break;
            }

            return f;
        }

        @Override
        public int getIconResId(int i) {
            return ICONS[i];
        }

        @Override
        public int getCount() {
            // One page more than there are referrals, capped at four. For example, 0 items give 1
            // page, 2 give 3, and 5 give 4.
            return Math.min(ICONS.length+1, 4);
        }

    }
}
