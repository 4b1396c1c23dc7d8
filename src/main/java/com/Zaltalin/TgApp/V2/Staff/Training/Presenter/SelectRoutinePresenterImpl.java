/*
 * Lets staff pick one routine to assign to the members passed to onCreate. Loading has two stages:
 * loadRoutines reports to onLoadSuccess, which sets loadSuccess and requests the available
 * routines, delivered to onGetSuccess. Applying or deleting a filter re-runs only that second
 * stage. Most user actions are ignored while the view shows loading, and filter and search open
 * only after a successful load. Asynchronous callbacks check for null because onDestroy clears the
 * view and the interactor.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;
import com.Zaltalin.TgApp.V2.Staff.Training.Model.ISelectRoutineInteractor;
import com.Zaltalin.TgApp.V2.Staff.Training.Model.SelectRoutineInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISelectRoutineView;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SelectRoutinePresenterImpl
        implements ISelectRoutinePresenter, ISelectRoutineInteractor.ILoadRoutinesCallback,
        ISelectRoutineInteractor.IGetRoutinesCallback {

    private ISelectRoutineView view;
    private ISelectRoutineInteractor interactor;

    /**
     * Holds the routine whose PDF was asked for while permissions are requested; it is cleared on
     * grant, after the fetch starts, or on denial.
     */
    private Routine pendingRoutinePDF;
    /**
     * Becomes true only in onLoadSuccess and gates the filter and search panels.
     */
    private boolean loadSuccess;

    public SelectRoutinePresenterImpl(ISelectRoutineView view) {
        this.loadSuccess = false;
        this.pendingRoutinePDF = null;
        this.view = view;
        this.interactor = new SelectRoutineInteractorImpl();
    }

    //region :: Override Methods

    //region :: Lifecycle Methods

    @Override
    public void onCreate(@NonNull List<Member> members) {
        // The decision uses the interactor's list after initialize, not the argument; if that list
        // is empty, the screen closes without loading.
        interactor.initialize(members);
        List<Member> selectedMembers = interactor.getSelectedMembers();
        if(selectedMembers.isEmpty()) {
            view.navigateToFinish();
        } else {
            view.setSelectedMembers(selectedMembers);
            view.showLoading();
            interactor.loadRoutines(this);
        }
    }

    @Override
    public void onDestroy() {

        if(interactor != null) {
            interactor.destroy();
        }

        interactor = null;
        view = null;
    }

    //endregion

    //region :: Back Action

    @Override
    public void onBackClick() {

        // Back closes search first, then the filter, and leaves only when neither is open.
        if(view.isExpandedSearch()) {
            closeSearch();
        } else if(view.isFilterOpen()) {
            closeFilter();
        } else {
            view.navigateToFinish();
        }

    }

    private void closeSearch() {
        view.hideLoading();
        view.collapseSearch();
        view.showMainContent();
        view.setSearchedRoutines(Collections.<Routine>emptyList());
    }

    private void closeFilter() {
        view.hideLoading();
        view.showMainContent();
    }
    //endregion

    //region :: Routine Selection

    @Override
    public void onAssignRoutineClick() {

        // Ignored while loading, which also blocks a second assignment while one is running.
        if(view.isLoading()) return;

        List<Member> members = interactor.getSelectedMembers();

        if(members.isEmpty()) {
            view.navigateToFinish();
        } else {

            Routine routine = interactor.getSelectedRoutine();
            if (routine == null) {
                view.showNoSelectedRoutineError();
            } else {
                view.showLoading();
                // The goal text is looked up by the routine's idGoal before the asynchronous call
                // and kept in a final local so the success callback can show it.
                final String finalGoalText = interactor.getGoalOptions().get(routine.idGoal);
                interactor.assignRoutine(routine, members, new ISelectRoutineInteractor.IAssignRoutineCallback() {
                    @Override
                    public void onAssignSuccess() {
                        if (view != null) {
                            view.hideLoading();
                            view.navigateToAssignSuccess(finalGoalText);
                        }
                    }

                    @Override
                    public void onAssignError() {
                        if (view != null) {
                            view.hideLoading();
                            view.showAssignRoutineError();
                        }
                    }
                });
            }

        }
    }
    //endregion

    //region :: Routine Actions

    @Override
    public void onSelectRoutineClick(@NonNull Routine routine) {
        if(view.isLoading()) return;

        Routine selectedRoutine = interactor.getSelectedRoutine();

        // Tapping the already selected routine clears the selection; tapping another one replaces
        // it.
        if(selectedRoutine != null && selectedRoutine.equals(routine)) {
            interactor.selectRoutine(null);
        } else {
            interactor.selectRoutine(routine);
        }
        // The view gets the interactor's selection back, so it shows null after a deselect.
        view.setSelectedRoutine(interactor.getSelectedRoutine());
    }

    @Override
    public void onViewPDFRoutineClick(Routine routine) {
        if(view.isLoading()) return;

        // The routine is kept because the permission result arrives later, in a separate call.
        pendingRoutinePDF = routine;
        view.askRoutinePDFPermissions();
    }

    @Override
    public void onRoutinePDFPermissionsGranted() {

        // A grant with no pending routine does nothing.
        if(pendingRoutinePDF != null) {

            view.showLoading();
            interactor.getPDFRoutine(pendingRoutinePDF, new ISelectRoutineInteractor.IGetPDFCallback() {
                @Override
                public void onGetPDFSuccess(Uri pdfFile) {
                    if(view != null) {
                        view.hideLoading();
                        view.navigateToViewPDF(pdfFile);
                    }
                }

                @Override
                public void onGetPDFNetworkError() {
                    if(view != null) {
                        view.hideLoading();
                        view.showGetPDFNetworkError();
                    }
                }

                @Override
                public void onGetPDFStorageError() {
                    if(view != null) {
                        view.hideLoading();
                        view.showGetPDFStorageError();
                    }
                }
            });

            // Cleared right after the request starts, so a repeated grant does not fetch again.
            pendingRoutinePDF = null;
        }

    }

    @Override
    public void onRoutinePDFPermissionsDenied() {
        pendingRoutinePDF = null;
        view.showGetPDFPermissionsError();
    }
    //endregion

    //region :: Filter actions

    @Override
    public void onFilterClick() {

        // Acts as a toggle; on opening, the filter gets the staff and goal options together with
        // the filters currently in effect.
        if(loadSuccess && !view.isLoading()) {

            if(view.isFilterOpen()) {
                closeFilter();
            } else {
                view.setFilter(
                        interactor.getStaffOptions(),
                        interactor.getStaffTopOptions(),
                        interactor.getStaffFilter(),
                        interactor.getGoalOptions(),
                        interactor.getGoalFilter()
                );
                view.showFilterContent();
            }

        }

    }

    @Override
    public void onApplyFilterClick(@Nullable Set<Integer> staffFilter, @Nullable Set<Integer> goalFilter) {

        // The new filter is handed to the interactor, then routines are requested again, and the
        // result comes back through onGetSuccess or onGetError.
        interactor.setFilter(staffFilter, goalFilter);

        closeFilter();
        view.showLoading();
        interactor.getAvailableRoutines(this);
    }

    @Override
    public void onDeleteFilterClick() {
        if(!view.isLoading()) {
            // Deleting the filter is the same as applying null staff and goal filters.
            onApplyFilterClick(null, null);
        }
    }
    //endregion

    //region :: Search actions

    @Override
    public void onSearchClick() {

        // Search opens or closes only after a successful load and when nothing is loading.
        if(loadSuccess && !view.isLoading()) {

            if(view.isExpandedSearch()) {
                closeSearch();
            } else {
                view.expandSearch();
                view.showSearchedContent();
            }

        }

    }

    @Override
    public void onSearchCancelClick() {
        closeSearch();
    }

    @Override
    public void onSearchRoutines(String query) {
        view.showLoading();
        interactor.searchRoutine(query, new ISelectRoutineInteractor.ISearchRoutineCallback() {
            @Override
            public void onSearchSuccess(@NonNull List<Routine> routines) {
                if(view != null) {
                    view.setSearchedRoutines(routines);
                    view.hideLoading();
                }
            }

            @Override
            public void onSearchError() {
                if(view != null) {
                    view.setSearchedRoutines(Collections.<Routine>emptyList());
                    view.hideLoading();
                    view.showSearchErrorMsg();
                }
            }
        });
    }

    @Override
    public void onSearchedRoutineClick(Routine routine) {

        if(view.isLoading()) return;

        // Unlike onSelectRoutineClick, this always selects and never toggles; the list then
        // scrolls to the choice.
        interactor.selectRoutine(routine);
        view.setSelectedRoutine(interactor.getSelectedRoutine());
        closeSearch();

        view.scrollToSelectedRoutine();
    }
    //endregion

    //region :: Deselect members

    @Override
    public void onDeselectMemberClick(Member member) {

        if(view.isLoading()) return;

        interactor.deselectMember(member);
        List<Member> members = interactor.getSelectedMembers();

        // Removing the last member restarts the flow instead of leaving an empty assignment.
        if(members.isEmpty()) {
            view.navigateToRestart();
        } else {
            view.setSelectedMembers(members);
        }
    }

    //endregion

    //region :: Interactor Callbacks

    @Override
    public void onGetSuccess(@NonNull List<Routine> routines, @Nullable String filterText) {

        if(view != null) {
            view.hideLoading();
            // filterText may be null and is passed to the view unchanged.
            view.setAvailableRoutines(routines, filterText);
        }
    }

    @Override
    public void onGetError() {
        if(view != null) {
            view.hideLoading();
            view.showGetRoutinesError();
            // Failing to fetch routines closes the screen, for both the first load and filter
            // changes.
            view.navigateToFinish();
        }
    }

    @Override
    public void onLoadSuccess() {
        // The interactor is needed to start the second stage, so both references must still be
        // present.
        if(view != null && interactor != null) {
            loadSuccess = true;
            interactor.getAvailableRoutines(this);
        }
    }

    @Override
    public void onLoadError() {
        if(view != null) {
            loadSuccess = false;
            view.hideLoading();
            view.showGetRoutinesError();
            view.navigateToFinish();
        }
    }
    //endregion

    //endregion
}
