/*
 * Shows the history tab as a list of sections, where each row is either a header or a child item
 * and shows only its name. onCreateView builds the presenter with this fragment as its view and
 * hands it the inflated root. The interface methods below are the only way the fragment changes
 * its widgets. initView must run before any of the others, because they all use fields that
 * ButterKnife binds there. Data arrives as a single list through setData, and progress and message
 * visibility are toggled separately.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter.AnalysisFQPresenterImpl;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter.IAnalysisFQPresenter;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils.Section;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

public class AnalysisFQFragment extends Fragment implements IAnalysisFQ {

    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_photo)
    SmartImageView iv_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rv_fitquest)
    RecyclerView rv_fitquest;
    @BindView(R.id.pg_sync)
    ProgressBar pg_sync;
    @BindView(R.id.message_container)
    RelativeLayout message_container;

    private IAnalysisFQPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_analysis_fq, container, false);
        presenter = new AnalysisFQPresenterImpl(this);
        presenter.onCreate(rootView);
        return rootView;
    }

    @Override
    public void initView(View view) {
        // Binds the annotated fields to the given root. The layout manager has to be set before
        // any adapter can lay out rows.
        ButterKnife.bind(this, view);
        rv_fitquest.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void setToolbar() {
        toolbar_title.setText(getResources().getString(R.string.txt_fitquest).toUpperCase());
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just this page, so back closes every tab
                // at once.
                getActivity().finish();
            }
        });
    }

    @Override
    public void setFont() {
        FontChangeCrawler fontChanger = FontFunctions.getDefaultFontChangeCrawler(getActivity());
        // The crawler covers the root layout; the toolbar title is then styled separately by the
        // shared helper.
        fontChanger.replaceFonts(this.view);
        Funciones.setFont(getActivity(), toolbar_title);
    }

    @Override
    public void setPhoto(String url) {
        iv_photo.setImageUrl(url);
    }

    @Override
    public void setName(String name) {
        tv_name.setText(name);
    }

    @Override
    public void setData(ArrayList<Section> array) {
        // Each call builds a fresh adapter over the given list and replaces any earlier one. The
        // adapter keeps this list itself, not a copy.
        rv_fitquest.setAdapter(new SectionAdapter(array));
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void hideMessageContainer() {
        message_container.setVisibility(View.GONE);
    }

    @Override
    public void showMessageContainer() {
        message_container.setVisibility(View.VISIBLE);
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
    public void onDestroy() {
        // The presenter is created only in onCreateView, so it can be null if no view was ever
        // made.
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Adapter with two row kinds: view type 0 for items whose isHeader is true and 1 for the rest,
     * each inflating its own layout.
     */
    public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {

        private final ArrayList<Section> items;

        public SectionAdapter(ArrayList<Section> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: a list of header, child, child yields types 0, 1, 1, and the type picks the
            // layout in onCreateViewHolder.
            return items.get(position).isHeader() ? 0 : 1;
        }

        @Override
        public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.item_fitquest_header : R.layout.item_fitquest_child;
            return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(SectionViewHolder holder, int position) {
            // Both layouts expose a tv_name view, so one holder class serves headers and children
            // alike.
            holder.tv_name.setText(items.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class SectionViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_name)
            TextView tv_name;

            public SectionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
