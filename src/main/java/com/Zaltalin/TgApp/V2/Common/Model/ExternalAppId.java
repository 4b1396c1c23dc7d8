/*
 * Holds two static string identifiers for external apps, shared across the code.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

public class ExternalAppId {

    public static String nagiAppId = "nagi";
    public static String gofitplusAppId = "gofitplus";

}
