/*
 * Contract for a member's interview setup: load it, pick a training frequency id from an
 * id-to-name table, then save it with setInterview. Both the load and the save report success or
 * error through a callback.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Model;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

public interface ISetupInterviewInteractor {

    interface ISetInterviewCallback {
        void onSetSuccess();

        void onSetError();
    }

    interface ILoadInterviewCallback {
        void onLoadSuccess();

        void onLoadError();
    }

    void initialize(@NonNull Member selectedMember);

    void loadInterview(ILoadInterviewCallback iLoadInterviewCallback);

    SparseArray<String> getTrainingFrequencies();

    int getSelectedTrainingFrequency();

    Member getSelectedMember();

    void setTrainingFrequency(int trainingFrequencyId);

    void setInterview(ISetInterviewCallback iSetInterviewCallback);

    void destroy();
}
