/*
 * Contract for starting a user-name search request and cancelling it.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostSearchUser;

public interface IPostSearchUserApiCallManager {

    void searchUser(IPostSearchUserCallback callback, String userNameToSearch);

    void cancelPostSearchUser();

}
