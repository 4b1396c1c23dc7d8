/*
 * Holds one process-wide mutable flag, true at start, that callers read directly or change through
 * the setter.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils;

public class CacheTabGraphic {

    public static boolean cacheTabGrafic = true;

    public static void setCacheTabGrafic(boolean pCacheTabGrafic) {
        cacheTabGrafic = pCacheTabGrafic;
    }
}
