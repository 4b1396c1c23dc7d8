/*
 * Holds only an access token and a center id, under the same header names DefaultHeaders uses,
 * without any of its origin, version or device entries.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers;

public class DefaultStaffHeader extends BaseHeaders {

    private static final String TOKEN_CENTER_KEY = "X-accesstoken";
    private static final String ID_CENTER = "X-idcenter";

    public DefaultStaffHeader(String tokenCenter, String idCenter){
        super();
        putDefaultHeaders(tokenCenter, idCenter);
    }

    private void putDefaultHeaders(String tokenCenter, String idCenter) {
        putHeader(TOKEN_CENTER_KEY, tokenCenter);
        putHeader(ID_CENTER, idCenter);
    }
}
