/*
 * Lists booking history as a RecyclerView of date headers and booking rows, with an empty-state
 * image and title when there is nothing to show. onCreateView inflates the layout and hands it to
 * a new presenter; the methods here are the view side that presenter works through. A tap on a
 * booking row reaches the presenter as a list position. navigateToActivityDetails opens the
 * details screen with request code 2, and when that screen returns the presenter is asked to load
 * again.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.HistoryTab;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Header;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Section;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.HistoryTab.HistoryTabPresenterImpl;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.HistoryTab.IHistoryTabPresenter;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.IdBookingView;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.ActivityDetailsV2;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;

import java.util.ArrayList;
import java.util.Date;

public class HistoryTabFragment extends Fragment implements IHistoryTab {

    private IHistoryTabPresenter presenter;

    @BindView(R.id.view)
    CoordinatorLayout view;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.iv_withoutData)
    ImageView iv_withoutData;
    @BindView(R.id.tv_titleWithoutData)
    TextView tv_titleWithoutData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history_tab_v2, container, false);
        // A new presenter is built every time the view is created and is released in
        // onDestroyView.
        presenter = new HistoryTabPresenterImpl(this);
        presenter.onCreate(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void initComponents(View view) {
        // Views are bound to the given root, so this must run before any method that uses the
        // bound fields; fonts are then replaced across the CoordinatorLayout.
        ButterKnife.bind(this, view);
        FontFunctions.getDefaultFontChangeCrawler(getActivity());
        FontChangeCrawler.replaceFonts(this.view);
    }

    @Override
    public void setDataRecyclerView(ArrayList<Section> itemsCalendarDetails, Permission permission) {
        // Each call sets a new layout manager and adapter, replacing the previous list entirely.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(new HistoryAdapter(itemsCalendarDetails));
        // An empty list shows both empty-state views, and any entry, even a lone header, hides
        // them. INVISIBLE keeps their space in the layout, as it does for the progress bar.
        int visibility = itemsCalendarDetails.isEmpty() ? View.VISIBLE : View.INVISIBLE;
        iv_withoutData.setVisibility(visibility);
        tv_titleWithoutData.setVisibility(visibility);
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToActivityDetails(CalendarDetailsDbo calendarDetailsDbo, Date date, Permission permission) {
        // A null item opens nothing.
        if (calendarDetailsDbo == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ActivityDetailsV2.class);
        intent.putExtra("CALENDAR_DBO", calendarDetailsDbo);
        intent.putExtra("DATE", date);
        intent.putExtra("PERMISSION", permission);
        // These extras use the keys ActivityDetailsV2.onCreate reads, and the view id marks the
        // request as coming from the history tab.
        intent.putExtra("UPDATE_VIEW_DATA", IdBookingView.UPDATE_VIEW_DATA_TAB_HISTORY);
        intent.putExtra(OriginGetCalendar.ORIGIN_KEY, OriginGetCalendar.ORIGIN_AUTHOTIZATION);
        // Request code 2 is the one matched in onActivityResult below.
        startActivityForResult(intent, 2);
        // Called right after starting the details screen, so the left-slide animations apply to
        // that transition.
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a plain back press, triggers the reload; the null check skips
        // it when no presenter has been built.
        if (requestCode == 2 && presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the view hierarchy goes away; a new one is made by the
        // next onCreateView.
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Adapter over a mixed list: entries whose isHeader() is true are Header objects and the rest
     * are CalendarDetailsDbo. Both the view type and the binding casts depend on that rule.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

        private final ArrayList<Section> items;

        HistoryAdapter(ArrayList<Section> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 1 from getItemViewType inflates the header layout; 0 inflates the booking
            // row layout.
            int layout = viewType == 1 ? R.layout.item_history_header_v2 : R.layout.item_history_v2;
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            Section section = items.get(position);
            if (section.isHeader()) {
                holder.tv_title.setText(((Header) section).getDate());
            } else {
                CalendarDetailsDbo item = (CalendarDetailsDbo) section;
                // Row text is start and end time, then the upper-cased activity name. For example,
                // "10:00", "11:00" and "Yoga" give "10:00-11:00  YOGA".
                holder.tv_title.setText(item.getTimeStart() + "-" + item.getTimeEnd() + "  " + item.getActivity().getName().toUpperCase());
                holder.tv_state.setText(item.getBookingStateText());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured position indexes the full list, headers included, and the
                        // presenter receives it as is.
                        presenter.onItemClickSelected(position);
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Must agree with onBindViewHolder's isHeader test, so each holder gets the layout its
            // bind branch expects.
            return items.get(position).isHeader() ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title;
            TextView tv_state;

            ViewHolder(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                // Header rows use only tv_title; tv_state is read only when binding booking rows.
                tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            }
        }
    }
}
