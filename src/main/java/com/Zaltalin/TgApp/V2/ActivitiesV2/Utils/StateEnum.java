/*
 * Defines booking states as plain int constants rather than a Java enum, so any int can be passed
 * where a state is expected. Codes 9 and 10 are not defined here.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Utils;

public class StateEnum {

    public static final int AVAILABLE = 0;

    public static final int CAN_BOOK = 1;
    public static final int COMPLETED_ONLINE = 2;
    public static final int BOOKED = 3;
    public static final int CANCELED = 4;

    public static final int CAN_BOOK_SOON = 5;

    public static final int FINISHED = 6;
    public static final int COMPLETED = 7;
    public static final int PENALIZED = 8;

    public static final int NOT_AVAILABLE = 11;
    public static final int STREAMING_AVAILABLE = 12;
    public static final int STREAMING_SOON = 13;
}
