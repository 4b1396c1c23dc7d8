/*
 * Presents an activity's details screen: it fills the view from a CalendarDetailsDbo, picks the
 * action button by booking state, tracks seat selection, and sends booking, cancellation or
 * streaming-access requests through the model. When a booking or cancellation request succeeds, a
 * 20-second countdown starts. The final result arrives through the SignalR callbacks, which stop
 * the countdown and update the view; if none arrives in time, the countdown shows an error dialog.
 * onCreate must run first, because it stores the date, the details and idView that later calls
 * read. onDestroy nulls the view and model, so every callback checks them before acting.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ActivityDetails;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingException;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingPlaces;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ActivityDetails.ActivitiesDetailsModelImpl;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ActivityDetails.IActivitiesDetailsModel;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.ConnectSignalR;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.IConnectSignalR;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.StateEnum;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.IActivitiesDetailsV2;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;

import java.util.ArrayList;
import java.util.Date;

public class ActivitiesDetailsPresenterImpl implements IActivitiesDetailsPresenter, IActivitiesDetailsModel.onFinishedListener, IConnectSignalR.onConnectionSignalRListener
{
    private IActivitiesDetailsV2 view;
    private IActivitiesDetailsModel model;

    /**
     * Set to true in onItemClick when a free seat is chosen; for numbered-seat activities, onClick
     * books only once this is set and otherwise just scrolls the view.
     */
    private boolean placeSalected = false;
    private String origin;
    private ConnectSignalR connectSignalR;
    /**
     * One-based seat number of the last tapped grid cell, whether free or taken.
     */
    private int clickedSeat = 0;

    private int selectedSeat = 0;
    /**
     * Scratch flag for onItemClick: set when the tapped seat is taken and reset to false at the
     * end of every tap.
     */
    private boolean numberUsed = false;
    /**
     * Milliseconds the countdown waits for a SignalR result: 20000 ms is 20 seconds, ticking once
     * per second.
     */
    private int TIMER_VALUE = 20000;
    /**
     * Handed back to view.finishView when a cancellation is confirmed over SignalR.
     */
    private int idView;

    /**
     * The running countdown; stopTimer cancels it and sets it back to null.
     */
    private CountDownTimer timer;

    public ActivitiesDetailsPresenterImpl(IActivitiesDetailsV2 view, String origin)
    {
        this.view  = view;
        // The model is given this presenter as its listener, so all request results come back
        // through the on...Success and on...Error methods below.
        model = new ActivitiesDetailsModelImpl(this);
        this.origin = origin;

        // The SignalR connection is only created for this origin; for any other origin
        // connectSignalR stays null, and onClick then shows the SignalR error message.
        if(origin.equals(OriginGetCalendar.ORIGIN_AUTHOTIZATION))
        {
            // The URL is the reservations base string followed by the connect path, formatted with
            // the model's center id; the model's token is passed along with it.
            String url = ClassApplication.getContext().getString(R.string.url_base_reservas) + ClassApplication.getContext().getString(R.string.url_signalr_connect, model.getIdCenter());
            connectSignalR = ConnectSignalR.getConnectSignalRInstance(url, model.getToken());
            connectSignalR.setOnSendEvent(this);
        }
    }

    @Override
    public void onCreate(final CalendarDetailsDbo calendarDetailsDbo, Date dateSelected, Permission permission, int idView)
    {
        if(view != null)
        {
            // Stored for onScheduleBookingCanceled, which passes it to view.finishView.
            this.idView = idView;

            view.initComponents();
            view.setToolbar();
            view.setFont();

            // The date and details must be in the model before loadData, because loadData reads
            // model.getDateSelected() for the "is today" checks.
            model.setDateSelected(dateSelected);

            model.setCalendarDetailsDbo(calendarDetailsDbo);

            loadData(calendarDetailsDbo, permission);

            // For numbered seats, the progress bar stays visible until onGetBookingPlacesSuccess
            // or onGetBookingPlacesError hides it; Integer.parseInt throws NumberFormatException
            // if the id is not numeric.
            if(calendarDetailsDbo.getBookingInfo().isNumberedSeat())
            {
                view.showProgressBar();
                model.getBookingPlaces(Integer.parseInt(calendarDetailsDbo.getId()));
            }
        }
    }

    /**
     * Makes two separate decisions after filling the text fields. The capacity container is hidden
     * when the permission asks for it or when the state is canceled, finished or streaming. The
     * action button is then set by state: only the CAN_BOOK, BOOKED and STREAMING_AVAILABLE
     * branches register the button click listener, and only CAN_BOOK also registers the seat grid
     * listener.
     */
    private void loadData(CalendarDetailsDbo calendarDetailsDbo, Permission permission)
    {
        view.setImgAADD(calendarDetailsDbo.getActivity().getUrlPhoto());
        view.setViewStatusColor(calendarDetailsDbo.getActivity().getColorScheduler());
        view.setActivityTitle(calendarDetailsDbo.getActivity().getName());
        view.setTime(calendarDetailsDbo.getTimeStart() + "-" + calendarDetailsDbo.getTimeEnd());
        // A duration of 45, for example, is shown as "45 Min".
        view.setDuration(String.valueOf(calendarDetailsDbo.getDuration()) + " Min");
        view.setPlaces(String.valueOf(calendarDetailsDbo.getCapacityAssistant()));
        view.setDifficulty(calendarDetailsDbo.getScaleDifficulty().getName());
        view.setRoom(calendarDetailsDbo.getRoom().getRoom());
        view.setStaff(calendarDetailsDbo.getStaff().getName() + " " + calendarDetailsDbo.getStaff().getLastName());
        view.setDescription(calendarDetailsDbo.getActivity().getDecription());
        view.hideContainerReservedPlace();

        if(calendarDetailsDbo.getBookingInfo().isPayment())
            view.showCredits();

        if(permission.isHideCapacityAndAvailability())
        {
            view.hideContainerPlaces();
            view.setMargins(0,0,25,0);
        }
        else
        if(calendarDetailsDbo.getBookingState() == StateEnum.CANCELED)
        {
            view.hideContainerPlaces();
            view.setMargins(0,0,25,0);
        }
        else
        if(calendarDetailsDbo.getBookingState() == StateEnum.FINISHED)
        {
            view.hideContainerPlaces();
            view.setMargins(0,0,25,0);
        }
        else
        if(calendarDetailsDbo.getBookingState() == StateEnum.STREAMING_SOON || calendarDetailsDbo.getBookingState() == StateEnum.STREAMING_AVAILABLE)
        {
            view.hideContainerPlaces();
            view.setMargins(0,0,25,0);
        }

        if(!permission.isMustShowStaffOnSchedule())
            view.hideStaffContainer();

        // An AVAILABLE state gets no action button at all.
        if(calendarDetailsDbo.getBookingState() == StateEnum.AVAILABLE)
            view.hideActionButton();
        else
        if(calendarDetailsDbo.getBookingState() == StateEnum.CAN_BOOK)
        {
            if(calendarDetailsDbo.getBookingInfo().isNumberedSeat())
            {
                view.setButtonColor(ContextCompat.getColor(ClassApplication.getContext(), R.color.bg_state_2));
                view.setButtonText(ClassApplication.getContext().getResources().getString(R.string.txt_select_my_place));
            }
            else
            {
                view.setButtonColor(ContextCompat.getColor(ClassApplication.getContext(), R.color.f_Cabecera_tg));

                if (calendarDetailsDbo.getBookingInfo().isPayment())
                {
                    // A cost of exactly 1 credit uses the singular string; any other amount, such
                    // as 3, uses the plural string formatted with that number.
                    if(calendarDetailsDbo.getBookingInfo().getAmountCredits() == 1)
                        view.setButtonText(ClassApplication.getContext().getString(R.string.txt_premium_reservation_singular, calendarDetailsDbo.getBookingInfo().getAmountCredits()));
                    else
                        view.setButtonText(ClassApplication.getContext().getString(R.string.txt_premium_reservation, calendarDetailsDbo.getBookingInfo().getAmountCredits()));

                }
                else
                    view.setButtonText(ClassApplication.getContext().getString(R.string.txt_booking_my_place));
            }

            if(calendarDetailsDbo.getBookingInfo().isPayment())
                view.setDescriptionPremiunCanBook();

            view.gridviewEventClickListener();
            view.bottomEventClickListener();
        }
        else
        if (calendarDetailsDbo.getBookingState() == StateEnum.BOOKED)
        {
            view.setButtonColor(ContextCompat.getColor(ClassApplication.getContext(), R.color.f_Cabecera_tg));
            view.setButtonText(calendarDetailsDbo.getBookingStateText());

            // For a paid booking, the cancel text is told whether the selected date is today; an
            // unpaid streaming class booked for today shows the access-hour container instead.
            if(calendarDetailsDbo.getBookingInfo().isPayment() )
                view.showCancelPremiumText(DateUtils.isToday(model.getDateSelected().getTime()));
            else
                if(calendarDetailsDbo.getBookingInfo().isStreaming() && DateUtils.isToday(model.getDateSelected().getTime()))
                    view.showHourAccessVirtualClassContainer();

            view.bottomEventClickListener();
        }
        else
        if(calendarDetailsDbo.getBookingState() == StateEnum.STREAMING_AVAILABLE)
        {
            view.setButtonColor(ContextCompat.getColor(ClassApplication.getContext(), R.color.f_Cabecera_tg));
            view.setButtonText(calendarDetailsDbo.getBookingStateText());

            if(DateUtils.isToday(model.getDateSelected().getTime()))
                view.showHourAccessVirtualClassContainer();

            view.bottomEventClickListener();
        }
        else
        {
            // Covers every remaining state: the button gets the bg_state_2 color and the state's
            // own text, and no click listener is registered here.
            if(calendarDetailsDbo.getBookingState() == StateEnum.NOT_AVAILABLE)
                view.showToast(ClassApplication.getContext().getResources().getString(R.string.txt_state_not_available));

            if(calendarDetailsDbo.getBookingInfo().isStreaming() && calendarDetailsDbo.getBookingState() == StateEnum.STREAMING_SOON)
                if(DateUtils.isToday(model.getDateSelected().getTime()))
                    view.showHourAccessVirtualClassContainer();

            view.setButtonColor(ContextCompat.getColor(ClassApplication.getContext(), R.color.bg_state_2));
            view.setButtonText(calendarDetailsDbo.getBookingStateText());
        }
    }

    /**
     * Cancels the model's four pending requests before dropping it, so late results and SignalR
     * events find null references and do nothing.
     */
    @Override
    public void onDestroy()
    {
        if (connectSignalR != null)
        {
            connectSignalR = null;
        }

        if(view != null)
            view = null;

        if(model != null)
        {
            model.cancelGetBookingPlaces();
            model.cancelPostBookingActivity();
            model.cancelDeleteBooking();
            model.cancelAccessMember();
            model = null;
        }
    }

    @Override
    public void onItemClick(int position)
    {
        if (view != null)
        {
            view.showContainerReservedPlace();
            clickedSeat = position + 1;

            for (BookingPlaces item : model.getPlaces())
            {
                if (clickedSeat == item.getSeat() && item.getState() == 1)
                {
                    numberUsed = true;
                }
            }
            if (!numberUsed)
            {
                // selectedSeat keeps the last free seat chosen and is the seat sent with the
                // booking request.
                selectedSeat = clickedSeat;
                placeSalected = true;
                view.updateDataGridViewPosts(position);
                view.setButtonColor(ContextCompat.getColor(ClassApplication.getContext(), R.color.f_Cabecera_tg));

                // The button label follows the same credit rule as in loadData: 1 credit uses the
                // singular text, any other amount the plural text.
                if(model.getCalendarDetailsDbo().getBookingInfo().isPayment())
                {
                    if(model.getCalendarDetailsDbo().getBookingInfo().getAmountCredits() == 1)
                        view.setButtonText(ClassApplication.getContext().getString(R.string.txt_premium_reservation_singular, model.getCalendarDetailsDbo().getBookingInfo().getAmountCredits()));
                    else
                        view.setButtonText(ClassApplication.getContext().getString(R.string.txt_premium_reservation, model.getCalendarDetailsDbo().getBookingInfo().getAmountCredits())) ;
                }
                else
                    view.setButtonText(ClassApplication.getContext().getString(R.string.txt_booking_my_place));
            }
            // Resetting here means the next tap starts with the seat assumed free.
            numberUsed = false;
        }
    }

    @Override
    public void onClick(int id)
    {
        if(id == R.id.btn_action && view != null && model != null)
        {
            if (connectSignalR != null && connectSignalR.getState().equals("CONNECTED"))
            {
                if (model.getCalendarDetailsDbo().getBookingState() == StateEnum.CAN_BOOK)
                {
                    if (model.getCalendarDetailsDbo().getBookingInfo().isNumberedSeat())
                    {
                        if (placeSalected)
                        {
                            view.showProgressDialog(ClassApplication.getContext().getResources().getString(R.string.txt_modal_cargando_generico));
                            // The static ConnectSignalR.connectionId is sent with the booking.
                            model.bookingActivity(false, Integer.parseInt(model.getCalendarDetailsDbo().getId()), ConnectSignalR.connectionId, true, selectedSeat);
                        }
                        else
                            view.setFullScroll();
                    }
                    else
                    {
                        view.showProgressDialog(ClassApplication.getContext().getResources().getString(R.string.txt_modal_cargando_generico));
                        model.bookingActivity(false, Integer.parseInt(model.getCalendarDetailsDbo().getId()), ConnectSignalR.connectionId, false, 0);
                    }
                }
                else
                    if (model.getCalendarDetailsDbo().getBookingState() == StateEnum.BOOKED)
                    {
                        view.showProgressDialog(ClassApplication.getContext().getResources().getString(R.string.txt_modal_cargando_generico));
                        model.deleteBooking(Integer.parseInt(model.getCalendarDetailsDbo().getId()), ConnectSignalR.connectionId);
                    }
                else
                        if(model.getCalendarDetailsDbo().getBookingState() == StateEnum.STREAMING_AVAILABLE)
                        {
                            // Opens the progress dialog with an empty message.
                            view.showProgressDialog("");
                            model.accessMember();
                        }
            }
            else
            {
                view.showSnackbar(ClassApplication.getContext().getResources().getString(R.string.msg_error_signalr));
            }
        }
    }

    @Override
    public boolean isUserLogin()
    {
        // Returns false once onDestroy has dropped the model.
        return model != null ? model.isUserLogin() : false;
    }

    @Override
    public void onGetBookingPlacesSuccess(ArrayList<BookingPlaces> itemsPlaces)
    {
        if (view != null && model != null)
        {
            view.hideProgressBar();
            view.showPlacesContainer();
            view.showContainerLegend();
            view.adjustGridviewSize(model.getCalendarDetailsDbo().getBookingInfo().getSeatByRow());
            view.setDataGridViewPosts(itemsPlaces);

            if (model.isReservedPlaces())
                view.showContainerReservedPlace();
            else
                view.hideContainerReservedPlace();
        }
    }

    @Override
    public void onGetBookingPlacesError(String errorCode, String message)
    {
        if (view != null)
        {
            view.hideProgressBar();
            view.showSnackbar(message);
        }
    }

    @Override
    public void onBookingActivitySuccess()
    {
        // The progress dialog opened by onClick stays open here; it is closed by a SignalR
        // callback or by the countdown's onFinish.
        if (view != null && model != null)
        {
            startTimer();
        }
    }


    @Override
    public void onBookingActivityError(String errorCode, String message)
    {
        if (view != null)
        {
            view.hideProgressDialog();
            view.showSnackbar(message);
        }
    }

    @Override
    public void onNotCreditsBookingError()
    {
        // Also reached from onScheduleBookingError when the SignalR error code is
        // CODE_ERROR_NOT_CREDITS, so both paths offer to buy credits through the model's URL.
        if (view != null && model != null)
        {
            view.hideProgressDialog();
            view.showConfirmBuyCredits(model.getUrlCredits());
        }
    }

    @Override
    public void onDeleteBookingSuccess()
    {
        // Like a booking, a cancellation waits for its SignalR result with the dialog still open.
        if (view != null && model != null)
        {
            startTimer();
        }
    }

    @Override
    public void onDeleteBookingError(String errorCode, String message)
    {
        if (view != null)
        {
            view.hideProgressDialog();
            view.showSnackbar(message);
        }
    }

    /**
     * Timeout while waiting for the SignalR result of a booking request.
     */

    private void startTimer()
    {
        // Each tick arrives about once a second. A tick with 14000 to 15000 ms left switches the
        // dialog to the 10-second message, and one with 9000 to 10000 ms left switches it to the
        // 5-second message. If 20 seconds pass without stopTimer being called, onFinish replaces
        // the dialog with the error dialog.
        timer = new CountDownTimer(TIMER_VALUE, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                if (millisUntilFinished >= 14 * 1000 && millisUntilFinished <= 15 * 1000)
                {
                    if (view != null)
                        view.setDialogMessage(ClassApplication.getContext().getResources().getString(R.string.message_wait_10_seconds));
                }
                else if (millisUntilFinished >= 9 * 1000 && millisUntilFinished <= 10 * 1000)
                {
                    if (view != null)
                        view.setDialogMessage(ClassApplication.getContext().getResources().getString(R.string.message_wait_5_seconds));
                }
            }

            @Override
            public void onFinish()
            {
                if (view != null)
                {
                    view.hideProgressDialog();
                    view.showProgressErrorDialog();
                }
            }
        }.start();
    }

    private void stopTimer()
    {
        // Does nothing when no countdown is running.
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    /* Signal R implementation.*/
    @Override
    public void onScheduleBookingBooked()
    {
        // The timer is stopped first, so the timeout error dialog cannot appear after a result has
        // arrived. The event is ignored when the shown state is STREAMING_AVAILABLE; otherwise a
        // confirmed booking offers a calendar reminder built by the model.
        stopTimer();
        if (model != null && model.getCalendarDetailsDbo().getBookingState() != StateEnum.STREAMING_AVAILABLE)
        {
            if (view != null)
            {
                view.hideProgressDialog();
                view.addCalendarReminder(model.createCalendarDataObject());
            }
        }
    }

    @Override
    public void onScheduleBookingCanceled()
    {
        // A confirmed cancellation closes the screen, passing the idView stored in onCreate.
        stopTimer();
        if (model != null && model.getCalendarDetailsDbo().getBookingState() != StateEnum.STREAMING_AVAILABLE)
        {
            if (view != null)
            {
                view.hideProgressDialog();
                view.finishView(idView);
            }
        }
    }

    @Override
    public void onScheduleBookingError(final BookingException bookingException)
    {
        stopTimer();
        if (model != null && model.getCalendarDetailsDbo().getBookingState() != StateEnum.STREAMING_AVAILABLE)
        {
            if (view != null && model != null)
            {
                // A no-credits error goes to the same handler as the model's no-credits result;
                // any other code shows the exception's message in a toast.
                if (bookingException.getCode() == ActivitiesDetailsModelImpl.CODE_ERROR_NOT_CREDITS)
                {
                    onNotCreditsBookingError();
                }
                else
                {
                    view.hideProgressDialog();
                    view.showToast(bookingException.getMsg()
                    );
                }
            }
        }
    }

    @Override
    public void onConnectedAsync(String connectionId)
    {

    }

    @Override
    public void onAccessMemberSuccess()
    {
        // The streaming view opens only after the model reports that access was granted.
        if(view != null)
        {
            view.hideProgressDialog();
            view.showStreaming();
        }
    }

    @Override
    public void onAccessMemberError(String errorCode, String message)
    {
        if(view != null)
        {
            view.hideProgressDialog();
            view.showSnackbar(message);
        }
    }
}
