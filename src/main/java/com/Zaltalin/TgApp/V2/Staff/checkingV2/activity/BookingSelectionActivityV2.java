/*
 * Shows the staff check-in screen for one lesson on one date: the lesson name and capacity
 * counters, an alphabetically sorted booking list, a member search list, and floating buttons for
 * adding a member or scanning a QR code. The activity holds no screen logic of its own: clicks,
 * back presses, search text, list taps, permission results and dialog answers all go to a
 * presenter built in onCreate, which calls back through the IBookingSelectionViewV2 methods to
 * toggle views and fill lists. Launch data arrives as intent extras written by start. Searching
 * swaps the main toolbar for a second toolbar with a circular reveal whose centre depends on the
 * toolbar width measured after the first layout. Returning from the QR scanner reloads the
 * bookings when the scanner's static UPDATE_BOOKING flag is set.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType4;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.capacity.adapter.SimpleDividerItemDecoration;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter.BookingSortedAdapterV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter.MemberAdapterV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.BookingInteractorV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.BookingV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.MemberV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.ScheduleV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter.BookingSelectionPresenterV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter.IBookingSelectionPresenterV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.view.IBookingSelectionViewV2;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BookingSelectionActivityV2 extends TgBaseActivity
        implements IBookingSelectionViewV2,
        MemberAdapterV2.OnItemClickListener,
        BookingSortedAdapterV2.OnItemClickListener,
        View.OnClickListener,
        CheckinScanQRActivity.PermissionsHelper.ICallback {
    /**
     * Passed to the scanner when it is launched; onActivityResult does not compare it with the
     * incoming request code.
     */
    private final static int SCAN_QR_REQUEST_CODE = 6156;

    public final static String LESSON_INTENT_KEY = "SELECTED_LESSON_PARAMS";
    public final static String YEAR_INTENT_KEY = "SELECTED_YEAR";
    public final static String MONTH_INTENT_KEY = "SELECTED_MONTH";
    public final static String DAY_INTENT_KEY = "SELECTED_DAY";
    /**
     * Orders the sorted booking adapter by name with String.compareTo, which compares UTF-16 code
     * units, so case matters: "Zoe" sorts before "adam" because 'Z' is 90 and 'a' is 97.
     */
    private static final Comparator<BookingV2> ALPHABETICAL_COMPARATOR = new Comparator<BookingV2>() {
        @Override
        public int compare(BookingV2 modelA, BookingV2 modelB) {
            return modelA.getName().compareTo(modelB.getName());
        }
    };
    public final static String DATE_INTENT_KEY = "SELECTED_DATE_PARAMS";
    @BindView(R.id.staff_error_container)
    View errorContainer;
    @BindView(R.id.staff_error_subtitle)
    TextView errorSubtitle;
    @BindView(R.id.staff_user_checking_progressbar_container)
    View progressBarContainer;
    @BindView(R.id.staff_user_checking_lesson_info_container)
    View lessonInfoContainer;
    @BindView(R.id.tv_staff_user_checking_lesson_name)
    TextView lessonNameTextView;
    @BindView(R.id.tv_staff_user_checking_capacity_label)
    TextView capacityLabelTextView;
    @BindView(R.id.tv_staff_user_checking_capacity_number)
    TextView capacityNumber;
    @BindView(R.id.tv_staff_user_checking_attendees_label)
    TextView attendeesLabelTextView;
    @BindView(R.id.tv_staff_user_checking_attendees_number)
    TextView attendeesNumber;
    @BindView(R.id.tv_staff_user_checking_booked_label)
    TextView bookedLabelTextView;
    @BindView(R.id.tv_staff_user_checking_booked_number)
    TextView bookedNumber;
    @BindView(R.id.recyclerview_staff_booking_checking)
    RecyclerView bookingRecyclerView;
    @BindView(R.id.recyclerview_staff_member_checking)
    RecyclerView membersRecyclerView;
    @BindView(R.id.menu_fab)
    FloatingActionsMenu menu_fab;
    @BindView(R.id.actionButton_AddUser)
    com.getbase.floatingactionbutton.FloatingActionButton actionButton_AddUser;
    @BindView(R.id.actionButton_ScanReaderQR)
    FloatingActionButton actionButton_ScanReaderQR;
    @BindView(R.id.generic_toolbar)
    Toolbar toolbar;
    @BindView(R.id.generic_searchtoolbar)
    Toolbar searchToolbar;
    /**
     * Points to the same search menu item as searchItem, since both are looked up with
     * R.id.action_filter_search in the search toolbar's menu.
     */
    MenuItem item_search;
    SearchView searchView;
    Menu search_menu;
    MenuItem searchItem;
    private LessonV2 selectedLesson;
    private String selectedDate;
    /**
     * -1 marks a value missing from the intent; initializeValuesFromIntent tests year, month and
     * day against it.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    private MemberAdapterV2 memberAdapter;
    private BookingSortedAdapterV2 bookingAdapter;
    private IBookingSelectionPresenterV2 presenter;
    private Unbinder unbinder;
    private CheckinScanQRActivity.PermissionsHelper permissionsHelper;
    /**
     * Stays 0 until the main toolbar's first layout pass fills it in, and circleReveal builds its
     * reveal centre and radius from it.
     */
    private int toolbarWidth;

    /**
     * Builds the intent that initializeValuesFromIntent reads back; year, month and day are
     * written as ints so a missing one comes back as the -1 default.
     */
    public static void start(Context context, LessonV2 lesson, String selectedDate, int year, int month, int day) {
        Intent starter = new Intent(context, BookingSelectionActivityV2.class);
        starter.putExtra(LESSON_INTENT_KEY, lesson);
        starter.putExtra(DATE_INTENT_KEY, selectedDate);
        starter.putExtra(YEAR_INTENT_KEY, year);
        starter.putExtra(MONTH_INTENT_KEY, month);
        starter.putExtra(DAY_INTENT_KEY, day);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before the header, lists and fonts use them, and the
        // intent values must be read before presenter.initialize receives them. The search
        // listeners set up in setupHeader call presenter only on user input, after it has been
        // assigned.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_checking_user);
        initializeButterKnife();
        setupHeader();
        setupRecyclersView();
        setFont();
        initializeValuesFromIntent();
        listener();
        permissionsHelper = new CheckinScanQRActivity.PermissionsHelper(this,
                this,
                getString(R.string.btn_manual_access_qr_permission_title),
                getString(R.string.btn_manual_access_qr_permission_msg));
        presenter = new BookingSelectionPresenterV2(this, new BookingInteractorV2());
        presenter.initialize(selectedLesson, selectedDate, year, month, day);
        initializeToolbarWidth();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; the presenter decides, and close() is what
        // finishes with the slide transition.
        presenter.onHomeBackButtonPressed();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home_booking_selection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes to the presenter like the back key, the search action opens the search
        // toolbar, and any other item is left to the superclass.
        boolean result = true;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            presenter.onHomeBackButtonPressed();
        } else if (id == R.id.action_search) {
            expandSearchView();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void setBackgroundStateActionButton(FloatingActionButton view) {
        view.setColorPressedResId(R.color.f_Cabecera_tg);
    }

    @Override
    public void loadLessonData(LessonV2 lesson) {
        lessonNameTextView.setText(lesson.getLessonName());
    }

    @Override
    public void updateCapacityInfo(ScheduleV2 schedule) {
        // The schedule's validates count fills the attendees number, bookings fills the booked
        // number, and capacity fills the capacity number.
        attendeesNumber.setText(String.valueOf(schedule.getValidates()));
        bookedNumber.setText(String.valueOf(schedule.getBookings()));
        capacityNumber.setText(String.valueOf(schedule.getCapacity()));
    }

    @Override
    public void loadBookingList(List<BookingV2> bookingList) {
        // The sorted adapter places the new items in name order; scrolling to position 0 keeps the
        // top of the refreshed list in view.
        bookingAdapter.replaceAll(bookingList);
        bookingAdapter.notifyDataSetChanged();
        bookingRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMemberList(List<MemberV2> memberList) {
        memberAdapter.updateModelList(memberList);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearMemberList() {
        // Hands the adapter a new empty list, so the member list shows no rows but stays visible
        // if it already was.
        memberAdapter.updateModelList(new ArrayList<MemberV2>());
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isShownMemberList() {
        // isShown is true only when the view and each of its ancestors are visible, so a hidden
        // parent makes this false.
        return membersRecyclerView.isShown();
    }

    @Override
    public boolean isShownSearchView() {
        return searchToolbar.isShown();
    }

    @Override
    public void showLessonInfoContainer() {
        lessonInfoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLesssonInfoContainer() {
        lessonInfoContainer.setVisibility(View.GONE);
    }

    @Override
    public void showBookingList() {
        bookingRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingList() {
        bookingRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showMemberList() {
        membersRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMemberList() {
        membersRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showAddMemberButton() {
        // The pressed colour of both mini buttons is set again every time the menu is shown.
        menu_fab.setVisibility(View.VISIBLE);
        setBackgroundStateActionButton(actionButton_AddUser);
        setBackgroundStateActionButton(actionButton_ScanReaderQR);
    }

    @Override
    public void hideAddMemberButton() {
        menu_fab.setVisibility(View.GONE);
    }

    @Override
    public void floatingCollapseMenu() {
        menu_fab.collapse();
    }

    @Override
    public void showLoading() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void disableSearch() {
        // Looks the search action's view up in the toolbar on each call, so the options menu must
        // already be inflated.
        toolbar.findViewById(R.id.action_search).setEnabled(false);
        toolbar.findViewById(R.id.action_search).setVisibility(View.INVISIBLE);
    }

    @Override
    public void enableSearch() {
        toolbar.findViewById(R.id.action_search).setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.action_search).setEnabled(true);
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, lessonNameTextView);
        Funciones.setFont(this, capacityLabelTextView);
        Funciones.setFont(this, capacityNumber);
        Funciones.setFont(this, attendeesLabelTextView);
        Funciones.setFont(this, attendeesNumber);
        Funciones.setFont(this, bookedLabelTextView);
        Funciones.setFont(this, bookedNumber);
        Funciones.setFont(this, errorSubtitle);
    }

    @Override
    public void listener() {
        actionButton_AddUser.setOnClickListener(this);
        actionButton_ScanReaderQR.setOnClickListener(this);
    }

    @Override
    public boolean shouldFilterInBookingList() {
        return bookingRecyclerView.isShown();
    }

    @Override
    public void close() {
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void expandSearchView() {
        // The circular reveal needs API 21, so older devices just show the search toolbar.
        // Expanding item_search then runs onMenuItemActionExpand, which clears and focuses the
        // query.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            circleReveal(searchToolbar.getId(), 1, true, true);
        } else {
            searchToolbar.setVisibility(View.VISIBLE);
        }
        item_search.expandActionView();
    }

    @Override
    public void collapseSearchView() {
        // Unlike expandSearchView, this does not collapse item_search; on API 21 and later the
        // animation's end listener hides the search toolbar and shows the main one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            circleReveal(searchToolbar.getId(), 1, true, false);
        } else {
            searchToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorMessage(String message) {
        errorSubtitle.setText(message);
    }

    @Override
    public void askCameraPermissions() {
        permissionsHelper.askPermissions();
    }

    @Override
    public void navigateToScanQR() {
        // The scanner gets the selected lesson's schedule id; its result comes back through
        // onActivityResult.
        CheckinScanQRActivity.start(this, SCAN_QR_REQUEST_CODE, selectedLesson.getScheduleId());
    }

    @Override
    public void showNoPermissionsError() {
        Toast.makeText(this, R.string.btn_manual_access_qr_permission_msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper receives every permission result and reports to this activity through
        // permissionsGranted or permissionsDenied.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload depends only on the scanner's static flag, not on requestCode or resultCode.
        if (CheckinScanQRActivity.UPDATE_BOOKING)
            presenter.onGetBookingList();
    }

    @Override
    public void onClick(View view) {
        // Both floating buttons are registered here by listener(), and the presenter tells them
        // apart by view id.
        presenter.onClickListener(view.getId());
    }

    @OnClick(R.id.actionButton_ScanReaderQR)
    public void onClickScanQR() {
        // Starts the camera permission request; a grant reaches the presenter through
        // permissionsGranted.
        askCameraPermissions();
    }

    @Override
    public void onSelectedMember(MemberV2 member) {
        presenter.onSelectedMemberClicked(member);
    }

    @Override
    public void onSelectedBooking(BookingV2 selectedBooking) {
        presenter.onSelectedBookingClicked(selectedBooking);
    }

    @Override
    public void showModalCapacityExceeded(final MemberV2 member) {
        // Accepting books the member anyway through presenter.bookActivity; cancelling tells the
        // presenter the modal was dismissed without booking.
        DialogFragmentQuestionType4 dialog = DialogFragmentQuestionType4.newInstance(getString(R.string.txt_title_confirm_cancel_task_booking),
                getString(R.string.txt_capacity_exceeded_filter_user),
                new DialogFragmentQuestionType4.OnDialogType4Listener() {
                    @Override
                    public void onClickAccept() {
                        presenter.bookActivity(member);
                    }

                    @Override
                    public void onClickCancel() {
                        presenter.cancelModalCapacityExceeded();
                    }

                });
        dialog.show(getSupportFragmentManager(), "CHECKIN CAPACITY EXCEEDED");
    }

    @Override
    public void permissionsGranted() {
        presenter.onCameraPermissionsGranted();
    }

    @Override
    public void permissionsDenied() {
        presenter.onCameraPermissionsDenied();
    }

    private void initializeButterKnife() {
        unbinder = ButterKnife.bind(this);
    }

    private void setupRecyclersView() {
        setupBookingRecyclerView();
        setupMemberRecyclerView();
    }

    private void setupBookingRecyclerView() {
        // The comparator fixes the list order, so rows are placed by name rather than in the order
        // the presenter supplies them.
        bookingAdapter = new BookingSortedAdapterV2(this, ALPHABETICAL_COMPARATOR);
        bookingAdapter.setOnItemClickListener(this);
        bookingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells RecyclerView that item changes do not alter the view's own size, so it
        // can skip a full relayout.
        bookingRecyclerView.setHasFixedSize(true);
        bookingRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        bookingRecyclerView.setAdapter(bookingAdapter);
    }

    private void setupMemberRecyclerView() {
        memberAdapter = new MemberAdapterV2(this);
        memberAdapter.setOnItemClickListener(this);
        membersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        membersRecyclerView.setHasFixedSize(true);
        membersRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        membersRecyclerView.setAdapter(memberAdapter);
    }

    private void initializeValuesFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // getExtras is null when the intent carries no extras, and every field then keeps its
        // default: null, or -1 for the date parts.
        if (bundle != null) {
            selectedLesson = bundle.getParcelable(LESSON_INTENT_KEY);
            selectedDate = bundle.getString(DATE_INTENT_KEY);
            year = bundle.getInt(YEAR_INTENT_KEY, -1);
            month = bundle.getInt(MONTH_INTENT_KEY, -1);
            day = bundle.getInt(DAY_INTENT_KEY, -1);
        }

        // A null lesson or date string, or any date part still at -1, makes the activity finish.
        if (selectedLesson == null || selectedDate == null || year == -1 || month == -1 || day == -1)
            finish();
    }

    private void setupHeader() {
        setToolbarTitle();
        setupActionBar();
        setupSearchtoolbar();
    }

    // Title set by code to set font to toolbar's title
    private void setToolbarTitle() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.generic_toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // getDimension returns pixels, so setTextSize is told to read the value as pixels.
        titleToolbar.setText(getString(R.string.txt_checkin_option).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // An empty built-in title keeps the toolbar from drawing a second title next to the custom
        // title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    private void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setupSearchtoolbar() {
        // Once its menu is inflated, this toolbar's navigation icon closes the search and its
        // single filter item carries the SearchView.
        if (searchToolbar != null) {
            searchToolbar.inflateMenu(R.menu.menu_search_booking_selection);
            search_menu = searchToolbar.getMenu();
            searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collapseSearchView();
                }
            });
            item_search = search_menu.findItem(R.id.action_filter_search);
            MenuItemCompat.setOnActionExpandListener(item_search, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Collapsing the action view lets the presenter reset the screen after a
                    // search; returning true allows the collapse.
                    presenter.onMenuItemActionCollapse();
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // Each time the item expands, the previous query is cleared without being
                    // submitted, and the field is opened and focused so typing can start at once.
                    searchView.setQuery("", false);
                    searchView.setIconified(false);
                    searchView.setFocusable(true);
                    searchView.requestFocusFromTouch();
                    return true;
                }
            });
            setupSearchView(search_menu);
        }
    }

    private void setupSearchView(Menu menu) {
        searchItem = menu.findItem(R.id.action_filter_search);
        // Gets the SearchView that the menu item holds as its action view; the ids below belong to
        // AppCompat's SearchView layout.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setIconifiedByDefault(true);
        searchView.setSubmitButtonEnabled(false);
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close);
        ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.ic_search_white_24dp);
        EditText txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));
        txtSearch.setHint(getString(R.string.booking_selection_activity_search_member_hint));
        txtSearch.setHintTextColor(Color.DKGRAY);
        txtSearch.setTextColor(Color.DKGRAY);
        Funciones.setFont(getApplicationContext(), txtSearch);
        // Both submit and every text change go to the presenter, so the list filters as the user
        // types.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchQuery) {
                presenter.onSearchMember(searchQuery);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String searchQuery) {
                presenter.onSearchMember(searchQuery);
                return true;
            }
        });
    }

    @SuppressLint("PrivateResource")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void circleReveal(int viewID, int posFromRight, boolean containsOverflow, final boolean isShow) {
        final View myView = findViewById(viewID);
        int width = toolbarWidth;
        // Moves the centre left by half a button: with posFromRight 1 and a 144 px minimum button
        // width, width drops by 144 - 72 = 72. On a 1080 px toolbar that gives 1008, and an
        // overflow width of 108 brings it to 900.
        if (posFromRight > 0)
            width -= (posFromRight * getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) - (getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
        if (containsOverflow)
            width -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
        // The circle grows from or shrinks to the point (width, half the height), with a radius
        // equal to that same width.
        int cx = width;
        int cy = myView.getHeight() / 2;
        Animator anim;
        if (isShow)
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, (float) width);
        else
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, (float) width, 0);
        anim.setDuration((long) 220);
        // hide the view when the hiding animation is done
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a hide swaps back to the main toolbar, and only after the shrinking circle
                // has finished, so the search bar stays visible while it animates.
                if (!isShow) {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
        // make the view visible
        if (isShow) {
            // When showing, the search toolbar must be visible before the animation starts or the
            // reveal would have nothing to draw.
            toolbar.setVisibility(View.GONE);
            myView.setVisibility(View.VISIBLE);
        }
        // start the animation
        anim.start();
    }

    private void initializeToolbarWidth() {
        // The width is 0 until layout has run, so a global layout listener reads it once and then
        // removes itself to avoid running on every later layout.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            // Before API 16 only the older, differently spelled removal method
                            // exists.
                            toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        toolbarWidth = toolbar.getWidth();
                    }
                });
    }
}
