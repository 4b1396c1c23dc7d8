/*
 * Lists video groups in a RecyclerView under an MVP split. onCreateView inflates
 * fragment_new_me_videos, creates a NewMeVideosPresenterImpl and hands it the root view; the
 * presenter then calls back through INewMeVideosFragment to bind the views, toggle the progress
 * bar, fill the list or show an error. A row tap reaches the presenter only as a position, and the
 * presenter chooses the details list passed to navegateToNewMeVideosDetails. onDestroyView
 * releases the presenter and then the view bindings.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.DividerItemDecoration;
import com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView.RecyclerViewOnItemClickListener;
import com.Zaltalin.TgApp.V2.NewMeVideos.Adapter.NewMeVideosAdapter;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDbo;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;
import com.Zaltalin.TgApp.V2.NewMeVideos.Presenter.INewMeVideosPresenter;
import com.Zaltalin.TgApp.V2.NewMeVideos.Presenter.NewMeVideosPresenterImpl;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity.NewMeVideosDetailsActivity;

import java.util.ArrayList;

public class NewMeVideosFragment extends Fragment implements INewMeVideosFragment {
    @BindView(R.id.pg_sync)
    ProgressBar pg_sync;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.txt_error)
    TextView txt_error;

    private Unbinder unbinder;
    private INewMeVideosPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_me_videos, container, false);

        this.presenter = new NewMeVideosPresenterImpl(this);
        this.presenter.onCreate(rootView);

        return rootView;
    }

    @Override
    public void initComponents(View view) {
        // ButterKnife fills pg_sync, recycler_view and txt_error from the given view, and every
        // other callback here reads those fields, so this must run first.
        try {
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void loadData(ArrayList<NewMeVideosDbo> newMeVideosList) {
        // Clears an earlier error, since showError makes the text visible and only this method
        // hides it again.
        txt_error.setVisibility(View.GONE);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The callback passes only the position, and the presenter resolves it against the list it
        // holds.
        NewMeVideosAdapter adapter = new NewMeVideosAdapter(getActivity(), newMeVideosList, new RecyclerViewOnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                presenter.onClick(position);
            }
        });
        recycler_view.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recycler_view.getContext());
        recycler_view.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void navegateToNewMeVideosDetails(ArrayList<NewMeVideosDetails> itemsNewMeVideos) {
        NewMeVideosDetailsActivity.start(getActivity(), itemsNewMeVideos);
        // Must follow the start call so the slide animations apply to that transition.
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void showProgressBar() {
        pg_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pg_sync.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        txt_error.setText(message);
        txt_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before unbind clears the bound view fields.
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }
}
