/*
 * A process-wide static flag; the summary points fragment reloads its data when it finds the flag
 * true and then clears it.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data;

public class UpdateView {
    public static boolean updateViewPoints = false;

    public static boolean isUpdateViewPoints() {
        return updateViewPoints;
    }

    public static void setUpdateViewPoints(boolean updateViewPoints) {
        UpdateView.updateViewPoints = updateViewPoints;
    }
}
