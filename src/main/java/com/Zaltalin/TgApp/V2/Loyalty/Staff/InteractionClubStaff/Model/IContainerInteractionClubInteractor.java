/*
 * Contract for the container interactor: start the web call, parse its response, return the stored
 * details, and cancel the pending call. Results come back through the nested onFinishedListener.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;

import java.util.List;

import org.json.JSONObject;

public interface IContainerInteractionClubInteractor {

    //region Methods
    void getWSInteractionClub(onFinishedListener listener);
    /**
     * Expects a response holding a "details" value and an "interactionsClub" array.
     */
    void processInteractionClub(JSONObject response);
    /**
     * Reports through onSuccessGetDataInteractionClub with the details from the last parse.
     */
    void getDataInteractionClub(onFinishedListener listener);
    void cancelWSGetInteractionClub();
    //endregion


    //region Interface onFinished Listener
    interface onFinishedListener
    {
        /**
         * Receives the parsed list after a successful web response.
         */
        void onSuccessGetWSInteractionClub(List<InteractionClub> itemsInteractionClub);
        void onSuccessGetDataInteractionClub(DetailsInteractionClub itemDetails);
        /**
         * Signals a failed request or failed parsing, with no details.
         */
        void onError();
    }
    //endregion
}
