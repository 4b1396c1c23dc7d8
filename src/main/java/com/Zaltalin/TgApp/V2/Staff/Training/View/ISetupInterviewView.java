package com.Zaltalin.TgApp.V2.Staff.Training.View;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

/**
 * interfaz de la vista
 * realizar las acciones propias de cada caso, con los datos recibidos
 */

public interface ISetupInterviewView {

    void showLoading();

    void hideLoading();

    boolean isLoading();

    void setSelectedMember(@NonNull Member member);

    /**
     * The selected frequency is a key in the frequencies array.
     */
    void setInterview(SparseArray<String> frequencies, int selectedFrequency);

    void showGetInterviewErrorMsg();

    void showSetInterviewErrorMsg();

    /**
     * Passes on the member so the next screen does not have to look it up again.
     */
    void navigateToSetupGeneration(Member member);

    void navigateToFinish();

    void navigateToRestart();
}
