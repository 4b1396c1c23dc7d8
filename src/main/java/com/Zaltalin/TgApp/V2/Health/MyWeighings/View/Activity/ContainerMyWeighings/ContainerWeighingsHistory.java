/*
 * Shows one weighing record. The activity receives a Weighings parcelable and an access string,
 * hands the record to its presenter, and loads TabMyWeighingsFragment into a frame with both
 * values as arguments. The toolbar title comes from the shared preferences that
 * ContainerMyWeighings writes, falling back to a string resource. start builds the launching
 * intent with the same keys onCreate reads.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.ContainerWeighingsHistory.ContainerWeighingsHistoryPresenterImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.ContainerWeighingsHistory.IContainerWeighingsHistoryPresenter;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.MyWeighings.TabMyWeighingsFragment;

public class ContainerWeighingsHistory extends TgBaseActivity implements IContainerWeighingsHistory {

    //region Variables
    private Weighings weighings;
    /**
     * Taken from the intent and passed on unchanged to the fragment under HISTORIAL_KEY; it stays
     * null when the extras are missing.
     */
    private String access;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private Unbinder unbinder;
    private IContainerWeighingsHistoryPresenter presenter;
    //endregion


    public static void start(Context context, Weighings weighings, String access) {
        // Both extras use keys defined on Weighings, the same ones onCreate and
        // loadMyWeighingsFragment use. The record goes in as a Parcelable.
        Intent starter = new Intent(context, ContainerWeighingsHistory.class);
        starter.putExtra(Weighings.WEIGHINGS_KEY, weighings);
        starter.putExtra(Weighings.HISTORIAL_KEY, access);
        context.startActivity(starter);
    }

    //region Activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_weighings_history);

        // When there are no extras, or no record under the key, weighings becomes an empty
        // Weighings so the presenter never receives null. access may still be null.
        Bundle args = getIntent().getExtras();
        if(args != null) {
            weighings = (Weighings) args.getParcelable(Weighings.WEIGHINGS_KEY);
            access = args.getString(Weighings.HISTORIAL_KEY);
        }

        if (weighings == null)
            weighings = new Weighings();

        // Passing this lets the presenter call the IContainerWeighingsHistory methods back with
        // the record it received.
        presenter = new ContainerWeighingsHistoryPresenterImpl(this);
        presenter.onCreate(weighings);
    }
    //endregion

    //region toolbar
    @Override
    public void setToolbar() {
        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // The title comes from preferences, not the intent: the value ContainerMyWeighings last
        // committed, or txt_my_weighings if nothing is stored.
        titleToolbar.setText(getTitleBodyComposition().toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private String getTitleBodyComposition() {
        String BODY_COMPOSITION = "BODY_COMPOSITION";

        SharedPreferences prefsTitleBodyComposition = getSharedPreferences(BODY_COMPOSITION, Context.MODE_PRIVATE);

        // Uses the same file name and key as saveTitleBodyComposition in ContainerMyWeighings; the
        // resource default is used only when the key is absent.
        return prefsTitleBodyComposition.getString("TITLE_BODY_COMPOSITION", getResources().getString(R.string.txt_my_weighings));
    }

    //endregion

    //region Setting life cycle components
    @Override
    public void initView() {
        // Must run before setToolbar, which reads the bound toolbar.
        unbinder = ButterKnife.bind(this, this);
    }
    //endregion

    //region Fragments
    @Override
    public void loadMyWeighingsFragment(Weighings weighings) {
        try {
            // Fragment arguments carry both values, so the fragment can read them even after it is
            // recreated.
            Bundle args = new Bundle();
            args.putString(Weighings.HISTORIAL_KEY, access);
            args.putParcelable(Weighings.WEIGHINGS_KEY, weighings);

            Fragment fragment = new TabMyWeighingsFragment();
            fragment.setArguments(args);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // replace removes any fragment already in frameLayout, so repeated calls leave one
            // fragment. commit schedules the change rather than applying it immediately.
            ft.replace(R.id.frameLayout, fragment);
            ft.commit();
        } catch (ActivityNotFoundException ex1) {
            ex1.printStackTrace();
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
    //endregion

    //region Toolbar Listener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region Liberacion de variables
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
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy, while the activity is still intact.
        this.presenter.onDestroy();
        super.onDestroy();
    }
    //endregion
}
