/*
 * Issues the GET request for the list. The constructor reads the stored access token and center id
 * from the login preferences once. Each fetch builds the URL from a string resource filled with
 * the current language and the formatted current date. It then cancels any earlier request under
 * the same tag and queues an asynchronous request. The result reaches the caller through
 * GetItemsMindfulnessCallback. Cancellation works by tag on the application's shared request
 * queue.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DateFunctions;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.LanguajeFunctions;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class MindfulnessApiCallManager implements IMindfulnessCallManager {

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Global variables
    //////////////////////////////////////////////////////////////////////////////////////////////
    private String urlGetItemsMindfulness = "";
    /**
     * Read once in the constructor, so a token stored later is not seen by this instance.
     */
    private final String token;
    private final int idCenter;
    private final String idMember;

    /**
     * Passed to getAsync with each request and used as the tag for cancelAll, so both calls use
     * the same value.
     */
    private String TASK_GET_ITEMS_MINDFULNESS = "get_mindfullness";


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////////////////////////////
    public MindfulnessApiCallManager() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin",
                Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        // Missing keys fall back to "" for the strings and -1 for the center id.
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    // Public methods
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void getItemsMindfulness(IGetMindfulnessCallback callback) {
        try {
            // Set url
            urlGetItemsMindfulness = ClassApplication.getContext().getResources().getString(R.string.url_mindfulness,
                                     LanguajeFunctions.getLanguaje(),
                                     DateFunctions.getCurrentDateInStringFormated());

            // Cancel previous call
            cancelGetItemsMindfulness();

            // Prepare headers
            IHeaders headers = new DefaultHeaders(token, idCenter);

            // Make the call
            VolleyRequest vr = new VolleyRequest(new GetItemsMindfulnessCallback(callback));
            // Returns at once; the response arrives later through the wrapped callback.
            vr.getAsync(urlGetItemsMindfulness, headers, false, TASK_GET_ITEMS_MINDFULNESS);

        } catch (Exception e) {

        }
    }

    @Override
    public void cancelGetItemsMindfulness() {
        try {
            // Cancels every request carrying this tag on the application-wide queue, including
            // requests made by other instances of this class.
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_ITEMS_MINDFULNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
