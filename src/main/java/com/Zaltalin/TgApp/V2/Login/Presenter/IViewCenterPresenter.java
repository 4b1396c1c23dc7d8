/*
 * Declares the two lifecycle hooks, three parameterless request methods for premium centers,
 * member login and staff login, and one processing method for each result type that also takes a
 * tag string. It also declares setAccessEvo, which takes two existence flags, an auth string, a
 * result message and a token.
 */
package com.Zaltalin.TgApp.V2.Login.Presenter;

import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;

public interface IViewCenterPresenter {
    void onResume();
    void onDestroy();
    void getListCenterPremiun();
    void getLoginUsers();
    void getLoginStaff();
    void processDataCenterPremiun(InfoCenter infoCenter, String TAG);
    void processDataLoginUsers(Usuario usuario, String TAG);
    void processDataLoginStaff(LoginStaff loginStaff, String TAG);
    void setAccessEvo(boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo);

}
