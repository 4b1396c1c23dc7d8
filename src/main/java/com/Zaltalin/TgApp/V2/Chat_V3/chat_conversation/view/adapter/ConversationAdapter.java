/*
 * Keeps one flat list of Wrapper rows, each holding either a message or a date, and maps them to
 * three view types. New live messages enter at index 0 through addToStart, and older history pages
 * are appended at the end through addToEnd, which keeps a single trailing date row for the oldest
 * day. Both paths compare calendar days by formatting dates as yyyyMMdd. The optional layout
 * manager is used only to scroll to the newest row, and load-more events are passed on to the
 * listener when one is set.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.IChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Messages of a conversation, newest first (the list is drawn from the bottom), with a date
 * header above the first message of each day.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ItemViewHolder>
        implements RecyclerScrollMoreListener.OnLoadMoreListener {

    private static final int VIEW_TYPE_DATE_HEADER = 0;
    private static final int VIEW_TYPE_INCOMING_MESSAGE = 1;
    private static final int VIEW_TYPE_OUTCOMING_MESSAGE = 2;

    /**
     * Index 0 is the newest row; a row is a header when its message is null.
     */
    private List<Wrapper> items = new ArrayList<>();
    private DateFormatter.Formatter dateHeadersFormatter;
    private RecyclerView.LayoutManager layoutManager;
    private OnLoadMoreListener loadMoreListener;

    public void setDateHeadersFormatter(DateFormatter.Formatter dateHeadersFormatter) {
        this.dateHeadersFormatter = dateHeadersFormatter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Without a listener, onLoadMore does nothing.
     */
    public void setOnLoadMoreListeneR(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void addToStart(IChatMessage message, boolean scroll) {
        // A header is added when the top row is from another day or the list is empty. Example:
        // top message from day D, new message from day D+1: rows become [message D+1, header D+1,
        // message D, ...] and two rows are reported inserted.
        boolean isNewMessageToday = !isPreviousSameDate(0, message.getCreatedAt());
        if (isNewMessageToday) {
            items.add(0, new Wrapper(message.getCreatedAt()));
        }
        items.add(0, new Wrapper(message));
        // The count matches the rows added above, so RecyclerView animates exactly those rows.
        notifyItemRangeInserted(0, isNewMessageToday ? 2 : 1);
        if (layoutManager != null && scroll) {
            layoutManager.scrollToPosition(0);
        }
    }

    public void addToEnd(List<IChatMessage> messages, boolean reverse) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        List<IChatMessage> orderedMessages = new ArrayList<>(messages);
        // reverse=true flips the page before appending, for pages given in the opposite order.
        if (reverse) {
            java.util.Collections.reverse(orderedMessages);
        }
        if (!items.isEmpty()) {
            int lastItemPosition = items.size() - 1;
            // The previous oldest day's trailing header is removed so it can be re-added after any
            // older messages from that same day.
            if (items.get(lastItemPosition).date != null) {
                items.remove(lastItemPosition);
                notifyItemRemoved(lastItemPosition);
            }
        }
        int oldSize = items.size();
        for (IChatMessage message : orderedMessages) {
            Date lastDate = lastMessageDate();
            // A header for the day just finished goes in when the day changes. Example: rows end
            // with a message from day D and the next message is from day D-1: a header dated D is
            // appended, then that message.
            if (lastDate != null && !isSameDay(lastDate, message.getCreatedAt())) {
                items.add(new Wrapper(lastDate));
            }
            items.add(new Wrapper(message));
        }
        // Closes the list with a header for the oldest message's day; lastMessageDate is non-null
        // here because at least one message was just appended.
        items.add(new Wrapper(lastMessageDate()));
        // oldSize is taken after the old trailing header was removed, so the removal and insertion
        // notifications do not overlap.
        notifyItemRangeInserted(oldSize, items.size() - oldSize);
    }

    public void clearMessages() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Wrapper wrapper = items.get(position);
        if (wrapper.message == null) {
            return VIEW_TYPE_DATE_HEADER;
        }
        // isOutComing picks the outgoing layout; anything else gets the incoming one.
        return wrapper.message.isOutComing() ? VIEW_TYPE_OUTCOMING_MESSAGE : VIEW_TYPE_INCOMING_MESSAGE;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            layout = R.layout.item_chat_date_header;
        } else if (viewType == VIEW_TYPE_OUTCOMING_MESSAGE) {
            layout = R.layout.item_chat_outcoming_message;
        } else {
            layout = R.layout.item_chat_incoming_message;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Wrapper wrapper = items.get(position);
        if (wrapper.message == null) {
            // A formatter set through setDateHeadersFormatter takes precedence; otherwise the
            // day-month-year template is used.
            holder.text.setText(dateHeadersFormatter != null
                    ? dateHeadersFormatter.format(wrapper.date)
                    : DateFormatter.format(wrapper.date, DateFormatter.Template.STRING_DAY_MONTH_YEAR));
            return;
        }
        IChatMessage message = wrapper.message;
        holder.text.setText(message.getText());
        holder.time.setText(DateFormatter.format(message.getCreatedAt(), "HH:mm"));
        // Layouts without an author view leave this null, so it is checked before use.
        if (holder.author != null) {
            // Name and colour show only for incoming messages in chats that are not one-to-one.
            if (!message.isOneToOneChat() && !message.isOutComing()) {
                holder.author.setVisibility(View.VISIBLE);
                holder.author.setText(message.getAuthorName());
                holder.author.setTextColor(message.getAuthorColor());
            } else {
                holder.author.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onLoadMore(int page, int total) {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(page, total);
        }
    }

    private boolean isPreviousSameDate(int position, Date dateToCompare) {
        // A position past the end, for example 0 in an empty list, counts as a different day so a
        // header gets added.
        if (items.size() <= position) {
            return false;
        }
        Wrapper wrapper = items.get(position);
        Date previousPositionDate = wrapper.message != null ? wrapper.message.getCreatedAt() : wrapper.date;
        return isSameDay(dateToCompare, previousPositionDate);
    }

    private static boolean isSameDay(Date date1, Date date2) {
        // A null on either side counts as a different day. Comparing yyyyMMdd strings ignores the
        // time, so 23:59 and 00:01 on consecutive days differ while 00:01 and 23:59 of one day
        // match.
        return date1 != null && date2 != null
                && DateFormatter.format(date1, "yyyyMMdd").equals(DateFormatter.format(date2, "yyyyMMdd"));
    }

    private Date lastMessageDate() {
        // Walks back from the end past header rows to the oldest message; returns null when the
        // list holds no message.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).message != null) {
                return items.get(i).message.getCreatedAt();
            }
        }
        return null;
    }

    /**
     * Each constructor sets only its own field; getItemViewType and onBindViewHolder treat a null
     * message as a header.
     */
    private static class Wrapper {
        private IChatMessage message;
        private Date date;

        Wrapper(IChatMessage message) {
            this.message = message;
        }

        Wrapper(Date date) {
            this.date = date;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        TextView time;
        TextView author;

        ItemViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.textview_chat_message_text);
            time = (TextView) itemView.findViewById(R.id.textview_chat_message_time);
            author = (TextView) itemView.findViewById(R.id.textview_chat_message_author);
        }
    }

    /**
     * Receives the page and total passed to onLoadMore, forwarded unchanged.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }
}
