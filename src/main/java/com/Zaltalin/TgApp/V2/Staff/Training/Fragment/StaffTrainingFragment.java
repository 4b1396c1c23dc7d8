/*
 * Entry screen with two tappable containers that both open SelectMembersActivity: generation
 * passes true and assign passes false. Clicks go to a presenter, which calls back
 * navigateToTrainingGeneration or navigateToTrainingAssign. The presenter and the ButterKnife
 * binding are created in onCreateView and released in onDestroyView, so both follow the view's
 * lifetime rather than the fragment's.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.Training.Activity.SelectMembersActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.IStaffTrainingPresenter;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.StaffTrainingPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.IStaffTrainingView;

public class StaffTrainingFragment extends Fragment implements IStaffTrainingView {

    private IStaffTrainingPresenter presenter;
    private Unbinder unbinder;

    public static StaffTrainingFragment newInstance() {
        return new StaffTrainingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_staff_training, container, false);
        // The Unbinder is kept so onDestroyView can clear the bindings, because a fragment can
        // outlive its view.
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new StaffTrainingPresenterImpl(this);
        presenter.onCreate();
        return rootView;
    }

    @OnClick(R.id.container_assign)
    public void onAssignClick() {
        presenter.onAssignClick();
    }

    @OnClick(R.id.container_generation)
    public void onGenerationClick() {
        presenter.onGenerationClick();
    }

    @Override
    public void navigateToTrainingGeneration() {
        SelectMembersActivity.start(getActivity(), true);
    }

    @Override
    public void navigateToTrainingAssign() {
        SelectMembersActivity.start(getActivity(), false);
    }

    @Override
    public void onDestroyView() {
        // Once the presenter drops its view, its null checks turn any late click into a no-op;
        // unbinding follows.
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }
}
