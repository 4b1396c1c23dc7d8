/*
 * Registers a device with the server, and cancels a pending registration request.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Api.RegistryDeviceFit;

public interface IRegistryDeviceFitApiCallManager {

    void registryDeviceFit(String idDevice, IRegistryDeviceFitCallback callback);

    void cancelRegistryDeviceFit();

}
