/*
 * Screen listing exercises that match a filter, with a progress bar and one action button. On each
 * resume it reads a filter and a session from its intent, keeps them in fields and asks the
 * presenter for matching exercises. The presenter, which holds this activity as its view, can then
 * fill the list, show or hide progress, enable the button or close the screen. Clicks on the
 * button send the same stored filter and session back to the presenter.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.ExercisesFilterAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Presenter.IListExercisesPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.ListExercisesPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.View.IListExercises;

import java.util.ArrayList;

public class ListExercisesActivity extends TgBaseActivity implements IListExercises, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_generic)
    ListView lv_generic;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.btn_action)
    Button btn_action;
    /**
     * Replaced by a new adapter each time the list is loaded.
     */
    private ExercisesFilterAdapter adapter;
    /**
     * Both set in onResume from intent extras, and null before the first resume or when the extra
     * is missing.
     */
    private ExercisesFilter itemFilterExercises;
    private Session itemSession;
    private IListExercisesPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_exercises_v2);
        ButterKnife.bind(this, this);
        setToolbar();
        setTextView();
        setFont();
        listener();
        presenter = new ListExercisesPresenterImpl(this);
    }

    @Override
    public void setToolbar() {
        // The title is drawn by a TextView inside the toolbar layout rather than by the toolbar's
        // own title, which is blanked below.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.btn_add_exercise).toUpperCase());
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        this.setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is only configured when an action
        // bar exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, btn_action);
    }

    @Override
    public void listener() {
        btn_action.setOnClickListener(this);
    }

    @Override
    public void setTextView() {
        btn_action.setText(R.string.btn_add_exercise);
    }

    @Override
    public void loadDataListView(ArrayList<ModelAdapterFilterExercises> itemsExercises) {
        // A fresh adapter over the given list replaces any earlier one, so each call shows only
        // the latest results.
        adapter = new ExercisesFilterAdapter(this, itemsExercises);
        lv_generic.setAdapter(adapter);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteView() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setButtonEnableAction(boolean state) {
        btn_action.setEnabled(state);
    }

    @Override
    public void onClick(View view) {
        // Passes the stored session and filter, so a click reuses whatever onResume last read.
        presenter.onClickListener(view.getId(), itemSession, itemFilterExercises);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        try {
            itemFilterExercises = (ExercisesFilter) getIntent().getParcelableExtra("ITEM_FILTER_EXERCISES");
            itemSession = (Session) getIntent().getParcelableExtra("ITEM_ROUTINE_SESSION");
            // Every resume re-reads the extras and reloads, so returning to the screen repeats the
            // query; exceptions are printed and super.onResume still runs.
            presenter.getExercisesFilter(itemFilterExercises, itemSession);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity itself is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
