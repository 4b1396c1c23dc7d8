/*
 * Adapts Volley's request callback to ISyncDataFitCallback: a success is reported without the
 * response body, and an error passes on only its code and message, dropping the VolleyError and
 * the task tag.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Api.SyncDataFit;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class SyncDataFitCallback implements VolleyRequest.IRequestCallback
{
	private ISyncDataFitCallback callback;

	public SyncDataFitCallback(ISyncDataFitCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onRequestSuccess(JSONObject response, String taskTag)
	{
		callback.onSyncDataFitSuccess();
	}

	@Override
	public void onRequestError(@Nullable VolleyError error, String errorCode, String errorMessage, String taskTag)
	{
		callback.onSyncDataFitError(errorCode, errorMessage);
	}
}
