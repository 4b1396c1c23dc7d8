/*
 * Contract for choosing members either by searching their full name or by reading an NFC tag,
 * keeping the chosen members in a list.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Model;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.ArrayList;
import java.util.List;

public interface ISelectMembersInteractor {

    interface ISearchMembersCallback {

        void onSearchSuccess(@NonNull List<Member> members);

        void onSearchError();
    }

    /**
     * NFC results are reported here: a tag detected, a member found or not found for it, or a
     * failure while listening or on the network.
     */
    interface IListenNFCCallback {

        void onNFCTagDetected();

        void onListeningNFCError();

        void onNFCMemberFound(Member member);

        void onNFCMemberNotFound();

        void onNetworkError();
    }

    boolean hasOptionRFID();

    boolean hasOptionSearch();

    boolean isEnabledNFC();

    /**
     * Listening runs between startListeningNFC and stopListeningNFC, and each result arrives
     * through the given callback.
     */
    void startListeningNFC(IListenNFCCallback listenNFCCallback);

    void stopListeningNFC();

    void initialize();

    void searchMembers(String fullName, ISearchMembersCallback searchMembersCallback);

    void selectMember(@NonNull Member member);

    void deselectMember(@NonNull Member member);

    @NonNull
    ArrayList<Member> getSelectedMembers();

    void destroy();
}
