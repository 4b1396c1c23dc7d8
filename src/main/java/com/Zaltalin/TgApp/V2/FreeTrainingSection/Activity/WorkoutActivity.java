/*
 * Lists workout templates and opens the detail screen for the one tapped. onCreate binds the
 * views, sets the toolbar, registers the activity as the list's item listener and creates a
 * WorkoutPresenterImpl with itself as the IWorkout view. Data is rendered through
 * setDataListViewObjetives. A tap hands the adapter's item to the presenter, and
 * navigateToWorkoutDetail starts WorkoutDetailActivity with that item as an extra.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.WorkoutTemplatesAdapter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.IWorkoutPresenter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.WorkoutPresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IWorkout;

import java.util.List;

/**
 * Acts as the presenter's IWorkout view and as the ListView's item-click listener, so taps and
 * data both pass through this class.
 */
public class WorkoutActivity extends TgBaseActivity implements IWorkout, AdapterView.OnItemClickListener {

    // Views
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_workout)
    ListView lv_workout;
    @BindView(R.id.pb_receiving_data)
    ProgressBar pb_receiving_data;
    // Presenter

    private IWorkoutPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife binds, and the bind comes before setToolbar and the
        // listener setup, because both use bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_workout_v2);

        // GA Event
        ClassApplication.getInstance().logAnalyticsEvent("View_Training_Libre_Workout", null);

        //ButterKnife
        ButterKnife.bind(this, this);

        //Toolbar
        setToolbar();

        // Configuramos el listView
        lv_workout.setOnItemClickListener(this);

        // Instanciamos el presenter
        presenter = new WorkoutPresenterImpl(this);
    }

    @Override
    public void setToolbar() {

        // The same toolbar setup as the sports screen. The Raleway bold font is used only when
        // idTgCustom equals the CentersWithSpecialPermits constant, and the built-in title is
        // blanked so only toolbar_title shows.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
            Funciones.setFontRalewayBold(this, titleToolbar);
        } else {
            Funciones.setFont(this, titleToolbar);
        }
        titleToolbar.setText(getResources().getString(R.string.txt_workout));
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    // Cargamos los subitem  para esto se utiliza el adpater customazado
    @Override
    public void setDataListViewObjetives(List<ObjetivesWorkout> itemsObjetivesWorkout) {
        // A new adapter is built on every call, replacing any list shown before.
        WorkoutTemplatesAdapter adapter = new WorkoutTemplatesAdapter(this, itemsObjetivesWorkout);
        lv_workout.setAdapter(adapter);
    }

    @Override
    public void navigateToWorkoutDetail(ObjetivesWorkout itemObjetivesWorkout) {
        try {
            // Abrimos el detalle del workout seleccionado, enviando el item en el intent
            Intent intent = new Intent(this, WorkoutDetailActivity.class);
            // The receiving activity must read the item back under this exact key. putExtra only
            // accepts ObjetivesWorkout because it is Parcelable or Serializable.
            intent.putExtra("INTEM_OBJETIVES_WORKOUT", itemObjetivesWorkout);
            startActivity(intent);
            // The slide animation is set right after startActivity so that it applies to this
            // transition.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressBar() {
        pb_receiving_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the bar's space in the layout instead of collapsing it.
        pb_receiving_data.setVisibility(View.INVISIBLE);
    }

    // Evento del listView
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The item is taken from the adapter at the tapped position. The cast assumes
            // WorkoutTemplatesAdapter returns ObjetivesWorkout items, and any exception, including
            // a ClassCastException, is only printed, so the tap then does nothing.
            ObjetivesWorkout itemObjetivesWorkout = (ObjetivesWorkout) lv_workout.getAdapter().getItem(position);
            presenter.onItemClickListView(itemObjetivesWorkout);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The back arrow set in setToolbar closes the screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
