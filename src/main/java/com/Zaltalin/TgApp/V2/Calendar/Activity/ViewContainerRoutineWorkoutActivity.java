/*
 * Shows a routine workout inside a frame under a custom toolbar. onCreate builds the toolbar, sets
 * its title and creates the presenter. Each onResume reads the session, origin and general-session
 * info from the launching Intent and passes them to the presenter. navigateToTrainNow puts an
 * ExercisesRoutineActivity fragment into the frame, with the same three values as its arguments.
 * onDestroy releases the presenter before the base class tears down.
 */
package com.Zaltalin.TgApp.V2.Calendar.Activity;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Presenter.IViewContainerRoutineWorkoutPresenter;
import com.Zaltalin.TgApp.V2.Calendar.Presenter.ViewContainerRoutineWorkoutPresenterImpl;
import com.Zaltalin.TgApp.V2.Calendar.View.IViewContainerRoutineWrokoutActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;

public class ViewContainerRoutineWorkoutActivity extends TgBaseActivity implements IViewContainerRoutineWrokoutActivity {

    private int accessEvo = -1;


    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TextView titleToolbar;

    /**
     * Created in onCreate and dereferenced in both onResume and onDestroy, so it must exist before
     * the first resume.
     */
    private IViewContainerRoutineWorkoutPresenter presenter;
    private Session sessionsTraining;
    private InfoGeneralSession infoGeneralSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_container_v2);
        ButterKnife.bind(this, this);

        setToolbar();
        // Must follow setToolbar, because titleToolbar is only assigned there and would still be
        // null before it.
        setTileToolbar(getResources().getString(R.string.txt_daily_training_option).toUpperCase());

        presenter = new ViewContainerRoutineWorkoutPresenterImpl(this);
    }

    @Override
    public void setToolbar() {
        titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // getDimension returns pixels, so the size is applied in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // An empty built-in title keeps the action bar from drawing a second title next to the
        // custom TextView.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void setTileToolbar(String title) {
        titleToolbar.setText(title);

    }

    @Override
    public void navigateToTrainNow(Session sessionsTraining, int origin, InfoGeneralSession infoGeneralSession) {

        try {
            Bundle bundle = new Bundle();
            // Keys and types match the Intent extras read in onResume, so the fragment receives
            // the same values the activity was started with.
            bundle.putParcelable("SESSIONS_TRAINING", sessionsTraining);
            bundle.putInt("ORIGIN_CUSTOM", origin);
            bundle.putParcelable("INFO_GENERAL_SESSION", infoGeneralSession);

            Fragment fragment = new ExercisesRoutineActivity();
            fragment.setArguments(bundle);
            FragmentTransaction  fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // replace removes any fragment already in the frame, so repeated calls leave only one
            // fragment shown.
            fragmentTransaction.replace(R.id.frameLayout, fragment);
            // commit is asynchronous; committing after the state is saved throws
            // IllegalStateException, which the generic catch below logs.
            fragmentTransaction.commit();

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retval = true;
        switch (item.getItemId()) {

            // The toolbar back arrow closes this activity instead of navigating up through a
            // parent.
            case android.R.id.home:
                finish();
                break;

            default:
                retval = super.onOptionsItemSelected(item);
                break;
        }
        return retval;
    }

    @Override
    public void onResume() {
        try {

            // A missing origin defaults to 0, and missing parcelables arrive as null and are
            // passed on unchanged.
            int origin = getIntent().getIntExtra("ORIGIN_CUSTOM", 0);
            sessionsTraining = getIntent().getParcelableExtra("SESSIONS_TRAINING");
            infoGeneralSession = getIntent().getParcelableExtra("INFO_GENERAL_SESSION");

            // This runs on every resume, so returning from the background sends the same Intent
            // values to the presenter again.
            presenter.onResume(sessionsTraining, origin, infoGeneralSession);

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

        // The presenter is released before the base teardown, while the activity is still fully
        // alive.
        presenter.onDestroy();
        super.onDestroy();

    }

}
