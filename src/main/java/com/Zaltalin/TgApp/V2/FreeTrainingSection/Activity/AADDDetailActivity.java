/*
 * Shows one calendar detail item as a configuration screen and lets the user change its activity
 * or hour before adding it as an exercise. onCreate only binds views, styles them and creates an
 * AADDDetailPresenterImpl; loading starts in onResume, which reads the item from the launching
 * intent and passes it to the presenter. Every tap on the activity, hour and duration rows or on
 * the add button is forwarded to the presenter by view id. The presenter drives the screen back
 * through IAADDDetail: filling the fields, opening the list or hours dialog, toggling the progress
 * dialog and the button, or finishing. The field aadd is the state the activity and presenter
 * share through these calls.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentHours;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentList;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.AADDDetailPresenterImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter.IAADDDetailPresenter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IAADDDetail;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class AADDDetailActivity extends TgBaseActivity implements IAADDDetail, View.OnClickListener, DialogFragmentList.OnDialogFragmentList, DialogFragmentHours.OnDialogFragmentHours {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.iv_header) ImageView iv_header;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.tv_header) TextView tv_header;
    // Layout activity
    @BindView(R.id.container_activity) LinearLayout container_activity;
    @BindView(R.id.tv_title_activity) TextView tv_title_activity;
    @BindView(R.id.tv_subtitle_activity) TextView tv_subtitle_activity;
    @BindView(R.id.iv_activity) ImageView iv_activity;
    // Layout hour
    @BindView(R.id.container_hour) LinearLayout container_hour;
    @BindView(R.id.tv_title_hour) TextView tv_title_hour;
    @BindView(R.id.tv_subtitle_hour) TextView tv_subtitle_hour;
    @BindView(R.id.iv_hour) ImageView iv_hour;
    // Layout duration
    @BindView(R.id.container_duration) LinearLayout container_duration;
    @BindView(R.id.tv_title_duration) TextView tv_title_duration;
    @BindView(R.id.tv_subtitle_duration) TextView tv_subtitle_duration;
    @BindView(R.id.iv_duraction) ImageView iv_duraction;
    // Button add exercise
    @BindView(R.id.btn_add_exercise) Button btn_add_exercise;
    // Fragment dialog
    FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * The currently selected item: set from the intent in onResume, replaced when the list dialog
     * is confirmed, and read to build hour queries and the add-exercise parameters.
     */
    private CalendarDetailsDbo aadd;
    private IAADDDetailPresenter presenter;

    /**
     * Loading does not start here; the presenter first sees the item in onResume, which Android
     * runs after onCreate, so the presenter created at the end of this method is ready by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadd_detail_v2);
        // Analytics
        ClassApplication.getInstance().logAnalyticsEvent("View_Training_AADD_Detalles", null);
        // Bind view
        ButterKnife.bind(this, this);
        // Initialize and load toolbar
        setToolbar();
        // Set font
        setFont();
        // Set listener
        listener();
        // Create instance of the AADDDetail presenter
        presenter = new AADDDetailPresenterImpl(this);
    }

    @Override
    public void setDataAADDDetail(CalendarDetailsDbo aadd)
    {
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        // Volley's ImageLoader may call onResponse at once with no bitmap while the image is still
        // loading and again once it arrives, so only a non-null bitmap replaces the header; load
        // errors leave the header unchanged.
        imageLoader.get(aadd.getActivity().getUrlPhoto(), new ImageLoader.ImageListener()
        {
            @Override
            public void onErrorResponse(VolleyError arg0){ }
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean arg1)
            {
                if (response.getBitmap() != null)
                {
                    iv_header.setImageBitmap(response.getBitmap());
                }
            }
        });

        // Title and subtitle are fixed resource strings; only the rows below depend on the item.
        tv_title.setText(getResources().getString(R.string.txt_configuration));
        tv_subtitle.setText(getResources().getString(R.string.txt_aadd));

        iv_activity.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_shoe));
        // The activity name and start time are shown upper-cased, and the duration is formatted by
        // Funciones.formatTimer.
        tv_title_activity.setText(aadd.getActivity().getName().toUpperCase());
        tv_subtitle_activity.setText(getResources().getString(R.string.txt_type_activity).toUpperCase());

        iv_hour.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_shedule_menu));
        tv_title_hour.setText(aadd.getTimeStart().toUpperCase());
        tv_subtitle_hour.setText(getResources().getString(R.string.txt_hour).toUpperCase());

        iv_duraction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_duration));
        tv_title_duration.setText(Funciones.formatTimer(aadd.getDuration()));
        tv_subtitle_duration.setText(getResources().getString(R.string.txt_duration).toUpperCase());
    }

    @Override
    public void setToolbar()
    {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // get idTgCustom
        String idTgCustom = getResources().getString(R.string.idTgCustom);
        // Same toolbar rule as the list screen: the ID_TGCUSTOM_COOLWELLBEING build gets bold
        // Raleway, every other build the default font.
        if (idTgCustom.equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING))
        {
            Funciones.setFontRalewayBold(this, titleToolbar);
        }
        else
        {
            Funciones.setFont(this, titleToolbar);
        }
        titleToolbar.setText(getResources().getString(R.string.txt_action_bar_aadd));
        float sizeTitle = getResources().getDimension(R.dimen.sizeTitleToolbar);
        // getDimension returns pixels, hence the PX unit.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTitle);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back); // set a custom icon for back
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont()
    {
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);
        Funciones.setFont(this, tv_header);
        Funciones.setFont(this, tv_title_activity);
        Funciones.setFont(this, tv_subtitle_activity);
        Funciones.setFont(this, tv_title_hour);
        Funciones.setFont(this, tv_subtitle_hour);
        Funciones.setFont(this, tv_subtitle_hour);
        Funciones.setFont(this, tv_title_duration);
        Funciones.setFont(this, tv_subtitle_duration);
        Funciones.setFont(this, btn_add_exercise);
    }

    @Override
    public void listener()
    {
        // All four views share this activity as listener, so onClick is the single entry point
        // that hands each tap to the presenter.
        container_activity.setOnClickListener(this);
        container_hour.setOnClickListener(this);
        container_duration.setOnClickListener(this);
        btn_add_exercise.setOnClickListener(this);
    }

    @Override
    public void createDialogAADD(ArrayList<CalendarDetailsDbo> itemsAADD)
    {
        // The dialog is skipped if the activity is already finishing.
        if (!isFinishing())
        {
            Bundle args = new Bundle();
            // Both dialogs receive their candidate items under the same ITEMS_AADD_FILTER argument
            // key, and the tag tells the two fragments apart in the fragment manager.
            args.putParcelableArrayList("ITEMS_AADD_FILTER", itemsAADD);
            DialogFragmentList dialogFragmentList = new DialogFragmentList();
            dialogFragmentList.setArguments(args);
            dialogFragmentList.show(fragmentManager, "ChatDialog Fragment List");
        }
    }

    @Override
    public void createDialogHour(ArrayList<CalendarDetailsDbo> itemsAADD)
    {
        if (!isFinishing())
        {
            Bundle args = new Bundle();
            args.putParcelableArrayList("ITEMS_AADD_FILTER", itemsAADD);
            DialogFragmentHours dialogHoursFragment = new DialogFragmentHours();
            dialogHoursFragment.setArguments(args);
            dialogHoursFragment.show(fragmentManager, "ChatDialog Fragment Hours");
        }
    }

    @Override
    public void recoverDataItemsAADDHours(int idDialogSelect)
    {
        // Asks for the hours available for the current item's activity name, so aadd must already
        // be set by onResume or a list selection.
        presenter.recoverDataItemsAADDHours(aadd.getActivity().getName(), idDialogSelect);
    }

    @Override
    public void recoverAllDataItemsAADD()
    {
        presenter.recoverAllDataItemsAADD();
    }

    @Override
    public void onError(String message)
    {
        try
        {
            // Empty messages are ignored; a null message throws inside the try and is only logged.
            if (!message.isEmpty())
            {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Built from the given item: activity id, duration, and start time as the completion date,
     * with workout type and distance fixed at zero. If the item or its activity is null, the
     * exception is logged and the object is returned with whatever fields were set before it.
     */
    @Override
    public ParametersAddActivityAndSport createParametersAddActivityAndSport(CalendarDetailsDbo calendarDetailsDbo)
    {
        ParametersAddActivityAndSport parametersAddActivityAndSport = new ParametersAddActivityAndSport();
        try
        {
            // New parameters
            parametersAddActivityAndSport.setId(calendarDetailsDbo.getActivity().getId());
            parametersAddActivityAndSport.setDuration(calendarDetailsDbo.getDuration());
            parametersAddActivityAndSport.setDateCompleted(calendarDetailsDbo.getTimeStart());
            parametersAddActivityAndSport.setIdTypeWorkout(0);
            parametersAddActivityAndSport.setDistance(0);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return parametersAddActivityAndSport;
    }

    @Override
    public ParametersAddActivityAndSport loadParametersAddActivityAndSport()
    {
        // Uses aadd as it stands now, so a confirmed list choice is what gets added.
        return createParametersAddActivityAndSport(aadd);
    }

    @Override
    public void showProgressDialog()
    {
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog()
    {
        try
        {
            // The progress dialog is a static field shared through DialogFunctions; dismissing it
            // is wrapped because it may be null or already closed.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view)
    {
        // Only the view id reaches the presenter, which tells the rows and the add button apart by
        // it.
        presenter.onClickListener(view.getId());
    }

    //OK on Dialog List
    @Override
    public void onOkButtonClickDialogList(int positionSelectPicker, ArrayList<CalendarDetailsDbo> itemsAADD)
    {
        // The picker position is 1-based
        int position = positionSelectPicker - 1;
        try
        {
            // For example, picker value 3 selects itemsAADD.get(2); an out-of-range index throws
            // before aadd changes, so the presenter is not told and the choice is only logged.
            aadd = itemsAADD.get(position);
            // The presenter receives the raw picker value, not the zero-based index.
            presenter.onOkButtonClikDialogList(positionSelectPicker, itemsAADD);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //CANCEL on Dialog List
    @Override
    public void onCancelButtonClickDialogList()
    {
        presenter.onCancelButtonClickDialogList();
    }

    //OK on Dialog Hours
    @Override
    public void onOkButtonClickDialogHours(int positionSelectPicker, ArrayList<CalendarDetailsDbo> itemsAADD)
    {
        // Unlike the list dialog, this leaves aadd unchanged and lets the presenter handle the
        // chosen hour.
        presenter.onOkButtonClickDialogHours(positionSelectPicker, itemsAADD);
    }

    //CANCEL on Dialog Hours
    @Override
    public void onCancelButtonClickDialogHours()
    {
        presenter.onCancelButtonClickDialogHours();
    }

    @Override
    public void finishView()
    {
        try
        {
            finish();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setButtonEnableAddExercise(boolean state)
    {
        // A disabled button no longer fires onClick, so no further taps reach the presenter.
        btn_add_exercise.setEnabled(state);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume()
    {
        try
        {
            // The item is read from the intent on every resume, so aadd is reset to the launched
            // item each time the screen returns, replacing any list choice made before.
            aadd = getIntent().getParcelableExtra("OBJECT_AADD");
            presenter.onResume(aadd);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        try
        {
            // A progress dialog still showing when its activity is destroyed would leak its
            // window, so it is dismissed first.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing())
            {
                hideProgressDialog();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // The presenter is released after the dialog and before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
