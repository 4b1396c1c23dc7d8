/*
 * Lets staff pick a set of activities from a list, with a text search and a filter by employee and
 * group. The caller builds the launch intent with getIntent, which flattens each SparseArray into
 * a Bundle keyed by the decimal id. onCreate rebuilds the arrays and hands them to a
 * SelectActivitiesPresenterImpl. The presenter then drives the screen through the view methods:
 * list content, checked rows, filter options and which of three panels is visible. Clicks, text
 * changes and back presses are forwarded to it. The chosen ids return as an int array that
 * getResultActivities turns into a set.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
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
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.ISelectActivitiesPresenter;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.SelectActivitiesPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISelectActivitiesView;
import com.Zaltalin.TgApp.V2.Staff.common.DoubleFilterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectActivitiesActivity extends TgBaseActivity implements ISelectActivitiesView {

    /**
     * Extra keys used both when packing the intent in getIntent and when unpacking it in onCreate.
     * The result key is shared by navigateToResult and getResultActivities.
     */
    private static final String ACTIVITIES_EXTRA = "ACTIVITIES";
    private static final String GROUP_ACTIVITIES_EXTRA = "GROUP_ACTIVITIES";
    private static final String STAFF_ACTIVITIES_EXTRA = "STAFF_ACTIVITIES";
    private static final String GROUPS_EXTRA = "GROUPS";
    private static final String STAFFS_EXTRA = "STAFFS";
    private static final String RESULT_ACTIVITIES = "RESULT_ACTIVITIES";

    /**
     * Any argument may be null; the helpers then store an empty Bundle, so onCreate always finds
     * all five extras.
     */
    public static Intent getIntent(Context context, SparseArray<String> activities, SparseArray<Set<Integer>> groupActivities,
                                   SparseArray<Set<Integer>> staffActivities, SparseArray<String> groups, SparseArray<String> staffs) {
        Intent intent = new Intent(context, SelectActivitiesActivity.class);
        intent.putExtra(ACTIVITIES_EXTRA, namesToBundle(activities));
        intent.putExtra(GROUP_ACTIVITIES_EXTRA, idsToBundle(groupActivities));
        intent.putExtra(STAFF_ACTIVITIES_EXTRA, idsToBundle(staffActivities));
        intent.putExtra(GROUPS_EXTRA, namesToBundle(groups));
        intent.putExtra(STAFFS_EXTRA, namesToBundle(staffs));
        return intent;
    }

    /**
     * Returns an empty set when the result carries no id array; data itself must not be null. The
     * ids are copied into a new HashSet, so for example [3, 7] becomes {3, 7}.
     */
    public static Set<Integer> getResultActivities(Intent data) {
        Set<Integer> ids = new HashSet<>();
        int[] result = data.getIntArrayExtra(RESULT_ACTIVITIES);
        if (result != null) {
            for (int id : result) ids.add(id);
        }
        return ids;
    }

    private static Bundle namesToBundle(SparseArray<String> names) {
        Bundle bundle = new Bundle();
        for (int i = 0; names != null && i < names.size(); i++) {
            // Bundle keys must be strings, so the int key is stored in decimal. Key 5 with value
            // Yoga becomes the entry "5" mapped to Yoga, and namesFromBundle parses it back to 5.
            bundle.putString(String.valueOf(names.keyAt(i)), names.valueAt(i));
        }
        return bundle;
    }

    private static Bundle idsToBundle(SparseArray<Set<Integer>> idsMap) {
        Bundle bundle = new Bundle();
        for (int i = 0; idsMap != null && i < idsMap.size(); i++) {
            // A Bundle cannot hold a Set, so each set is copied into an ArrayList; the list order
            // follows the set's iteration and carries no meaning.
            ArrayList<Integer> ids = new ArrayList<>(idsMap.valueAt(i));
            bundle.putIntegerArrayList(String.valueOf(idsMap.keyAt(i)), ids);
        }
        return bundle;
    }

    private static SparseArray<String> namesFromBundle(Bundle bundle) {
        SparseArray<String> names = new SparseArray<>();
        // Every key goes through Integer.parseInt, so the bundle must hold only keys written by
        // namesToBundle. A null bundle from a missing extra also fails here, so the intent must
        // come from getIntent.
        for (String key : bundle.keySet()) {
            names.put(Integer.parseInt(key), bundle.getString(key));
        }
        return names;
    }

    private static SparseArray<Set<Integer>> idsFromBundle(Bundle bundle) {
        SparseArray<Set<Integer>> idsMap = new SparseArray<>();
        for (String key : bundle.keySet()) {
            // Each stored list becomes a HashSet again, which drops any repeated ids.
            idsMap.put(Integer.parseInt(key), new HashSet<>(bundle.getIntegerArrayList(key)));
        }
        return idsMap;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.container_search)
    View container_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.container_filter)
    LinearLayout container_filter;
    @BindView(R.id.lv_activities)
    ListView lv_activities;
    @BindView(R.id.lv_searched_activities)
    ListView lv_searched_activities;
    @BindView(R.id.button_finish)
    View button_finish;

    private ISelectActivitiesPresenter presenter;
    private DoubleFilterUtils.StaffGroupFilter staffGroupFilter;
    /**
     * A row's position indexes activityNames, and that row text is looked up in activityIdsByName
     * to get its id. Two rows with the same text therefore share one id, and a row with no id
     * entry is ignored on click.
     */
    private List<String> activityNames = new ArrayList<>();
    private Map<String, Integer> activityIdsByName = new HashMap<>();
    /**
     * The same pairing for the search results list, replaced on each setSearchedContent.
     */
    private List<String> searchedActivityNames = new ArrayList<>();
    private Map<String, Integer> searchedActivityIdsByName = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_activities);
        ButterKnife.bind(this, this);

        tv_toolbar_title.setText(R.string.staff_training_select_activities_title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        staffGroupFilter = DoubleFilterUtils.setupStaffGroupFilter(this, container_filter);
        // The apply button forwards the employee and group selections currently in the filter
        // widgets. The presenter field is read at click time, after it has been created below.
        staffGroupFilter.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onApplyFilterClick(staffGroupFilter.employeesFilter.getFilter(), staffGroupFilter.groupsFilter.getFilter());
            }
        });

        // Multiple choice lets rows show check marks. A click toggles the row and also reports the
        // row's id to the presenter, which can rebuild all checks through setSelectedActivities.
        lv_activities.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv_activities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Integer activityId = activityIdsByName.get(activityNames.get(position));
                if (activityId != null) {
                    presenter.onActivityClick(activityId);
                }
            }
        });
        lv_searched_activities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Integer activityId = searchedActivityIdsByName.get(searchedActivityNames.get(position));
                if (activityId != null) {
                    presenter.onSearchedActivityClick(activityId);
                }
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
                // Text changes are forwarded only while the search panel is visible.
                // collapseSearch hides the panel before clearing the text, so clearing does not
                // start a search.
                if (isExpandedSearch()) {
                    presenter.onSearchActivities(s.toString());
                }
            }
        });

        Intent intent = getIntent();
        // The presenter is created last, after the views, the filter helper and the listeners
        // exist, so any view call it makes during onCreate finds them ready.
        presenter = new SelectActivitiesPresenterImpl(this);
        presenter.onCreate(namesFromBundle(intent.getBundleExtra(ACTIVITIES_EXTRA)),
                idsFromBundle(intent.getBundleExtra(GROUP_ACTIVITIES_EXTRA)),
                idsFromBundle(intent.getBundleExtra(STAFF_ACTIVITIES_EXTRA)),
                namesFromBundle(intent.getBundleExtra(GROUPS_EXTRA)),
                namesFromBundle(intent.getBundleExtra(STAFFS_EXTRA)));
    }

    @Override
    public void onDestroy() {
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

    @OnClick(R.id.iv_delete_filter)
    public void onDeleteFilterClick() {
        presenter.onDeleteFilterClick();
    }

    @OnClick(R.id.button_finish)
    public void onFinishClick() {
        presenter.onFinishButtonClick();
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
        // Back, like the toolbar arrow, is left to the presenter instead of closing the screen
        // directly. The activity ends only through navigateToFinish or navigateToResult.
        presenter.onBackClick();
    }

    @Override
    public void setHeader(@Nullable String header) {
        // A null or empty header falls back to the default header string.
        tv_header.setText(TextUtils.isEmpty(header) ? getString(R.string.staff_training_select_activities_header) : header);
    }

    @Override
    public boolean isExpandedSearch() {
        // The search panel's visibility is the only record of whether search is open; no separate
        // flag exists.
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
    public void showSearchedContent() {
        // The three show methods keep exactly one of the main list, the search results and the
        // filter panel visible. The finish button appears only with the main list.
        lv_activities.setVisibility(View.GONE);
        button_finish.setVisibility(View.GONE);
        lv_searched_activities.setVisibility(View.VISIBLE);
        container_filter.setVisibility(View.GONE);
    }

    @Override
    public void showSelectedContent() {
        lv_activities.setVisibility(View.VISIBLE);
        button_finish.setVisibility(View.VISIBLE);
        lv_searched_activities.setVisibility(View.GONE);
        container_filter.setVisibility(View.GONE);
    }

    @Override
    public void showFilterContent() {
        lv_activities.setVisibility(View.GONE);
        button_finish.setVisibility(View.GONE);
        lv_searched_activities.setVisibility(View.GONE);
        container_filter.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isExpandedFilter() {
        // Like isExpandedSearch, this reads visibility, so it is true only after
        // showFilterContent.
        return container_filter.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setContent(List<String> groupedActivityNames, Map<String, Integer> activityIdsByName) {
        // The list and map are kept by reference, not copied. They stay paired with the adapter
        // built from the same list.
        this.activityNames = groupedActivityNames;
        this.activityIdsByName = activityIdsByName;
        lv_activities.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, groupedActivityNames));
    }

    @Override
    public void setSearchedContent(List<String> groupedActivityNames, Map<String, Integer> activityIdsByName) {
        this.searchedActivityNames = groupedActivityNames;
        this.searchedActivityIdsByName = activityIdsByName;
        lv_searched_activities.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, groupedActivityNames));
    }

    @Override
    public void setFilter(SparseArray<String> staffOptions, Set<Integer> staffFilter, Set<String> staffTopOptions,
                          SparseArray<String> groupOptions, Set<Integer> groupFilter) {
        staffGroupFilter.employeesFilter.setFilterOptions(staffOptions, staffTopOptions);
        // Only the employee filter takes a set of top options. For each filter, the options are
        // loaded before its current selection is applied.
        staffGroupFilter.employeesFilter.setFilter(staffFilter);
        staffGroupFilter.groupsFilter.setFilterOptions(groupOptions);
        staffGroupFilter.groupsFilter.setFilter(groupFilter);
    }

    @Override
    public void setSelectedActivities(Set<Integer> selectedActivities) {
        // Checks are rebuilt from scratch. With rows Yoga and Pilates mapped to 3 and 7 and a
        // selection of {7}, row 0 ends unchecked and row 1 checked. A row without an id is always
        // left unchecked.
        lv_activities.clearChoices();
        for (int i = 0; i < activityNames.size(); i++) {
            Integer id = activityIdsByName.get(activityNames.get(i));
            lv_activities.setItemChecked(i, id != null && selectedActivities.contains(id));
        }
    }

    @Override
    public void scrollToActivity(String activityName) {
        // Matches the exact row text. A name not in the list gives -1 and leaves the scroll
        // position unchanged.
        int position = activityNames.indexOf(activityName);
        if (position != -1) {
            lv_activities.setSelection(position);
        }
    }

    @Override
    public void showNoSelectedActivitiesErrorMsg() {
        Toast.makeText(this, R.string.staff_training_no_selected_activities, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToFinish() {
        // Closes without setResult, so the caller receives RESULT_CANCELED and no activity ids.
        finish();
    }

    @Override
    public void navigateToResult(Set<Integer> selectedActivityIds) {
        // Copies the set into an int array in iteration order, so {3, 7} becomes an array of
        // length 2. It stores the array under RESULT_ACTIVITIES with RESULT_OK and closes;
        // getResultActivities reverses the copy. An empty set still returns RESULT_OK with an
        // empty array.
        int[] ids = new int[selectedActivityIds.size()];
        int i = 0;
        for (Integer id : selectedActivityIds) ids[i++] = id;
        Intent data = new Intent();
        data.putExtra(RESULT_ACTIVITIES, ids);
        setResult(RESULT_OK, data);
        finish();
    }
}
