/*
 * Contract for finding a routine for a list of members, assigning it to them, and fetching its
 * PDF. Routines are loaded, then searched by description or listed under optional staff and goal
 * filter sets. Each asynchronous step reports success or error through its own callback, and the
 * interactor also holds the selected routine and members.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Model;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface ISelectRoutineInteractor {

    interface ILoadRoutinesCallback {
        void onLoadSuccess();

        void onLoadError();
    }

    interface ISearchRoutineCallback {
        void onSearchSuccess(@NonNull List<Routine> routines);

        void onSearchError();
    }

    interface IAssignRoutineCallback {
        void onAssignSuccess();

        void onAssignError();
    }

    /**
     * PDF retrieval separates storage failures from network failures so that callers can handle
     * each one, and success yields a Uri to the document.
     */
    interface IGetPDFCallback {
        void onGetPDFStorageError();

        void onGetPDFSuccess(Uri uri);

        void onGetPDFNetworkError();
    }

    /**
     * A null filterText on success means no filter is applied.
     */
    interface IGetRoutinesCallback {
        /**
         * @param filterText The text of the applied filter, null if no filter is applied.
         */
        void onGetSuccess(@NonNull List<Routine> routines, @Nullable String filterText);

        void onGetError();
    }

    void initialize(List<Member> membersList);

    void loadRoutines(ILoadRoutinesCallback loadRoutinesCallback);

    void searchRoutine(String routineDescription, ISearchRoutineCallback searchRoutineCallback);

    /**
     * The routine and members are passed in explicitly rather than read from the current
     * selection.
     */
    void assignRoutine(Routine selectedRoutine,
                       List<Member> selectedMembers,
                       IAssignRoutineCallback assignRoutineCallback);

    void selectRoutine(@Nullable Routine selectedRoutine);

    void deselectMember(@NonNull Member member);

    @Nullable
    Routine getSelectedRoutine();

    @NonNull
    ArrayList<Member> getSelectedMembers();

    @NonNull
    SparseArray<String> getGoalOptions();

    @NonNull
    SparseArray<String> getStaffOptions();

    Set<String> getStaffTopOptions();

    /**
     * Both sets are nullable, matching the nullable goal and staff filter getters.
     */
    void setFilter(@Nullable Set<Integer> selectedStaffFilter, @Nullable Set<Integer> selectedGoalFilter);

    @Nullable
    Set<Integer> getGoalFilter();

    @Nullable
    Set<Integer> getStaffFilter();

    void getPDFRoutine(Routine currentRoutine, IGetPDFCallback iGetPDFCallback);

    /**
     * A null filterText in the callback means no filter is applied.
     */
    void getAvailableRoutines(IGetRoutinesCallback iGetRoutinesCallback);

    void destroy();
}
