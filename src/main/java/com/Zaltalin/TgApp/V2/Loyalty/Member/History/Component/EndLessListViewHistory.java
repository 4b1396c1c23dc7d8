package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Adapter.HistoryAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;

import java.util.List;

/**
 * ListView that asks its listener for more data once the user scrolls to the bottom, showing a
 * footer while it loads.
 */
public class EndLessListViewHistory extends ListView implements AbsListView.OnScrollListener {
    private EndlessListener listener;
    private boolean isLoading;
    private View footer;
    private HistoryAdapter adapter;

    public EndLessListViewHistory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public EndLessListViewHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public EndLessListViewHistory(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public void setListener(EndlessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (getAdapter() == null) {
            return;
        }

        // No loading on an empty list, or when every item already fits on screen, as there is
        // nothing to scroll.
        if (getAdapter().getCount() == 0 || getAdapter().getCount() == visibleItemCount) {
            return;
        }

        int seenItemCount = visibleItemCount + firstVisibleItem;
        // isLoading blocks repeat requests while one is in flight; only addNewData and setAdapter
        // clear it. The listener must already be set or this throws.
        if (seenItemCount >= totalItemCount && !isLoading) {
            // It is time to add new data. We call the listener
            addFooterView(footer);
            isLoading = true;
            listener.loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Set the footer view for the ListView
     * @param res The layout id
     */
    public void setLoadingView(int res) {
        LayoutInflater inflater =
                (LayoutInflater)super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent passed, the footer's root layout params are not applied.
        footer = inflater.inflate(res, null);
        this.addFooterView(footer);
    }

    /**
     * The footer added in setLoadingView is removed here and only comes back when the next load
     * starts.
     */
    public void setAdapter(HistoryAdapter adapter){
        super.setAdapter(adapter);
        this.adapter = adapter;
        removeFooterView(footer);
        isLoading = false;
    }

    /**
     * Only "Points" appends rows; "Rewards" just ends loading; any other tag leaves isLoading set,
     * which blocks later loads.
     */
    public void addNewData(List<History> data ,String TAG) {
        removeFooterView(footer);
        if(TAG.equals("Points")) {
            adapter.addAll(data);
            adapter.notifyDataSetChanged();
            isLoading = false;
        }else if(TAG.equals("Rewards")){
            isLoading = false;
        }
    }

    /**
     * Leaves isLoading set, so no further loads are started until a new adapter is set.
     */
    public void showCurrentData() {
        removeFooterView(footer); //Simply hide footer
    }

    /**
     * Despite its name, this returns the current listener.
     */
    public EndlessListener setListener() {
        return listener;
    }

    public interface EndlessListener {
        void loadData();
    }
}
