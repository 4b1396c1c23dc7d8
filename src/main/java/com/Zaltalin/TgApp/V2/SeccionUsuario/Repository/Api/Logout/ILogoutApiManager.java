/*
 * Contract for starting and cancelling the logout request.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.Logout;

public interface ILogoutApiManager {
    void logout(ILogoutCallback callback);
    void cancelLogout();
}
