/*
 * Public static value limits and text tags for series fields; none are final, so any code can
 * reassign them.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

public class ContantsEditionSeries {
    public static int LIMIT_HEART=230;
    public static int LIMIT_DISTANCE=99;
    public static int LIMIT_REPETITIONS=99;
    public static int LIMIT_LOAD=999;

    public static String TAG_HEART="HEART";
    public static String TAG_DISTANCE="DISTANCE";
    public static String TAG_REPETITIONS="REPETITIONS";
    public static String TAG_LOAD="LOAD";
    public static String TAG_REST= "REST";
    public static String TAG_DURATION= "DURATION";



}
