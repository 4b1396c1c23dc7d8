// Stand-in for the scale SDK's ULog: its log calls, written to android.util.Log.
package com.peldadex.scaleblesdk.util;

import android.util.Log;

public class ULog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
