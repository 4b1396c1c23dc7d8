/*
 * Final step of the multi-member flow. It shows the members passed in, lets the user pick one
 * routine from a list that can be searched or narrowed by staff and goal filters, and asks the
 * presenter to assign it. The activity sends every input to SelectRoutinePresenterImpl and only
 * renders what comes back: member and routine rows in SelectRoutineAdapter, searched names in a
 * plain ListView, and filter options. Three panes share the screen, and each show*Content method
 * leaves exactly one of them visible. Viewing a routine's PDF goes through
 * RoutinePDFPermissionsHelper, whose grant or denial is reported back here and passed on to the
 * presenter.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Adapter.SelectRoutineAdapter;
import com.Zaltalin.TgApp.V2.Staff.Training.Common.RoutinePDFPermissionsHelper;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.ISelectRoutinePresenter;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.SelectRoutinePresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISelectRoutineView;
import com.Zaltalin.TgApp.V2.Staff.common.DoubleFilterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements the adapter callbacks and the permissions helper callbacks, so both report through
 * this activity to the presenter.
 */
public class SelectRoutineActivity extends TgBaseActivity implements ISelectRoutineView,
        SelectRoutineAdapter.ICallback, RoutinePDFPermissionsHelper.ICallback {

    /**
     * Key for the parcelable member list that start sets. onCreate substitutes an empty list when
     * the extra is missing.
     */
    private static final String MEMBERS_EXTRA = "MEMBERS";

    public static void start(Context context, ArrayList<Member> members) {
        Intent intent = new Intent(context, SelectRoutineActivity.class);
        intent.putParcelableArrayListExtra(MEMBERS_EXTRA, members);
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
    @BindView(R.id.container_filter)
    LinearLayout container_filter;
    @BindView(R.id.rv_routines)
    RecyclerView rv_routines;
    @BindView(R.id.lv_searched_routines)
    ListView lv_searched_routines;
    @BindView(R.id.button_assign)
    View button_assign;

    private ISelectRoutinePresenter presenter;
    private SelectRoutineAdapter adapter;
    /**
     * The helper needs the system's permission result, which only the activity receives, so
     * onRequestPermissionsResult hands it on.
     */
    private RoutinePDFPermissionsHelper permissionsHelper;
    /**
     * Holds the staff and goal filter widgets built inside container_filter, plus their apply
     * button. It is created once in onCreate and reused by setFilter.
     */
    private DoubleFilterUtils.StaffGoalFilter staffGoalFilter;
    /**
     * Runs parallel to the names shown in lv_searched_routines: entry i is the routine behind row
     * i. It must therefore be replaced in the same call that replaces the ListView adapter. It
     * starts empty rather than null.
     */
    private List<Routine> searchedRoutines = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_routine);
        ButterKnife.bind(this, this);

        tv_toolbar_title.setText(R.string.staff_training_assign_title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        adapter = new SelectRoutineAdapter(this, this);
        rv_routines.setLayoutManager(new LinearLayoutManager(this));
        rv_routines.setAdapter(adapter);
        permissionsHelper = new RoutinePDFPermissionsHelper(this, this);

        // The apply button sends both filters' current selections to the presenter in one call.
        // Any change of pane after applying is left to the presenter.
        staffGoalFilter = DoubleFilterUtils.setupStaffGoalFilter(this, container_filter);
        staffGoalFilter.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onApplyFilterClick(staffGoalFilter.staffFilter.getFilter(), staffGoalFilter.goalFilter.getFilter());
            }
        });

        lv_searched_routines.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Depends on searchedRoutines matching the ListView rows position for position.
                // setSearchedRoutines keeps the two in step.
                presenter.onSearchedRoutineClick(searchedRoutines.get(position));
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches only while the panel is expanded. collapseSearch hides the container
                // before clearing the text, so the clear fires no search.
                if (isExpandedSearch()) {
                    presenter.onSearchRoutines(s.toString());
                }
            }
        });

        // The presenter is created last, after the views, adapter, helper and filter exist. A
        // missing extra gives the presenter an empty member list, never null.
        presenter = new SelectRoutinePresenterImpl(this);
        List<Member> members = getIntent().getParcelableArrayListExtra(MEMBERS_EXTRA);
        presenter.onCreate(members != null ? members : new ArrayList<Member>());
    }

    @Override
    public void onDestroy() {
        // Needs no null check, unlike the member screen, because onCreate always assigns presenter
        // before it returns.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.iv_search)
    public void onSearchClick() {
        presenter.onSearchClick();
    }

    @OnClick(R.id.iv_filter)
    public void onFilterClick() {
        presenter.onFilterClick();
    }

    @OnClick(R.id.button_assign)
    public void onAssignClick() {
        presenter.onAssignRoutineClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.onBackClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; the presenter decides
        // what happens.
        presenter.onBackClick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first. The helper then works out the outcome and reports it through
        // permissionsGranted or permissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void permissionsGranted() {
        presenter.onRoutinePDFPermissionsGranted();
    }

    @Override
    public void permissionsDenied() {
        presenter.onRoutinePDFPermissionsDenied();
    }

    @Override
    public void onDeselectMemberClick(Member member) {
        presenter.onDeselectMemberClick(member);
    }

    @Override
    public void onDeleteFilterClick() {
        presenter.onDeleteFilterClick();
    }

    @Override
    public void onSelectRoutineClick(Routine routine) {
        presenter.onSelectRoutineClick(routine);
    }

    @Override
    public void onViewRoutinePDFClick(Routine routine) {
        presenter.onViewPDFRoutineClick(routine);
    }

    @Override
    public void onRoutineLongClick(Routine routine) {
        // A long press does the same as the PDF button: both ask the presenter to open the
        // routine's PDF.
        presenter.onViewPDFRoutineClick(routine);
    }

    @Override
    public boolean isLoading() {
        // Loading state is read from the overlay's visibility, with no separate flag.
        return container_loading.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isFilterOpen() {
        return container_filter.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setSelectedMembers(@NonNull List<Member> members) {
        adapter.updateSelectedMembers(members);
    }

    @Override
    public void setAvailableRoutines(@NonNull List<Routine> routines, @Nullable String header) {
        // The routines and the filter header are always updated together. A null header is passed
        // to the adapter unchanged.
        adapter.updateAvailableRoutines(routines);
        adapter.updateFilterHeader(header);
    }

    @Override
    public void setSearchedRoutines(@NonNull List<Routine> routines) {
        // Copies the list so that later changes to the caller's list can't shift the
        // row-to-routine mapping. For example, routines [A, B] give rows [A.description,
        // B.description], and tapping row 1 sends B to the presenter.
        searchedRoutines = new ArrayList<>(routines);
        List<String> names = new ArrayList<>();
        for (Routine routine : routines) {
            names.add(routine.description);
        }
        // Sets a new ArrayAdapter on every call instead of updating the old one.
        lv_searched_routines.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void setSelectedRoutine(@Nullable Routine routine) {
        adapter.updateSelectedRoutine(routine);
    }

    @Override
    public void setFilter(SparseArray<String> staffOptions, Set<String> staffTopOptions, Set<Integer> staffFilter, SparseArray<String> goalOptions, Set<Integer> goalFilter) {
        // Each filter gets its options before its current selection. Only the staff filter also
        // takes a set of top options.
        staffGoalFilter.staffFilter.setFilterOptions(staffOptions, staffTopOptions);
        staffGoalFilter.staffFilter.setFilter(staffFilter);
        staffGoalFilter.goalFilter.setFilterOptions(goalOptions);
        staffGoalFilter.goalFilter.setFilter(goalFilter);
    }

    @Override
    public boolean isExpandedSearch() {
        return container_search.getVisibility() == View.VISIBLE;
    }

    @Override
    public void expandSearch() {
        container_search.setVisibility(View.VISIBLE);
        et_search.requestFocus();
    }

    @Override
    public void collapseSearch() {
        container_search.setVisibility(View.GONE);
        et_search.setText("");
    }

    @Override
    public void showMainContent() {
        rv_routines.setVisibility(View.VISIBLE);
        // Only the main pane shows the assign button. The search and filter panes hide it, so
        // assignment can only start from the routine list.
        button_assign.setVisibility(View.VISIBLE);
        lv_searched_routines.setVisibility(View.GONE);
        container_filter.setVisibility(View.GONE);
    }

    @Override
    public void showSearchedContent() {
        rv_routines.setVisibility(View.GONE);
        button_assign.setVisibility(View.GONE);
        lv_searched_routines.setVisibility(View.VISIBLE);
        container_filter.setVisibility(View.GONE);
    }

    @Override
    public void showFilterContent() {
        rv_routines.setVisibility(View.GONE);
        button_assign.setVisibility(View.GONE);
        lv_searched_routines.setVisibility(View.GONE);
        container_filter.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToSelectedRoutine() {
        // The position comes from the adapter, which owns the row layout of the RecyclerView.
        rv_routines.scrollToPosition(adapter.getSelectedRoutineIndex());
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
    public void showNoSelectedRoutineError() {
        Toast.makeText(this, R.string.staff_training_no_selected_routine, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAssignRoutineError() {
        Toast.makeText(this, R.string.staff_training_assign_routine_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSearchErrorMsg() {
        Toast.makeText(this, R.string.staff_training_search_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToFinish() {
        finish();
    }

    @Override
    public void navigateToAssignSuccess(@Nullable String routineName) {
        AssignSuccessActivity.start(this, routineName);
    }

    @Override
    public void navigateToRestart() {
        // Returns to member selection in multi mode. CLEAR_TOP finishes this screen and everything
        // else above the existing member screen.
        SelectMembersActivity.restart(this, false);
    }

    @Override
    public void showGetRoutinesError() {
        Toast.makeText(this, R.string.staff_training_get_routines_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToViewPDF(Uri routineUri) {
        // Opens the PDF in any installed viewer. The read grant lets that app open the Uri. When
        // no app handles application/pdf, the ActivityNotFoundException becomes a toast instead of
        // a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(routineUri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.staff_training_no_pdf_viewer, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void askRoutinePDFPermissions() {
        // The helper makes the request, and its answer arrives later through
        // onRequestPermissionsResult.
        permissionsHelper.askPermissions();
    }

    @Override
    public void showGetPDFPermissionsError() {
        Toast.makeText(this, R.string.staff_training_pdf_permissions_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGetPDFStorageError() {
        Toast.makeText(this, R.string.staff_training_pdf_storage_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGetPDFNetworkError() {
        Toast.makeText(this, R.string.staff_training_pdf_network_error, Toast.LENGTH_SHORT).show();
    }
}
