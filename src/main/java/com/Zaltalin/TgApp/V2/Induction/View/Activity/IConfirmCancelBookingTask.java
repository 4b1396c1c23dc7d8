/*
 * View contract: setup steps, the ScheduleTask and Task passed in, a subtitle, and closing with a
 * result code.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface IConfirmCancelBookingTask {

    void initComponents();

    void setFont();

    void listener();

    void finishView(int statusResult);

    ScheduleTask getScheduleTask();

    Task getTask();

    void setSubtitle(String subtitle);

}
