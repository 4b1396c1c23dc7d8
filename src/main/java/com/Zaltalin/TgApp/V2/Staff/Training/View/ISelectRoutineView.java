/*
 * Declares the screen contract for choosing a routine to assign to the selected members: it lists
 * available or searched routines, filters them by staff and goal ids, marks one as selected, and
 * reports assignment success or error. It can also open a routine as a PDF after asking for
 * permissions, with separate errors for permission, storage and network failures.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.View;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;

import java.util.List;
import java.util.Set;

/**
 * interfaz de la vista
 * realizar las acciones propias de cada caso, con los datos recibidos
 */

public interface ISelectRoutineView {

    boolean isLoading();

    boolean isFilterOpen();

    void setSelectedMembers(@NonNull List<Member> members);

    /**
     * The header is nullable, so an implementation must handle a missing title.
     */
    void setAvailableRoutines(@NonNull List<Routine> routines, @Nullable String header);

    void setSearchedRoutines(@NonNull List<Routine> routines);

    void setSelectedRoutine(@Nullable Routine routine);

    void setFilter(SparseArray<String> staffOptions, Set<String> staffTopOptions, Set<Integer> staffFilter, SparseArray<String> goalOptions, Set<Integer> goalFilter);

    boolean isExpandedSearch();

    void expandSearch();

    void collapseSearch();

    void showMainContent();

    void showSearchedContent();

    void showFilterContent();

    void scrollToSelectedRoutine();

    void showLoading();

    void hideLoading();

    void showNoSelectedRoutineError();

    void showAssignRoutineError();

    void showSearchErrorMsg();

    void navigateToFinish();

    /**
     * The routine name may be null, so the success screen cannot rely on it.
     */
    void navigateToAssignSuccess(@Nullable String routineName);

    void navigateToRestart();

    void showGetRoutinesError();

    void navigateToViewPDF(Uri routineUri);

    void askRoutinePDFPermissions();

    void showGetPDFPermissionsError();

    void showGetPDFStorageError();

    void showGetPDFNetworkError();
}
