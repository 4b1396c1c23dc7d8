/*
 * Builds the chat screen: a ViewPager of pages with an icon-only tab strip, a loading overlay and
 * a presenter that handles push notifications passed in the fragment arguments. onCreateView binds
 * the views, fills the pager, creates the presenter and only then reads the push arguments,
 * because that step calls the presenter. The pages depend on the chat permission string: "true"
 * gives a chat page and a notifications page, anything else only the notifications page. Tab
 * selection moves the pager and recolors the tab icons; the presenter calls back through IChatView
 * to navigate, switch pages or show loading.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view.ChatConversationActivity;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.IUserChatInteractor;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.interactor.UserChatInteractor;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.presenter.ChatPresenter;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.presenter.IChatPresenter;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view.NotificationFragment;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment implements IChatView,TabLayout.OnTabSelectedListener{


    @BindView(R.id.viewpager_chat)
    ViewPager viewpager_chat;

    @BindView(R.id.relativelayout_chat_progressbar_container)
    RelativeLayout progressContainer;

    @BindView(R.id.customtablayout_chat) CustomTabLayout customtablayout_chat;

    private ChatSectionsPagerAdapter pagerAdapter;
    private IChatPresenter presenter;
    private Unbinder unbinder;

    /**
     * Codes compared with the "PUSH_TYPE" argument; any other value, including the 0 that
     * Bundle.getInt returns for a missing key, is handled like the generic type.
     */
    private int pushTypeChat = 2;
    private int pushTypeGeneric = 1;

    public ChatFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat_v3, container, false);
        initializeWidgets(rootView);
        setupTabs();
        initializePresenter();
        checkIncomingPushNotification();
        return rootView;
    }

    @Override
    public void initializeWidgets(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    /**
     * The adapter is filled before setAdapter, and setupWithViewPager makes one tab per page, so
     * setTabIcon has to run after it to find those tabs; the selection listener is added last.
     */
    public void setupTabs() {
        pagerAdapter = new ChatSectionsPagerAdapter(getChildFragmentManager());
        addFragment(pagerAdapter);
        viewpager_chat.setAdapter(pagerAdapter);
        customtablayout_chat.setupWithViewPager(viewpager_chat);
        setTabIcon();
        customtablayout_chat.addOnTabSelectedListener(this);
    }

    /**
     * The order of pages sets the tab indexes that setTabIcon relies on: with permission, index 0
     * is chat and 1 is notifications; without it, index 0 is notifications. Titles are empty
     * because the tabs show only icons.
     */
    public void addFragment(ChatSectionsPagerAdapter pagerAdapter){
        if (getPermissionChat().equals("true")){
            android.support.v4.app.Fragment fragmentChat = com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view.ChatContainerFragment.newInstance();
            pagerAdapter.addFragment(fragmentChat, "");
            android.support.v4.app.Fragment fragmentNotification = NotificationFragment.newInstance();
            pagerAdapter.addFragment(fragmentNotification, "");
        }else{
            android.support.v4.app.Fragment fragmentNotification = NotificationFragment.newInstance();
            pagerAdapter.addFragment(fragmentNotification, "");
        }
    }

    /**
     * The first tab is tinted dark gray as the selected one and the second gray. Any exception,
     * such as getTabAt returning null, is printed and leaves the tabs without icons or tint.
     */
    public void setTabIcon(){
        try{
            int dark_gray = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
            int gray = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

            Drawable tabChatDrawable = ContextCompat.getDrawable(getContext(),R.drawable.icon_conversaciones_tab);
            Drawable tabNotificationDrawable = ContextCompat.getDrawable(getContext(),R.drawable.icon_not_tab);

            if(getPermissionChat().equals("true")){
                customtablayout_chat.getTabAt(0).setIcon(tabChatDrawable);
                customtablayout_chat.getTabAt(1).setIcon(tabNotificationDrawable);
                tabChatDrawable.setColorFilter(dark_gray, PorterDuff.Mode.SRC_ATOP);
                tabNotificationDrawable.setColorFilter(gray, PorterDuff.Mode.SRC_ATOP);
            }else{
                customtablayout_chat.getTabAt(0).setIcon(tabNotificationDrawable);
                tabNotificationDrawable.setColorFilter(dark_gray, PorterDuff.Mode.SRC_ATOP);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void checkIncomingPushNotification() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int pushType = bundle.getInt("PUSH_TYPE");
            if (pushType == pushTypeGeneric) {
                presenter.onGenericPushNotificationReceived();
            } else if (pushType == pushTypeChat) {
                String opponentJid = bundle.getString("CHAT_OPONENT_ID");
                presenter.onChatPushNotificationReceived(opponentJid);
            } else {
                presenter.onGenericPushNotificationReceived();
            }
        }
    }

    @Override
    public void navigateToConversationActivity(XmppChatUser xmppChatUser) {
        Intent intent = new Intent(getActivity(), ChatConversationActivity.class);
        intent.putExtra("CHAT_WITH", xmppChatUser);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void setPositionViewPager(int position) {
        viewpager_chat.setCurrentItem(position);
    }

    @Override
    public void setSelectedColorTab(TabLayout.Tab tab) {
        int dark_gray = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        tab.getIcon().setColorFilter(dark_gray, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setUnselectedColorTab(TabLayout.Tab tab) {
        int gray = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        tab.getIcon().setColorFilter(gray, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewpager_chat.setCurrentItem(tab.getPosition());
        setSelectedColorTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setUnselectedColorTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Serves pages from a list of fragments created up front; mFragments and mFragmentTitles are
     * parallel lists kept the same length by addFragment and setFragment.
     */
    public class ChatSectionsPagerAdapter extends FragmentStatePagerAdapter {
        private final List<android.support.v4.app.Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();
        /**
         * Kept only so setFragment can remove the outgoing page from the fragment manager.
         */
        private final FragmentManager fragMan;

        public ChatSectionsPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragMan = fm;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        public void addFragment(android.support.v4.app.Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }

        // Replaces the first tab's fragment and title
        public void setFragment(android.support.v4.app.Fragment fragment, String title) {
            // Needs at least one page: the old first fragment is removed from the manager, then
            // both lists are updated at index 0 so the indexes still match.
            this.fragMan.beginTransaction().remove(this.mFragments.get(0)).commit();
            this.mFragments.remove(0);
            this.mFragments.add(0, fragment);
            this.mFragmentTitles.remove(0);
            this.mFragmentTitles.add(0, title);
            // Tells the pager the data changed so it asks for pages again and shows the new first
            // fragment.
            this.notifyDataSetChanged();
            notifyDataSetChanged();
        }
    }

    private void initializePresenter() {
        // The presenter gets this fragment as its view and a fresh interactor, so it is rebuilt on
        // every onCreateView.
        IUserChatInteractor userChatInteractor = new UserChatInteractor();
        presenter = new ChatPresenter(this, userChatInteractor);
    }

    /**
     * Returns the permission as a string; the rest of this class checks it with equals("true").
     */
    public String getPermissionChat(){
        return InfoMenuPreferences.getChatPermission();
    }

    @Override
    public void onDestroyView() {
        // Unbinding releases the ButterKnife-bound view fields, so they must not be used after
        // this.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reset the support library's child fragment manager through reflection once detached
        try {
            Field childFragmentManager = android.support.v4.app.Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // Setting the field to null drops this fragment's reference to the child manager that
            // held the pager's pages.
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            // A missing field or denied access is turned into a RuntimeException and not ignored.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
