/*
 * Lazily creates one shared Otto Bus on first request; every later call returns that same
 * instance.
 */
package com.Zaltalin.TgApp.V2.Application;

import com.squareup.otto.Bus;

public class GlobalBus
{
    private static Bus sBus;

    public static Bus getBus()
    {
        if (sBus == null)
        {
            sBus = new Bus();
        }
        return sBus;
    }
}
