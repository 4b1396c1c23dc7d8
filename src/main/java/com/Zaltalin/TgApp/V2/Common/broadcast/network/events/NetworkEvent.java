package com.Zaltalin.TgApp.V2.Common.broadcast.network.events;

import android.net.NetworkInfo;

/**
 * An {@link EventBus} event that holds network connectivity information
 */
public class NetworkEvent
{
    public NetworkEvent(NetworkInfo.State state)
    {
        networkState = state;
    }

    /**
     * The field is public and not final, so subscribers can read or change it without the getter.
     */
    public NetworkInfo.State networkState;

    public NetworkInfo.State getNetworkState()
    {
        return networkState;
    }
}
