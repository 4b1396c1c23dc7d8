/*
 * Hosts the searchable user list. It binds the layout, wires a RecyclerView adapter and a search
 * field, builds a presenter over the cached roster lists, and starts it with the view type read
 * from its arguments. Typing, search key presses and row taps flow into the presenter, which calls
 * back updateUserList or goToChatConversation. Teardown unbinds the views before detaching the
 * presenter.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view.ChatConversationActivity;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedRosterLists;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.ChatViewType;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.interactor.ChatUserListInteractor;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.presenter.ChatUserListPresenter;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.presenter.IChatUserListPresenter;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.view.adapter.ChatUserListAdapter_ViewBinding;
import com.Zaltalin.TgApp.V2.Chat_V3.common.CommonItemDecorationList;

import java.lang.reflect.Field;
import java.util.List;

public class ChatUserListFragment extends Fragment
        implements IChatUserListView, ChatUserListAdapter_ViewBinding.OnUserClickListener {
    /**
     * Argument key under which newInstance stores the view type and getChatViewType reads it back.
     */
    public static final String CHAT_VIEW_TYPE_BUNDLE_KEY = "chat_view_type";
    public static final String CHAT_WITH_INTENT_KEY = "CHAT_WITH";

    @BindView(R.id.recyclerview_chat_user_list)
    RecyclerView userListRecyclerView;
    @BindView(R.id.edittext_chat_user_list_user_seeker)
    EditText seekerEdittext;

    private IChatUserListPresenter presenter;
    private ChatUserListAdapter_ViewBinding chatUserListAdapter;

    private Unbinder unbinder;

    /**
     * Keeps the view type in the arguments bundle rather than a field, so getChatViewType reads it
     * from there whenever it is asked.
     */
    public static ChatUserListFragment newInstance(ChatViewType chatViewType) {
        Bundle args = new Bundle();
        ChatUserListFragment fragment = new ChatUserListFragment();
        args.putSerializable(CHAT_VIEW_TYPE_BUNDLE_KEY, chatViewType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View rootView = inflater.inflate(R.layout.fragment_chat_user_list_v3, container, false);
        // Binding must come first, because setupUserList, setupSeeker and setFont all dereference
        // the bound RecyclerView and EditText fields.
        unbinder = ButterKnife.bind(this, rootView);
        setupUserList();
        setupSeeker();
        setFont();
        // The presenter is built here but not started; the seeker listeners reach it only when the
        // user types, after this method has returned.
        initializePresenter();

        return rootView;
    }

    private void initializePresenter() {
        presenter = new ChatUserListPresenter(
                this,
                new ChatUserListInteractor(XmppCachedRosterLists.getInstance())
        );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after onCreateView has finished, so the adapter that the presenter
        // fills through updateUserList already exists.
        presenter.initialize(getChatViewType());
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields, and clearing the presenter's view right after
        // makes later presenter calls return early instead of reaching this fragment.
        unbinder.unbind();
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After the normal detach, sets Fragment's private mChildFragmentManager field to null
        // through reflection. If the field is absent or inaccessible, the checked exception is
        // rethrown unchecked out of onDetach.
        try {
            Field childFragmentManager =
                    Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ChatViewType getChatViewType() {
        // Member is returned only when there are no arguments at all. With arguments present, the
        // stored value is returned as is, so a bundle lacking the key yields null.
        ChatViewType chatViewType = ChatViewType.Member;

        Bundle args = getArguments();
        if (args != null) {
            chatViewType = (ChatViewType) args.get(CHAT_VIEW_TYPE_BUNDLE_KEY);
        }
        return chatViewType;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), seekerEdittext);
    }

    @Override
    public void setupUserList() {
        chatUserListAdapter = new ChatUserListAdapter_ViewBinding(getActivity());
        chatUserListAdapter.setOnUserClickListener(this);

        userListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        userListRecyclerView.setHasFixedSize(true);
        userListRecyclerView.addItemDecoration(new CommonItemDecorationList(getActivity()));
        userListRecyclerView.setAdapter(chatUserListAdapter);
    }

    @Override
    public void setupSeeker() {
        setSearchIconInSeeker();

        seekerEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action reacts: it reruns the filter the TextWatcher already
                // applied, then hides the keyboard. Returning false leaves the action unconsumed,
                // so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.onSearchUser(textView.getText().toString());
                    hideKeyboard();
                }
                return false;
            }
        });

        seekerEdittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filters on every keystroke with the full current text, so the list tracks the
                // field without a search key press.
                presenter.onSearchUser(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Do nothing
            }
        });
    }

    @Override
    public void updateUserList(List<XmppChatUser> xmppChatUserList) {
        // Replaces the adapter's model list and redraws every row, since no per-item change
        // information is kept.
        chatUserListAdapter.updateModelList(xmppChatUserList);
        chatUserListAdapter.notifyDataSetChanged();
    }

    @Override
    public void goToChatConversation(XmppChatUser xmppChatUser) {
        Intent intent = new Intent(getActivity(), ChatConversationActivity.class);
        // Passes the whole user object under CHAT_WITH_INTENT_KEY, which putExtra accepts only for
        // Serializable or Parcelable types.
        intent.putExtra(CHAT_WITH_INTENT_KEY, xmppChatUser);

        startActivity(intent);
    }

    @Override
    public void onUserClicked(XmppChatUser xmppChatUser) {
        // Row taps go through the presenter rather than straight to goToChatConversation, so a tap
        // after destroy is ignored.
        presenter.onUserSelected(xmppChatUser);
    }

    private void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token. With nothing focused
        // there is no token, and the keyboard is left alone.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void setSearchIconInSeeker() {
        // Puts the search icon at the end (right-hand) slot of the field at its intrinsic size.
        Drawable vectorDrawableCompat = ContextCompat.getDrawable(getActivity(), R.drawable.ic_search_black_24dp);
        seekerEdittext.setCompoundDrawablesWithIntrinsicBounds(null, null, vectorDrawableCompat, null);
    }
}
