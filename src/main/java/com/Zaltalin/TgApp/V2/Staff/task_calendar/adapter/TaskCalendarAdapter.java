/*
 * Shows a list of CalendarTask items in a RecyclerView, one inflated row per task. The base
 * adapter supplies the model list and the layout inflater. onCreateViewHolder inflates
 * item_task_calendar_fragment_v2 into a TaskCalendarViewHolder, and onBindViewHolder copies the
 * task at a given position into that row through bindTo. The holder's @BindView ids match those
 * assigned by TaskCalendarAdapter$TaskCalendarViewHolder_ViewBinding, and fonts are applied once
 * when a row is created, not on every bind.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.common.BaseRecyclerViewAdapter;
import com.Zaltalin.TgApp.V2.Staff.common.BaseViewHolder;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.CalendarTask;

public class TaskCalendarAdapter extends BaseRecyclerViewAdapter<CalendarTask,TaskCalendarAdapter.TaskCalendarViewHolder> {
    public TaskCalendarAdapter(Context context) {
        super(context);
    }

    @Override
    public TaskCalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, because every row uses the same layout.
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(TaskCalendarViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, which is 0 when the list is null,
        // so the list is non-null whenever this runs.
        CalendarTask calendarTask =getModelList().get(position);
        holder.bindTo(calendarTask, position);
    }

    @Override
    public int getItemCount() {
        // A null model list counts as empty, so no rows are shown instead of throwing.
        return getModelList()!=null? getModelList().size():0;
    }

    private TaskCalendarViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so that the row's layout params are resolved against it.
        View view = getLayoutInflater().inflate(R.layout.item_task_calendar_fragment_v2, parent, false);
        return new TaskCalendarViewHolder(view);
    }

    static class TaskCalendarViewHolder extends BaseViewHolder<CalendarTask>{
        @BindView(R.id.textView_task_calendar_task_name)
        TextView taskNameTextView;
        @BindView(R.id.textView_task_calendar_client_name)
        TextView clientNameTextView;
        @BindView(R.id.textView_task_calendar_employee_name)
        TextView employeeNameTextView;
        @BindView(R.id.textView_task_calendar_start_time_value)
        TextView startTimeTextView;
        @BindView(R.id.textView_task_calendar_end_time_value)
        TextView endTimeTextview;
        @BindView(R.id.textview_task_calendar_task_label)
        TextView taskLabelTextview;
        @BindView(R.id.textview_task_calendar_client_label)
        TextView clientLabelTextView;
        @BindView(R.id.textview_task_calendar_employee_label)
        TextView employeeLabelTextview;
        @BindView(R.id.textview_task_calendar_start_time_label)
        TextView startTimeLabelTextView;
        @BindView(R.id.textview_task_calendar_end_time_label)
        TextView endTimeLabelTextView;
        @BindView(R.id.textview_task_calendar_label_hour)
        TextView hourLabelTextView;
        @BindView(R.id.textview_task_calendar_hour)
        TextView hourTextView;
        @BindView(R.id.textview_task_calendar_minutes)
        TextView minutesTextView;
        @BindView(R.id.view_task_calendar_color_state)
        View stateTaskView;

        public TaskCalendarViewHolder(View itemView) {
            super(itemView);
            // configureFonts reads the TextView fields, so they must already be assigned when it
            // runs.
            configureFonts();
        }

        @Override
        public void bindTo(CalendarTask calendarTask, int position) {
            taskNameTextView.setText(calendarTask.getTaskName());
            clientNameTextView.setText(calendarTask.getMemberName());
            employeeNameTextView.setText(calendarTask.getStaffName());
            startTimeTextView.setText(calendarTask.getStartTime());
            endTimeTextview.setText(calendarTask.getEndTime());
            hourTextView.setText(String.valueOf(calendarTask.getHourStringRepresentation()));
            minutesTextView.setText(String.valueOf(calendarTask.getMinutesStringRepresentation()));
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for an unknown value; for example, "#FF0000" paints the
            // strip red.
            stateTaskView.setBackgroundColor(Color.parseColor(calendarTask.getColor()));
        }

        /**
         * Applies the app font to all thirteen TextViews, labels included; stateTaskView is
         * skipped because it is not a TextView.
         */
        private void configureFonts() {
            Funciones.setFont(itemView.getContext(),taskNameTextView);
            Funciones.setFont(itemView.getContext(),clientNameTextView);
            Funciones.setFont(itemView.getContext(),employeeNameTextView);
            Funciones.setFont(itemView.getContext(),startTimeTextView);
            Funciones.setFont(itemView.getContext(),endTimeTextview);
            Funciones.setFont(itemView.getContext(),taskLabelTextview);
            Funciones.setFont(itemView.getContext(),clientLabelTextView);
            Funciones.setFont(itemView.getContext(),employeeLabelTextview);
            Funciones.setFont(itemView.getContext(),startTimeLabelTextView);
            Funciones.setFont(itemView.getContext(),endTimeLabelTextView);
            Funciones.setFont(itemView.getContext(),hourLabelTextView);
            Funciones.setFont(itemView.getContext(),hourTextView);
            Funciones.setFont(itemView.getContext(),minutesTextView);

        }

    }
}
