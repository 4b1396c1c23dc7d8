/*
 * Lists replacement exercises for an exercise phase and lets the user confirm the replacement with
 * one action button. The phase and session arrive as parcelable intent extras that are reread on
 * each resume. The phase is handed to the presenter, which fills the list through loadDataListView
 * and toggles progress, button state and errors through the view callbacks. A click sends the
 * button id with both stored objects back to the presenter.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.ExercisesFilterAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Presenter.IReplaceExercisesPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.ReplaceInteractorPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.View.IReplaceExercises;

import java.util.ArrayList;

public class ReplaceExercisesActivity extends TgBaseActivity implements IReplaceExercises, View.OnClickListener {

    //BINDVIEWS
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.btn_action)
    Button btn_action;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_generic)
    ListView lv_generic;

    //FIELDS
    private Session itemSession;
    private ExercisePhase itemExercisePhase;

    //DEPENDENCIES
    private IReplaceExercisesPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_exercises_v2);

        //<<<<<<<<<<<<<<<<<<<<< Bind Views >>>>>>>>>>>>>>>>>##
        ButterKnife.bind(this, this);

        // These steps run after binding because each uses bound views; the presenter is created
        // last.
        setToolbar();
        setTextView();
        setFont();
        listener();
        presenter = new ReplaceInteractorPresenterImpl(this);
    }

    @Override
    public void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // The custom title view shows the uppercased "replace exercises" string.
        titleToolbar.setText(getResources().getString(R.string.txt_replace_exercises).toUpperCase());
        // getDimension already returns pixels, so the size is set in px units to avoid scaling it
        // a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The up arrow is only configured when an action bar exists; it fires android.R.id.home,
        // handled in onOptionsItemSelected.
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
    public void onError(String message) {
        // Empty messages are skipped without a toast; message must not be null, since isEmpty is
        // called on it.
        if (!message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setTextView() {
        btn_action.setText(R.string.txt_replace_exercises);
    }

    @Override
    public void loadDataListView(ArrayList<ModelAdapterFilterExercises> itemsExercises) {
        // A new adapter replaces the list contents on every call.
        ExercisesFilterAdapter adapter = new ExercisesFilterAdapter(this, itemsExercises);
        lv_generic.setAdapter(adapter);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE hides the bar while keeping its space in the layout.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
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
    public void setButtonEnablebAction(boolean state) {
        btn_action.setEnabled(state);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The extras are reread on each resume, so both items follow the latest intent; if a key
        // is missing, that item is null.
        itemExercisePhase = getIntent().getParcelableExtra("ITEM_EXERCISE_PHASE");
        itemSession = getIntent().getParcelableExtra("ITEM_ROUTINES_SESSION");
        // Loading is driven from resume, and only the phase is handed over here; the session is
        // used only on click.
        presenter.onResume(itemExercisePhase);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Both objects from the last onResume go along with the clicked id.
        presenter.onClickListener(v.getId(), itemExercisePhase, itemSession);
    }
}
