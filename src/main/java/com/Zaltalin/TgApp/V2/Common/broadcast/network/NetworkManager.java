/*
 * Reads the active network from ConnectivityManager and reports whether it is connected.
 */
package com.Zaltalin.TgApp.V2.Common.broadcast.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

/**
 * Reads the device's current network state.
 */
public class NetworkManager
{
    public static NetworkInfo getActiveNetwork()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) ClassApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is unavailable or no network is active.
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    public static boolean isNetworkAvailable()
    {
        NetworkInfo activeNetwork = getActiveNetwork();
        // A network that exists but is still connecting counts as unavailable.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
