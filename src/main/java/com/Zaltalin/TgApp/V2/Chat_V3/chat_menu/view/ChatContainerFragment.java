/*
 * Hosts the chat menu: a floating action menu whose four buttons swap the child fragment in the
 * main container between chat history and three user lists. onCreateView binds views, hides
 * buttons according to stored permission flags, shows history first, builds a
 * ChatContainerPresenter, then registers click listeners. Clicks go to the presenter, which calls
 * back changeFragment and closeFloatingButton. Expanding the menu darkens the overlay frame, and
 * collapsing makes it transparent again. Teardown collapses the menu, detaches the presenter and
 * releases the bindings; on detach the child fragment manager field is cleared by reflection.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_history.view.UserChatHistoryFragment;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatDataSource;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatPreferences;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.ChatViewType;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.presenter.ChatContainerPresenter;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.presenter.IChatContainerPresenter;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.view.ChatUserListFragment;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.lang.reflect.Field;

public class ChatContainerFragment extends Fragment implements IChatContainerView, View.OnClickListener, FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {


    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it to null the bound
     * view fields.
     */
    private Unbinder unbinder;
    /**
     * Child fragment manager that owns the tab fragments; it is fetched in onCreateView and used
     * by every changeFragment call.
     */
    private FragmentManager mFragmentManager;

    /**
     * Its id doubles as the container id into which changeFragment adds tab fragments and from
     * which it reads the current one.
     */
    @BindView(R.id.linearlayout_chat_container_main_container)
    LinearLayout mainContainer;

    @BindView(R.id.view_chat_menu_blurred_blackground)
    View blurredBlackground;

    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;

    @BindView(R.id.menu_fab)
    FloatingActionsMenu menu_fab;

    @BindView(R.id.actionButton_chat_menu_staff)
    FloatingActionButton actionButton_chat_menu_staff;

    @BindView(R.id.actionButton_chat_menu_users)
    FloatingActionButton actionButton_chat_menu_users;

    @BindView(R.id.actionButton_chat_menu_groups)
    FloatingActionButton actionButton_chat_menu_groups;

    @BindView(R.id.actionButton_chat_menu_conversations)
    FloatingActionButton actionButton_chat_menu_conversations;

    private IChatContainerPresenter presenter;


    public static ChatContainerFragment newInstance() {
        // The arguments bundle is empty; nothing in this class reads arguments.
        Bundle args = new Bundle();
        ChatContainerFragment fragment = new ChatContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment system attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_chat_container_v3, container, false);

        // Any exception from the setup steps is printed and swallowed, and the inflated view is
        // still returned, possibly with setup only partly done.
        try {
            ClassApplication.getInstance().logAnalyticsEvent("View_Notificaciones_Chat", null);
            // Binding must come before every later step, since they all use the bound views.
            unbinder = ButterKnife.bind(this, rootView);
            mFragmentManager = getChildFragmentManager();
            // The overlay starts fully transparent (alpha 0 of 255) to match the collapsed menu.
            frame_layout.getBackground().setAlpha(0);
            floatinButtonConfiguration();
            changeFragment(ChatViewType.Talks);
            // The presenter is created before listener() registers clicks, because onClick calls
            // the presenter without a null check.
            initializePresenter();
            setTextFloatingButton();
            customColorMenuFloatingButton();
            listener();
        } catch (Exception e) {

            e.printStackTrace();

        }

        return rootView;
    }

    private void floatinButtonConfiguration() {
        // Both flags default to true, so a missing key keeps its button visible; this method only
        // hides buttons and never shows one again.
        SharedPreferences prefsInfoChatPermission = ClassApplication.getContext().getSharedPreferences("INFO_CHAT_PERMISSION", Context.MODE_PRIVATE);
        boolean chatSocios = prefsInfoChatPermission.getBoolean("CHAT_SOCIOS",true);
        boolean chatEmpleadosSocios = prefsInfoChatPermission.getBoolean("CHAT_EMPLEADOS_SOCIOS",true);
        if (chatSocios == false){
            actionButton_chat_menu_users.setVisibility(View.GONE);

        }
        if (chatEmpleadosSocios == false){
            actionButton_chat_menu_staff.setVisibility(View.GONE);
        }
    }


    /**
     * Shows one fragment per ChatViewType and reuses it by tag. For example, a first call with
     * Talks finds nothing, so a UserChatHistoryFragment is added under its tag. A later Member
     * call detaches it and adds a Member ChatUserListFragment. A further Talks call detaches that
     * one and reattaches the same history instance it finds by tag.
     */
    @Override
    public void changeFragment(ChatViewType chatViewType) {

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The fragment now in the container is detached rather than removed, so the manager keeps
        // it and can return it by tag later.
        Fragment currentFragment = mFragmentManager.findFragmentById(R.id.linearlayout_chat_container_main_container);

        if (currentFragment != null)
            transaction.detach(currentFragment);

        String fragmentTag = getTagByType(chatViewType);
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);

        // A new instance is built only when the manager holds no fragment under this type's tag.
        if (fragment == null) {
            switch (chatViewType) {
                case Member:
                    chatViewType = ChatViewType.Member;
                    fragment = ChatUserListFragment.newInstance(chatViewType);
                    break;
                case Staff:
                    chatViewType = ChatViewType.Staff;
                    fragment = ChatUserListFragment.newInstance(chatViewType);
                    break;
                case Group:
                    chatViewType = ChatViewType.Group;
                    fragment = ChatUserListFragment.newInstance(chatViewType);
                    break;
                case Talks:
                    fragment = UserChatHistoryFragment.newInstance();
                    break;
            }
            transaction.add(R.id.linearlayout_chat_container_main_container, fragment, fragmentTag);
        } else {
            transaction.attach(fragment);
        }


        transaction.commit();
        // Runs the commit synchronously, so the swap is finished before this returns and the next
        // changeFragment sees the new current fragment.
        mFragmentManager.executePendingTransactions();
    }

    @Override
    public void listener() {
        actionButton_chat_menu_staff.setOnClickListener(this);
        actionButton_chat_menu_users.setOnClickListener(this);
        actionButton_chat_menu_groups.setOnClickListener(this);
        actionButton_chat_menu_conversations.setOnClickListener(this);
        menu_fab.setOnFloatingActionsMenuUpdateListener(this);
    }

    @Override
    public void closeFloatingButton() {
        // Closes the menu without animating it.
        menu_fab.collapseImmediately();
    }

    @Override
    public void customColorMenuFloatingButton() {
        setBackgroundStateActionButton(actionButton_chat_menu_staff);
        setBackgroundStateActionButton(actionButton_chat_menu_users);
        setBackgroundStateActionButton(actionButton_chat_menu_groups);
        setBackgroundStateActionButton(actionButton_chat_menu_conversations);

    }


    /**
     * Maps each type to a fixed tag, which changeFragment uses as the key for finding an earlier
     * instance, so the tags must stay distinct and unchanged. The empty default is never returned,
     * since all four values have a case.
     */
    public String getTagByType(ChatViewType chatViewType) {

        String fragmentTag = "";
        switch (chatViewType) {
            case Member:
                fragmentTag = "Member_Fragment";
                break;
            case Staff:
                fragmentTag = "Staff_Fragment";
                break;
            case Group:
                fragmentTag = "Group_Fragment";
                break;
            case Talks:
                fragmentTag = "Covnersation_Fragment";
                break;

        }

        return fragmentTag;
    }

    private void initializePresenter() {
        // getActivity() is non-null while onCreateView runs, which is the only place this is
        // called.
        ChatDataSource chatDataSource = new ChatPreferences(this.getActivity().getApplicationContext());
        this.presenter = new ChatContainerPresenter(this, chatDataSource);
    }

    @Override
    public void onTabChange() {
        if (presenter != null) {
            presenter.onTabChange();
        }
    }

    @Override
    public void onClick(View view) {
        // Forwards only the clicked view's id; the presenter decides which screen it stands for.
        presenter.onClickListener(view.getId());
    }

    @Override
    public void onMenuExpanded() {
        // Alpha 240 of 255 makes the overlay background nearly opaque behind the expanded menu.
        frame_layout.getBackground().setAlpha(240);


    }

    @Override
    public void onMenuCollapsed() {
        frame_layout.getBackground().setAlpha(0);
    }

    @Override
    public void setBackgroundStateActionButton(FloatingActionButton actionButton) {
        // Only the pressed-state color is changed, and all four buttons get the same color
        // resource.
        actionButton.setColorPressedResId(R.color.f_Cabecera_tg);

    }


    @Override
    public void setTextFloatingButton() {
        // Titles are upper-cased with the device's default locale.
        actionButton_chat_menu_staff.setTitle(getResources().getString(R.string.chat_menu_button_staff).toUpperCase());
        actionButton_chat_menu_users.setTitle(getResources().getString(R.string.chat_menu_button_users).toUpperCase());
        actionButton_chat_menu_groups.setTitle(getResources().getString(R.string.chat_menu_button_groups).toUpperCase());
        actionButton_chat_menu_conversations.setTitle(getResources().getString(R.string.chat_menu_button_chats).toUpperCase());

    }

    @Override
    public void onDestroyView() {
        // The order matters here: the menu is collapsed and the presenter detached while menu_fab
        // is still bound, and unbind then nulls the view fields.
        closeFloatingButton();
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // After detaching, this clears the support Fragment's private mChildFragmentManager
            // field through reflection. If the field is missing or inaccessible, the error is
            // rethrown unchecked, so it fails loudly rather than silently.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}
