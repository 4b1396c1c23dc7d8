/*
 * Declares a level fetch that reports through onFinishedListener. getLevel starts the request and
 * processLevel parses a response into a Level list and Details. getDetailsLevel hands over those
 * details, and cancelGetLevel stops a pending fetch.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Level;

import java.util.List;

import org.json.JSONObject;

public interface ILevelUpInteractor {

    void getLevel(onFinishedListener listener);

    void processLevel(JSONObject response);

    void getDetailsLevel(onFinishedListener listener);

    void cancelGetLevel();

    interface onFinishedListener {
        void onError();

        void onSuccessGetLevel(List<Level> itemsLevel);

        void onSuccessGetDetailsLevel(Details itemDetails);
    }
}
