/*
 * Lets the user pick either one member (single-selection mode) or several, by typing a search or
 * by reading a card, and then passes them to the next step. The activity holds no selection state
 * of its own. Every click, text change and adapter callback goes to the presenter. The presenter
 * answers through the ISelectMembersView methods: it fills the two adapters, toggles the loading
 * overlay and chooses which of the three content panes is visible. The SINGLE_SELECTION extra sets
 * the title, decides whether the Next button exists, and picks the following screen:
 * SetupInterviewActivity for one member, SelectRoutineActivity for a list.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Adapter.SearchedMembersAdapter;
import com.Zaltalin.TgApp.V2.Staff.Training.Adapter.SelectedMembersAdapter;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.ISelectMembersPresenter;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.SelectMembersPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISelectMembersView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the callback target of both list adapters, so all user
 * input passes through this object before it reaches the presenter.
 */
public class SelectMembersActivity extends TgBaseActivity implements ISelectMembersView,
        SearchedMembersAdapter.ICallback, SelectedMembersAdapter.ICallback {

    /**
     * Intent extra keys. SINGLE_SELECTION picks the mode and counts as false when absent. EXIT
     * makes a newly created instance close at once.
     */
    private static final String SINGLE_SELECTION_EXTRA = "SINGLE_SELECTION";
    private static final String EXIT_EXTRA = "EXIT";

    /**
     * Opens a new instance in the given mode without clearing anything from the task.
     */
    public static void start(Context context, boolean singleSelection) {
        Intent intent = new Intent(context, SelectMembersActivity.class);
        intent.putExtra(SINGLE_SELECTION_EXTRA, singleSelection);
        context.startActivity(intent);
    }

    /**
     * Like start, but adds FLAG_ACTIVITY_CLEAR_TOP, so when an instance is already in the task
     * every activity above it is finished. SelectRoutineActivity calls this with false and
     * SetupGenerationActivity with true to return to member selection.
     */
    public static void restart(Context context, boolean singleSelection) {
        Intent intent = new Intent(context, SelectMembersActivity.class);
        intent.putExtra(SINGLE_SELECTION_EXTRA, singleSelection);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Unwinds the flow down to this screen and then closes it. CLEAR_TOP removes the activities
     * above it, and the EXIT extra makes onCreate finish. Only onCreate reads EXIT, so this
     * depends on the instance being recreated for the new intent.
     */
    public static void exit(Context context) {
        Intent intent = new Intent(context, SelectMembersActivity.class);
        intent.putExtra(EXIT_EXTRA, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.container_loading)
    View container_loading;
    @BindView(R.id.container_search)
    View container_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    View iv_search;
    @BindView(R.id.iv_rfid)
    View iv_rfid;
    @BindView(R.id.container_rfid)
    View container_rfid;
    @BindView(R.id.rv_selected_members)
    RecyclerView rv_selected_members;
    @BindView(R.id.rv_searched_members)
    RecyclerView rv_searched_members;
    @BindView(R.id.button_next)
    Button button_next;

    /**
     * Assigned at the end of onCreate. It stays null when the EXIT path returns early, which is
     * why onResume and onDestroy check it.
     */
    private ISelectMembersPresenter presenter;
    private SearchedMembersAdapter searchedMembersAdapter;
    private SelectedMembersAdapter selectedMembersAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so that an exit request never inflates the layout, binds
        // views or builds a presenter.
        if (getIntent().getBooleanExtra(EXIT_EXTRA, false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_select_members);
        ButterKnife.bind(this, this);

        // A missing extra means multi-selection. For example, start(ctx, true) shows the
        // generation title and hides Next, while false shows the assign title and a visible Next
        // button.
        boolean singleSelection = getIntent().getBooleanExtra(SINGLE_SELECTION_EXTRA, false);
        tv_toolbar_title.setText(singleSelection ? R.string.staff_training_generation_title : R.string.staff_training_assign_title);
        // Blanks the toolbar's own title so that only the custom tv_toolbar_title text is shown.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        button_next.setVisibility(singleSelection ? View.GONE : View.VISIBLE);

        searchedMembersAdapter = new SearchedMembersAdapter(this, this);
        rv_searched_members.setLayoutManager(new LinearLayoutManager(this));
        rv_searched_members.setAdapter(searchedMembersAdapter);
        selectedMembersAdapter = new SelectedMembersAdapter(this, this);
        rv_selected_members.setLayoutManager(new LinearLayoutManager(this));
        rv_selected_members.setAdapter(selectedMembersAdapter);

        // Only afterTextChanged does anything. Each edit sends the whole current text to the
        // presenter, not just the changed characters.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing triggers a search only while the search panel is expanded.
                if (isExpandedSearch()) {
                    presenter.onSearchMembers(s.toString());
                }
            }
        });

        // Built last, after every view and adapter that the view methods touch is ready, so
        // callbacks made from presenter.onCreate find them set up.
        presenter = new SelectMembersPresenterImpl(this, this);
        presenter.onCreate(singleSelection);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_search)
    public void onSearchClick() {
        presenter.onSearchClick();
    }

    @OnClick(R.id.iv_search_cancel)
    public void onSearchCancelClick() {
        presenter.onSearchCancelClick();
    }

    @OnClick(R.id.iv_rfid)
    public void onRFIDClick() {
        presenter.onRFIDClick();
    }

    @OnClick(R.id.button_next)
    public void onNextClick() {
        presenter.onSelectMembersClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes to the same presenter call as the hardware back button, so the
        // presenter alone decides what going back means.
        if (item.getItemId() == android.R.id.home) {
            presenter.onBackClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system never finishes the activity on back. It closes
        // through navigateToFinish or an EXIT launch.
        presenter.onBackClick();
    }

    @Override
    public void onSearchedMemberClick(Member member) {
        presenter.onSearchedMemberClick(member);
    }

    @Override
    public void onDeselectMemberClick(Member member) {
        presenter.onDeselectMemberClick(member);
    }

    @Override
    public void setSelectedMembers(@NonNull List<Member> members) {
        selectedMembersAdapter.updateList(members);
    }

    @Override
    public void setSearchedMembers(@NonNull List<Member> members) {
        searchedMembersAdapter.updateList(members);
    }

    /**
     * Whether search is open is recorded only in the container's visibility, with no separate
     * flag. The text watcher reads it as well.
     */
    @Override
    public boolean isExpandedSearch() {
        return container_search.getVisibility() == View.VISIBLE;
    }

    /**
     * RFID mode is likewise read from container_rfid's visibility, which showRFIDContent sets and
     * the other two show*Content methods clear.
     */
    @Override
    public boolean isShownRFID() {
        return container_rfid.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showLoading() {
        container_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        container_loading.setVisibility(View.GONE);
    }

    @Override
    public void expandSearch() {
        container_search.setVisibility(View.VISIBLE);
        et_search.requestFocus();
    }

    @Override
    public void collapseSearch() {
        // Order matters here: the container is hidden before the text is cleared. The change event
        // that setText("") fires then fails the isExpandedSearch check, so no search runs for an
        // empty string.
        container_search.setVisibility(View.GONE);
        et_search.setText("");
    }

    @Override
    public void showEnableNFCMsg() {
        Toast.makeText(this, R.string.staff_training_enable_nfc, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOptionRFID(boolean isNFCAvailable) {
        iv_rfid.setVisibility(isNFCAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOptionSearch(boolean isSearchAvailable) {
        iv_search.setVisibility(isSearchAvailable ? View.VISIBLE : View.GONE);
    }

    /**
     * Each of the three show*Content methods leaves exactly one of the selected list, the searched
     * list and the RFID container visible. The search bar and the loading overlay are toggled
     * separately.
     */
    @Override
    public void showSelectedContent() {
        rv_selected_members.setVisibility(View.VISIBLE);
        rv_searched_members.setVisibility(View.GONE);
        container_rfid.setVisibility(View.GONE);
    }

    @Override
    public void showSearchedContent() {
        rv_selected_members.setVisibility(View.GONE);
        rv_searched_members.setVisibility(View.VISIBLE);
        container_rfid.setVisibility(View.GONE);
    }

    @Override
    public void showRFIDContent() {
        rv_selected_members.setVisibility(View.GONE);
        rv_searched_members.setVisibility(View.GONE);
        container_rfid.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCardNoMemberErrorMsg() {
        Toast.makeText(this, R.string.staff_training_card_no_member, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGetMemberWithCardErrorMsg() {
        Toast.makeText(this, R.string.staff_training_get_member_card_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSearchErrorMsg() {
        Toast.makeText(this, R.string.staff_training_search_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoIdentificationMethodError() {
        Toast.makeText(this, R.string.staff_training_no_identification_method, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoSelectMemberErrorMsg() {
        Toast.makeText(this, R.string.staff_training_no_selected_member, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showQueryingCardMemberMsg() {
        Toast.makeText(this, R.string.staff_training_querying_card, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNFCErrorMsg() {
        Toast.makeText(this, R.string.staff_training_nfc_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Single mode carries one Member to SetupInterviewActivity. This activity stays on the back
     * stack, which lets restart return to it later.
     */
    @Override
    public void navigateToNextStepSingleMode(Member member) {
        SetupInterviewActivity.start(this, member);
    }

    @Override
    public void navigateToNextStepMultipleMode(ArrayList<Member> selectedMembers) {
        // Needs an ArrayList because SelectRoutineActivity receives it as a parcelable list extra.
        SelectRoutineActivity.start(this, selectedMembers);
    }

    @Override
    public void navigateToFinish() {
        finish();
    }

    @Override
    public void navigateToSettingsNFC() {
        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }
}
