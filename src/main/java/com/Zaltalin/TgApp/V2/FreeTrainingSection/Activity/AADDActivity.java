/*
 * Shows the list of calendar detail items and opens the detail screen for one of them. onCreate
 * binds the views, styles the toolbar, then creates an AADDPresenterImpl with this activity as its
 * IAADD view and calls its onCreate to start loading. The IAADD methods below are what the
 * presenter can call back to toggle the progress bar, fill the list, open a detail or close the
 * screen. A tapped row only reports its position to the presenter, which decides which item
 * navigateToAADDDetail receives; the presenter lives from onCreate to onDestroy.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView.RecyclerViewOnItemClickListener;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.AADDAdapter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.AADDPresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.IAADDPresenter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IAADD;

import java.util.ArrayList;

public class AADDActivity extends TgBaseActivity implements IAADD
{
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.pb_sync) ProgressBar pb_sync;

    private IAADDPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife binds the toolbar, list and progress bar
        // fields, and both setToolbar and the presenter use those bound views.
        setContentView(R.layout.activity_list_aadd_v2);
        // Analytics
        ClassApplication.getInstance().logAnalyticsEvent("View_Training_Libre_AADD", null);
        // Bind view
        ButterKnife.bind(this, this);
        // Initialize and load toolbar
        setToolbar();
        // Create instance of the AADD presenter
        presenter = new AADDPresenterImpl(this);
        //Load and show data related with this screen
        presenter.onCreate();
    }

    @Override
    public void setToolbar()
    {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // get idTgCustom
        String idTgCustom = getResources().getString(R.string.idTgCustom);
        // The custom id comes from a build resource string; only the id matching
        // ID_TGCUSTOM_COOLWELLBEING gets the bold Raleway title font.
        if (idTgCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING))
        {
            Funciones.setFontRalewayBold(this, titleToolbar);
        }
        else
        {
            Funciones.setFont(this, titleToolbar);
        }
        titleToolbar.setText(getResources().getString(R.string.txt_action_bar_aadd));
        float sizeTitle = getResources().getDimension(R.dimen.sizeTitleToolbar);
        // getDimension already returns pixels, so the size is applied in PX; using SP here would
        // scale it a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTitle);
        // The toolbar's own title is blanked so only the custom TextView shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back); // set a custom icon for back
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setDataListViewAADD(ArrayList<CalendarDetailsDbo> itemsCalendarDetails, Permission permission)
    {
        // An empty list shows a short toast and closes the screen; the toast is wrapped so a
        // failure there still lets finishView run.
        if (itemsCalendarDetails.isEmpty())
        {
            // No hay ejercicios AADD
            try { Toast.makeText(this, getResources().getString(R.string.txt_no_exercises), Toast.LENGTH_SHORT).show(); } catch (Exception e) { e.printStackTrace(); }
            finishView();
        }
        else
        {
            //Show lis of items
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            AADDAdapter adapter = new AADDAdapter(this, itemsCalendarDetails, permission, new RecyclerViewOnItemClickListener(){
                @Override
                public void onClick(View view, final int position)
                {
                    // Only the row position leaves the adapter; the presenter maps it to an item
                    // and answers with navigateToAADDDetail.
                    presenter.onItemClickSelected(position);
                }
            });
            recycler_view.setAdapter(adapter);
        }
    }

    @Override
    public void setLoadingDataError()
    {
    }

    @Override
    public void navigateToAADDDetail(CalendarDetailsDbo calendarDetailsDbo) {
        try {
            Intent myIntent = new Intent(this, AADDDetailActivity.class);
            // AADDDetailActivity reads the item back with getParcelableExtra under this same
            // OBJECT_AADD key on every resume.
            myIntent.putExtra("OBJECT_AADD", calendarDetailsDbo);
            startActivity(myIntent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showProgressBar()
    {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar()
    {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the list does not
        // shift.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void finishView() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home: finish(); return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
