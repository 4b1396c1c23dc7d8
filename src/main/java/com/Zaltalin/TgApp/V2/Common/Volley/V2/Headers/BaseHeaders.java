/*
 * Keeps request headers in one HashMap shared by every subclass; putHeader adds or replaces a key,
 * and getMap returns that same live map rather than a copy.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Base Header class
 */

public abstract class BaseHeaders implements IHeaders
{
    private final Map<String, String> headers;

    public BaseHeaders()
    {
        headers=new HashMap<>();
    }

    @Override
    public Map<String, String> getMap()
    {
        return headers;
    }

    public void putHeader(String key, String value)
    {
        headers.put(key,value);
    }
}
