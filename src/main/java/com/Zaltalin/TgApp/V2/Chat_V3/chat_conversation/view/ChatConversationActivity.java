/*
 * Android screen for a single conversation that implements the view interface the presenter
 * drives. onCreate binds the views and sets up the toolbar, fonts, the bottom-up message list and
 * the input listener. onResume builds a new presenter and interactor and initializes them with the
 * user passed in the intent. The presenter then calls back into the view methods to fill the
 * header, list and status. Input events, date headers and load-more requests are forwarded to the
 * presenter or answered here. onDestroy unbinds the views and then destroys the presenter.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.interactor.ChatConversationInteractor;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.presenter.ChatConversationPresenter;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.presenter.ChatStatusHeaderPresentation;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.presenter.IChatConversationPresenter;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view.adapter.ConversationAdapter;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_conversation.view.adapter.RecyclerScrollMoreListener;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatPreferences;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.IChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;
import com.Zaltalin.TgApp.V2.Chat_V3.common.InputMessage;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class ChatConversationActivity extends TgBaseActivity implements IChatConversationView, InputMessage.InputListener, DateFormatter.Formatter, ConversationAdapter.OnLoadMoreListener {

    /**
     * The bound view fields are filled by ButterKnife.bind in onCreate and nulled by unbind in
     * onDestroy, so they are usable only between those two calls.
     */
    @BindView(R.id.coordinatorlayout_chat_conversation_root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.circleimageview_chat_conversation_user_avatar)
    CircleImageView userAvatarCircleImageView;
    @BindView(R.id.textview_chat_conversation_user_name)
    TextView userNameTextView;
    @BindView(R.id.textview_chat_conversation_state)
    TextView chatStatusTextView;
    @BindView(R.id.recyclerview_chat_conversation_message_list)
    RecyclerView messageListRecyclerView;
    @BindView(R.id.inputmessage_chat_conversation)
    InputMessage inputMessage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relativelayout_chat_conversation_progressbar_container)
    RelativeLayout progressBarContainer;
    /**
     * Passed to the interactor when the presenter is built.
     */
    @BindArray(R.array.chat_colors)
    int[] chatColors;

    private ConversationAdapter messagesConversationAdapter;
    private Unbinder unbinder;
    /**
     * Replaced by a new instance on every onResume.
     */
    private IChatConversationPresenter presenter;
    /**
     * Starts true and is set false by stopToPaginate. Nothing in this class sets it back, even
     * when onResume builds a new presenter.
     */
    private boolean hasMoreDataAvailable = true;

    /***********************************************************************************************
     * Eventos del Ciclo de vida
     * *********************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_conversation_v3);
        // Must come first, because the following setup calls use the bound fields.
        unbinder = ButterKnife.bind(this);
        // Submit, composing, stop-composing and focus-loss events are forwarded to the presenter
        // by the callbacks below.
        inputMessage.setInputListener(this);
        setupToolbar();
        setupFontsInCustomizableWidgets();
        setupMessageList();
        // Cancels the notification posted with id 0.
        removeChatPushNotification();
        Log.i("ViniendoPush", "OnCreate");
    }

    @Override
    protected void onResume() {
        // Each resume creates a fresh presenter, whose initialize clears the list and loads the
        // history again.
        initializePresenter();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The views are released before the presenter is destroyed. destroy then drops the
        // presenter's view reference, so later callbacks do not reach the unbound fields.
        unbinder.unbind();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /***********************************************************************************************
     * Eventos de la vista
     * *********************************************************************************************/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's up arrow finishes the screen with the same slide transition used for the
        // back button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public XmppChatUser getXmppChatUser() {
        // Reads the conversation partner from the "CHAT_WITH" parcelable extra. It is called on
        // every resume.
        return (XmppChatUser) getIntent().getExtras().getParcelable("CHAT_WITH");
    }

    @Override
    public void setupToolbar() {
        // The title is shown in a custom TextView inside the toolbar, and the built-in title is
        // blanked so only the custom one appears.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_chat_conversacion).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setupFontsInCustomizableWidgets() {
        searchAllCustomizableWidgetElements(rootLayout);
    }

    /**
     * Vuelve de abajo hacia arriba
     */
    @Override
    public void setupMessageList() {
        // Turning off change animations makes item updates redraw in place instead of
        // cross-fading.
        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // reverseLayout puts adapter position 0 at the bottom, so the list fills from the bottom
        // up.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        messageListRecyclerView.setItemAnimator(itemAnimator);
        messageListRecyclerView.setLayoutManager(layoutManager);
        messagesConversationAdapter = new ConversationAdapter();
        messagesConversationAdapter.setDateHeadersFormatter(this);
        messagesConversationAdapter.setLayoutManager(layoutManager);
        messagesConversationAdapter.setOnLoadMoreListeneR(this);
        // The scroll listener asks the adapter for more items near the edge, and the adapter
        // answers through onLoadMore.
        messageListRecyclerView.addOnScrollListener(new RecyclerScrollMoreListener(layoutManager, messagesConversationAdapter));
        messageListRecyclerView.setAdapter(messagesConversationAdapter);
    }

    @Override
    public void loadMessageList(List<IChatMessage> chatMessageList) {
        messagesConversationAdapter.addToEnd(chatMessageList, false);
    }

    @Override
    public void setUserAvatarCircleImageView(String avatarUrl) {
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        // Volley first calls onResponse at once, with isImmediate true and a null bitmap unless
        // the image is cached, and calls it again when the load finishes. On an error the
        // placeholder image is set.
        imageLoader.get(avatarUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                userAvatarCircleImageView.setImageBitmap(response.getBitmap());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                userAvatarCircleImageView.setImageResource(R.drawable.nofotousuario);
            }
        });
    }

    @Override
    public void setUserName(String name) {
        userNameTextView.setText(name);
    }

    @Override
    public void setChatStatus(String chatStatus) {
        chatStatusTextView.setText(chatStatus);
    }

    @Override
    public void addNewIncomingMessage(IChatMessage chatMessage) {
        // Used both for received messages and for the local copy of a message just sent.
        messagesConversationAdapter.addToStart(chatMessage, true);
    }

    @Override
    public void showProgressBar() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void stopToPaginate() {
        // Once set, onLoadMore no longer asks the presenter for pages.
        hasMoreDataAvailable = false;
    }

    @Override
    public void enableTextWriter() {
        inputMessage.activate();
    }

    @Override
    public void disableTextWriter() {
        inputMessage.deactivate();
    }

    @Override
    public void clearMessagesFromUI() {
        messagesConversationAdapter.clearMessages();
    }

    @Override
    public boolean onSubmit(CharSequence input) {
        // Returns true after handing the text to the presenter.
        presenter.onSubmitMessage(input.toString());
        return true;
    }

    @Override
    public void onComposing() {
        presenter.onTyping();
    }

    @Override
    public void onStopComposing() {
        presenter.stopTyping();
    }

    @Override
    public void onLoseFocus() {
        // Losing focus ends the typing status, just as a pause in typing does.
        presenter.stopTyping();
    }

    @Override
    public String format(Date date) {
        // A date from today shows the today text and one from yesterday the yesterday text.
        // Anything older, such as two days ago, is formatted with the day-month-year template.
        if (DateFormatter.isToday(date)) {
            return getString(R.string.today);
        } else if (DateFormatter.isYesterday(date)) {
            return getString(R.string.yesterday);
        } else {
            return DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR);
        }
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // Scroll triggers are ignored after the presenter has reported that no more history
        // exists.
        if (hasMoreDataAvailable) {
            presenter.loadMoreMessages();
        }
    }

    private void initializePresenter() {
        // Built with this activity as Context so that it can read the status strings.
        ChatStatusHeaderPresentation chatStatusHeaderPresentation = new ChatStatusHeaderPresentation(this);
        presenter = new ChatConversationPresenter(this,
                new ChatConversationInteractor(new ChatPreferences(getApplicationContext()), chatColors),
                chatStatusHeaderPresentation);
        presenter.initialize(getXmppChatUser());
    }

    /***********************************************************************************************
     * Propios
     * *********************************************************************************************/

    private TextView searchAllCustomizableWidgetElements(ViewGroup viewGroup) {
        // Walks the view tree depth-first. Button and EditText are TextView subclasses, so every
        // text widget gets the font, and nested ViewGroups are searched recursively.
        TextView searchedTextViewElement = null;
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View currentIteratedView = viewGroup.getChildAt(index);
            if (currentIteratedView instanceof Button || currentIteratedView instanceof EditText || currentIteratedView instanceof TextView) {
                Funciones.setFont(getApplicationContext(), (TextView) currentIteratedView);
            } else if (currentIteratedView instanceof ViewGroup) {
                searchedTextViewElement = searchAllCustomizableWidgetElements((ViewGroup) currentIteratedView);
                if (searchedTextViewElement != null) {
                    break;
                }
            }
        }
        return searchedTextViewElement;
    }

    private void removeChatPushNotification() {
        // Removes the chat push notification with id 0 when the conversation opens.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(0);
    }
}
