/*
 * Declares what a member-selection screen must show and report: members found by search or by a
 * card read over RFID/NFC, the running selection, loading and error states, and the hand-off to
 * the next step with either one member or a list, depending on single or multiple mode.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.View;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.ArrayList;
import java.util.List;

/**
 * interfaz de la vista
 * realizar las acciones propias de cada caso, con los datos recibidos
 */

public interface ISelectMembersView {

    void setSelectedMembers(@NonNull List<Member> members);

    boolean isExpandedSearch();

    boolean isShownRFID();

    void showLoading();

    void hideLoading();

    void expandSearch();

    void collapseSearch();

    void showEnableNFCMsg();

    void showOptionRFID(boolean isNFCAvailable);

    void showSelectedContent();

    void showSearchedContent();

    void showRFIDContent();

    void showCardNoMemberErrorMsg();

    void showGetMemberWithCardErrorMsg();

    void showSearchErrorMsg();

    void showNoIdentificationMethodError();

    void showNoSelectMemberErrorMsg();

    /**
     * Single mode passes one Member, while the multiple-mode variant below passes the whole
     * selection as an ArrayList.
     */
    void navigateToNextStepSingleMode(Member member);

    void navigateToNextStepMultipleMode(ArrayList<Member> selectedMembers);

    void showOptionSearch(boolean isSearchAvailable);


    void showQueryingCardMemberMsg();

    void setSearchedMembers(@NonNull List<Member> members);

    void navigateToFinish();

    void navigateToSettingsNFC();

    void showNFCErrorMsg();
}
