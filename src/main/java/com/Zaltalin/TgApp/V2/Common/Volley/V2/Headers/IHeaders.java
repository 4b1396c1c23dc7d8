package com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers;

import java.util.Map;

/**
 * Lets request code read any header set as one key-to-value map.
 */
public interface IHeaders {
    /**
     * Convert Headers to Map
     * @return Map of the Headers
     */
    Map<String, String> getMap();
}
