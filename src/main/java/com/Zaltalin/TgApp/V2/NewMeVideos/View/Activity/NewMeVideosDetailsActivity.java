/*
 * Lists the video items passed in by start(). onCreate reads the list from the intent and hands it
 * to a NewMeVideosDetailsPresenterImpl that holds this activity and calls back through
 * INewMeVideosDetails to bind views, build the toolbar and fill the list. A tap in the list sends
 * only the row position back to the presenter. The interface then offers three outcomes: open
 * NewMeVideoPlayerActivity for an item, open a streaming URL in an external browser, or show a
 * dialog whose accept button opens a subscription URL. Views are bound in initComponents, so it
 * has to come before setToolbar and loadData.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.DividerItemDecoration;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType4;
import com.Zaltalin.TgApp.V2.Common.Utils.ExternalBrowser.OpenBrowser;
import com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView.RecyclerViewOnItemClickListener;
import com.Zaltalin.TgApp.V2.NewMeVideos.Adapter.NewMeVideosDetailsAdapter;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;
import com.Zaltalin.TgApp.V2.NewMeVideos.Presenter.INewMeVideosDetailsPresenter;
import com.Zaltalin.TgApp.V2.NewMeVideos.Presenter.NewMeVideosDetailsPresenterImpl;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

public class NewMeVideosDetailsActivity extends TgBaseActivity implements INewMeVideosDetails {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Starts as an empty list but is replaced by whatever the extras hold. getParcelableArrayList
     * returns null when the key is absent.
     */
    ArrayList<NewMeVideosDetails> itemsNewMeVideosDetails = new ArrayList<>();
    private INewMeVideosDetailsPresenter presenter;

    /**
     * The key ITEMS_NEWMEVIDEOS_DETAILS is shared with onCreate. Renaming it on only one side
     * leaves onCreate reading null.
     */
    public static void start(Context context, ArrayList<NewMeVideosDetails> itemsNewMeVideosDetails) {
        Intent starter = new Intent(context, NewMeVideosDetailsActivity.class);
        starter.putExtra("ITEMS_NEWMEVIDEOS_DETAILS", itemsNewMeVideosDetails);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mindfulness_details);
        ClassApplication.getInstance().logAnalyticsEvent("View_Virtuales_Items", null);
        Bundle extras = getIntent().getExtras();

        // Without extras, the initial empty list is passed on. With extras, the stored list, or
        // null, is passed instead.
        if (extras != null) {
            itemsNewMeVideosDetails = extras.getParcelableArrayList("ITEMS_NEWMEVIDEOS_DETAILS");
        }

        presenter = new NewMeVideosDetailsPresenterImpl(this);
        presenter.onCreate(itemsNewMeVideosDetails);
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this, this);
    }

    /**
     * Needs toolbar bound by initComponents, since findViewById is called on it. The setup matches
     * the other screens: custom uppercase title, empty built-in toolbar title and an up arrow.
     */
    @Override
    public void setToolbar() {
        final TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(ClassApplication.getContext().getString(R.string.txt_virtuales).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showDialogSubscription(String url) {
        // The dialog texts come from fixed resources, and only url varies between calls. Accept
        // opens url in an external browser through OpenBrowser, and cancel does nothing here.
        DialogFragmentQuestionType4 dialog = DialogFragmentQuestionType4.newInstance(getString(R.string.txt_content_premium),
                getString(R.string.txt_content_premium_subscription_message),
                new DialogFragmentQuestionType4.OnDialogType4Listener() {
                    @Override
                    public void onClickAccept() {
                        OpenBrowser.loadBrowser(NewMeVideosDetailsActivity.this, url);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
        // The tag identifies this dialog in the support fragment manager.
        dialog.show(getSupportFragmentManager(), "DIALOG QUESTION SUBSCRIPTION");

    }

    @Override
    public void loadData(ArrayList<NewMeVideosDetails> itemsNewMeVideosDetails) {
        // Builds a vertical list. The listener passes only the row position, so mapping that
        // position back to an item is left to the presenter, which received the same list.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        recycler_view.setAdapter(new NewMeVideosDetailsAdapter(this, itemsNewMeVideosDetails, new RecyclerViewOnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                presenter.onClick(position);
            }
        }));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recycler_view.getContext());
        // addItemDecoration appends, so each call to loadData adds one more divider decoration on
        // top of any added before.
        recycler_view.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void navegateToNewMeVideoPlayer(NewMeVideosDetails itemDetails) {
        NewMeVideoPlayerActivity.start(this, itemDetails);
        // The slide animation is set right after starting the next screen, which is when
        // overridePendingTransition takes effect.
        this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void navegateToNewMeVideoPlayerStreaming(String urlStreaming) {
        // Opens the streaming URL outside the app through OpenBrowser instead of in
        // NewMeVideoPlayerActivity.
        OpenBrowser.loadBrowser(this, urlStreaming);
        this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in setToolbar. It finishes the screen, and returning
        // true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before super.onDestroy. It is dereferenced without a check,
        // so onCreate must have run.
        presenter.onDestroy();
        super.onDestroy();
    }
}
