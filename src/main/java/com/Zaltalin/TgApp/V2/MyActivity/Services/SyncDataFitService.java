/*
 * Runs one fitness-data sync inside a started Android service. startSync sends an intent carrying
 * a private action, and onStartCommand hands it to onHandleIntent. That method reads the saved
 * device id and gives it to a presenter, which makes the asynchronous requests. The presenter
 * reports back through the two listener methods. Success logs and broadcasts the finish action, an
 * error is logged, and both outcomes stop the service.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.Zaltalin.TgApp.V2.MyActivity.Model.GoogleFitDataInteractorImpl;
import com.Zaltalin.TgApp.V2.MyActivity.Repository.DeviceIdPreferences;

public class SyncDataFitService extends Service implements SyncDataFitServicePresenter.ISyncDataFitListener
{
    private static final String SYNC_ACTION = "sync_data_fit_action";
    private static final String TAG = "SyncDataFitService";

    private SyncDataFitServicePresenter presenter;

    public static void startSync(Context context)
    {
        Intent intentSync = new Intent(context, SyncDataFitService.class);
        intentSync.setAction(SYNC_ACTION);
        context.startService(intentSync);
    }

    /**
     * The sync runs on asynchronous callbacks, so the service stays started until one of them
     * stops it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        onHandleIntent(intent);
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // start intents are still pending, so an interrupted sync is not retried on its own.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null makes the service unbindable; it is used only through startService.
        return null;
    }

    protected void onHandleIntent(@Nullable Intent intent)
    {
        // A null intent or one with another action starts no sync.
        if (intent != null)
            if (SYNC_ACTION.equals(intent.getAction()))
            {
                String currentDeviceId = DeviceIdPreferences.getDeviceIdFit();

                // With no saved device id nothing is requested, and the service stops at once.
                if (!TextUtils.isEmpty(currentDeviceId))
                {
                    // The presenter keeps this service as its listener, so its callbacks end up in
                    // the two methods below.
                    presenter = new SyncDataFitServicePresenterImpl(currentDeviceId, getBaseContext(), this);
                    presenter.initSyncDataFit();
                }
                else stopSelf();
            }
    }

    @Override
    public void onSyncDataFitSuccess()
    {
        Log.d(TAG, "Sync data fit completed");
        // The broadcast is sent only on success, so receivers of the finish action never hear
        // about failed syncs.
        sendBroadcast(new Intent(GoogleFitDataInteractorImpl.FINISH_SYNC_DATA_FIT_ACTION));
        stopSelf();
    }

    @Override
    public void onSyncDataFitError(String error)
    {
        Log.d(TAG, "Error: " + error);
        stopSelf();
    }
}
