/*
 * Hosts the main three-tab screen: a ViewPager holding the home, activity and settings fragments,
 * with a tab bar kept in step with it. When the idTgCustom string resource equals
 * CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING, it inflates a different layout and labels
 * the tabs with text. Otherwise it builds tinted icons for the tabs. onCreateView inflates and
 * binds the views, reads an optional PUSH_TYPE argument and creates HomePresenterImpl. setupTab,
 * part of the IHome interface, builds the pager and attaches the tabs. Selecting a tab logs an
 * analytics event, moves the pager and recolours icons, and the activity tab also asks the
 * presenter to check fitness data sync.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.MyActivity.Fragment.MyActivityFragmentV2;
import com.Zaltalin.TgApp.V2.MyActivity.Services.SyncDataFitService;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.HomePresenterImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.IHomePresenter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IHome;

import java.lang.reflect.Field;

public class HomeFragment extends Fragment implements IHome, TabLayout.OnTabSelectedListener {

    private Unbinder unbinder;
    private IHomePresenter presenter;

    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.tabs) CustomTabLayout tabs;

    /**
     * Icon drawables built by createTabIcons and attached by setTabIcons. They stay null in the
     * COOLWELLBEING variant.
     */
    private Drawable homeTab;
    private Drawable myActivityTab;
    private Drawable configurationTab;

    /**
     * Must agree with the three position constants and the cases in ViewPagerAdapter.getItem.
     * getCount returns it, and setupWithViewPager creates this many tabs.
     */
    private static final int NUMBER_OF_TABS = 3;

    /**
     * Notification type from the fragment arguments. It is handed to the first home page created
     * and then reset to 0, so a re-created home page does not receive it again.
     */
    private int pushType = 0;

    private static final int HOME_TAB_POSITION=0;
    private static final int MY_ACTIVITY_TAB_POSITION=1;
    private static final int CONFIGURATION_TAB_POSITION=2;

    /* Ciclo de vida del fragmento */
    public HomeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per fragment instance, while onCreateView can run again, so this
        // event is logged once per instance.
        ClassApplication.getInstance().logAnalyticsEvent("View_HomeScreen", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = setLayout(inflater, container);
        initilizeComponents(rootView);
        // Icons are built only for the default layout. The COOLWELLBEING variant gets text labels
        // in setTabText instead.
        if(!getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING))
            createTabIcons();

        // Obtenemos el tipo de push desde los argumentos del fragmento
        Bundle bundle = getArguments();

        // getInt returns 0 when PUSH_TYPE is absent, which matches the field's default.
        if(bundle != null)
        {
            pushType = bundle.getInt("PUSH_TYPE");
        }
        // Creamos el presentador
        presenter = new HomePresenterImpl(this);
        // Created after binding and icon creation, so callbacks from presenter.onCreate find the
        // views and drawables ready.
        presenter.onCreate();
        return rootView;
    }

    @Override
    public View setLayout(LayoutInflater inflater, ViewGroup container) {
        View view=null;
        try {
            // If reading the resource throws, the catch inflates the default layout, so a view is
            // still returned.
            if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
                view = inflater.inflate(R.layout.fragment_home_custom_coolwellbeing_v2, container, false);
            } else {
                view = inflater.inflate(R.layout.fragment_home_v2, container, false);
            }
        }catch (Exception e){
            e.printStackTrace();
            view = inflater.inflate(R.layout.fragment_home_v2, container, false);
        }
        return view;
    }

    @Override
    public void initilizeComponents(View view) {
        try {
            // A failed bind is only printed, and pager and tabs then stay null.
            unbinder = ButterKnife.bind(this, view);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setupTab() {
        setupViewPager(pager);
    }

    @Override
    public void setupViewPager(ViewPager pager){

        // Uses the child fragment manager, so the tab pages belong to this fragment rather than to
        // the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page. The icon and text setters below
        // rely on it, because getTabAt(0..2) needs those three tabs to exist.
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(this);

        // Text labels in the COOLWELLBEING variant, icons otherwise, matching what createTabIcons
        // prepared.
        if(getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING))
            setTabText();
        else
            setTabIcons();
    }

    @Override
    public void setTabIcons() {
        tabs.getTabAt(HOME_TAB_POSITION).setIcon(homeTab);
        tabs.getTabAt(MY_ACTIVITY_TAB_POSITION).setIcon(myActivityTab);
        tabs.getTabAt(CONFIGURATION_TAB_POSITION).setIcon(configurationTab);
    }

    @Override
    public void setTabText() {
        tabs.getTabAt(HOME_TAB_POSITION).setText(getResources().getString(R.string.txt_home_option).toUpperCase());
        tabs.getTabAt(MY_ACTIVITY_TAB_POSITION).setText(getResources().getString(R.string.txt_my_activity).toUpperCase());
        tabs.getTabAt(CONFIGURATION_TAB_POSITION).setText(getResources().getString(R.string.txt_configuration).toUpperCase());
    }

    @Override
    public void createTabIcons() {

        // Home starts in the selected colour and the other two in the unselected one, matching the
        // pager's first page, position 0.
        int selectedColor = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        int unselectedColor = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

        homeTab=ContextCompat.getDrawable(getContext(), R.drawable.ic_usuario_tabusuario);
        myActivityTab=ContextCompat.getDrawable(getContext(), R.drawable.icon_heard);
        configurationTab=ContextCompat.getDrawable(getContext(), R.drawable.ic_usuario_tabconfiguracion);

        homeTab.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        myActivityTab.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP);
        configurationTab.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void initSyncDataFitService() {
        // Passes the application context rather than the activity to start the sync.
        SyncDataFitService.startSync(ClassApplication.getContext());
    }

    @Override
    public void setSelectedColorTab(TabLayout.Tab tab) {

        int selectedColor = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);

        // Tinting runs only in the icon variant. Text-only tabs have no icon, and tab.getIcon()
        // would return null there.
        if(!getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING))
            setSelectedColorTabIcon(tab, selectedColor);
    }

    @Override
    public void setUnselectedColorTab(TabLayout.Tab tab) {

        int unselectedColor = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

        if(!getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING))
            setSelectedColorTabIcon(tab, unselectedColor);
    }

    @Override
    public void setSelectedColorTabIcon(TabLayout.Tab tab, int style) {
        // SRC_IN paints the given colour only where the icon is opaque, keeping its shape.
        tab.getIcon().setColorFilter(style, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setSelectedColorTabText(TabLayout.Tab tab, int style) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Only selecting the activity tab asks the presenter to check sync, and it does so on
        // every selection of it.
        if(tab.getPosition() == MY_ACTIVITY_TAB_POSITION)
            presenter.checkSyncDataFit();

        // Logs the event first, then moves the pager to the tab's page and tints the newly
        // selected icon.
        setAnalyticsNotification(tab.getPosition());
        pager.setCurrentItem(tab.getPosition());
        setSelectedColorTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setUnselectedColorTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Maps a tab position to its analytics event name. Positions outside 0..2 log nothing.
     */
    private void setAnalyticsNotification(int position)
    {
        if(position == HOME_TAB_POSITION){
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_Inferior_usuario", null);
        }else if(position == MY_ACTIVITY_TAB_POSITION){
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_Inferior_estadisticas", null);
        }else if(position ==  CONFIGURATION_TAB_POSITION){
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_Inferior_ajustes", null);
        }
    }

    /**
     * FragmentStatePagerAdapter can destroy and re-create off-screen pages, so getItem may be
     * called more than once for the same position.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;

            // Every call returns a new fragment. The default case returns null, which getCount of
            // 3 keeps from being reached.
            switch (position) {

                case HOME_TAB_POSITION:

                    Bundle bundle= new Bundle();
                    bundle.putInt("PUSH_TYPE", pushType);

                    fragment = new UserTabFragmentV2();
                    fragment.setArguments(bundle);
                    // Reset right after use, so a re-created home page gets 0 instead of repeating
                    // the push.
                    pushType=0;
                    break;

                case MY_ACTIVITY_TAB_POSITION:
                    fragment = MyActivityFragmentV2.newInstance();
                    break;

                case CONFIGURATION_TAB_POSITION:
                    fragment = new ConfigurationFragment();
                    break;

                default:
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return NUMBER_OF_TABS;
        }
    }

    @Override
    public void onDestroyView() {
        // Destruir la vista y desvincularlo
        unbinder.unbind();

        // Destruir los metodos del presente presentador
        presenter.onDestroy();

        // The superclass call comes after unbinding and presenter release. After unbind, pager and
        // tabs are null.
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Clears the support Fragment class's private mChildFragmentManager field by
            // reflection after detach, so this instance no longer holds its old child manager. If
            // the field is absent or inaccessible, the exception is rethrown unchecked and crashes
            // instead of passing silently.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
