/*
 * Drives the staff screen for one lesson's bookings. It loads the booking list, validates a tapped
 * booking, searches members and books a member into the lesson, switching the view between booking
 * list, member list and error states. Interactor requests are asynchronous and answer through the
 * listener callbacks here, and each callback does nothing once destroy has cleared the view.
 * initialize must run first, because later actions read the lesson and date it stores.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.BookingV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.IBookingInteractorV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.MemberV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.ScheduleV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.view.IBookingSelectionViewV2;

import java.util.Calendar;
import java.util.List;

public class BookingSelectionPresenterV2 implements IBookingSelectionPresenterV2, IBookingInteractorV2.BookingRequestListener
{
    /**
     * Null until the first successful booking load, and until then onSelectedMemberClicked skips
     * the capacity check.
     */
    private ScheduleV2 _schedule = null;
    private boolean searchDisabled = false;
    private LessonV2 selectedLesson;
    private String selectedDate;

    /**
     * The lesson's calendar day with a 1-based month, which isCurrentDay compares against today.
     */
    private int year;
    private int month;
    private int day;

    private IBookingSelectionViewV2 view;
    private IBookingInteractorV2 bookingInteractor;


    public BookingSelectionPresenterV2(IBookingSelectionViewV2 view, IBookingInteractorV2 bookingInteractor)
    {
        this.view = view;
        this.bookingInteractor = bookingInteractor;
    }


    // ************************************************************************** //
    // ************************* IBookingSelectionPresenterV2 ******************* //
    // ************************************************************************** //

    @Override
    public void initialize(LessonV2 selectedLesson, String selectedDate, int year, int month, int day)
    {
        this.selectedDate = selectedDate;
        this.selectedLesson = selectedLesson;

        this.year = year;
        this.month = month;
        this.day = day;


        if (view != null)
        {
            showAddMemberButtonIfNeeded();

            view.showLoading();

            // With a null lesson the loading indicator stays on, because no request is made that
            // would answer and hide it.
            if(selectedLesson != null)
            {
                view.loadLessonData(selectedLesson);

                bookingInteractor.setCapacity(selectedLesson.getCapacity());

                // The result arrives later in onSuccessGetBookingList or onError, which hide the
                // loading indicator.
                bookingInteractor.getBookingList(this, (selectedLesson.getScheduleId()));
            }
        }
    }

    /**
     * Uses view without a null check, so callers must already have confirmed the view is present.
     * The button is hidden only when the interactor restricts validation to the current day and
     * the stored date is another day; every other combination shows it.
     */
    private void showAddMemberButtonIfNeeded()
    {
        if(bookingInteractor.hasValidationOnlyCurrentDay() && (!this.isCurrentDay(year, month, day)))
        {
            view.hideAddMemberButton();
        }
        else
        {
            view.showAddMemberButton();
        }
    }

    private boolean isCurrentDay(int year, int month, int day)
    {
        Calendar cal = Calendar.getInstance();

        int currentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added. For March it gives 2, which becomes 3 to
        // match the 1-based month passed to initialize.
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);

        return (currentYear == year) && (currentMonth == month) && (currentDay == day);
    }

    @Override
    public void destroy()
    {
        // The view is cleared first, so any callback that arrives later is dropped by its view
        // null check.
        view = null;

        bookingInteractor.cancelBookingActivity();
        bookingInteractor.cancelGetBookingsSchedules();
        bookingInteractor.cancelGetMemberList();
        bookingInteractor.cancelValidateBooking();

        bookingInteractor = null;
    }

    @Override
    public void onSearchActionButtonClicked()
    {
        if(view != null)
        {
            view.hideBookingList();
            view.hideLesssonInfoContainer();
            view.hideAddMemberButton();

            view.showMemberList();
            view.expandSearchView();
        }
    }

    @Override
    public void onSearchMember(String queryName)
    {
        if(view != null)
        {
            // There are two search modes. Filtering the loaded bookings is synchronous, so loading
            // is shown and hidden in the same call. Member search is a remote request, and its
            // loading indicator is hidden later by onSuccessGetMembersList or onGetMemberError.
            if(view.shouldFilterInBookingList())
            {
                view.showLoading();

                List<BookingV2> filteredBookingList = bookingInteractor.filterBooking(queryName);

                view.loadBookingList(filteredBookingList);
                view.hideLoading();
            }
            else
            {
                view.showLoading();

                bookingInteractor.getMemberList(this, queryName);
            }
        }
    }

    @Override
    public void onSelectedMemberClicked(MemberV2 member)
    {
        if(view != null)
        {
            // The check runs only after a list has loaded. With a capacity of 20 and 20 bookings
            // the modal is shown, and with 19 bookings the booking goes ahead.
            if( _schedule != null && _schedule.getBookings() >= _schedule.getCapacity())
            {
                view.showModalCapacityExceeded(member);
            }
            else
            {
                bookActivity(member);
            }
        }
    }

    /**
     * Books without the capacity check and without a view null check, so it needs a live view and
     * the lesson set by initialize. The outcome is reported through the listener callbacks.
     */
    @Override
    public void bookActivity(MemberV2 member)
    {
        view.showLoading();
        view.hideMemberList();
        view.collapseSearchView();
        bookingInteractor.bookingActivity(this, selectedLesson.getScheduleId(), member.getId());
    }

    /**
     * Back steps out one level at a time: first from the member list to the booking screen, then
     * from an expanded search to a collapsed one, and otherwise it closes the screen.
     */
    @Override
    public void onHomeBackButtonPressed()
    {
        if (view != null)
        {
            if (view.isShownMemberList())
            {
                view.showLessonInfoContainer();
                view.showBookingList();

                // An empty query restores the unfiltered state through whichever path
                // onSearchMember picks.
                onSearchMember("");

                showAddMemberButtonIfNeeded();

                view.hideMemberList();
                view.collapseSearchView();
                view.clearMemberList();
            }
            else if (view.isShownSearchView())
            {
                onSearchMember("");
                view.collapseSearchView();
            }
            else
            {
                view.close();
            }
        }
    }

    /**
     * Validation is requested in three of the four combinations. When the interactor allows
     * validation only on the current day and the stored date is not today, the click does nothing.
     */
    @Override
    public void onSelectedBookingClicked(BookingV2 selectedBooking)
    {
        if(view != null)
        {
            boolean isCurrentDay = this.isCurrentDay(year, month, day);
            boolean hasValidationOnlyCurrentDay = bookingInteractor.hasValidationOnlyCurrentDay();

            if(hasValidationOnlyCurrentDay && isCurrentDay)
            {
                view.showLoading();
                bookingInteractor.validateBooking(this, selectedLesson.getScheduleId(), selectedBooking.getId());
            }
            else if(!hasValidationOnlyCurrentDay && !isCurrentDay)
            {
                view.showLoading();
                bookingInteractor.validateBooking(this, selectedLesson.getScheduleId(), selectedBooking.getId());
            }
            else if(!hasValidationOnlyCurrentDay && isCurrentDay)
            {
                view.showLoading();
                bookingInteractor.validateBooking(this, selectedLesson.getScheduleId(), selectedBooking.getId());
            }
        }
    }

    @Override
    public void onMenuItemActionCollapse()
    {
        if(view != null)
        {
            if (view.isShownMemberList())
            {
                view.showLessonInfoContainer();
                view.showBookingList();

                onSearchMember("");

                showAddMemberButtonIfNeeded();

                view.hideMemberList();
                view.clearMemberList();
            }

            view.collapseSearchView();
        }
    }

    @Override
    public void onClickListener(int id)
    {
        if(view != null)
        {
            // "Add user" opens the member search. QR scanning first asks for camera permission,
            // and the answer comes back through onCameraPermissionsGranted or
            // onCameraPermissionsDenied.
            if(id == R.id.actionButton_AddUser)
            {
                onSearchActionButtonClicked();
                view.floatingCollapseMenu();
            }
            else if(id == R.id.actionButton_ScanReaderQR)
            {
                view.floatingCollapseMenu();
                view.askCameraPermissions();
            }
        }
    }

    @Override
    public void onCameraPermissionsGranted()
    {
        if(view != null)
        {
            view.navigateToScanQR();
        }
    }

    @Override
    public void onCameraPermissionsDenied()
    {
        if(view != null)
        {
            view.showNoPermissionsError();
        }
    }

    /**
     * Reloads the list for the stored lesson. It checks the interactor rather than the view, so
     * after destroy it does nothing.
     */
    @Override
    public void onGetBookingList()
    {
        if(bookingInteractor != null)
        {
            bookingInteractor.getBookingList(this,(selectedLesson.getScheduleId()));
        }
    }

    @Override
    public void onSuccessGetBookingList(List<BookingV2> bookingList, ScheduleV2 schedule)
    {
        if(view != null)
        {
            _schedule = schedule;

            view.loadBookingList(bookingList);
            view.updateCapacityInfo(schedule);

            // When the member list is open, the refresh updates the bookings behind it without
            // pulling the user out of the search.
            if (!view.isShownMemberList())
            {
                view.showLessonInfoContainer();
                view.showBookingList();
                showAddMemberButtonIfNeeded();
            }

            // Search is enabled again only after an error disabled it, as before the first load
            // the toolbar has no search item yet.
            if (searchDisabled)
            {
                searchDisabled = false;
                view.enableSearch();
            }

            view.hideError();
            view.hideLoading();
        }
    }

    @Override
    public void onSuccessNewValidatedBooking()
    {
        if(view != null)
        {
            view.showBookingList();
            view.showLessonInfoContainer();
            showAddMemberButtonIfNeeded();
            view.clearMemberList();
        }
    }

    @Override
    public void onSuccessValidatedBooking()
    {
        if(view != null)
        {
            view.collapseSearchView();
            // The refreshed list comes later through onSuccessGetBookingList, while the loading
            // indicator is hidden right away.
            bookingInteractor.getBookingList(this, (selectedLesson.getScheduleId()));

            view.hideError();
            view.hideLoading();
        }
    }

    @Override
    public void onError(String message)
    {
        if(view != null)
        {
            view.hideLoading();
            view.hideBookingList();
            view.hideAddMemberButton();
            view.hideLesssonInfoContainer();
            // Hides the booking content and locks search, and only onSuccessGetBookingList undoes
            // both.
            view.disableSearch();
            searchDisabled = true;
            view.showError();
            view.setErrorMessage(message);
        }
    }

    @Override
    public void onSuccessGetMembersList(List<MemberV2> memberList)
    {
        if(view != null)
        {
            view.hideError();
            view.hideLoading();
            view.loadMemberList(memberList);
        }
    }

    /**
     * Unlike onError, a failed member search leaves the booking content and search untouched and
     * only shows the error state.
     */
    @Override
    public void onGetMemberError()
    {
        if(view != null)
        {
            view.hideLoading();
            view.showError();
        }
    }

    /**
     * Has no view null check, so it must only be called while the view is alive. It returns the
     * screen to the state it had before the member search.
     */
    @Override
    public void cancelModalCapacityExceeded()
    {
        view.hideMemberList();
        view.collapseSearchView();
        view.showBookingList();
        view.showLessonInfoContainer();
        showAddMemberButtonIfNeeded();
        view.clearMemberList();
    }
}
