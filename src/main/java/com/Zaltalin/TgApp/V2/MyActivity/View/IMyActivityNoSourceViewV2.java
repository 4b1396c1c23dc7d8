/*
 * Lets the no-source screen open Google Fit data or request Google Fit permission.
 */
package com.Zaltalin.TgApp.V2.MyActivity.View;

public interface IMyActivityNoSourceViewV2 {
    void navigateToGoogleFitData();
    void requestGoogleFitPermission();
}
