/*
 * Renders XmppChatUser rows in a RecyclerView and reports taps. Each holder is inflated through
 * data binding, also gets its TextViews bound by id, and has its fonts set once. Binding a
 * position hands the user from the base adapter's model list to the layout's data binding. A click
 * resolves the holder's current position back to a user for the listener.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Common.Adapter.BaseRecyclerViewAdapter;

public class ChatUserListAdapter_ViewBinding extends BaseRecyclerViewAdapter<XmppChatUser, ChatUserListAdapter_ViewBinding.ChatUserListViewHolder> {
    /**
     * Set by the owning screen; while it is null, taps are ignored.
     */
    private OnUserClickListener onUserClickListener;

    public ChatUserListAdapter_ViewBinding(Context context) {
        super(context);
    }

    @Override
    public ChatUserListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ChatUserListViewHolder chatUserListViewHolder = createViewHolder(parent);
        // The listener is attached once per holder, and the position is read at click time, so a
        // recycled holder reports the user it currently shows.
        chatUserListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = chatUserListViewHolder.getAdapterPosition();
                // NO_POSITION covers a holder whose item was removed, or whose data changed and
                // has not been laid out again.
                if (pos != RecyclerView.NO_POSITION && onUserClickListener != null) {
                    onUserClickListener.onUserClicked(getModelList().get(pos));
                }
            }
        });
        return chatUserListViewHolder;
    }

    @Override
    public void onBindViewHolder(ChatUserListViewHolder holder, int position) {
        XmppChatUser xmppChatUser = getModelList().get(position);
        holder.bindTo(xmppChatUser);
    }

    @Override
    public int getItemCount() {
        // A null model list counts as empty.
        return getModelList() != null ? getModelList().size() : 0;
    }

    private ChatUserListViewHolder createViewHolder(ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_chat_user_list_v3, parent, false);
        return new ChatUserListViewHolder(binding);
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    static class ChatUserListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_item_chat_user_list_user_name)
        TextView userNameTextView;
        @BindView(R.id.textview_chat_user_list_alphabetical_letter)
        TextView alphabeticalLetterTextView;

        private final ViewDataBinding binding;

        ChatUserListViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // Binds the same root view that the data binding owns, so setFont below can style the
            // two TextViews.
            ButterKnife.bind(this, binding.getRoot());
            this.binding = binding;
            setFont();
        }

        void bindTo(XmppChatUser xmppChatUser) {
            // Data binding variable id of the user in the item layout
            binding.setVariable(5, xmppChatUser);
            // Applies the new user immediately instead of on the next frame, so the row is correct
            // when RecyclerView measures it.
            binding.executePendingBindings();
        }

        private void setFont() {
            Funciones.setFont(itemView.getContext(), userNameTextView);
            Funciones.setFont(itemView.getContext(), alphabeticalLetterTextView);
        }
    }

    public interface OnUserClickListener {
        void onUserClicked(XmppChatUser xmppChatUser);
    }
}
