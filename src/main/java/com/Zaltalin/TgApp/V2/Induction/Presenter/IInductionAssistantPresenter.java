/*
 * Contract for the task-list presenter: lifecycle, row taps that carry their task, one button, and
 * list loading.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface IInductionAssistantPresenter {

    void onCreate();

    void onDestroy();

    void onClickRecycler(int position, Task task);

    void onClick();

    void getTaskMember();
}
