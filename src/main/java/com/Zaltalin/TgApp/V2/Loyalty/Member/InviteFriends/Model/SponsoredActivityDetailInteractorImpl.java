/*
 * Turns one referred member's data into what the detail screen shows. It returns the item itself
 * and parses its visit history from a JSON array of date strings into HistoryVisits objects.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SponsoredActivityDetailInteractorImpl implements ISponsoredActivityDetailInteractor{

    private List<HistoryVisits> itemsHistoryVisits = new ArrayList<>();
    @Override
    public void getReferredData(onFinishedListener listener, ReferredData itemReferredData) {
        listener.onSuccessReferredData(itemReferredData);
    }

    @Override
    public void getDataAssists(onFinishedListener listener, ReferredData itemReferredData) {
        try {
            // historyVisits is held as text and must be a JSON array whose entries are strings;
            // for example ["a","b"] gives two HistoryVisits.
            JSONArray jsArrayAssits = new JSONArray(itemReferredData.getHistoryVisits());
            for (int i = 0; i < jsArrayAssits.length(); i++) {
                // Obtengo los elementos del array
                String date = (String) jsArrayAssits.get(i);
                itemsHistoryVisits.add(new HistoryVisits(date));
            }
            listener.onSuccessDataAssits(itemsHistoryVisits);
        } catch (JSONException e) {
            // On malformed history text the error is only printed and the listener is not called.
            e.printStackTrace();
        }
    }
}
