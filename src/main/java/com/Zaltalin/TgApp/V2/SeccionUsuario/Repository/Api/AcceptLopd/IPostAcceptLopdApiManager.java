/*
 * Contract for sending the LOPD acceptance post and cancelling a pending one.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.AcceptLopd;

public interface IPostAcceptLopdApiManager {
    void postAcceptLopd(IPostAcceptLopdCallback postAcceptLopdCallback);

    void cancelPostAcceptLopd();
}
