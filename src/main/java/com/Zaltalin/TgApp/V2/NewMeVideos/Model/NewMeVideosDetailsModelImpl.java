/*
 * Stores the detail list a caller hands in and returns it unchanged. It reads the center's
 * streaming channel from InfoMenuPreferences and builds the credits URL by filling the
 * url_base_payments resource with the access token and center id. Both of those values are read
 * from login preferences once, at construction.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

public class NewMeVideosDetailsModelImpl implements INewMeVideosDetailsModel
{
    // Atributos
    private ArrayList<NewMeVideosDetails> itemsNewMeVideosDetails;
    private String token;
    private int idCenter;

    public NewMeVideosDetailsModelImpl()
    {
        // Preferencía de los datos del usuario
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        // With no stored center the id is -1, and that value then appears in the credits URL.
        idCenter = prefs.getInt("idCentro", -1);
    }

    @Override
    public void setItemsNewMeVideosDetails(ArrayList<NewMeVideosDetails> itemsNewMeVideosDetailsSend)
    {
        itemsNewMeVideosDetails = itemsNewMeVideosDetailsSend;
    }

    @Override
    public ArrayList<NewMeVideosDetails> getItemsNewMeVideosDetails()
    {
        // Returns the same list object that was set, or null if none was set.
        return itemsNewMeVideosDetails;
    }

    @Override // Canal de streaming del centro
    public String getStreamingChannel()
    {
        return InfoMenuPreferences.getStreamingChannel();
    }

    @Override
    public String getUrlCredits() // url de los creditos
    {
        return ClassApplication.getContext().getString(R.string.url_base_payments, token, idCenter);
    }
}
