/*
 * Shows the attend-club screen: a toolbar, a pager of up to three info fragments with a circle
 * indicator, and a detail button. onCreate binds the views and sets up the toolbar, font, button
 * text and click listener. Only then does it create the presenter, passing itself as the view.
 * Each onResume asks the presenter for the club info. The view methods here then rebuild the
 * pager, show an error toast, toggle the progress bar or open the detail screen. Taps on the
 * detail button hand their view id to the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity;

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
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.VisistItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment.ContainerTabInfoAttendClubOption1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment.ContainerTabInfoAttendClubOption2;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment.ContainerTabInfoAttendClubOption3;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.ContainerAttendClubPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.IContainerAttendClubPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IContainerAttendClub;

import java.util.List;

public class ContainerAttendClubActivity extends TgBaseActivity implements IContainerAttendClub, View.OnClickListener {

    //<editor-folder desc="ATRIBUTOS">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.btn_detail)
    Button btn_detail;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    //</editor-folder>

    //<editor-folder desc="ATRIBUTOS">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    private IContainerAttendClubPresenter presenter;
    //</editor-folder>

    //<editor-folder desc="CICLO DE VIDA ACTIVITY">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_viewpager_generic_type_one_loyalti);
        // Binding must come right after setContentView and before actionBar, setFont and listener,
        // because those read the bound fields and would hit null views otherwise.
        ButterKnife.bind(this, this);
        actionBar();
        setFont();
        setTextBtn();
        listener();
        // The presenter is created in onCreate, so it is already set when onResume runs after it.
        presenter = new ContainerAttendClubPresenterImpl(this);
        ClassApplication.getInstance().logAnalyticsEvent("premios_asiste_al_club", null);
    }

    @Override
    public void onResume() {
        // The info is requested on every resume, so coming back from the detail screen fetches the
        // data again and builds a fresh pager adapter.
        presenter.getInfoAttendClub();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Teardown errors from the presenter are caught so that super.onDestroy still runs.
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
    //</editor-folder>

    //<editor-folder desc="METODOS DE INSTANCIA">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void actionBar() {
        // The title is a custom TextView inside the toolbar layout, which lets it take the app
        // font and an upper-cased string.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_attend_club).toUpperCase());
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The toolbar's own title is blanked so that only the custom title view shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, and the up-arrow setup is skipped in that case.
        if (ab != null) {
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
        btn_detail.setText(R.string.txt_btn_show_progress);
    }

    @Override
    public void initComponents(List<VisistItems> itemsVisit) {
        try {//VIEWPAGER
            // A new adapter is built from the visit list on every call and replaces whatever
            // adapter the pager had before.
            FragmentPagerAdapter adapter = new Viewpageradapter(getSupportFragmentManager(), itemsVisit);
            ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
            pager.setAdapter(adapter);
            // The indicator is linked to the pager after the adapter is set, so it follows the
            // pages this adapter reports.
            indicator.setViewPager(pager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setInfoAttendClub(List<VisistItems> itemsVisit) {//Al obtener los datos del WS inicializo los componentes
        initComponents(itemsVisit);
    }

    @Override
    public void setErrorAttendClub() {
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToViewDetailAttendClub(int visitGoal, int visitDone, List<HistoryVisits> itemsHistoryVisits, String pointsGoal) {
        try {
            AttendClubDetailActivity.start(this, visitGoal, visitDone, itemsHistoryVisits, pointsGoal);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift the
        // surrounding views.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only btn_detail is registered with this listener, and the id check keeps any other view
        // from reaching the presenter.
        if (i == R.id.btn_detail) {
            presenter.onClickListener(i);

        }
    }

    //------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The home item is the up arrow enabled in actionBar. It closes the screen the same way
        // the back button does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else result = super.onOptionsItemSelected(item);
        return result;
    }

    @Override
    public void onBackPressed() {
        try {
            // Back just finishes the activity and does not call super.onBackPressed.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //</editor-folder>

    //<editor-folder desc="ADAPTERs">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    public class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter {

        /**
         * ICONS has one slot per visit item, and getIconResId reads the indicator icon for a page
         * from it.
         */
        private int[] ICONS;//Esta lista sera del  tamanio (cantidad de items), solo controlamos el indicador activo.
        private List<VisistItems> itemsVisit;

        public Viewpageradapter(FragmentManager fm, List<VisistItems> itemsVisit) {
            super(fm);
            this.itemsVisit = itemsVisit;
            // itemsVisit must not be null because size() is called here. If it is null,
            // initComponents catches the exception and the pager gets no adapter.
            ICONS = new int[this.itemsVisit.size()];//El indicador tiene el tamanio de la lista de visitas
        }

        @Override
        public Fragment getItem(int position) {
            // Any position outside 0 to 2 returns null. getCount never reports more than three
            // pages. With an empty visit list it reports one page, so only Option1 is created.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new ContainerTabInfoAttendClubOption1();
                    break;
                case 1:
                    fragment = new ContainerTabInfoAttendClubOption2();
                    break;
                case 2:
                    fragment = new ContainerTabInfoAttendClubOption3();
            }
            return fragment;
        }

        @Override
        public int getIconResId(int index) {//icono activo e inactivo del ViewPagerIndicator
            return ICONS[index];
        }

        @Override
        public int getCount() {
            // One extra page is added for the header, so 2 visit items give 3 pages; the count is
            // capped at the three fragments in getItem.
            return Math.min(ICONS.length + 1, 3);//Aumenta en uno por la cabecera
        }
    }

    //</editor-folder>
}
