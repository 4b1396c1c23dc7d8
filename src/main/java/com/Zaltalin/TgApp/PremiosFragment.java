package com.Zaltalin.TgApp;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.Tab;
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

import com.Zaltalin.TgApp.Premios.TabListadoInicialPremios;
import com.Zaltalin.TgApp.Premios.TabMenuInicialPremios;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * @git Clase intermedia de Premios
 */
public class PremiosFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    /**
     * Bound by ButterKnife in initilizeComponents, so it stays null if binding fails and
     * setupViewPager then throws on tabs.
     */
    @BindView(R.id.tabs)
    CustomTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    private Unbinder unbinder;

    /**
     * Tinted in createTabIcons before setupViewPager attaches them, so they must be created first.
     */
    private Drawable menuAwardsTab;
    private Drawable menuDataAwardsTab;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassApplication.getInstance().logAnalyticsEvent("View_Logros", null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound, then icons are built, then tabs take those icons.
        View view = inflater.inflate(R.layout.fragment_premios, container, false);
        initilizeComponents(view);
        createTabIcons();
        setupTab();

        return view;
    }

    /**
     * @git: Método que crea la instancia de los controles
     *
     * @param view: Valor de tipo View
     */
    private void initilizeComponents(View view) {
        try{
            //init butterKnife
            unbinder = ButterKnife.bind(this, view);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * @git: Método para agregar los iconos de la tab
     *
     */
    private void createTabIcons() {
        // Tab 0 starts with the active colour and tab 1 with the inactive one, which matches the
        // pager opening on page 0.
        int colorActivado = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        int colorDesactivado = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        menuAwardsTab = ContextCompat.getDrawable(getContext(), R.drawable.perm_group_tab_menu_premios);
        menuDataAwardsTab = ContextCompat.getDrawable(getContext(), R.drawable.perm_group_datos);
        // SRC_ATOP is used here, while selection changes use SRC_IN, so an icon's first tint can
        // look different from later tints.
        menuAwardsTab.setColorFilter(colorActivado, PorterDuff.Mode.SRC_ATOP);
        menuDataAwardsTab.setColorFilter(colorDesactivado, PorterDuff.Mode.SRC_ATOP);

    }

    /**
     * @git: Método que configura la tab
     *
     */
    private void setupTab() {
        // List order is tab order: index 0 holds the awards menu and index 1 holds the data list,
        // matching the icon indexes in setupViewPager.
        ArrayList<Fragment> data = new ArrayList<>();

        Fragment fragmentAwardsTab = new TabMenuInicialPremios();
        Fragment fragmentDataAwardsTab = new TabListadoInicialPremios();

        data.add(fragmentAwardsTab);
        data.add(fragmentDataAwardsTab);

        setupViewPager(pager, data);
    }

    /**
     * @git: Método que configura la tab y setea icono cada icono
     *
     * @param pager: Valor de tipo ViewPager
     * @param data: Valor de tipo ArrayList<Fragment>
     */
    private void setupViewPager(ViewPager pager, ArrayList<Fragment> data) {

        try {
            // Uses getChildFragmentManager and not the activity's fragment manager, so the pages
            // belong to this fragment.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), data);
            pager.setAdapter(adapter);
            tabs.setupWithViewPager(pager);
        }catch (Exception e){
            e.printStackTrace();
        }

        //set tab icons
        tabs.getTabAt(0).setIcon(menuAwardsTab);
        tabs.getTabAt(1).setIcon(menuDataAwardsTab);

        // The listener is added after the icons are set, so the initial tab creation fires no
        // colour callbacks.
        tabs.addOnTabSelectedListener(this);

    }

    /**
     * @git: Método que setea color de la tab luego de la seleccion
     *
     * @param tab: Valor de tipo Tab
     */
    private void setSelectedColorTab(Tab tab) {

        int colorActivado = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        // getIcon is null for a tab with no icon, so every tab needs an icon set in
        // setupViewPager.
        tab.getIcon().setColorFilter(colorActivado, PorterDuff.Mode.SRC_IN);

    }

    /**
     * @git: Método que setea color de la tab luego de la des-seleccion
     *
     * @param tab: Valor de tipo Tab
     */
    private void setUnselectedColorTab(Tab tab) {

        int colorDesactivado = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        tab.getIcon().setColorFilter(colorDesactivado, PorterDuff.Mode.SRC_IN);

    }

    /**
     * @git: Método que crea el Adapter de la Tab
     *
     * @param data: Valor de tipo ArrayList<Fragment>
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter implements
            IconPagerAdapter {
        private ArrayList<Fragment> data;

        public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            this.data = data;

        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance that was built in setupTab and does not create a
            // new one per call.
            return data.get(position);

        }

        @Override
        public int getIconResId(int index) {
            // This returns the page count and not a drawable id; the icons come from
            // setupViewPager instead.
            return data.size();
        }

        @Override
        public int getCount() {
            return data.size();
        }

    }

    /**
     * @git: Método que setea la tabSelected
     *
     * @param tab: Valor de tipo Tab
     */
    @Override
    public void onTabSelected(Tab tab) {
        // Keeps the pager in step when a tab is tapped; setupWithViewPager also syncs it in the
        // other direction.
        pager.setCurrentItem(tab.getPosition());
        setSelectedColorTab(tab);

    }

    /**
     * @git: Método que setea la tabUnselected
     *
     * @param tab: Valor de tipo Tab
     */
    @Override
    public void onTabUnselected(Tab tab) {
        setUnselectedColorTab(tab);

    }

    /**
     * @git: Sin acción al volver a seleccionar la tab
     *
     * @param tab: Valor de tipo Tab
     */
    @Override
    public void onTabReselected(Tab tab) {
    }

    /**
     * @git: Método para destruir la instancia de ButterKnife
     *
     */
    @Override
    public void onDestroyView() {
        // unbinder is null if ButterKnife.bind threw, and this line would then throw.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * @git Método que limpia el mChildFragmentManager al desacoplar el fragment
     *
     */
    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // This uses reflection on a private support library field, and a missing field throws
            // a RuntimeException, which crashes detach.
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
