/*
 * Yes/no confirmation screen for one ScheduleTask of a Task. start packs both objects into the
 * intent, onCreate reads them back, and the presenter created there can read them through
 * getScheduleTask and getTask. Clicks on either button reach the presenter as view ids, and
 * finishView closes the screen with the result code it is given. initComponents must run before
 * setFont and listener, since both use the views it binds.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.V2.Induction.Presenter.ConfirmCancelTaskBookingPresenterImpl;
import com.Zaltalin.TgApp.V2.Induction.Presenter.IConfirmCancelTaskBookingPresenter;

public class ConfirmCancelBookingTask extends TgBaseActivity implements IConfirmCancelBookingTask, View.OnClickListener {

    @BindView(R.id.btn_no) Button btn_no;
    @BindView(R.id.btn_yes) Button btn_yes;
    @BindView(R.id.view) RelativeLayout view;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.tv_title) TextView tv_title;

    // Parámetros
    private ScheduleTask scheduleTask;
    private Task task;
    /**
     * Extra keys shared by start and onCreate; both must use the same pair for the objects to
     * arrive.
     */
    private static final String SCHEDULE_TASK_TAG = "SCHEDULE_TASK";
    private static final String TASK_TAG = "TASK";

    // Presenter de esta activity
    private IConfirmCancelTaskBookingPresenter presenter;

    // - - - - - - - Métodos heredados - - - - - - - //

    /** Navegador a esta activity */
    public static void start(Context context, ScheduleTask scheduleTask, Task task) {
        // onCreate reads these extras with getParcelable, so the values must travel as Parcelable.
        Intent starter = new Intent(context, ConfirmCancelBookingTask.class);
        starter.putExtra(SCHEDULE_TASK_TAG, scheduleTask);
        starter.putExtra(TASK_TAG, task );
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_cancel_task_booking);
        Bundle extra = getIntent().getExtras();
        // Without extras both fields stay null, and getScheduleTask and getTask then return null.
        if( extra != null ) {
            scheduleTask = extra.getParcelable(SCHEDULE_TASK_TAG);
            task = extra.getParcelable(TASK_TAG);
        }
        // The presenter is created after the extras are read, so any query it makes from its
        // onCreate already sees them.
        presenter = new ConfirmCancelTaskBookingPresenterImpl( this );
        presenter.onCreate();
    }

    @Override
    public void initComponents() {
        // Binds the @BindView fields. Until this runs, the buttons, layout and text views are
        // null.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(view);
    }

    @Override
    public void listener() {
        btn_yes.setOnClickListener( this );
        btn_no.setOnClickListener( this );
    }

    @Override
    public void finishView(int statusResult) {
        try {
            // The result code is set before finish so it goes back to the caller when the screen
            // closes.
            setResult(statusResult);
            finish();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public ScheduleTask getScheduleTask() {
        return ( scheduleTask != null ? scheduleTask : null );
    }

    @Override
    public Task getTask() {
        return ( task != null ? task : null );
    }

    @Override
    public void setSubtitle(String subtitle) {
        tv_subtitle.setText(subtitle);
    }

    /**
     * Both buttons share this handler, and the presenter tells yes from no by the view id.
     */
    @Override
    public void onClick(View v) {
        presenter.onClickListener( v.getId() );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the screen without setting a result code, unlike finishView.
     */
    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception error) {
            error.printStackTrace();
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
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

}
