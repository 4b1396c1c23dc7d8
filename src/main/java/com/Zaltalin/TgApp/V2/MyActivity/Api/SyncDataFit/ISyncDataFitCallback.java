package com.Zaltalin.TgApp.V2.MyActivity.Api.SyncDataFit;

/**
 * Outcome of a sync request; the error carries the error code and message.
 */
public interface ISyncDataFitCallback
{
	void onSyncDataFitSuccess();

	void onSyncDataFitError(String errorCode, String errorMessage);
}
