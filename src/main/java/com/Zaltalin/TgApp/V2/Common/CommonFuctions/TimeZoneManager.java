package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import java.util.TimeZone;

public class TimeZoneManager {


    /**
     * Este metode retorna la zona horaria del terminal en que es réba l'aplicació, el timeZone es mostrat en el format:
     * http://www.iana.org/time-zones
     */


    public static String getIanaZone() {


        // Returns an IANA id such as "Europe/Madrid".
        return TimeZone.getDefault().getID();


    }
}
