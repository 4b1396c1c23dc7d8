package com.Zaltalin.TgApp.V2.Common.Model;

/**
 * Clase que almacena el keys y valores que se usan como origen para cargar el calendario
 */
public class OriginGetCalendar {
    /**
     * These are public static fields that are not final, so any code can reassign them.
     */
    public static String ORIGIN_KEY = "ORIGIN";
    public static String ORIGIN_CUSTOM = "custom";
    public static String ORIGIN_AUTHOTIZATION = "authorization";
}
