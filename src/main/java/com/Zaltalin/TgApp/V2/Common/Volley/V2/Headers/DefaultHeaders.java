/*
 * Builds the standard header set for app requests. Every constructor first calls
 * putDefaultHeaders, which adds the origin, app version, device and key hash entries, then adds
 * whatever token, center number and custom id its arguments supply. All keys live in one HashMap,
 * so a later putHeader with the same key replaces the earlier value. addUserAgent is separate and
 * has to be called on the built object to add User-Agent.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Utils.Security.VersionFunctions;

public class DefaultHeaders extends BaseHeaders
{
    public final static String DIGITAL_CERTIFICATE_KEY = "X-digitalcertificatekey";
    // Headers keys
    private static final String OLD_TOKEN_KEY = "X-token";
    private static final String TOKEN_KEY = "X-accesstoken";
    private static final String ACCESS_TOKEN_KEY = "accessToken";
    private static final String CENTER_KEY = "idCentro";
    private static final String ID_OLD_CENTER_KEY = "X-idcentro";
    private static final String ID_CENTER_KEY = "X-idcenter";
    private static final String ORIGEN_KEY = "X-origen";
    private static final String DEVICES = "X-Dispositivo";
    private static final String APP_VERSION_KEY = "x-versionapp";
    private static final String USER_AGENT = "User-Agent";
    private static final String ID_TGCUSTOM_KEY = "X-idtgcustom";
    // Headers values
    private static final String ORIGEN_DEFAULT_VALUE = "0";
    private static final String DEVICES_DEFAULT_VALUE = "1";

    public DefaultHeaders(){
        super();
        putDefaultHeaders();
    }

    public DefaultHeaders(String token) {
        super();
        putDefaultHeaders();
        putHeader(DefaultHeaders.TOKEN_KEY, token);
    }

    public DefaultHeaders(String token, int numberCenter){
        super();
        putDefaultHeaders();
        putHeader(DefaultHeaders.TOKEN_KEY, token);
        // The center number is sent as its decimal text, so 12 becomes "12".
        putHeader(DefaultHeaders.ID_CENTER_KEY, String.valueOf(numberCenter));
    }

    public DefaultHeaders(String token, int numberCenter, boolean oldVersionAPI) {
        super();
        putDefaultHeaders();
        // The flag picks the header pair: true sends X-token and X-idcentro, false sends the same
        // values under X-accesstoken and X-idcenter, as the two-argument constructors do.
        if (oldVersionAPI) {
            putHeader(DefaultHeaders.OLD_TOKEN_KEY, token);
            putHeader(DefaultHeaders.ID_OLD_CENTER_KEY, String.valueOf(numberCenter));
        } else {
            putHeader(DefaultHeaders.TOKEN_KEY, token);
            putHeader(DefaultHeaders.ID_CENTER_KEY, String.valueOf(numberCenter));
        }
    }

    public DefaultHeaders(String token, int numberCenter, String idTgCustom){
        super();
        putDefaultHeaders();
        putHeader(DefaultHeaders.TOKEN_KEY, token);
        putHeader(DefaultHeaders.ID_CENTER_KEY, String.valueOf(numberCenter));
        putHeader(DefaultHeaders.ID_TGCUSTOM_KEY, idTgCustom);
    }

    /**
     * Runs before any token header is added; none of its four keys matches the token, center or
     * custom id keys, so the later puts never overwrite these defaults.
     */
    private void putDefaultHeaders(){
        putHeader(DefaultHeaders.ORIGEN_KEY, DefaultHeaders.ORIGEN_DEFAULT_VALUE);
        putHeader(DefaultHeaders.APP_VERSION_KEY, getVersion());
        putHeader(DefaultHeaders.DEVICES, DefaultHeaders.DEVICES_DEFAULT_VALUE);
        putHeader(DefaultHeaders.DIGITAL_CERTIFICATE_KEY, VersionFunctions.getKeyHash());
    }

    /**
     * Not part of the defaults; calling it again just rewrites the same value.
     */
    public void addUserAgent(){
        putHeader(DefaultHeaders.USER_AGENT, "android");
    }

    // Get App version name from the package info
    private String getVersion(){
        // Stays "unknown" only when the package manager cannot find this app's own package; the
        // context comes from ClassApplication, so it must be available whenever headers are built.
        String version = "unknown";

        try {
            Context context = ClassApplication.getContext();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }
}
