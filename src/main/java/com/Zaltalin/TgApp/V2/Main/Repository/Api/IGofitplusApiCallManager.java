/*
 * Contract for starting a Gofitplus request for a given app name and for cancelling it.
 */
package com.Zaltalin.TgApp.V2.Main.Repository.Api;

public interface IGofitplusApiCallManager {

    void getGofitplus(IGetGofitplusCallback callback, String appName);
    void cancelTaskGetGofitplus();
}
