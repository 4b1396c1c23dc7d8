/*
 * Turns each connectivity broadcast into an EventBus NetworkEvent. It ignores the intent's
 * contents and asks NetworkManager for the active network, posting DISCONNECTED when none is
 * returned and CONNECTED otherwise.
 */
package com.Zaltalin.TgApp.V2.Common.broadcast.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.Zaltalin.TgApp.V2.Common.broadcast.network.events.NetworkEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A {@link BroadcastReceiver} that listens for changes in Network connectivity
 */
public class NetworkChangeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        NetworkInfo activeNetwork = NetworkManager.getActiveNetwork();
        // Only null counts as offline; any returned NetworkInfo is reported as CONNECTED, whatever
        // its own state.
        if (activeNetwork == null)
        {
            EventBus.getDefault().post(new NetworkEvent(NetworkInfo.State.DISCONNECTED));
        }
        else
        {
            EventBus.getDefault().post(new NetworkEvent(NetworkInfo.State.CONNECTED));
        }
    }
}
