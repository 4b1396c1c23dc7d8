/*
 * Contract for fetching the user's info and cancelling a pending fetch.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetInfo;

public interface IGetInfoUserApiCallManager {
    void getInfoUser(IGetInfoUserCallback getInfoUserCallback);
    void cancelGetInfoUser();
}
