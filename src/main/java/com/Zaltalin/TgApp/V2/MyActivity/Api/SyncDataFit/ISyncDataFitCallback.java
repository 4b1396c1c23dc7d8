package com.Zaltalin.TgApp.V2.MyActivity.Api.SyncDataFit;

/**
 * Outcome of a sync request; the error carries a ready-made dialog title and message.
 */
public interface ISyncDataFitCallback
{
	void onSyncDataFitSuccess();

	void onSyncDataFitError(String dialogTitle, String dialogMessage);
}
