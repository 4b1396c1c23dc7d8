/*
 * Starts with no entries; getMap returns an empty map until putHeader adds one.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers;

public class EmptyHeaders extends BaseHeaders
{
    public EmptyHeaders()
    {
        super();
    }
}
