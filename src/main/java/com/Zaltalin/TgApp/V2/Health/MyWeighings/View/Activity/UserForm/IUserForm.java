/*
 * Contract the presenter uses to drive the user-form screen: setup steps, age and height read and
 * written as plain strings, gender and activity-type selection, messages and the return to the
 * caller.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm;

public interface IUserForm {

    void setToolbar();

    void initView();

    void setFont();

    void listener();

    String getAge();

    void setAge(String mAge);

    String getHeight();

    void setHeight(String mHeight);

    void setCheckButtonMan();

    void setCheckButtonWoman();

    void setCheckButtonNormal();

    void setCheckButtonSport();

    void navigateToSyncWeighingMachine();

    void showError(String message);

    void showModalScaleValuesCorrect(String title, String subtitle, int origin);
}
