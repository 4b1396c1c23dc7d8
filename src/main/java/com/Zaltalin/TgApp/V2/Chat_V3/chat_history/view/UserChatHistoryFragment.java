/*
 * Shows the user's recent chat dialogs in a RecyclerView and connects it to a presenter.
 * onCreateView binds the views, sets up the list and creates the presenter with a
 * preferences-backed data source. Each onResume asks the presenter to reload, and results come
 * back through the IUserChatHistoryView methods on the main thread. Row taps and swipes arrive
 * through the adapter and touch-helper listeners and are passed to the presenter. onDestroyView
 * unbinds the views and detaches the presenter, in that order.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_history.view;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view.ChatConversationActivity;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_history.presenter.IUserChatHistoryPresenter;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_history.presenter.UserChatHistoryPresenter;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_history.view.adapter.UserChatHistoryAdapter;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatPreferences;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.ChatDialog;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.common.CommonItemDecorationList;

import java.lang.reflect.Field;
import java.util.List;

public class UserChatHistoryFragment extends Fragment
        implements IUserChatHistoryView, UserChatHistoryAdapter.OnDialogClickListener, HistoryItemTouchHelper.SwipeListener {


    @BindView(R.id.recyclerview_user_chat_history)
    RecyclerView userChatHistoryRecyclerView;
    @BindView(R.id.relativelayout_history_chat_progressbar_container)
    RelativeLayout progressbarContainer;
    private LinearLayoutManager linearLayoutManager;
    private UserChatHistoryAdapter userChatHistoryAdapter;
    private IUserChatHistoryPresenter presenter;
    private Unbinder unbinder;

    public UserChatHistoryFragment() {
    }

    /**
     * Attaches an empty argument bundle; no method here reads arguments.
     */
    public static UserChatHistoryFragment newInstance() {
        Bundle args = new Bundle();
        UserChatHistoryFragment fragment = new UserChatHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_history_chat_v3, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Log.i("CicloVida", "onCreateView UserChatHistoryFragment");
        Log.i("CicloVida", this.toString());
        // Must run after ButterKnife.bind, because it uses the bound RecyclerView field, which is
        // null before that.
        setupLastConversationsList();
        // ChatPreferences serves as the data source that records removed dialogs. A new presenter,
        // and with it a new interactor, is created each time the view is created.
        presenter = new UserChatHistoryPresenter(this, new ChatPreferences(getActivity().getApplicationContext()));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("CicloVida", "onViewCreated UserChatHistoryFragment");
        // The push notification is cleared as soon as the history screen's view exists.
        removePushNotification();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("CicloVida", "onResume UserChatHistoryFragment");
        // Runs on every resume, so each return to this screen replays the cached dialogs into the
        // list.
        presenter.initialize();
    }

    @Override
    public void onDestroyView() {
        // Presenter callbacks reach the view only through main-looper posts. None of them can run
        // between these two synchronous calls, so none touches the nulled view fields.
        unbinder.unbind();
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Sets the support Fragment's private mChildFragmentManager field to null through
        // reflection after detaching. If the field is absent or not accessible, a RuntimeException
        // is thrown.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setupLastConversationsList() {
        userChatHistoryAdapter = new UserChatHistoryAdapter(getActivity());
        userChatHistoryAdapter.setOnDialogClickListener(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        userChatHistoryRecyclerView.setLayoutManager(linearLayoutManager);
        userChatHistoryRecyclerView.setHasFixedSize(true);
        userChatHistoryRecyclerView.addItemDecoration(new CommonItemDecorationList(getActivity()));
        userChatHistoryRecyclerView.setAdapter(userChatHistoryAdapter);
    }

    @Override
    public void updateLastConversationList(List<ChatDialog> lastConversationList) {
        // Replaces the whole adapter model, redraws every row and jumps back to the top.
        userChatHistoryAdapter.updateModelList(lastConversationList);
        userChatHistoryAdapter.notifyDataSetChanged();
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void showLoading() {
        progressbarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressbarContainer.setVisibility(View.GONE);
    }

    @Override
    public void navigateToConversationWith(XmppChatUser xmppChatUser) {
        Intent conversationActivityIntent = new Intent(getActivity(), ChatConversationActivity.class);
        // The chat partner is passed under the CHAT_WITH key.
        conversationActivityIntent.putExtra("CHAT_WITH", xmppChatUser);
        startActivity(conversationActivityIntent);
        // Called right after startActivity, so the left-in/left-out animation applies to this
        // transition.
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void addNewChatDialog(ChatDialog dialog) {
        userChatHistoryAdapter.addNewChatDialog(dialog);
        // Each insert, and each update below, scrolls back to the first row.
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void updateChatDialog(ChatDialog dialog) {
        userChatHistoryAdapter.updateChatDialog(dialog);
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Remove swiped dialog
     */
    @Override
    public void activateRemovingChatDialogAction() {
        // Builds the swipe callback with 0 and LEFT | RIGHT as its directions, plus the header
        // color and the adapter. This fragment receives its swipes through onSwipe.
        HistoryItemTouchHelper historyItemTouchHelper = new HistoryItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                getActivity(), R.color.f_Cabecera_tg, userChatHistoryAdapter);
        historyItemTouchHelper.setSwipeListener(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(historyItemTouchHelper);
        itemTouchHelper.attachToRecyclerView(userChatHistoryRecyclerView);
        // Adds a second item decoration in the same color, alongside the CommonItemDecorationList
        // added during setup.
        setUpAnimationDecoratorHelper();
    }

    public void onDialogClicked(XmppChatUser user) {
        presenter.onDialogClicked(user);
    }

    @Override
    public void onSwipe(int row) {
        // The dialog is read before remove(row), because afterwards the same index would point at
        // the next row or be out of range.
        ChatDialog chatDialog = userChatHistoryAdapter.getModelList().get(row);
        userChatHistoryAdapter.remove(row);
        // The presenter then has the interactor drop the dialog from the cache and mark it removed
        // in the data source.
        presenter.onRemoveDialog(chatDialog);
    }

    private void removePushNotification() {
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the notification posted with id 0 and no tag.
        notificationManager.cancel(0);
    }

    private void setUpAnimationDecoratorHelper() {
        userChatHistoryRecyclerView.addItemDecoration(new HistoryItemDecoration(getActivity(), R.color.f_Cabecera_tg));
    }
}
