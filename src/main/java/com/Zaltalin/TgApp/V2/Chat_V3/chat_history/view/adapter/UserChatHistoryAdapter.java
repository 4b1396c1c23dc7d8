package com.Zaltalin.TgApp.V2.Chat_V3.chat_history.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Common.Adapter.BaseRecyclerViewAdapter;
import com.Zaltalin.TgApp.V2.Common.Adapter.BaseViewHolder;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Lists chat dialogs newest first by last-message time. Every insert and update re-sorts the whole
 * list, so list positions are never stable across calls.
 */
public class UserChatHistoryAdapter extends BaseRecyclerViewAdapter<ChatDialog, UserChatHistoryAdapter
        .UserChatHistoryViewHolder> {

    private OnDialogClickListener onDialogClickListener;
    private Handler handler = new Handler();
    HashMap<String, Runnable> pendingRunnables = new HashMap<>();
    private List<ChatDialog> itemsPendingRemoval = new ArrayList<>();

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public UserChatHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public UserChatHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listener is attached once per holder, not per bind. It reads the holder's
        // current position at click time, so recycled holders report the dialog they show now.
        final UserChatHistoryViewHolder userChatHistoryViewHolder = createViewHolder(parent);
        userChatHistoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int pos = userChatHistoryViewHolder.getAdapterPosition();
                // -1 means the holder is no longer bound to an adapter position
                if (pos != RecyclerView.NO_POSITION && onDialogClickListener != null) {
                    ChatDialog chatDialog = getModelList().get(pos);
                    onDialogClickListener.onDialogClicked(chatDialog.getChatUser());
                }
            }
        });
        return userChatHistoryViewHolder;
    }

    @Override
    public void onBindViewHolder(UserChatHistoryViewHolder holder, int position) {
        // Assumes getModelList() is non-null here. getItemCount returns 0 when the list is null,
        // so this is not reached then.
        ChatDialog chatDialog = getModelList().get(position);
        holder.bindTo(chatDialog, position);
    }

    @Override
    public int getItemCount() {
        return getModelList() != null ? getModelList().size() : 0;
    }

    @Override
    public void updateModelList(List<ChatDialog> chatDialogs) {
        // Sorts the caller's list in place before handing it to the base adapter, so the caller
        // sees its own list reordered.
        sortDialogListByDate(chatDialogs);
        super.updateModelList(chatDialogs);
    }

    public void addNewChatDialog(ChatDialog newChatDialog) {
        getModelList().add(newChatDialog);
        sortDialogListByDate(getModelList());
        // The index is looked up after sorting because the new dialog lands wherever its timestamp
        // puts it, not at the end. With duplicates, indexOf finds the first equal element.
        int index = getModelList().indexOf(newChatDialog);
        notifyItemInserted(index);
    }

    public void updateChatDialog(ChatDialog chatDialogToUpdate) {
        // indexOf relies on ChatDialog equality. If the dialog is not already present,
        // previousPosition is -1 and set() throws IndexOutOfBoundsException.
        int previousPosition = getModelList().indexOf(chatDialogToUpdate);
        getModelList().set(previousPosition, chatDialogToUpdate);
        sortDialogListByDate(getModelList());
        int index = getModelList().indexOf(chatDialogToUpdate);
        // The second argument is an item count, not an end index. Example: moving from position 3
        // to 0 refreshes 4 rows starting at 0.
        notifyItemRangeChanged(index, previousPosition + 1);
    }


    public void remove(int position) {
        // get() already throws for an out-of-range position, so the contains check after it is
        // always true.
        ChatDialog chatDialog = getModelList().get(position);
        if (getModelList().contains(chatDialog)) {
            getModelList().remove(position);
            notifyItemRemoved(position);
        }
    }

    private UserChatHistoryViewHolder createViewHolder(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.item_chat_last_conversation_v3, parent, false);
        return new UserChatHistoryViewHolder(view);
    }


    /**
     * Descending order comes from comparing second to first. Both dialogs need a last message with
     * a non-null creation date, or the sort throws.
     */
    private void sortDialogListByDate(List<ChatDialog> chatDialogList) {
        Collections.sort(chatDialogList, new Comparator<ChatDialog>() {
            @Override
            public int compare(ChatDialog firstChatDialog, ChatDialog secondChatDialog) {
                return secondChatDialog.getLastMessage().getCreatedAt().compareTo(firstChatDialog.getLastMessage()
                        .getCreatedAt());
            }
        });
    }

    public interface OnDialogClickListener {
        void onDialogClicked(XmppChatUser chatUser);
    }

    /**
     * Views are injected by the generated ViewBinding class, so every field below must match an id
     * in item_chat_last_conversation_v3.
     */
    static class UserChatHistoryViewHolder extends BaseViewHolder<ChatDialog> {

        @BindView(R.id.circleimageview_chat_last_conversation_user)
        CircleImageView userImage;
        @BindView(R.id.textview_chat_last_conversation_user_name)
        TextView userNameTextView;
        @BindView(R.id.textview_chat_last_conversation_last_message)
        TextView lastMessageTextView;
        @BindView(R.id.textview_chat_last_conversation_date)
        TextView dateTextView;
        @BindView(R.id.relativelayout_chat_last_conversation_unread_container)
        RelativeLayout unreadContainer;
        @BindView(R.id.textview_chat_last_conversation_unread)
        TextView unreadTextView;
        private ImageLoader.ImageContainer imageContainer;

        public UserChatHistoryViewHolder(View itemView) {
            super(itemView);
            // Runs in the constructor, after super(itemView), because the fields are only
            // populated once the base class has bound the views.
            setFont();
        }

        @Override
        public void bindTo(ChatDialog chatDialog, int position) {
            XmppChatUser xmppChatUser = chatDialog.getChatUser();
            userNameTextView.setText(xmppChatUser.getName());
            lastMessageTextView.setText(chatDialog.getLastMessage().getText());
            dateTextView.setText(Funciones.getDateFormatForChatLastConversations(chatDialog.getLastMessage()
                    .getCreatedAt()));
            // Both branches set visibility. A recycled holder would otherwise keep the previous
            // dialog's unread badge.
            if (chatDialog.getUnreadCount() > 0) {
                unreadContainer.setVisibility(View.VISIBLE);
                unreadTextView.setText(String.valueOf(chatDialog.getUnreadCount()));
            } else {
                unreadContainer.setVisibility(View.GONE);
            }

            loadImage(xmppChatUser);
        }

        private void loadImage(XmppChatUser xmppChatUser) {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // Each bind cancels the holder's earlier request, so a slow reply for an earlier
            // dialog cannot write into this recycled holder's image.
            if (imageContainer != null) imageContainer.cancelRequest();
            imageContainer = imageLoader.get(xmppChatUser.getAvatarUrl(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // The response bitmap may be null on the immediate callback while loading,
                    // which leaves the image empty until the second callback arrives.
                    userImage.setImageBitmap(response.getBitmap());
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    userImage.setImageResource(R.drawable.nofotousuario);
                }
            });


        }

        private void setFont() {
            Funciones.setFont(itemView.getContext(), userNameTextView);
            Funciones.setFont(itemView.getContext(), lastMessageTextView);
            Funciones.setFont(itemView.getContext(), dateTextView);
        }
    }


}
