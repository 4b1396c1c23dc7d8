package com.Zaltalin.TgApp.Evo.Funciones;

import android.content.Context;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Funciones {

    /**
     * Weekday names for dayWeek come from this pt-BR locale, not the device locale.
     */
    private static final Locale LOCALE_EVO = new Locale("pt", "BR");

    /* fuente para texto */
    public static void setFont(Context context, TextView txtlabel) {
        // Delegates to the app-wide Funciones so both packages use the same font.
        com.Zaltalin.TgApp.Funciones.Funciones.setFont(context, txtlabel);
    }

    /* fecha corriente del dispositivo */
    public static Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    /* fecha que envia la api de EVO ("yyyy-MM-dd'T'HH:mm:ss" o "yyyy-MM-dd") */
    public static Date formatDateEvo(String date) {
        // More than 10 characters selects the date-time pattern, and a 10-character "yyyy-MM-dd"
        // value uses the date-only one. A null or unparsable value returns the current date
        // instead of failing.
        try {
            if (date.length() > 10) {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(date);
            }
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return getCurrentDate();
        }
    }

    /* fecha para las llamadas a la api de EVO V2 */
    public static String getDateStringFromDateEvoV2(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /* hora "HH:mm:ss" o fecha completa a "HH:mm" */
    public static String formatHour(String hour) {
        // "08:30:00" gives "08:30". For a full date-time the part after 'T' is used. Values
        // shorter than 5 characters come back unchanged.
        if (hour == null) return "";
        if (hour.contains("T")) hour = hour.substring(hour.indexOf('T') + 1);
        return hour.length() >= 5 ? hour.substring(0, 5) : hour;
    }

    /* dia de la semana, 0 = domingo */
    public static String dayWeek(int day) {
        // getWeekdays leaves index 0 empty and uses SUNDAY = 1 to SATURDAY = 7. ((day % 7) + 7) %
        // 7 maps any int, negatives too, into 0..6. For example, -1 gives 6 (Saturday) and 8 gives
        // 1 (Monday).
        String[] days = new DateFormatSymbols(LOCALE_EVO).getWeekdays();
        String name = days[Calendar.SUNDAY + ((day % 7) + 7) % 7];
        return name.substring(0, 1).toUpperCase(LOCALE_EVO) + name.substring(1);
    }
}
