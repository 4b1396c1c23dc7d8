/*
 * Shows the mindfulness list screen and acts as the view for a presenter created in onCreateView.
 * onCreateView inflates the layout and passes the root view to the presenter. loadData fills the
 * RecyclerView with an adapter whose item clicks are sent back to the presenter by position.
 * navegateToMindfulnessDetails starts the details activity with a slide animation. When the view
 * is destroyed, the presenter is told first and the ButterKnife bindings are released after it.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.DividerItemDecoration;
import com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView.RecyclerViewOnItemClickListener;
import com.Zaltalin.TgApp.V2.Mindfulness.Adapter.MindfulnessAdapter;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDbo;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.Zaltalin.TgApp.V2.Mindfulness.Presenter.IMindfulnessPresenter;
import com.Zaltalin.TgApp.V2.Mindfulness.Presenter.MindfulnessPresenterImpl;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Activity.MindfulnessDetailsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MindfulnessFragment extends Fragment implements IMindfulnessFragment {
    /**
     * Both views are injected by ButterKnife in initComponents and stay null until that call
     * succeeds.
     */
    @BindView(R.id.pg_sync)
    ProgressBar pg_sync;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private Unbinder unbinder;
    /**
     * A new presenter is created on every onCreateView, so it lives only as long as the fragment's
     * view.
     */
    private IMindfulnessPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mindfulness, container, false);

        // The presenter receives this fragment as its view before onCreate gets the root view, so
        // any view method it calls from onCreate already has a target.
        this.presenter = new MindfulnessPresenterImpl(this);
        this.presenter.onCreate(rootView);

        return rootView;
    }

    @Override
    public void initComponents(View view) {
        // If binding throws, the exception is only printed and unbinder keeps whatever value it
        // had before.
        try {
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void loadData(final ArrayList<MindfulnessDbo> mindfulnessList) {
        // Each call installs a new layout manager and a new adapter, replacing the previous ones.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        MindfulnessAdapter adapter = new MindfulnessAdapter(getActivity(), mindfulnessList, new RecyclerViewOnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Only the clicked position is passed on, not the MindfulnessDbo item itself.
                presenter.onClick(position);
            }
        });
        recycler_view.setAdapter(adapter);

        // Adding divider between item of RecyclerView
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recycler_view.getContext());
        // addItemDecoration adds to the existing decorations rather than replacing them, so each
        // loadData call adds one more divider decoration.
        recycler_view.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void navegateToMindfulnessDetails(ArrayList<MindfulnessDetails> itemsMindfulness) {
        MindfulnessDetailsActivity.start(getActivity(), itemsMindfulness);
        // Called right after starting the activity so that the left_in and left_out animations
        // apply to this screen change.
        getActivity().overridePendingTransition(R.anim.left_in,R.anim.left_out);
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
    public void onDestroyView() {
        // The presenter is stopped while the bound views still exist; after unbind the bound
        // fields no longer refer to them.
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // After detaching, this sets the support Fragment's private mChildFragmentManager
            // field to null through reflection. If the field is missing or cannot be written, the
            // error is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
