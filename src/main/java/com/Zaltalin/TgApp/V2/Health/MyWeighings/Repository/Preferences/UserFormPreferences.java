/*
 * Persists a user's body form (gender, age, height, activity type) and three status flags in one
 * private SharedPreferences file, and reads them back through static getters. Every method fetches
 * the file again from ClassApplication.getContext(), so that context must be available before any
 * call. Writers use commit(), which writes synchronously on the calling thread, and its boolean
 * result is ignored. save writes only the six form values, while the recorded, synchronization and
 * age-error flags are set by their own methods, so saving the form leaves those flags unchanged.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class UserFormPreferences {

    /**
     * Name of the preferences file, not a key inside it; every method here opens this same file.
     */
    public final static String INFO_USER_FORM_KEY = "InfoUserForm";
    public final static String GENDER_MAN_KEY = "GENDER_MAN";
    public final static String GENDER_WOMMAN_KEY = "GENDER_WOMMAN";
    public final static String AGE_KEY = "AGE";
    public final static String HEIGHT_KEY = "HEIGHT";
    public final static String NORMAL_ACTIVITY_TYPE_KEY = "NORMAL_ACTIVITY_TYPE";
    /**
     * The stored keys are these string values, not the constant names; changing a value makes data
     * saved under the old text unreachable, and the getter then returns its default.
     */
    public final static String SPORT_ACTIVITY_TYPE_KEY = "SPORT_ACITIVITY_TYPE";
    public final static String USER_FORM_RECORDED_KEY = "USER_FORM_RECORDED";
    public final static String SYNCHRONIZATION_KEY = "SYNCHRONIZATION";
    public final static String MODAL_DISPLAY_ERROR_AGE_RECORDED_KEY = "MODAL_DISPLAY_ERROR_AGE_RECORDED";



    /**
     * Defaults for the three flags when nothing was stored yet, so a fresh install reads all of
     * them as false.
     */
    private final static boolean userFormRecordedDefaultValue = false;
    private final static boolean modalDisplayErrorAgeRecordedDfaultValue = false;
    private final static boolean synchronizationDefaultValue = false;

    /**
     * Age and height are stored as strings exactly as given, with no parsing or range check; the
     * two gender booleans and the two activity booleans are stored independently, so both or
     * neither may be true.
     */
    public static void save(boolean isGenderSelectedMan, boolean isGenderSelectedWomman, String age, String height, boolean isNormalActivityTypeSelected, boolean isSportActivityTypeSelected) {

        SharedPreferences prefsInfoUserForm = ClassApplication.getContext().getSharedPreferences(INFO_USER_FORM_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoUserForm = prefsInfoUserForm.edit();
        editorInfoUserForm.putBoolean(GENDER_MAN_KEY, isGenderSelectedMan);
        editorInfoUserForm.putBoolean(GENDER_WOMMAN_KEY, isGenderSelectedWomman);
        editorInfoUserForm.putString(AGE_KEY, age);
        editorInfoUserForm.putString(HEIGHT_KEY, height);
        editorInfoUserForm.putBoolean(NORMAL_ACTIVITY_TYPE_KEY, isNormalActivityTypeSelected);
        editorInfoUserForm.putBoolean(SPORT_ACTIVITY_TYPE_KEY, isSportActivityTypeSelected);
        // All six puts are applied in one commit, so readers see either the old form or the whole
        // new one.
        editorInfoUserForm.commit();

    }


    public static void setUserFormRecorded(boolean state) {

        SharedPreferences prefsInfoUserForm = ClassApplication.getContext().getSharedPreferences(INFO_USER_FORM_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoUserForm = prefsInfoUserForm.edit();
        editorInfoUserForm.putBoolean(USER_FORM_RECORDED_KEY, state);
        editorInfoUserForm.commit();

    }


    public static void setSynchronization(boolean state) {

        SharedPreferences prefsInfoUserForm = ClassApplication.getContext().getSharedPreferences(INFO_USER_FORM_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoUserForm = prefsInfoUserForm.edit();
        editorInfoUserForm.putBoolean(SYNCHRONIZATION_KEY, state);
        editorInfoUserForm.commit();

    }


    public static void setModalDisplayErrorAgeRecorded(boolean state) {

        SharedPreferences prefsInfoUserForm = ClassApplication.getContext().getSharedPreferences(INFO_USER_FORM_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoUserForm = prefsInfoUserForm.edit();
        editorInfoUserForm.putBoolean(MODAL_DISPLAY_ERROR_AGE_RECORDED_KEY, state);
        editorInfoUserForm.commit();

    }


    /**
     * Defaults to true when nothing is stored, while the female getter defaults to false, so an
     * empty file reads as male selected.
     */
    public static boolean isGenderSelectedMan() {

        return ClassApplication.getContext().getSharedPreferences(UserFormPreferences.INFO_USER_FORM_KEY, Context.MODE_PRIVATE).getBoolean(UserFormPreferences.GENDER_MAN_KEY, true);

    }


    public static boolean isGenderSelectedWomman() {

        return ClassApplication.getContext().getSharedPreferences(UserFormPreferences.INFO_USER_FORM_KEY, Context.MODE_PRIVATE).getBoolean(UserFormPreferences.GENDER_WOMMAN_KEY, false);

    }


    /**
     * Returns the string "0" when no age was saved, so a caller parsing it gets 0 rather than an
     * error; the height getter behaves the same way.
     */
    public static String getAge() {

        return ClassApplication.getContext().getSharedPreferences(UserFormPreferences.INFO_USER_FORM_KEY, Context.MODE_PRIVATE).getString(UserFormPreferences.AGE_KEY, "0");

    }


    public static String getHeight() {

        return ClassApplication.getContext().getSharedPreferences(UserFormPreferences.INFO_USER_FORM_KEY, Context.MODE_PRIVATE).getString(UserFormPreferences.HEIGHT_KEY, "0");

    }


    /**
     * When nothing is stored, normal activity reads true and sport reads false, the same
     * one-option-on pattern as the gender defaults.
     */
    public static boolean isNormalActivityType() {

        return ClassApplication.getContext().getSharedPreferences(UserFormPreferences.INFO_USER_FORM_KEY, Context.MODE_PRIVATE).getBoolean(UserFormPreferences.NORMAL_ACTIVITY_TYPE_KEY, true);

    }


    public static boolean isSportActivityType() {

        return ClassApplication.getContext().getSharedPreferences(UserFormPreferences.INFO_USER_FORM_KEY, Context.MODE_PRIVATE).getBoolean(UserFormPreferences.SPORT_ACTIVITY_TYPE_KEY, false);

    }

    public static boolean isUserFormRecorded() {

        return ClassApplication.getContext().getSharedPreferences(UserFormPreferences.INFO_USER_FORM_KEY, Context.MODE_PRIVATE).getBoolean(UserFormPreferences.USER_FORM_RECORDED_KEY, userFormRecordedDefaultValue);

    }


    public static boolean isSynchronization() {

        return ClassApplication.getContext().getSharedPreferences(UserFormPreferences.INFO_USER_FORM_KEY, Context.MODE_PRIVATE).getBoolean(UserFormPreferences.SYNCHRONIZATION_KEY, synchronizationDefaultValue);

    }


    public static boolean isModalDisplayErrorAgeRecorded() {

        return ClassApplication.getContext().getSharedPreferences(UserFormPreferences.INFO_USER_FORM_KEY, Context.MODE_PRIVATE).getBoolean(UserFormPreferences.MODAL_DISPLAY_ERROR_AGE_RECORDED_KEY, modalDisplayErrorAgeRecordedDfaultValue);

    }



}
