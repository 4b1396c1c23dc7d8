/*
 * Shows one activity's details and booking controls as a passive view. onCreate reads the calendar
 * item, date, permission, view id and origin from the intent and hands them to the presenter,
 * which fills the screen through the setters, show/hide pairs and dialog methods here. Views are
 * bound only in initComponents, so every method that touches a bound field needs that call to have
 * run first. Taps on the action button and on grid cells go back to the presenter as a view id or
 * a position. Methods that wrap their work in runOnUiThread may be called from any thread; the
 * rest touch views directly and need the main thread.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.PlacesAdapter;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingPlaces;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ActivityDetails.ActivitiesDetailsPresenterImpl;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ActivityDetails.IActivitiesDetailsPresenter;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.MyGridView;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;
import com.Zaltalin.TgApp.V2.Common.Utils.ExternalBrowser.OpenBrowser;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.Date;

public class ActivityDetailsV2 extends TgBaseActivity implements IActivitiesDetailsV2, View.OnClickListener
{
    @BindView(R.id.view)
    CoordinatorLayout view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.img_AADD)
    ImageView img_AADD;
    @BindView(R.id.view_statusColor)
    View view_statusColor;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_timeValue)
    TextView tv_timeValue;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_durationValue)
    TextView tv_durationValue;
    @BindView(R.id.tv_places)
    TextView tv_places;
    @BindView(R.id.tv_placesValue)
    TextView tv_placesValue;
    @BindView(R.id.tv_difficulty)
    TextView tv_difficulty;
    @BindView(R.id.tv_difficultyValue)
    TextView tv_difficultyValue;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_roomValue)
    TextView tv_roomValue;
    @BindView(R.id.tv_staff)
    TextView tv_staff;
    @BindView(R.id.tv_staffValue)
    TextView tv_staffValue;
    @BindView(R.id.separator_staff)
    View separator_staff;
    @BindView(R.id.separator_room)
    View separator_room;
    @BindView(R.id.containerHorizontalPlaces)
    HorizontalScrollView containerHorizontalPlaces;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.container_legend)
    LinearLayout container_legend;
    @BindView(R.id.tv_placesFree)
    TextView tv_placesFree;
    @BindView(R.id.tv_occupiedPlaces)
    TextView tv_occupiedPlaces;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_descriptionValue)
    TextView tv_descriptionValue;
    @BindView(R.id.btn_action)
    Button btn_action;
    @BindView(R.id.container_places)
    RelativeLayout container_places;
    @BindView(R.id.container_duration)
    RelativeLayout container_duration;
    @BindView(R.id.container_placesFree)
    RelativeLayout container_placesFree;
    @BindView(R.id.container_occupiedPlaces)
    RelativeLayout container_occupiedPlaces;
    @BindView(R.id.container_reservedPlace)
    RelativeLayout container_reservedPlace;
    @BindView(R.id.separator_hour_access_virtual_class)
    View separator_hour_access_virtual_class;
    @BindView(R.id.tv_hour_access_virtual_class)
    TextView tv_hour_access_virtual_class;
    @BindView(R.id.separator_description_cancel_premium)
    View separator_description_cancel_premiun;
    @BindView(R.id.tv_description_cancel_premium)
    TextView tv_description_cancel_premiun;
    @BindView(R.id.separator_credits)
    View separator_credits;
    @BindView(R.id.tv_credits)
    TextView tv_credits;
    @BindView(R.id.tv_creditsValue)
    TextView tv_creditsValue;

    /**
     * Created in onCreate and released in onDestroy; every user action is forwarded to it.
     */
    private IActivitiesDetailsPresenter presenter;
    /**
     * The item passed in the intent extras. showStreaming, showHourAccessVirtualClassContainer and
     * showCredits read from it directly rather than asking the presenter.
     */
    private CalendarDetailsDbo calendarDetailsDbo;
    /**
     * Set by setDataGridViewPosts; until then updateDataGridViewPosts does nothing.
     */
    private PlacesAdapter placesAdapter;
    /**
     * Holds only the latest dialog made by showProgressDialog. setDialogMessage and
     * hideProgressDialog act on that one and do nothing when none has been made.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_v2);

        // Logs the screen view once per creation, with no extra parameters.
        ClassApplication.getInstance().logAnalyticsEvent("View_ActivityDetails", null);

        // The keys read here are the same ones HistoryTabFragment.navigateToActivityDetails puts
        // into the intent.
        Bundle extras = getIntent().getExtras();
        calendarDetailsDbo = extras.getParcelable("CALENDAR_DBO");
        Date date = (Date) extras.getSerializable("DATE");
        Permission permission = extras.getParcelable("PERMISSION");
        // A missing view id becomes 0.
        int idView = extras.getInt("UPDATE_VIEW_DATA", 0);
        // getString's default covers a missing key or a null value, and the check below also maps
        // an empty string to the same ORIGIN_AUTHOTIZATION.
        String origin = extras.getString(OriginGetCalendar.ORIGIN_KEY, OriginGetCalendar.ORIGIN_AUTHOTIZATION);
        if (origin == null || origin.isEmpty())
            origin = OriginGetCalendar.ORIGIN_AUTHOTIZATION;

        presenter = new ActivitiesDetailsPresenterImpl(this, origin);
        // A missing permission is replaced by a new Permission, so the presenter never receives
        // null for it.
        presenter.onCreate(calendarDetailsDbo, date, permission != null ? permission : new Permission(), idView);
    }

    @Override
    public void initComponents()
    {
        // Binding happens here rather than in onCreate, so every bound field stays null until this
        // method has run.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setToolbar()
    {
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, title);
        title.setText(getResources().getString(R.string.txt_activity_details));
        // Clearing the title before setSupportActionBar leaves only the custom title TextView
        // showing text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setMargins(int left, int top, int right, int bottom)
    {
        // Only the duration row's margins change; the cast expects that row's layout params to be
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container_duration.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        container_duration.setLayoutParams(params);
    }

    @Override
    public void setFont()
    {
        // The crawler returned here is not kept; replaceFonts then walks the whole
        // CoordinatorLayout root.
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(view);
    }

    @Override
    public void setViewStatusColor(String color)
    {
        try
        {
            // Parses the colour as hex and subtracts 0x1000000, which for a six-digit value fills
            // the top byte with FF. For example, "00FF00" gives 65280 - 16777216 = -16711936, the
            // int 0xFF00FF00, an opaque colour. Text that is not hex, or too large for an int,
            // throws; the error is only printed and the old background stays.
            view_statusColor.setBackgroundColor(Integer.parseInt(color, 16) - 16777216);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setActivityTitle(String activityTitle)
    {
        tv_activity.setText(activityTitle.toUpperCase());
    }

    @Override
    public void setImgAADD(String url)
    {
        // A null or empty URL leaves the image view untouched.
        if (url == null || url.isEmpty())
            return;
        ClassApplication.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener()
        {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
            {
                // Volley may answer first with a null bitmap and then again with the loaded one,
                // so only a non-null bitmap is applied, and only while the bound view exists.
                if (response.getBitmap() != null && img_AADD != null)
                    img_AADD.setImageBitmap(response.getBitmap());
            }

            @Override
            public void onErrorResponse(VolleyError error)
            {
            }
        });
    }

    @Override
    public void bottomEventClickListener()
    {
        // This activity is the button's listener, so taps reach onClick below.
        btn_action.setOnClickListener(this);
    }

    @Override
    public void setDescription(String description)
    {
        tv_descriptionValue.setText(description);
    }

    @Override
    public void setDifficulty(String difficulty)
    {
        tv_difficultyValue.setText(difficulty);
    }

    @Override
    public void setDuration(String duration)
    {
        tv_durationValue.setText(duration);
    }

    @Override
    public void setPlaces(String places)
    {
        tv_placesValue.setText(places);
    }

    @Override
    public void setRoom(String room)
    {
        tv_roomValue.setText(room);
    }

    @Override
    public void setStaff(String staff)
    {
        tv_staffValue.setText(staff);
    }

    @Override
    public void setTime(String time)
    {
        tv_timeValue.setText(time);
    }

    @Override
    public void setButtonText(String text)
    {
        btn_action.setText(text);
    }

    @Override
    public void setButtonColor(int color)
    {
        btn_action.setBackgroundColor(color);
    }

    @Override
    public void showSnackbar(String text)
    {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void finishView(final int result)
    {
        // Setting the result before finish lets the opening screen's onActivityResult receive the
        // given code.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                setResult(result);
                finish();
            }
        });
    }

    @Override
    public void setDialogMessage(final String message)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (progressDialog != null)
                    progressDialog.setMessage(message);
            }
        });
    }

    @Override
    public void showToast(final String message)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(ActivityDetailsV2.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void adjustGridviewSize(int columnsPlaces)
    {
        // A column count of zero or less becomes a single column.
        gridview.setNumColumns(columnsPlaces > 0 ? columnsPlaces : 1);
    }

    @Override
    public void addCalendarReminder(final SendCalendarData sendCalendarData)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Opens the calendar-saving screen with the reminder data, then finishes this one
                // with result 1, so the screen that opened it receives that code.
                Intent intent = new Intent(ActivityDetailsV2.this, SaveEventCalendarActivity.class);
                intent.putExtra("CALENDAR_DATA", sendCalendarData);
                startActivity(intent);
                setResult(1);
                finish();
            }
        });
    }

    @Override
    public void showProgressBar()
    {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar()
    {
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void hideActionButton()
    {
        btn_action.setVisibility(View.GONE);
    }

    @Override
    public void showActionButton()
    {
        btn_action.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFullScroll()
    {
        scrollview.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void hideProgressDialog()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Dismisses only while the dialog is showing, so repeated calls, including the one
                // from onDestroy, do nothing extra.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    @Override
    public void showProgressErrorDialog()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The OK button has a null listener, so it only closes the dialog.
                new AlertDialog.Builder(ActivityDetailsV2.this)
                        .setMessage(getString(R.string.msg_error_signalr))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }

    @Override
    public void hideStaffContainer()
    {
        // The staff row's label, value and separator are hidden or shown together.
        tv_staff.setVisibility(View.GONE);
        tv_staffValue.setVisibility(View.GONE);
        separator_staff.setVisibility(View.GONE);
    }

    @Override
    public void showStaffContainer()
    {
        tv_staff.setVisibility(View.VISIBLE);
        tv_staffValue.setVisibility(View.VISIBLE);
        separator_staff.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContainerPlaces()
    {
        container_places.setVisibility(View.GONE);
    }

    @Override
    public void showContainerPlaces()
    {
        container_places.setVisibility(View.VISIBLE);
    }

    @Override
    public void gridviewEventClickListener()
    {
        // The presenter receives the raw grid position; updateDataGridViewPosts is how a chosen
        // position is marked in the grid.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                presenter.onItemClick(position);
            }
        });
    }

    @Override
    public void hideContainerLegend()
    {
        container_legend.setVisibility(View.GONE);
    }

    @Override
    public void showContainerLegend()
    {
        container_legend.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContainerPlacesFree()
    {
        container_placesFree.setVisibility(View.GONE);
    }

    @Override
    public void showContainerPlacesFree()
    {
        container_placesFree.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContainerOccupiedPlaces()
    {
        container_occupiedPlaces.setVisibility(View.GONE);
    }

    @Override
    public void showContainerOccupiedPlaces()
    {
        container_occupiedPlaces.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContainerReservedPlace()
    {
        container_reservedPlace.setVisibility(View.GONE);
    }

    @Override
    public void showContainerReservedPlace()
    {
        container_reservedPlace.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDataGridViewPosts(ArrayList<BookingPlaces> dataGridViewPosts)
    {
        // A new adapter replaces any earlier one, and with it any selection set through
        // setSelectedItem.
        placesAdapter = new PlacesAdapter(this, dataGridViewPosts);
        gridview.setAdapter(placesAdapter);
    }

    @Override
    public void updateDataGridViewPosts(int position)
    {
        if (placesAdapter != null)
        {
            // Marks the position in the adapter and redraws the grid so the choice shows.
            placesAdapter.setSelectedItem(position);
            placesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgressDialog(String message)
    {
        // Each call builds a new dialog that back presses and outside taps cannot dismiss; it
        // stays until hideProgressDialog runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hidePlacesContainer()
    {
        containerHorizontalPlaces.setVisibility(View.GONE);
    }

    @Override
    public void showPlacesContainer()
    {
        containerHorizontalPlaces.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStreaming()
    {
        // Opens the streaming URL in a browser only when the item exists and its URL is not empty.
        if (calendarDetailsDbo != null && !calendarDetailsDbo.getBookingInfo().getUrlStreaming().isEmpty())
            OpenBrowser.loadBrowser(this, calendarDetailsDbo.getBookingInfo().getUrlStreaming());
    }

    @Override
    public void showCancelPremiumText(boolean isToday)
    {
        separator_description_cancel_premiun.setVisibility(View.VISIBLE);
        tv_description_cancel_premiun.setVisibility(View.VISIBLE);
        // The same TextView is used by setDescriptionPremiunCanBook, so whichever of the two is
        // called last decides the text. isToday picks the same-day cancel message.
        tv_description_cancel_premiun.setText(isToday ? R.string.txt_premium_cancel_today : R.string.txt_premium_cancel);
    }

    @Override
    public void showConfirmBuyCredits(final String urlCredits)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The buy button opens urlCredits in a browser; cancel closes the dialog with no
                // other action.
                new AlertDialog.Builder(ActivityDetailsV2.this)
                        .setMessage(getString(R.string.txt_without_credits))
                        .setPositiveButton(R.string.txt_buy_credits, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                OpenBrowser.loadBrowser(ActivityDetailsV2.this, urlCredits);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });
    }

    @Override
    public void setDescriptionPremiunCanBook()
    {
        separator_description_cancel_premiun.setVisibility(View.VISIBLE);
        tv_description_cancel_premiun.setVisibility(View.VISIBLE);
        tv_description_cancel_premiun.setText(R.string.txt_premium_can_book);
    }

    @Override
    public void showHourAccessVirtualClassContainer()
    {
        separator_hour_access_virtual_class.setVisibility(View.VISIBLE);
        tv_hour_access_virtual_class.setVisibility(View.VISIBLE);
        // The row always becomes visible, but its text is filled from the access info's minute
        // count only when that info exists; otherwise the layout's text stays.
        if (calendarDetailsDbo != null && calendarDetailsDbo.getAccessInfo() != null)
            tv_hour_access_virtual_class.setText(getString(R.string.txt_hour_access_virtual_class,
                    calendarDetailsDbo.getAccessInfo().getAmountMinutesToAccessWithBookingFrom()));
    }

    @Override
    public void showCredits()
    {
        separator_credits.setVisibility(View.VISIBLE);
        tv_credits.setVisibility(View.VISIBLE);
        tv_creditsValue.setVisibility(View.VISIBLE);
        // Shows the booking's credit amount, converted to text.
        tv_creditsValue.setText(String.valueOf(calendarDetailsDbo.getBookingInfo().getAmountCredits()));
    }

    @Override
    public void onClick(View v)
    {
        // Only the action button registers this listener here; the presenter receives the tapped
        // view's id.
        presenter.onClick(v.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home arrow from setToolbar closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy()
    {
        // runOnUiThread runs at once when already on the main thread, so any progress dialog is
        // dismissed before the presenter and the window are torn down.
        hideProgressDialog();
        presenter.onDestroy();
        super.onDestroy();
    }
}
