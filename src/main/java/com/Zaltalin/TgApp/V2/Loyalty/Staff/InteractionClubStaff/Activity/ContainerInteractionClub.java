/*
 * Runs the staff interaction-club screen: after binding views and styling the toolbar, detail
 * button and Up navigation, it creates the presenter with itself as the view and forwards
 * onResume, onDestroy and detail-button clicks to it. Data arrives through initComponents, which
 * builds a ViewPager of at most two fixed tab fragments linked to a circle page indicator.
 * navigateToDetailsInteractionClub opens DetailsInteractionClubActivity with the details under the
 * "DETAILS" extra, the key that activity reads back. The presenter field is shared by the
 * lifecycle and click methods, so it must be set in onCreate before any of them run.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Activity;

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
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment.ContainerTabInteractionClubOption1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment.ContainerTabInteractionClubOption2;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.ContainerInteractionClubPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.IContainerInteractionClubPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerInteractionClub;

import java.util.List;

public class ContainerInteractionClub extends TgBaseActivity implements IContainerInteractionClub, View.OnClickListener {

    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    /**
     * Linked to the pager in initComponents once the item list arrives.
     */
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btn_detail)
    Button btn_detail;

    private IContainerInteractionClubPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_viewpager_generic_type_one_loyalti);
        // Binding must come before actionBar, setFont, setTextBtn and listener, since each of them
        // reads the bound views.
        ButterKnife.bind(this, this);

        actionBar();
        setFont();
        setTextBtn();
        listener();

        // Created last, with this activity as the view; onResume, onClick and onDestroy all call
        // into it.
        presenter = new ContainerInteractionClubPresenterImpl(this);
    }


    // ACTION BAR
    @Override
    public void actionBar() {
        // Toolbar
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_interaction_club).toUpperCase());
        // getDimension returns pixels, hence COMPLEX_UNIT_PX rather than the default scaled unit.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Blanking the built-in title leaves only the custom TextView showing the upper-cased
        // text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the Up arrow is only configured when a bar
        // exists.
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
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
        btn_detail.setText(R.string.txt_btn_show_progress);
    }


    // Enviamos Data
    @Override
    public void initComponents(List<InteractionClub> itemsInteractionClub) {
        FragmentPagerAdapter adapter = null;
        ViewPager pager = null;
        // Any failure while building the adapter or pager, such as a null item list, is caught and
        // printed, leaving the pager without the new adapter.
        try {
            adapter = new Viewpageradapter(getSupportFragmentManager(), itemsInteractionClub);

            pager = (ViewPager) findViewById(R.id.viewPager);
            pager.setAdapter(adapter);

            indicator.setViewPager(pager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Supplies the pager's pages and the indicator's icon ids; the item list affects only the page
     * count, through the length of ICONS.
     */
    public class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter{

        /**
         * Sized to the item count; only its length is used by getCount.
         */
        private int[] ICONS;
        private List<InteractionClub> itemsInteractionClub;


        public Viewpageradapter(FragmentManager fm, List<InteractionClub> itemsInteractionClub) {
            super(fm);

            this.itemsInteractionClub = itemsInteractionClub;

            // Dot Adapter    DOTS
            ICONS = new int[this.itemsInteractionClub.size()];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Positions 0 and 1 map to the two option fragments; any other position returns null,
            // which the cap of two in getCount keeps from being requested.
            switch (position) {
                case 0:
                    fragment = new ContainerTabInteractionClubOption1();
                    break;

                case 1:
                    fragment = new ContainerTabInteractionClubOption2();
                    break;
            }
            return fragment;
        }


        @Override
        public int getIconResId(int index) {
            // Reading the last page's icon indexes past the array when there is one item, since
            // getCount then exceeds ICONS.length by one.
            return ICONS[index];
        }


        /**
         * With no items it reports one page, and with three items min(4, 2) gives two.
         */
        @Override
        public int getCount() {
            // The page count is one more than the item count, e.g. 1 item gives 2 pages, capped at
            // the two pages getItem can build.
            return Math.min(ICONS.length + 1, 2);
        }
    }


    @Override
    public void navigateToDetailsInteractionClub(DetailsInteractionClub itemDetails) {
        try {
            Intent intent = new Intent(this, DetailsInteractionClubActivity.class);
            // DetailsInteractionClubActivity reads this extra in its onResume with
            // getParcelableExtra under the same key.
            intent.putExtra("DETAILS", itemDetails);
            startActivity(intent);
            // Called right after startActivity so the slide animations replace the default
            // transition.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        catch (ClassCastException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the bar's layout space, so surrounding views do not shift when it hides.
        pb_sync.setVisibility(View.INVISIBLE);

    }


    @Override
    public void onError() {
        try {
            // A failure while building or showing the toast is caught and printed.
            Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // Only the detail button is handled; its view id is passed on so the presenter can
            // tell which control fired.
            case R.id.btn_detail:
                presenter.onClickListener(id);
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id =  item.getItemId();
        // Respond to the action bar's Up/Home button
        if (id == android.R.id.home) {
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
        // The presenter is notified before super.onResume runs.
        presenter.onResume();
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Exceptions from the presenter are ignored so super.onDestroy is always reached.
        try {
            presenter.onDestroy();
        } catch (Exception ignored) {

        }

        super.onDestroy();
    }
}
