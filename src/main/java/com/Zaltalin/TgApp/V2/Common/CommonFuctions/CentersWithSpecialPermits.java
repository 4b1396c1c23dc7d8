/*
 * String constants holding center identifiers; because they are strings, comparisons need equals
 * rather than ==.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

public class CentersWithSpecialPermits
{
    public static final String ID_TGCUSTOM_GO_FIT = "2";
    public static final String ID_TGCUSTOM_MY_GO_FIT = "3";
    public static final String ID_TGCUSTOM_MY_GO_FIT_CORPORATE = "4";
    public static final String ID_TGCUSTOM_COOLWELLBEING = "5";
    public static final String ID_TGCUSTOM_CET10 = "6";
    public static final String ID_TGCUSTOM_ZAGROS = "7";
    public static final String ID_TGCUSTOM_QUOFITNESS = "8";
    public static final String ID_TGCUSTOM_CNGRANOLLERS = "9";
}
