/*
 * Drives a screen where staff identify members by NFC card reading (RFID mode) or by a text
 * search. In single mode the first identified member goes straight to the next step; in multiple
 * mode members build up in a selection kept by the interactor. Transitions ask the view whether
 * search is expanded or RFID is shown, then switch between selected, searched and RFID content.
 * Asynchronous interactor callbacks check for null because onDestroy clears both references. A
 * trip to the NFC settings is recorded in a flag and resolved in onResume.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Model.ISelectMembersInteractor;
import com.Zaltalin.TgApp.V2.Staff.Training.Model.SelectMembersInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISelectMembersView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectMembersPresenterImpl implements ISelectMembersPresenter{

    private ISelectMembersView view;
    private ISelectMembersInteractor interactor;

    /**
     * In single mode, back and the toggle actions do not close RFID or search; the member found is
     * handed straight to the next step.
     */
    private boolean singleSelection;
    /**
     * Set just before sending the user to the NFC settings; onResume clears it and either starts
     * RFID or falls back.
     */
    private boolean waitingComeBackFromSettings;
    /**
     * Makes only the first onCreate pick an identification method; later calls just refresh the
     * view.
     */
    private boolean wasCreated;

    public SelectMembersPresenterImpl(ISelectMembersView view, Activity activity) {
        this.singleSelection = false;
        this.waitingComeBackFromSettings = false;
        this.wasCreated = false;

        this.view = view;
        this.interactor = new SelectMembersInteractorImpl(activity);
    }

    //region :: Override Methods

    //region :: Lifecycle Methods

    @Override
    public void onCreate(boolean singleSelection) {
        this.singleSelection = singleSelection;
        interactor.initialize();
        view.showOptionSearch(interactor.hasOptionSearch());
        view.showOptionRFID(interactor.hasOptionRFID());
        view.showSelectedContent();
        view.setSelectedMembers(interactor.getSelectedMembers());

        if(!wasCreated) {

            wasCreated = true;

            // RFID wins over search; with neither available, the screen reports the error and
            // closes.
            if(interactor.hasOptionRFID()) {
                onRFIDClick();
            } else if(interactor.hasOptionSearch()) {
                onSearchClick();
            } else {
                view.showNoIdentificationMethodError();
                view.navigateToFinish();
            }

        }
    }

    @Override
    public void onResume() {

        // Only acts after a settings trip. If NFC is still off, it falls back to search, or closes
        // when search is unavailable too.
        if(waitingComeBackFromSettings) {
            waitingComeBackFromSettings = false;

            if(interactor.isEnabledNFC()) {
                enableModeRFID();
            } else {
                if(interactor.hasOptionSearch()) {
                    onSearchClick();
                } else {
                    view.showNoIdentificationMethodError();
                    view.navigateToFinish();
                }
            }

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
        // In multiple mode, back first closes search, then RFID, and leaves only when neither is
        // open; in single mode it always leaves.
        if(!singleSelection && view.isExpandedSearch()) {
            onSearchCancelClick();
        } else if(!singleSelection && view.isShownRFID()) {
            disableModeRFID();
        } else {
            view.navigateToFinish();
        }
    }
    //endregion

    //region :: Members Selection

    @Override
    public void onSelectMembersClick() {
        ArrayList<Member> members = interactor.getSelectedMembers();
        if (members.isEmpty()) {
            view.showNoSelectMemberErrorMsg();
        } else {
            view.navigateToNextStepMultipleMode(members);
        }
    }
    //endregion

    //region :: Identification: RFID actions

    @Override
    public void onRFIDClick() {

        // Works as a toggle: a second press turns RFID off, except in single mode, where RFID
        // stays on.
        if(view.isShownRFID()) {

            if(!singleSelection) {
                disableModeRFID();
            }

        } else {

            // Closes search first so only one identification panel is open. In single mode it
            // collapses directly, because onSearchCancelClick would leave the screen there.
            if(view.isExpandedSearch()) {

                if(singleSelection) {
                    view.hideLoading();
                    view.collapseSearch();
                    view.setSearchedMembers(Collections.<Member>emptyList());
                } else {
                    onSearchCancelClick();
                }

            }

            if(interactor.isEnabledNFC()) {
                enableModeRFID();
            } else {
                // The flag must be set before leaving for settings so onResume knows to re-check
                // NFC.
                waitingComeBackFromSettings = true;
                view.showEnableNFCMsg();
                view.navigateToSettingsNFC();
            }
        }
    }

    private void enableModeRFID() {
        view.showRFIDContent();
        // These callbacks can arrive after onDestroy, which is why each one checks the view (and
        // the interactor where it is used) for null.
        interactor.startListeningNFC(new ISelectMembersInteractor.IListenNFCCallback() {
            @Override
            public void onNFCTagDetected() {
                if (view != null) {
                    view.showQueryingCardMemberMsg();
                    view.showLoading();
                }
            }

            @Override
            public void onNFCMemberFound(Member member) {
                if (view != null && interactor != null) {
                    // Single mode hands the member over at once; multiple mode adds it, refreshes
                    // the list and returns to the selected content.
                    if(singleSelection) {
                        view.hideLoading();
                        view.navigateToNextStepSingleMode(member);
                    } else {
                        interactor.selectMember(member);
                        view.setSelectedMembers(interactor.getSelectedMembers());
                        disableModeRFID();
                    }
                }
            }

            @Override
            public void onNFCMemberNotFound() {
                if (view != null) {
                    view.hideLoading();
                    view.showCardNoMemberErrorMsg();
                }
            }

            @Override
            public void onNetworkError() {
                if (view != null) {
                    view.hideLoading();
                    view.showGetMemberWithCardErrorMsg();
                }
            }

            @Override
            public void onListeningNFCError() {
                if (view != null) {

                    // A listening failure in single mode falls back to search if available and
                    // otherwise closes; multiple mode just leaves RFID and shows the error.
                    if(singleSelection) {

                        if(interactor.hasOptionSearch()) {
                            onSearchClick();
                        } else {
                            view.showNFCErrorMsg();
                            view.navigateToFinish();
                        }

                    } else {
                        disableModeRFID();
                        view.showNFCErrorMsg();
                    }

                }
            }
        });
    }

    /**
     * Stops the NFC listener before swapping content, so no tag callback fires while the selected
     * list is shown.
     */
    private void disableModeRFID() {
        interactor.stopListeningNFC();
        view.hideLoading();
        view.showSelectedContent();
    }
    //endregion

    //region :: Identification: Search actions

    @Override
    public void onSearchClick() {

        // A second press collapses search in multiple mode only; when opening search, any active
        // RFID listening is stopped first.
        if(view.isExpandedSearch()) {

            if(!singleSelection) {
                onSearchCancelClick();
            }

        } else {

            if(view.isShownRFID()) {
                disableModeRFID();
            }

            view.expandSearch();
            view.showSearchedContent();
        }
    }

    @Override
    public void onSearchCancelClick() {
        // In single mode, search is the whole screen, so cancelling it leaves.
        if(singleSelection) {
            view.navigateToFinish();
        } else {
            view.hideLoading();
            view.collapseSearch();
            view.showSelectedContent();
            view.setSearchedMembers(Collections.<Member>emptyList());
        }
    }

    @Override
    public void onSearchMembers(String query) {
        view.showLoading();
        interactor.searchMembers(query, new ISelectMembersInteractor.ISearchMembersCallback() {
            @Override
            public void onSearchSuccess(@NonNull List<Member> members) {
                if(view != null) {
                    view.setSearchedMembers(members);
                    view.hideLoading();
                }
            }

            @Override
            public void onSearchError() {
                if(view != null) {
                    view.setSearchedMembers(Collections.<Member>emptyList());
                    view.hideLoading();
                    view.showSearchErrorMsg();
                }
            }
        });
    }

    @Override
    public void onSearchedMemberClick(Member member) {
        if(singleSelection) {
            view.navigateToNextStepSingleMode(member);
        } else {
            // The interactor owns the selection, and the view is refreshed from its list rather
            // than by adding the member locally.
            interactor.selectMember(member);
            view.collapseSearch();
            view.showSelectedContent();
            view.setSelectedMembers(interactor.getSelectedMembers());
            view.setSearchedMembers(Collections.<Member>emptyList());
        }
    }
    //endregion

    @Override
    public void onDeselectMemberClick(Member member) {
        interactor.deselectMember(member);
        view.showSelectedContent();
        view.setSelectedMembers(interactor.getSelectedMembers());
    }
    //endregion
}
