/*
 * Contract for sending one device's list of daily fitness records to the server and for cancelling
 * a send that is still pending.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Api.SyncDataFit;

import com.Zaltalin.TgApp.V2.MyActivity.Data.SyncDataFit;

import java.util.ArrayList;

public interface ISyncDataFitApiCallManager
{
	void syncDataFit(final String DEVICE_ID, final ArrayList<SyncDataFit> LIST_SYNC_DATA_FIT, ISyncDataFitCallback callback);

	void cancelSyncDataFit();
}
