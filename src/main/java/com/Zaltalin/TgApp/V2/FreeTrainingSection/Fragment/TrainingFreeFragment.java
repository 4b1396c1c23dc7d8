/*
 * Shows the list of free-training options and sends the user to the workout, directed-activity,
 * run or sports screen, or to a browser URL. The work is split between this view and a presenter.
 * onCreateView inflates the layout, binds the list and progress bar with ButterKnife, and makes
 * this fragment the list's click listener. It then creates the presenter with this fragment as its
 * ITrainingFree view. onResume forwards to that presenter, and a tapped row passes only the item's
 * id back to it. Each screen change logs an analytics event before it starts the activity.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Utils.ExternalBrowser.OpenBrowser;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.AADDActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.RunActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.SportsFragmentActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.WorkoutActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.FreeTrainingOptionsAdapter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.ITrainingFreePresenter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.TrainingFreePresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.ITrainingFree;

import java.util.ArrayList;

/**
 * Implements both the view contract handed to the presenter and the list's click callback, so one
 * object receives the data and the user's taps.
 */
public class TrainingFreeFragment extends Fragment implements ITrainingFree, AdapterView.OnItemClickListener {

    /**
     * Null until ButterKnife.bind runs in onCreateView, so showProgressBar and hideProgressBar
     * must not be called before the view exists.
     */
    @BindView(R.id.pg_sync)
    ProgressBar pg_sync;
    @BindView(R.id.lv_training_free)
    ListView lv_training_free;

    /**
     * Created in onCreateView, which runs before onResume, so it is set when onResume forwards to
     * it. It is rebuilt whenever the view is recreated.
     */
    ITrainingFreePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Logged once per fragment creation, not each time the view is rebuilt.
        super.onCreate(savedInstanceState);
        //Para Analytics
        ClassApplication.getInstance().logAnalyticsEvent("View_Training_Libre", null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_training_free_v2, container, false);
        // Binding must come before the next line, since lv_training_free is null until then.
        ButterKnife.bind(this, v);
        lv_training_free.setOnItemClickListener(this);
        presenter = new TrainingFreePresenterImpl(this);
        return v;
    }

    @Override
    public void setDataListView(ArrayList<TrainingFree> itemsFreeTrainingOptions) {

            // A new adapter is built on every call and replaces the previous one, so the list
            // shows only the latest items passed in.
            FreeTrainingOptionsAdapter adapterTraining = new FreeTrainingOptionsAdapter(getActivity(), itemsFreeTrainingOptions);
            lv_training_free.setAdapter(adapterTraining);

    }

    @Override
    public void navigateToWorkout() {
        try {
            //Para Analytics
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_EntrenoLibre_Workout", null);
            Intent intent = new Intent(getActivity(), WorkoutActivity.class);
            startActivity(intent);
            // overridePendingTransition has to follow startActivity directly to apply the slide
            // animations to this transition.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            // Any failure, including getActivity() returning null once the fragment is detached,
            // is only printed, and the user stays on this screen.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToDirectedActivity() {
        try {
            //Para Analytics
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_EntrenoLibre_AADD", null);
            // Same sequence as navigateToWorkout, with its own analytics event name and target
            // activity.
            Intent intent = new Intent(getActivity(), AADDActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToRun() {
        try {
            //Para Analytics
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_EntrenoLibre_Carrera", null);
            Intent intent = new Intent(getActivity(), RunActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToSports() {
        try {
            //Para Analytics
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_EntrenoLibre_Deportes", null);
            Intent intent = new Intent(getActivity(), SportsFragmentActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToNagi(String urlNagi) {
        // The URL is passed on unchanged, and opening it is left to OpenBrowser with the host
        // activity as context.
        OpenBrowser.loadBrowser(getActivity(), urlNagi);
    }

    @Override
    public void showProgressBar() {
        pg_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // GONE, unlike INVISIBLE, removes the bar from layout so the list can take its space.
        pg_sync.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            // The row is read back from the adapter by position. The cast relies on the adapter
            // holding the TrainingFree items given to setDataListView.
            TrainingFree itemCurrent = (TrainingFree)lv_training_free.getAdapter().getItem(i);
            // Only the id goes to the presenter, which decides what the tap leads to.
            presenter.onItemClickAdapterView(itemCurrent.getId());

        } catch (Exception e) {
            // A null adapter or a failed cast is printed, and the tap is ignored.
            e.printStackTrace();
        }
    }
}
