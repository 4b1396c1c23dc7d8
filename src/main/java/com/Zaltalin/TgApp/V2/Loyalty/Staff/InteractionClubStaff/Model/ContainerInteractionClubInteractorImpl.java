/*
 * Fetches the staff interaction-club data from the loyalty web service and passes the results to
 * an onFinishedListener. getWSInteractionClub reads the staff token and centre id from the
 * "LOGIN_STAFF" preferences and sends a JSON-object request tagged "getInteractionClub", with this
 * object as the response listener. onResponseJSONObject routes responses with that tag to
 * processInteractionClub, which parses a details object and an item list. The list goes into the
 * static itemsInteractionClub field, which the tab interactors read. The details stay on this
 * instance and are returned later by getDataInteractionClub through the listener stored by
 * getWSInteractionClub, so that call has to come first.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContainerInteractionClubInteractorImpl implements IContainerInteractionClubInteractor,
                                                               ListenerRequest {

    //region Members
    private onFinishedListener listener;
    /**
     * Stays null until processInteractionClub has parsed the details, so getDataInteractionClub
     * hands out null before the first successful response.
     */
    private DetailsInteractionClub itemDetails;
    /**
     * Shared by every instance and read directly by both tab interactors, which use only element
     * 0; each successful parse replaces the whole list.
     */
    public static List<InteractionClub> itemsInteractionClub;

    private Gson gson;
    private Type listType;
    /**
     * Request tag: it is passed with the request, compared in onResponseJSONObject and used to
     * cancel by tag.
     */
    private String getInteractionClub;
    //endregion

    //region Constructor
    public ContainerInteractionClubInteractorImpl()
    {
        this.getInteractionClub = "getInteractionClub";
        this.gson = new Gson();
        // The field is static, so creating any new interactor empties the list that the tab
        // interactors read until the next response arrives.
        this.itemsInteractionClub = new ArrayList<InteractionClub>();
    }
    //endregion

    // WS Methods
    // ====================================================================================================
    //region WS Methods
    @Override
    public void getWSInteractionClub(onFinishedListener listener)
    {
        try
        {
            // Stored before anything can fail, so the catch blocks and the later response
            // callbacks have a listener to report to.
            this.listener = listener;

            // The endpoint is the base URL resource followed by the path resource.
            String url = ClassApplication.getContext().getString(R.string.url_base_loyalti) + ClassApplication.getContext().getString(R.string.url_get_interaction_club);

            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            // If nothing was saved, the token falls back to "" and the centre id to 0, and the
            // request is still sent with those values.
            String accessToken = prefsLoginStaff.getString("TOKEN", "");
            int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            WSRequest wsGetReferrals = new WSRequest(this);
            // The tag passed here is the one onResponseJSONObject checks; the last argument is
            // read from another string resource.
            wsGetReferrals.RequestGetJsonObject(url, params, getInteractionClub, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        }
        catch(JSONException e)
        {
            // In either catch, no request has been sent, and the listener gets onError instead.
            ThrowableExtension.printStackTrace(e);
            this.listener.onError();
        }
        catch(Exception e)
        {
            ThrowableExtension.printStackTrace(e);
            this.listener.onError();
        }
    }


    @Override
    public void processInteractionClub(JSONObject response)
    {
        try
        {
            // The details value is read as text and then parsed again into an object before its
            // fields are read.
            String details = response.getString("details");
            JSONObject jsonObjectDetails = new JSONObject(details);

            // A missing "feedbackReceived" or "pointsFeedbackEarned" key throws, and the error
            // goes to onError below.
            this.itemDetails = new DetailsInteractionClub(
                    jsonObjectDetails.getInt("feedbackReceived"),
                    jsonObjectDetails.getString("pointsFeedbackEarned")
            );

            JSONArray jsArrayInteractionClub = response.getJSONArray("interactionsClub");

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // InteractionClub objects rather than untyped maps.
            listType = new TypeToken<List<InteractionClub>>(){}.getType();
            itemsInteractionClub = gson.fromJson(jsArrayInteractionClub.toString(), listType);

            // Success is reported only after both the details and the list have parsed.
            listener.onSuccessGetWSInteractionClub(itemsInteractionClub);
        }
        catch(Exception e)
        {
            // If parsing fails after the details step, itemDetails is already updated even though
            // the listener gets onError.
            ThrowableExtension.printStackTrace(e);
            this.listener.onError();
        }
    }
    //endregion
    // ====================================================================================================





    // Handlers Methods
    // ====================================================================================================
    //region Handlers Methods
    @Override
    public void getDataInteractionClub(onFinishedListener listener)
    {
        // Replies through the listener stored by getWSInteractionClub, synchronously and without a
        // network call.
        this.listener.onSuccessGetDataInteractionClub(this.itemDetails);
    }

    @Override
    public void cancelWSGetInteractionClub()
    {
        try
        {
            // Cancels the queued requests that carry this tag; a failure here is only logged.
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.getInteractionClub);
        }
        catch(Exception e)
        {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG)
    {
        // Responses with any other tag are ignored.
        if (TAG.equals(this.getInteractionClub))
            this.processInteractionClub(response);
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG)
    {

    }

    @Override
    public void onError(String response, String code)
    {
        // The server message and code are not passed on; the listener only learns that the call
        // failed.
        this.listener.onError();
    }
    //endregion
    // ====================================================================================================
}
