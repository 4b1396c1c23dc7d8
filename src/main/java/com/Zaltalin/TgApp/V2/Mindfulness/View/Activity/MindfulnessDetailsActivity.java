/*
 * Shows a list of details items and opens the player for the one tapped. start packs the list into
 * the intent. onCreate unpacks it and gives it to the presenter, which calls back initComponents,
 * setToolbar and loadData in that order. loadData builds the RecyclerView, whose item clicks go
 * back to the presenter by position. The presenter replies through
 * navigateToMindfulnessVideoPlayer. Up and back both finish the activity, and onDestroy detaches
 * the presenter before the superclass teardown runs.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.DividerItemDecoration;
import com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView.RecyclerViewOnItemClickListener;
import com.Zaltalin.TgApp.V2.Mindfulness.Adapter.MindfulnessDetailsAdapter;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.Zaltalin.TgApp.V2.Mindfulness.Presenter.IMindfulnessDetailsPresenter;
import com.Zaltalin.TgApp.V2.Mindfulness.Presenter.MindfulnessDetailsPresenterImpl;

import java.util.ArrayList;

public class MindfulnessDetailsActivity extends TgBaseActivity implements IMindfulnessDetails {

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Binding variables
    ////////////////////////////////////////////////////////////////////////////////////////////
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.toolbar) Toolbar toolbar;
    ////////////////////////////////////////////////////////////////////////////////////////////
    // Global variables
    ////////////////////////////////////////////////////////////////////////////////////////////
    ArrayList<MindfulnessDetails> itemsMindfulnessDetails = new ArrayList<>();
    private IMindfulnessDetailsPresenter presenter;


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Onstart activity
    //////////////////////////////////////////////////////////////////////////////////////////////
    public static void start(Context context, ArrayList<MindfulnessDetails> itemsMindfulnessDetails) {
        Intent starter = new Intent(context, MindfulnessDetailsActivity.class);
        // The key must match the one onCreate reads.
        starter.putExtra("ITEMS_MINDFULNESS_DETAILS", itemsMindfulnessDetails);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mindfulness_details);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            itemsMindfulnessDetails = extras.getParcelableArrayList("ITEMS_MINDFULNESS_DETAILS");
        }

        // Created after setContentView because the presenter's onCreate at once calls
        // initComponents, which binds views from this layout.
        presenter = new MindfulnessDetailsPresenterImpl(this);
        presenter.onCreate(itemsMindfulnessDetails);
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Init components
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void setToolbar() {
        // Relies on initComponents having run first, since toolbar is set by the ButterKnife
        // binding; the presenter calls them in that order.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_mindfulness).toUpperCase());
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The toolbar's own title is blanked so that only the custom TextView title shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when an action bar
        // exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void initComponents() {
        // Binds the annotated fields to views in the content layout; every other view method reads
        // those fields, so it must run first.
        ButterKnife.bind(this, this);
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Fill data
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void loadData(ArrayList<MindfulnessDetails> itemsMindfulnessDetails) {
        // The presenter calls this once per screen; each call sets a fresh layout manager and
        // adapter and adds one more divider decoration.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(new MindfulnessDetailsAdapter(this, itemsMindfulnessDetails, new RecyclerViewOnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Positions index the list handed to the adapter, which is the same model list the
                // presenter reads in onClick.
                presenter.onClick(position);
            }
        }));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recycler_view.getContext());
        recycler_view.addItemDecoration(dividerItemDecoration);
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Navigation
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void navigateToMindfulnessVideoPlayer(MindfulnessDetails itemDetails) {
        MindfulnessVideoPlayerActivity.start(this, itemDetails);
        // Applies the slide animation to the transition that start just launched, so it must come
        // right after that call.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Events
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        // The toolbar's back arrow arrives as android.R.id.home and closes this screen; other
        // items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void onBackPressed() {
        try {
            // Finishes directly instead of calling the superclass.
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
        // Detaches the presenter before the superclass teardown, so any later event reaching the
        // presenter does nothing.
        presenter.onDestroy();
        super.onDestroy();
    }

}
