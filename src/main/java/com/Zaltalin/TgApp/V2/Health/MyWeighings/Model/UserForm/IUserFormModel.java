/*
 * Contract for the user profile form. save stores gender, age, height and activity flags and
 * reports back through onFinishedListener. The RegisteredForm getters read those saved values
 * back, while the plain getters read a separate stored user profile.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.UserForm;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.Units;

public interface IUserFormModel
{
    void save(boolean genderSelectedMan, boolean genderSelectedWomman, String age, String height, boolean activityTypeNormal, boolean acitvityTypeSport);

    boolean isUserFormRecorded();

    String getAgeRegisteredForm();
    String getHeightRegisteredForm();
    boolean getCheckButtonManRegisteredForm();
    boolean getCheckWomanRegisteredForm();
    boolean getCheckButtonNormalRegisteredForm();
    boolean getCheckButtonSportRegisteredForm();

    String getAge();
    String getHeight();
    boolean getCheckButtonMan();
    boolean getCheckButtonWoman();
    boolean getCheckButtonNormal();
    boolean getCheckButtonSport();
    /**
     * Records whether the age error dialog was shown, kept apart from the form values.
     */
    boolean isModalDisplayErrorAgeRecorded();
    void saveModalDisplayErrorAge(boolean state);
    Units getUnits();

    interface onFinishedListener
    {
        void onSaveSuccess();
    }
}
