/*
 * Lists past weighings, with each row showing a date and a weight, and a load-more button below.
 * onCreateView creates the presenter with this fragment as its view and passes it the root.
 * initComponents must run before the other view methods, because it binds the widgets and creates
 * the adapter that setDataView fills. Clicks from the button and from rows both go to the
 * presenter's onClickListener as a view id and a position: -1 for the button, the row's adapter
 * position for rows. Opening a weighing starts a separate screen with it.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.WeighingsHistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabWeighingsHistory.ITabWeighingsHistoryPresenter;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabWeighingsHistory.TabWeighingsHistoryPresenterImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings.ContainerWeighingsHistory;

import java.util.ArrayList;

public class TabWeighingsHistory extends Fragment implements ITabWeighingsHistory, View.OnClickListener {

    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.rv_weighings)
    RecyclerView rv_weighings;
    @BindView(R.id.btn_load_more)
    Button btn_load_more;
    @BindView(R.id.pg_sync)
    ProgressBar pg_sync;

    private ITabWeighingsHistoryPresenter presenter;
    /**
     * Created once in initComponents and kept for the fragment's life; setDataView only swaps its
     * contents.
     */
    private WeighingsHistoryAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_weighings_history, container, false);
        presenter = new TabWeighingsHistoryPresenterImpl(this);
        presenter.onCreate(rootView);
        return rootView;
    }

    @Override
    public void initComponents(View layout) {
        ButterKnife.bind(this, layout);
        adapter = new WeighingsHistoryAdapter();
        rv_weighings.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_weighings.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        btn_load_more.setOnClickListener(this);
    }

    @Override
    public void setFont() {
        FontChangeCrawler fontChanger = FontFunctions.getDefaultFontChangeCrawler(getActivity());
        fontChanger.replaceFonts(this.view);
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
    public void setDataView(ArrayList<Weighings> itemsMyWeighings) {
        // The adapter copies the list, so later changes to the caller's list show only after
        // another call.
        adapter.setItems(itemsMyWeighings);
    }

    @Override
    public void scrollToPosition(int position) {
        rv_weighings.scrollToPosition(position);
    }

    @Override
    public void showButton() {
        btn_load_more.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideButton() {
        btn_load_more.setVisibility(View.GONE);
    }

    @Override
    public void showError(String messageError) {
        Snackbar.make(view, messageError, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToMyWeighingsFragment(Weighings weighings) {
        // Starts the history container with the chosen weighing and a fixed access tag string.
        ContainerWeighingsHistory.start(getActivity(), weighings, "HISTORIAL_ACCESS");
    }

    @Override
    public void onClick(View v) {
        // Only the load-more button is registered with this listener, so -1 marks that no row is
        // involved; the id still tells the presenter which view was hit.
        presenter.onClickListener(v.getId(), -1);
    }

    @Override
    public void onDestroy() {
        // presenter is set only in onCreateView, hence the null check.
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }

    public class WeighingsHistoryAdapter extends RecyclerView.Adapter<WeighingsHistoryAdapter.WeighingViewHolder> {

        private ArrayList<Weighings> items = new ArrayList<>();

        public void setItems(ArrayList<Weighings> items) {
            // Copies the incoming list and redraws every row, with no per-item change animation.
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
        }

        @Override
        public WeighingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weighing_history, parent, false);
            return new WeighingViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(WeighingViewHolder holder, int position) {
            // Rows map one to one to list entries, with no header offset.
            holder.bindWeighing(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class WeighingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.tv_date)
            TextView tv_date;
            @BindView(R.id.tv_weightValue)
            TextView tv_weightValue;

            public WeighingViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The whole row is the click target, so the id sent to the presenter is the row
                // root's id.
                itemView.setOnClickListener(this);
            }

            public void bindWeighing(Weighings weighings) {
                tv_date.setText(weighings.getDateScale());
                tv_weightValue.setText(weighings.getWeight());
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current index in items, so the presenter can
                // look up the clicked weighing by that index.
                presenter.onClickListener(v.getId(), getAdapterPosition());
            }
        }
    }
}
