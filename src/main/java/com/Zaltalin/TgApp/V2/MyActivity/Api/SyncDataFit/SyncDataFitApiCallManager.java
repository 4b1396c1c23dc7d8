/*
 * Posts a device's daily fitness records to the members API through Volley and reports the outcome
 * to an ISyncDataFitCallback. The constructor reads the access token and centre id from the login
 * preferences once. Each syncDataFit call builds the URL from string resources and the device id,
 * cancels earlier requests under the same tag, and turns the list into a JSON array body with
 * Gson. The list is then posted, and SyncDataFitCallback adapts the Volley result.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Api.SyncDataFit;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.MyActivity.Data.SyncDataFit;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

public class SyncDataFitApiCallManager implements ISyncDataFitApiCallManager
{
	private String urlSyncDataFit = "";
	/**
	 * Token and centre id are read only in the constructor, so an instance keeps them for its
	 * lifetime; missing keys give "" and -1.
	 */
	private String token;
	private int idCenter;
	private final String TASK_SYNC_DATA_FIT = "sync_data_fit";

	public SyncDataFitApiCallManager()
	{
		SharedPreferences preferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		token = preferences.getString("accessToken", "");
		idCenter = preferences.getInt("idCentro", -1);
	}

	@Override
	public void syncDataFit(final String DEVICE_ID, final ArrayList<SyncDataFit> LIST_SYNC_DATA_FIT, final ISyncDataFitCallback CALLBACK)
	{
		try
		{
			urlSyncDataFit = ClassApplication.getContext().getString(R.string.url_base_tg_members) + ClassApplication.getContext().getString(R.string.url_set_device_day_data, DEVICE_ID);

			// Every request is tagged TASK_SYNC_DATA_FIT, so this drops any earlier sync still
			// queued before the new one is added.
			cancelSyncDataFit();

			Gson gson = new Gson();
			JSONArray paramsBody = new JSONArray(gson.toJson(LIST_SYNC_DATA_FIT));

			DefaultHeaders headers = new DefaultHeaders(token, idCenter);
			VolleyRequest volleyRequest = new VolleyRequest(new SyncDataFitCallback(CALLBACK));
			volleyRequest.postAsync(urlSyncDataFit, paramsBody, headers, false, TASK_SYNC_DATA_FIT);
		}
		catch (Exception e)
		{
			// A failure here, such as in URL building or serialization, is only printed and the
			// callback is never invoked.
			e.printStackTrace();
		}
	}

	@Override
	public void cancelSyncDataFit()
	{
		try
		{
			ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_SYNC_DATA_FIT);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
