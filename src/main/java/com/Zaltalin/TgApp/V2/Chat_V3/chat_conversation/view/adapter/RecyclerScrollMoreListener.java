/*
 * Scroll listener that, on each scroll event, reads the item count and the last visible position
 * from the linear layout manager and, once the end is within five items, asks the callback for the
 * next page. The loading flag gates requests: a request sets it, and it is cleared only when the
 * item count grows, so only one request is pending at a time.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its last (oldest) item.
 */
public class RecyclerScrollMoreListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private LinearLayoutManager layoutManager;
    private OnLoadMoreListener loadMoreListener;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public RecyclerScrollMoreListener(LinearLayoutManager layoutManager, OnLoadMoreListener loadMoreListener) {
        this.layoutManager = layoutManager;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (loadMoreListener == null) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // A shrinking count means the list was reset, so page numbering restarts; an empty list
        // also re-arms loading, so the first items that arrive clear it.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example: with 20 items and last visible position 16, 16 + 5 = 21 > 20, so page 1 is
        // requested with total 20.
        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            loadMoreListener.onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int total);
    }
}
