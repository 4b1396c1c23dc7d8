/*
 * A ListView that asks its owner for more rows when scrolling reaches the end, and shows a loading
 * footer in the meantime. It listens to its own scroll events; at the last row it adds the footer,
 * sets isLoading and calls EndlessListener.loadData. setLoadingView must run before any such load.
 * The owner then answers with addNewData, which appends points rows or only ends loading for
 * rewards, or with showCurrentData, which hides the footer but leaves isLoading set.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Adapter.HistoryAdapter;

import java.util.List;

public class EndLessListViewHistory extends ListView implements AbsListView.OnScrollListener {

    /**
     * The footer is inflated by setLoadingView; onScroll adds it, and setAdapter, addNewData and
     * showCurrentData remove it.
     */
    private View footer;
    private boolean isLoading;
    private EndlessListener listener;
    /**
     * addNewData appends to this adapter, so it must be set through setAdapter(HistoryAdapter)
     * before data arrives with "Points".
     */
    private HistoryAdapter adapter;

    public EndLessListViewHistory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public EndLessListViewHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public EndLessListViewHistory (Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public void setListener(EndlessListener listener) {
        this.listener = listener;
    }

    /**
     * The outer check skips empty lists and lists whose rows all fit on screen. Example: with 20
     * rows, the first visible at 12 and 8 visible, 12 + 8 >= 20, so one load starts.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Aquí mosstraremos más elementos en el ListView
        if (getAdapter() != null && getAdapter().getCount() != 0 &&
                getAdapter().getCount() != visibleItemCount) {
            // isLoading blocks repeat requests while scroll events keep arriving at the end;
            // addNewData and setAdapter clear it.
            if ((firstVisibleItem + visibleItemCount) >= totalItemCount && !isLoading){
                // The footer goes on before loadData so that it shows while the owner fetches.
                addFooterView(footer);
                isLoading = true;
                // Con el listener podremos usar los datos reales y añadir lo nuevo
                listener.loadData();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) { }

    /**
     * The footer is inflated without a parent and added at once; setAdapter removes it again, so
     * it stays hidden until onScroll adds it.
     */
    public void setLoadingView(int resId) {
        LayoutInflater inflater = (LayoutInflater) super.getContext()
                .getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
        footer = inflater.inflate(resId, null);
        addFooterView(footer);
    }

    /**
     * Setting an adapter resets paging: isLoading clears and the footer is removed.
     */
    public void setAdapter (HistoryAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
        isLoading = false;
        removeFooterView(footer);
    }

    public void addNewData (List<HistoryStaff> data, String TAG) {
        removeFooterView(footer);
        // "Points" appends the rows and notifies; "Rewards" ignores data and only ends loading;
        // any other tag leaves isLoading set, so no further load is asked.
        if (TAG.equals("Points")){
            adapter.addAll(data);
            adapter.notifyDataSetChanged();
            isLoading = false;

        }else if (TAG.equals("Rewards")){
            isLoading = false;
        }

    }

    public void showCurrentData() {
        // isLoading stays true, so scrolling asks for nothing more until setAdapter runs again.
        removeFooterView(footer);
    }

    // "Interface" de comunicación entre el componente y su contenedor
    public interface EndlessListener {
        public void loadData();
    }

    /**
     * Returns the listener given to setListener(EndlessListener), or null if none was set.
     */
    public EndlessListener setListener() {
        return listener;
    }
}
