/*
 * Static helpers for an Android app: cached fonts for TextViews, date parsing, formatting and
 * arithmetic built on Calendar and SimpleDateFormat, height sizing for lists and grids, a
 * connectivity check, NumberPicker divider styling through reflection, and chat timestamp labels.
 * Each font is created on first use and cached in a static field, so every later caller shares
 * that typeface. Class initialization reads weekday names through ClassApplication.getContext(),
 * so the application context must be available before any member is first touched. The week
 * navigation methods share the static counter weekDaysCount. The chat label methods combine
 * differenceDays, getDayWeek and the weekday arrays, and most parsing methods print the exception
 * and return an empty string, null or zero instead of throwing.
 */
package com.Zaltalin.TgApp.Funciones;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
@SuppressWarnings("deprecation")
public class Funciones {
    private final static long ONE_MINUTE_IN_MILLIS = 60000;

    /* Definicion Fonts */
    private static Typeface tradeGothicFont = null;
    /**
     * Each Typeface field starts null and is filled by its setter on the first call, then reused
     * by every later call in the process.
     */
    private static Typeface Raleway_Bold = null;
    private static Typeface Raleway_Black = null;
    private static Typeface helveticaNeue = null;
    private static Typeface fuente1 = null;
    private static Typeface fuente2 = null;
    private static Typeface fuente3 = null;
    /**
     * Shared mutable formatter instances that any caller can use; subtractDate parses with format,
     * so changing its pattern changes what that method accepts.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat format2 = new SimpleDateFormat("dd/MM/yyyy");
    public static SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public static SimpleDateFormat fotmat4 = new SimpleDateFormat("HH:mm");
    /**
     * Week offset from the current week used by getDiasSemanaPrev and getDiasSemanaNext. Each call
     * moves it by one before building the week, so it persists between calls, and getDiasSemana
     * neither reads nor resets it.
     */
    public static int weekDaysCount = 0;

    /**
     * Abbreviated weekday names in Sunday-first order, so index 0 is Sunday. getDataFormatForChat
     * indexes this array with getDayWeek, which returns 0 for Sunday through 6 for Saturday. It is
     * built when the class is initialized, which requires ClassApplication.getContext() to return
     * a context at that point.
     */
    private static String[] shortDaysWeek = new String[]{
            ClassApplication.getContext().getResources().getString(R.string.domingo),
            ClassApplication.getContext().getResources().getString(R.string.lunes),
            ClassApplication.getContext().getResources().getString(R.string.martes),
            ClassApplication.getContext().getResources().getString(R.string.miercoles),
            ClassApplication.getContext().getResources().getString(R.string.jueves),
            ClassApplication.getContext().getResources().getString(R.string.viernes),
            ClassApplication.getContext().getResources().getString(R.string.sabado)};

    /**
     * Full weekday names in the same Sunday-first order, indexed the same way by
     * getDateFormatForChatLastConversations.
     */
    private static String[] longDaysWeek = new String[]{
            ClassApplication.getContext().getResources().getString(R.string.txt_dia_semana_domingo),
            ClassApplication.getContext().getResources().getString(R.string.txt_dia_semana_lunes),
            ClassApplication.getContext().getResources().getString(R.string.txt_dia_semana_martes),
            ClassApplication.getContext().getResources().getString(R.string.txt_dia_semana_miercoles),
            ClassApplication.getContext().getResources().getString(R.string.txt_dia_semana_jueves),
            ClassApplication.getContext().getResources().getString(R.string.txt_dia_semana_viernes),
            ClassApplication.getContext().getResources().getString(R.string.txt_dia_semana_sabado)};

    /* fuente para texto */
    public static final void setFont(final Context context, final TextView txtlabel) {
        // Because of the check before creating it, the asset is read only once. The first caller's
        // context supplies the AssetManager, and setFontCursive reuses the same cached typeface.
        if (tradeGothicFont == null) { // si la fuente no esta inicializada la inicializa
            tradeGothicFont = Typeface.createFromAsset(context.getAssets(),
                    "fonts/tradegothicltstd_bdcn20.otf");
        }
        txtlabel.setTypeface(tradeGothicFont);
    }

    /* fuente cursiva para texto */
    public static final void setFontCursive(final Context context,
                                            final TextView txtlabel) {
        if (tradeGothicFont == null) // si la fuente no esta inicializada la
            // inicializa
            tradeGothicFont = Typeface.createFromAsset(context.getAssets(),
                    "fonts/tradegothicltstd_bdcn20.otf");
        // Applies the typeface cached by setFont and requests the bold-italic style on top of it.
        txtlabel.setTypeface(tradeGothicFont, Typeface.BOLD_ITALIC);
    }

    /* fuente helvetica */
    public static final void setFont_HelveticaNeue(final Context context, final TextView txtlabel) {
        if (helveticaNeue == null) // si la fuente no esta inicializada la
            // inicializa
            helveticaNeue = Typeface.createFromAsset(context.getAssets(),
                    "fonts/HelveticaNeue.ttf");
        txtlabel.setTypeface(helveticaNeue);
    }

    /* fuente Fuente1 */
    public static final void setFont_Fuente1(final Context context,
                                             final TextView txtlabel) {
        // Same lazy pattern as setFont, with each font file cached in its own field.
        if (fuente1 == null) // si la fuente no esta inicializada la inicializa
            fuente1 = Typeface.createFromAsset(context.getAssets(),
                    "fonts/fuente1.ttf");
        txtlabel.setTypeface(fuente1);
    }

    /* fuente Fuente2 */
    public static final void setFont_Fuente2(final Context context,
                                             final TextView txtlabel) {
        if (fuente2 == null) // si la fuente no esta inicializada la inicializa
            fuente2 = Typeface.createFromAsset(context.getAssets(),
                    "fonts/fuente2.ttf");
        txtlabel.setTypeface(fuente2);
    }

    /* fuente Fuente3 */
    public static final void setFont_Fuente3(final Context context, final TextView txtlabel) {
        if (fuente3 == null) // si la fuente no esta inicializada la inicializa
            fuente3 = Typeface.createFromAsset(context.getAssets(),"fonts/fuente3.ttf");
        txtlabel.setTypeface(fuente3);
    }

    /* fuente Raleway-Bold */
    public static final void setFontRalewayBold(final Context context,
                                                final TextView txtlabel) {
        if (Raleway_Bold == null) // si la fuente no esta inicializada la
            // inicializa
            Raleway_Bold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Raleway-Bold.ttf");
        txtlabel.setTypeface(Raleway_Bold);
    }

    /* fuente Raleway-Black > Raleway-Black.ttf */
    public static final void setFontRalewayBlack(final Context context,
                                                 final TextView txtlabel) {
        if (Raleway_Black == null) // si la fuente no esta inicializada la
            // inicializa
            Raleway_Black = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Raleway-Black.ttf");
        txtlabel.setTypeface(Raleway_Black);
    }

    /**
     * Funcion para obtener la ruta para la imagen, la cual esta compuesta por
     * la direccion base del server + el nombre de la imagen
     *
     * @param foto: -> nombre de la Imagen
     * @return "String" -> string BASE
     */
    public static String baseURL(String foto) {
        // Plain concatenation with no separator added, so any slash between the resource base and
        // foto has to come from one of them.
        String base = ClassApplication.getContext().getString(R.string.url_resources_web);
        return base + foto;
    }

    /**
     * Funcion para convertir el String en formato UTF-8, lo que nos permite
     * leer carecteres especicales de otros idiomas
     *
     * @param datos -> String que se quiere convertir
     * @return "String" -> string en el formato correcto UTF-8
     * @throws UnsupportedEncodingException
     */
    public static String convertTxtUtf8(String datos)
            throws UnsupportedEncodingException {
        // Re-encodes each character as one ISO-8859-1 byte and decodes those bytes as UTF-8. This
        // repairs text whose UTF-8 bytes were read as Latin-1, so 'Ã±' becomes 'ñ'. Characters
        // outside Latin-1 become '?' during encoding, and a null argument throws.
        return new String(datos.getBytes("ISO-8859-1"), "UTF-8");
    }

    /**
     * Returns the two-digit day of the month, so '2021-03-07' gives '07'. The input must be
     * yyyy-MM-dd; on a parse failure the trace is printed and null is returned.
     */
    public static String obtenerDiaSemana(String s) {
        String formattedDate = null;
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd");
            Date date = dateFormat.parse(s);
            formattedDate = dateFormat2.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Same parse as obtenerDiaSemana, but returns the two-digit month: '03' for '2021-03-07', or
     * null on failure.
     */
    public static String obtenerFechaMes(String s) {
        String formattedDate = null;
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM");
            Date date = dateFormat.parse(s);
            formattedDate = dateFormat2.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Returns the four-digit year, '2021' for '2021-03-07', or null on failure.
     */
    public static String obtenerFechaYear(String s) {
        String formattedDate = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy");
            Date date = dateFormat.parse(s);
            formattedDate = dateFormat2.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Builds year/month/day from three separately formatted parts of the current date in the
     * device time zone, for example '2021/03/07'.
     */
    public static final String obtenerFechaActual() {
        String valFecha = "";
        try {
            Calendar cal = new GregorianCalendar();
            java.util.Date date = cal.getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yy");
            String formatDate = df.format(date);

            SimpleDateFormat dia = new SimpleDateFormat("dd");
            String formatDia = dia.format(date);
            SimpleDateFormat mes = new SimpleDateFormat("MM");
            String formatMes = mes.format(date);
            SimpleDateFormat anual = new SimpleDateFormat("yyyy");
            String formatAnual = anual.format(date);

            valFecha = formatAnual + "/" + formatMes + "/" + formatDia;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valFecha;
    }

    public static String convertStandardJSONString(String data_json) {
        // The regex matches the literal four characters backslash, r, backslash, n as they appear
        // inside escaped JSON text, not real line breaks, and removes them.
        String auxData = data_json.replaceAll("\\\\r\\\\n", "");
        // The replacements strip the quotes wrapped around an embedded object, so "data":"{...}"
        // becomes "data":{...} and can be read as a nested object. Escaped quotes inside the
        // object are left as they are.
        auxData = auxData.replace("\"{", "{");
        auxData = auxData.replace("}\",", "},");
        auxData = auxData.replace("}\"", "}");

        return auxData;
    }

    @SuppressWarnings("unused")
    public static String convertMiliFecha(String valMilisegundos) {
        String resultado = "";
        try {
            // Reads the text as epoch milliseconds in the device time zone and writes
            // day/month/year with no zero padding, so '0' in a UTC zone gives '1/1/1970'.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.valueOf(valMilisegundos));

            int mYear = calendar.get(Calendar.YEAR);
            // A non-numeric input throws inside the try and returns "".
            int mMonth = calendar.get(Calendar.MONTH) + 1;
            int mDay = calendar.get(Calendar.DAY_OF_MONTH);
            resultado = String.valueOf(mDay) + "/" + String.valueOf(mMonth)
                    + "/" + String.valueOf(mYear);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultado;
    }

    /**
     * Returns Calendar's DAY_OF_WEEK in the device time zone, from 1 for Sunday through 7 for
     * Saturday.
     */
    public static int diaSemana(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Renumbers the weekday so Monday is 1 and Sunday is 7. DAY_OF_WEEK always holds one of the
     * seven constants, so the trailing null is not reached for a normal Calendar.
     */
    public static Integer whichDayOfWeek(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? 1
                : calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY ? 2
                : calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY ? 3
                : calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY ? 4
                : calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? 5
                : calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ? 6
                : calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7
                : null;
    }

    /**
     * Returns the seven dates of the current Monday-first week as yyyy-MM-dd strings, with Monday
     * at index 0 and Sunday at index 6. The first day of the week is set before DAY_OF_WEEK so the
     * jump to Monday resolves inside a week that begins on Monday; on a Sunday, for example, it
     * goes back to the previous Monday.
     */
    public static String[] getDiasSemana() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Locale locale = new Locale("es");
        Calendar calendar = Calendar.getInstance(locale);

        Date date = new Date();
        calendar.setTime(date);

        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.MONDAY);
        String[] daysOfWeek = new String[7];
        for (int i = 0; i < 7; i++) {
            daysOfWeek[i] = format.format(calendar.getTime());
            // Adding one to DAY_OF_MONTH rolls over month and year ends, so a week that spans the
            // end of a month is listed without a gap.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return daysOfWeek;
    }

    @SuppressLint("SimpleDateFormat")
    public static String[] getDiasSemanaPrev() {
        // The counter is decremented before use, so the first call after class load returns the
        // week before the current one. Each call to getDiasSemanaNext cancels one call here.
        weekDaysCount--;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Locale locale = new Locale("es");
        Calendar calendar = Calendar.getInstance(locale);

        Date date = new Date();
        calendar.setTime(date);
        // Shifts today by the accumulated number of weeks before moving to Monday; with
        // weekDaysCount at -2, the list starts on the Monday two weeks back.
        calendar.add(Calendar.WEEK_OF_YEAR, weekDaysCount);

        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.MONDAY);

        String[] daysOfWeek = new String[7];
        for (int i = 0; i < 7; i++) {
            daysOfWeek[i] = format.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return daysOfWeek;
    }

    @SuppressLint("SimpleDateFormat")
    public static String[] getDiasSemanaNext() {
        // The counter is incremented before use, so the first call after class load returns the
        // following week.
        weekDaysCount++;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Locale locale = new Locale("es");
        Calendar calendar = Calendar.getInstance(locale);

        Date date = new Date();
        calendar.setTime(date);
        calendar.add(Calendar.WEEK_OF_YEAR, weekDaysCount);

        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.MONDAY);
        String[] daysOfWeek = new String[7];
        for (int i = 0; i < 7; i++) {
            daysOfWeek[i] = format.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return daysOfWeek;
    }

    @SuppressWarnings({"unused", "deprecation"})
    public static String convertirFecha(String valFecha) {
        String resultado = "";
        try {
            // Parses the text as epoch milliseconds and writes day/month/year with no padding, so
            // '86400000' gives '2/1/1970'. Non-numeric text returns an empty string.
            long time = Long.valueOf(valFecha);
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Calendar cal = Calendar.getInstance(
                    TimeZone.getTimeZone("GMT"));
            cal.setTimeInMillis(time);

            int day = cal.get(Calendar.DAY_OF_MONTH);
            // The day is taken in GMT rather than local time, and the unused formatter has no
            // effect.
            int month = cal.get(Calendar.MONTH) + 1;
            int year = cal.get(Calendar.YEAR);

            resultado = day + "/" + month + "/" + year;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultado;
    }

    /**
     * Funcion para calcular la relacion de listas segun cantidad de elementos
     * seguno su altura de medicion (width - height)
     *
     * @param listView -> ListView de la pantalla dinamica
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {
        // Sizes the ListView so every row shows at once. It gets a view for each position from the
        // adapter, measures it, and sums the heights plus the dividers between rows: three 50px
        // rows with a 2px divider give 150 + 2*2 = 154. Any exception, including null layout
        // params, is printed and swallowed.
        try {
            ListAdapter adapter = listView.getAdapter(); // Obtiene el adaptador
            // del ListView
            if (adapter == null) // si el adaptador es null (No esta creado)
                return;
            ViewGroup vg = listView;
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                // Passing null as convertView asks the adapter for a new view at each position
                // instead of reusing one.
                View listItem = adapter.getView(i, null, vg);
                // measure(0, 0) passes a MeasureSpec of UNSPECIFIED with size 0, so each row
                // reports its own desired height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams par = listView.getLayoutParams();
            // There is one divider fewer than rows; with an empty adapter, the sum of 0 plus the
            // divider term comes to minus one divider height.
            par.height = totalHeight
                    + (listView.getDividerHeight() * (adapter.getCount() - 1));
            listView.setLayoutParams(par);
            listView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Funcion para verificar si el dospositivo tiene conexion a la red
     *
     * @param ctx -> contexto de la clase que llama la funcion
     * @return "boolean" -> true -> existe conexion :: false -> NO existe
     * conexion
     */
    @SuppressWarnings("null")
    public static boolean verificaConexion(Context ctx) {
        // Returns true if either of the first two entries from getAllNetworkInfo() is CONNECTED.
        // Only indices 0 and 1 are checked; if the array is shorter, the index exception is caught
        // and the result found so far is returned.
        boolean bConectado = false;
        try {
            ConnectivityManager connec = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] redes = connec.getAllNetworkInfo();

            for (int i = 0; i < 2; i++) {
                if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                    bConectado = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bConectado;
    }

    /**
     * Funcion para calcular la relacion de las Grilas segun cantidad de
     * elementos seguno su altura de medicion (width - height)
     *
     * @param gridView -> GridView de la pantalla dinamica
     */
    public static void justifyGridViewHeightBasedOnChildren(GridView gridView) {
        // Same measurement as the list version, but every item height is added as if the items
        // were stacked in one column, and no divider spacing is added. A grid of 6 items of 100px
        // gets 600px whatever its column count.
        try {
            ListAdapter adapter = gridView.getAdapter();
            if (adapter == null) {
                return;
            }
            ViewGroup vg = gridView;
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, vg);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams par = gridView.getLayoutParams();
            par.height = totalHeight;
            gridView.setLayoutParams(par);
            gridView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String subtractDate(String txtDate) {

        String date = "";
        try {

            Date currentDate = new Date();
            // Parsing with the shared yyyy-MM-dd format makes the target midnight at the start of
            // that day in the device zone. The result is whole days from now to that point,
            // truncated toward zero: at 10:00 on the 5th, a target of the 7th is 38 hours away and
            // gives '1'. Past dates give zero or negative counts, and unparseable text gives an
            // empty string.
            Date date2 = format.parse(txtDate);

            long difference = date2.getTime() - currentDate.getTime();
            long days = difference / (1000 * 60 * 60 * 24);

            date = String.valueOf(days);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    public static String getAndroidVersion() {
        String respuesta;

        try {
            String release = Build.VERSION.RELEASE;
            int sdkVersion = Build.VERSION.SDK_INT;
            // The result pairs the API level with the release name, for example 'Android SDK: 28
            // (9)'; the fallback text is used only if reading the build fields throws.
            respuesta = "Android SDK: " + sdkVersion + " (" + release + ")";
        } catch (Exception e) {
            respuesta = "ANDROID";
            e.printStackTrace();
        }
        return respuesta;
    }

    /**
     * Method returns the day of week as integer (based on calendar).
     */
    public static int getDayWeek(Date date) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        // Subtracting one maps Calendar's Sunday=1 through Saturday=7 to 0 through 6, the index
        // order of shortDaysWeek and longDaysWeek.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Funcion para retornar la fecha corriente del dispocitivo
     *
     * @return fecha corriente
     */
    public static Date getCurrentDate() {
        // The instant is the same as new Date(); the Calendar step does not change it.
        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }

    /**
     * Funcion para retornar la fecha corriente del dispocitivo
     *
     * @return fecha corriente
     */
    public static String getCurrentDateInStringFormat() {
        // Current date as day/month/year with zero padding, for example '07/03/2021'.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        return format.format(date);
    }

    /**
     * Same date with the year first, '2021/03/07'.
     */
    public static String getCurrentDateInStringFormated() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    public static void setDividerColor(NumberPicker picker) {
        // Replaces the NumberPicker drawable in the private field named mSelectionDivider through
        // reflection. This only has an effect where the platform class declares a field with that
        // exact name; if none exists, the loop ends without changing anything. The loop stops at
        // the first match.
        Field[] numberPickerFields = NumberPicker.class.getDeclaredFields();
        for (Field field : numberPickerFields) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    field.set(picker, ContextCompat.getDrawable(ClassApplication.getContext(),
                            R.drawable.customdivider_datepicker));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Same reflection as setDividerColor, assigning a different drawable resource to the same
     * field.
     */
    public static void setDividerTransparent(NumberPicker picker) {
        Field[] numberPickerFields = NumberPicker.class.getDeclaredFields();
        for (Field field : numberPickerFields) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    field.set(picker, ContextCompat.getDrawable(ClassApplication.getContext(),
                            R.drawable.style_customdivider_numberpicker_transparent_v2));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    /**
     * Recibe 3 datos y genera un string con el texto en formato HH:MM:SS
     * Requiere formatear significa que le agrega ceros a la izquierda
     */
    public static String formatTimer(int positionSelectPickerHours, int positionSelectPickerMinutes, int positionSelectPickerSeconds) {

        // Se crea un string con el texto separado por los dos puntos en el formato de hora
        String txtTimer = String.valueOf(positionSelectPickerHours) + ":" + String.valueOf(positionSelectPickerMinutes) + ":" + String.valueOf(positionSelectPickerSeconds);

        // Parsing with 'H:m:s' accepts unpadded numbers, and formatting with 'HH:mm:ss' adds the
        // leading zeros: (5, 3, 9) becomes '5:3:9' and then '05:03:09'. The default lenient parser
        // carries out-of-range values over, so (0, 75, 0) gives '01:15:00'. '00:00:00' is returned
        // if parsing fails.
        String txtTime = "00:00:00";
        try {

            // Se crea un formateo para una fecha que viene en texto
            SimpleDateFormat curFormater = new SimpleDateFormat("H:m:s");

            // Se convierte el texto formateado en una fecha
            Date dateObj = curFormater.parse(txtTimer);

            // Se crea un formateo para una fecha
            SimpleDateFormat postFormater = new SimpleDateFormat("HH:mm:ss");

            // Se formatea la particula String en formato HH:MM:SS
            txtTime = postFormater.format(dateObj);

            return txtTime;

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return txtTime;
    }

    /**
     * Recibe un valor int que se formatea para que represente
     * las horas y minutos de un temporizador en formato  HH:MM:SS
     *
     * @param timer valor entero a formatear
     * @return un string de en formato HH:MM:SS
     */
    public static String formatTimer(int timer) {
        // Treats timer as minutes. The 'm' pattern puts the value in the minute field and the
        // lenient calendar carries any overflow into hours, so 5 gives '00:05:00' and 90 gives
        // '01:30:00'. Only the time of day is printed, so 1440 or more wraps past midnight.
        String txtTime = "00:00:00";
        try {

            // Se crea un formateo para una fecha que viene en texto
            SimpleDateFormat curFormater = new SimpleDateFormat("m");

            // Se convierte el texto formateado en una fecha
            Date dateObj = curFormater.parse(String.valueOf(timer));

            // Se crea un formateo para una fecha
            SimpleDateFormat postFormater = new SimpleDateFormat("HH:mm:ss");

            // Se formatea la particula String en formato HH:MM:SS
            txtTime = postFormater.format(dateObj);

            return txtTime;

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return txtTime;
    }

    // Format Date Methods

    public static String getDateFromHumanReadableStrinDate(String dateInString) {

        // 'MMM' month names follow the device locale, so the input must use that locale, as the
        // text from getCurrentDayInHumanReadableString does. For example, '07 Mar 2021' in English
        // becomes '07 / 03 / 2021'. A failed parse returns an empty string.
        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd / MM / yyyy", Locale.getDefault());

        String outputDateStr = "";
        try {

            Date date = inputFormatter.parse(dateInString);
            outputDateStr = outputFormatter.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDateStr;

    }

    /**
     * Produces the 'dd MMM yyyy' text that the parsing methods around it accept.
     */
    public static String getCurrentDayInHumanReadableString() {

        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Date currentDate = new Date();
        return inputFormatter.format(currentDate);

    }

    public static String getPreviousDayInHumanReadableStringFromStringDate(String dateInString) {

        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        // If the parse fails, the calendar still holds the current time, so the result is the day
        // before today instead of an error.
        Calendar calendar = Calendar.getInstance();

        try {

            Date date = inputFormatter.parse(dateInString);
            calendar.setTime(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.add(Calendar.DAY_OF_MONTH, -1);  // number of days to add
        return inputFormatter.format(calendar.getTime());

    }


    public static String getNextDayInHumanReadableStringFromStringDate(String dateInString) {

        // Mirror of the previous-day method, moving one day forward; on a failed parse it returns
        // tomorrow.
        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();

        try {

            Date date = inputFormatter.parse(dateInString);
            calendar.setTime(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.add(Calendar.DAY_OF_MONTH, 1);  // number of days to add
        return inputFormatter.format(calendar.getTime());

    }


    public static Date addDaysToDate(Date date, int addedDays) {

        // Negative addedDays moves backward, and month and year ends roll over, so 30 Jan plus 3
        // gives 2 Feb. The time of day is kept.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, addedDays);  // number of days to add
        return calendar.getTime();

    }

    /***
     * Metodo que retorna una lista de dias a partir de una fecha seleccionada
     *
     * @param date                     fecha de referencia
     * @param isMondayFirstDayOfTheWeek es verdadero si los dias de la semana inician desde el dia lunes
     *                                 es falso si los dias de la semana inician desde el dia domingo
     * @return lista con los dias correspondientes a una fecha
     */
    public static Date[] getWeekDays(Date date, boolean isMondayFirstDayOfTheWeek) {

        // Chooses which Calendar day constant the week is anchored to: MONDAY is 2 and SUNDAY is
        // 1.
        int deltaTime;
        if (isMondayFirstDayOfTheWeek) {
            deltaTime = Calendar.MONDAY;
        } else {
            deltaTime = Calendar.SUNDAY;
        }

        Calendar now = Calendar.getInstance();
        now.setTime(date);
        Date[] days = new Date[7];
        // Moves back to the chosen first day. With MONDAY (2) and a Sunday date (1), delta is +1,
        // so it is shifted back a week and a Sunday goes to the previous Monday. With SUNDAY (1),
        // delta is always 0 or negative.
        int delta = -now.get(GregorianCalendar.DAY_OF_WEEK) + deltaTime; //add 2 if your week start on monday
        if (delta > 0) delta -= 7;
        now.add(Calendar.DAY_OF_MONTH, delta);
        for (int i = 0; i < 7; i++) {
            // Each returned Date keeps the time of day of the input date.
            days[i] = now.getTime();
            now.add(Calendar.DAY_OF_MONTH, 1);
        }

        return days;

    }

    /***
     *Para obtener el año se la fecha
     * @param date fecha
     * @return año
     */
    public static int getYearFromDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    /***
     *Para obtener el mes se la fecha
     * @param date fecha
     * @return mea
     */
    public static int getMonthFromDate(Date date) {
        // Zero-based month as Calendar defines it: January is 0 and December is 11.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH);
    }

    /***
     *Para obtener el dia se la fecha
     * @param date fecha
     * @return dia
     */
    public static int getDayFromDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static Date addMinutesToDate(int minutes, Date beforeTime) {

        final long ONE_MINUTE_IN_MILLIS = 60000;//millisecs

        long curTimeInMs = beforeTime.getTime();
        // minutes is an int multiplied by a long constant, so the product is computed in long
        // arithmetic and large minute counts do not wrap as an int. Negative minutes move back in
        // time. The local constant has the same value as the class field.
        return new Date(curTimeInMs + (minutes * ONE_MINUTE_IN_MILLIS));

    }

    public static Date getDateFromString(String dateStr) {

        // Needs both the date and the time in 'dd/MM/yyyy HH:mm:ss'. Text with only a date fails
        // to parse and null is returned instead of an exception.
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        Date date = null;

        try {

            date = targetFormat.parse(dateStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }

    public static String getHourFromDate(Date date) {
        // 24-hour time of day in the device zone, for example '09:05'; the chat label uses it as
        // its time part.
        SimpleDateFormat targetFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return targetFormat.format(date);
    }

    public static String getDateStringFromDate(Date date) {
        // Year first with slashes, '2021/03/07'; getDateStringFromDateFormated produces the same
        // output.
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return targetFormat.format(date);
    }

    public static String getDateStringFromDate(Date date, String pattern) {
        // pattern can be any SimpleDateFormat pattern; an invalid one makes the constructor throw
        // IllegalArgumentException.
        SimpleDateFormat targetFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return targetFormat.format(date);
    }

    public static String getDateStringFromDateFormated(Date date) {
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return targetFormat.format(date);
    }

    public static int getHourOfDayFromStringTime(String time) {

        // Returns the hour from 'HH:mm' text, 13 for '13:45'. A failed parse leaves 0, the same
        // value that midnight gives.
        SimpleDateFormat targetFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        int hour = 0;

        Calendar calendar = Calendar.getInstance();

        try {

            Date date = targetFormat.parse(time);
            calendar.setTime(date);
            hour = calendar.get(Calendar.HOUR_OF_DAY);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return hour;

    }

    public static String getDateStringFromDatewithCheckingFormat(Date date) {

        // Year first with dashes, the same pattern as the shared format field but in a separate
        // instance.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(date);

    }


    public static String calculateDuration(int seconds) {

        // Splits a second count into hours, minutes and seconds with no zero padding. 3725 gives 1
        // hour, (3725 - 3600) / 60 = 2 minutes and 5 seconds, so '1:2:5'; calculateSeconds turns
        // this form back into 3725.
        int hours = seconds / 3600;
        int minutes = (seconds - (hours * 3600)) / 60;
        int second = seconds - ((hours * 3600) + (minutes * 60));
        return String.valueOf(hours) + ":" + String.valueOf(minutes) + ":" + String.valueOf(second);

    }

    /**
     * @param time is received in format HH:MM:SS
     * @return total de segundos
     */
    public static int calculateSeconds(String time) {

        int secondsTime = 0;
        try {

            // Needs at least three integer tokens separated by ':', and extra tokens are ignored.
            // The total is assigned only after all three parse, so a missing or non-numeric token
            // returns 0. '01:02:05' gives 3600 + 120 + 5 = 3725.
            StringTokenizer st = new StringTokenizer(time, ":");

            int hour = Integer.parseInt(st.nextToken());
            int minute = Integer.parseInt(st.nextToken());
            int seconds = Integer.parseInt(st.nextToken());

            int formatHour = (hour * 3600);
            int formatMinutes = (minute * 60);

            secondsTime = formatHour + formatMinutes + seconds;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return secondsTime;

    }

    public static Date getLastDayMonth(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum uses the real length of the month, so February 2024 goes to the 29th;
        // the time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();

    }


    public static Date getFirstDayMonth(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the day field changes, so the time of day of the input is kept.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();

    }

    public static String convertUTCDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Same pattern as convertDate, but printed in UTC: 10:00 local time in a UTC-5 zone is
        // written with 15:00:00.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    public static String convertDate(Date date) {
        // Printed in the device time zone, with no zone marker in the text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return sdf.format(date);
    }


    public static String formatDate(String date) {

        // StringTokenizer treats 'T' as a delimiter, so '2021-03-07T10:00:00' returns
        // '2021-03-07'. An empty string, or one made only of 'T', throws NoSuchElementException,
        // which is not caught here.
        StringTokenizer st = new StringTokenizer(date, "T");
        return st.nextToken();
    }

    public static String[] formatDate(String date, String[] dateTime) {

        try {

            // Writes the date part to dateTime[0] and the time part to dateTime[1] of the caller's
            // array, which needs at least two slots, and returns that same array. If there is no
            // time part, slot 0 is already filled, slot 1 keeps its old value, and the exception
            // is printed.
            StringTokenizer st = new StringTokenizer(date, "T");
            dateTime[0] = st.nextToken();
            dateTime[1] = st.nextToken();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateTime;
    }

    public static Date getLocationDate(String date) throws ParseException {

        // Unlike convertStringUTCDateToDate, a parse failure is thrown to the caller instead of
        // returning null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The input is read as UTC, as convertStringUTCDateToDate reads the same pattern.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.parse(date);
    }

    public static String parteDate(String date, SimpleDateFormat format, SimpleDateFormat format2) {
        String reformattedStr = "";
        try {
            // Reads date with the first format and writes it with the second; with the shared
            // format and format2, '2021-03-07' becomes '07/03/2021'. An empty string is returned
            // if parsing fails.
            reformattedStr = format2.format(format.parse(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reformattedStr;
    }

    public static String convertUTCDateToTimeZoneLocal(Date date) {

        DateFormat currentTFormat = new SimpleDateFormat("dd/MM/yyyy");
        // getCurrentTimeZone returns the ID of the default zone, so the date is printed as
        // dd/MM/yyyy in the device zone. The UTC instant 2021-03-07T02:00 prints as '06/03/2021'
        // at UTC-5.
        currentTFormat.setTimeZone(TimeZone.getTimeZone(getCurrentTimeZone()));
        return currentTFormat.format(date);

    }

    public static String convertUTCHourToTimeZoneLocal(String dateToConvert, SimpleDateFormat inputDateFormat,
                                                       SimpleDateFormat outputDateFormat) {

        String formattedDate = "";
        try {


            // Switching the caller's input format to UTC makes the string be read as a UTC time.
            // The zone is set back to the default only after a successful parse, so if parsing
            // throws, that format object stays in UTC.
            inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = inputDateFormat.parse(dateToConvert);
            inputDateFormat.setTimeZone(TimeZone.getDefault());
            // The conversion to local time happens here, using whatever zone outputDateFormat
            // carries.
            formattedDate = outputDateFormat.format(date);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    public static String getCurrentTimeZone() {

        // Returns the ID of the device's default zone, for example 'Europe/Madrid'.
        TimeZone tz = Calendar.getInstance().getTimeZone();
        return tz.getID();

    }


    public static Date convertStringUTCDateToDate(String dateString) {

        Date date = null;
        try {

            // Reads the string as UTC, as its name says. It returns null on a bad string.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = simpleDateFormat.parse(dateString);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;

    }

    public static Date getDateFromOneHour(String time) {

        String hour = "";
        String minute = "";

        try {

            // Expects 'HH:mm' text and returns today at that hour and minute; seconds and
            // milliseconds keep their current values, so '14:30' gives today at 14:30:xx. If
            // tokenizing fails, hour or minute stays empty, and Integer.parseInt below throws
            // NumberFormatException to the caller.
            StringTokenizer stringTokenizer = new StringTokenizer(time, ":");
            hour = stringTokenizer.nextToken();
            minute = stringTokenizer.nextToken();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
        cal.set(Calendar.MINUTE, Integer.parseInt(minute));

        return cal.getTime();
    }

    public static int processDuration(int hours, int minutes, int second) {

        // Same arithmetic as calculateSeconds on separate values, so (1, 2, 5) gives 3725. There
        // is no range check, so minutes over 59 just add more seconds.
        int convertHours = hours * 3600;
        int convertMinutes = minutes * 60;
        return convertHours + convertMinutes + second;

    }

    public static Calendar toCalendar(Date date) {
        // A new Calendar in the device zone and locale, set to the given instant.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static int getHour(String time) {

        int hour = 0;
        try {

            // time is JSON text with an 'hours' field, such as {"hours":"8","minutes":"30"}; the
            // value is read as a string and parsed, giving 8. Bad JSON, a missing field or
            // non-numeric text returns 0.
            JSONObject object = new JSONObject(time);
            hour = Integer.parseInt(object.getString("hours"));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hour;
    }

    public static int getMinute(String time) {

        int minute = 0;
        try {

            // Reads the 'minutes' field the same way, giving 30 for the example above, or 0 on any
            // failure.
            JSONObject object = new JSONObject(time);
            minute = Integer.parseInt(object.getString("minutes"));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return minute;
    }

    public static String getHourEnd(String hourEnd) {

        String hFin, mFin;
        String hour = "";
        try {

            // Joins the two fields without padding, so hours 8 and minutes 5 give '8:5'. An empty
            // string is returned if either field is missing or the JSON is invalid.
            JSONObject jsonObjHora = new JSONObject(hourEnd);
            hFin = jsonObjHora.getString("hours");
            mFin = jsonObjHora.getString("minutes");
            hour = hFin + ":" + mFin;

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hour;
    }

    public static boolean comparisonCurrentDate(Date currentDate, Date dateSelected) {

        // se verifica si la fecha seleccionada es anterior o igual a la fecha actual
        boolean minorDate;
        // The result is true when dateSelected is before or equal to currentDate, the same as
        // !dateSelected.after(currentDate), compared to the millisecond.
        if (dateSelected.before(currentDate)) {
            //es true si la fecha seleccionada es anterior a la actual
            minorDate = true;
        } else if (dateSelected.after(currentDate)) {
            //es false si la fecha seleccionada es posterior a la actual
            minorDate = false;
        } else {
            //es true si ambas fechas son iguales
            minorDate = true;
        }
        return minorDate;
    }

    public static int differenceDays(Date storedDate, Date lastDate) {

        long diff, diffDays;
        // Counts whole 24-hour periods from storedDate to lastDate, truncated toward zero, so 47
        // hours gives 1. A storedDate later than lastDate gives a negative count. Calendar days
        // are not compared, so 23:00 to 01:00 the next day gives 0.
        diff = lastDate.getTime() - storedDate.getTime();
        diffDays = (diff / (1000 * 60 * 60 * 24));
        return (int) diffDays;

    }

    public static Date getDateFromSeconds(long seconds) {

        // Returns the instant that many seconds before now; 3600 gives one hour ago.
        long millisToSustract = seconds * 1000;
        Date currentDate = new Date();
        long sustractedMillis = currentDate.getTime() - millisToSustract;
        return new Date(sustractedMillis);
    }

    // Lo que muestra el Chat
    // A 7 días o mas (fecha: EEE MMM dd ,yy)
    // A menos de 7 días (nombre del día: lunes)
    // Ayer (Ayer)
    // Hoy (Hoy)
    public static String getDataFormatForChat(Date date) {

        // The branches are tried in the order today, yesterday, fewer than seven whole days, then
        // older, so today and yesterday take priority over the weekday name. differenceDays counts
        // 24-hour periods, so a date two calendar days back but less than 48 hours old still gets
        // its weekday name. A future date that is not today gives a negative count and also gets
        // the weekday name.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("EEE MMM dd ','yy", Locale.getDefault());
        String hour = getHourFromDate(date);
        String pattern = "%s %s %s %s";
        String word;
        if (DateFormatter.isToday(date)) {
            word = ClassApplication.getInstance().getString(R.string.today);
        } else if (DateFormatter.isYesterday(date)) {
            word = ClassApplication.getInstance().getString(R.string.yesterday);
        } else if (differenceDays(date, new Date()) < 7) {
            word = shortDaysWeek[getDayWeek(date)];
        } else {
            word = simpleDateFormat1.format(date);
        }

        // The four parts are joined with single spaces: the last-activity label, the day word, the
        // hour label and the HH:mm time.
        return String.format(Locale.getDefault(), pattern, ClassApplication.getContext().getString(R.string.chat_last_activity),
                word, ClassApplication.getContext().getString(R.string.chat_hour), hour);

    }

    /**
     * fecha de esta manera
     * .....A 7 días o mas (fecha numerica: dd/MM/yy)
     * .....A menos de 7 días (nombre del día lunes)
     * .....Ayer (Ayer)
     * .....Hoy (Hoy)
     *
     * @param date fecha es extraida del conversation
     * @return texto de acuerdo al formato establecido
     */
    public static String getDateFormatForChatLastConversations(Date date) {

        String dateStr;
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        // Same branch order as getDataFormatForChat, but the weekday comes from the full-name
        // array and older dates print as dd/MM/yy with no time. The day count is computed once,
        // before the checks.
        int differenceInDays = differenceDays(date, new Date());
        if (DateFormatter.isToday(date)) {
            dateStr = ClassApplication.getInstance().getString(R.string.today);
        } else if (DateFormatter.isYesterday(date)) {
            dateStr = ClassApplication.getInstance().getString(R.string.yesterday);
        } else if (differenceInDays < 7) {
            dateStr = longDaysWeek[getDayWeek(date)];
        } else {
            dateStr = simpleDateFormat1.format(date);
        }

        return dateStr;
    }

    public static String capitalize(String name) {

        // Trims the name, keeps the first character uppercase and the rest lowercase, then
        // uppercases each character that follows a space, so '  juan PEREZ ' becomes 'Juan Perez'.
        // An empty or all-space input returns an empty string, and null throws.
        String nameWithoutSpacing = name.trim();

        if (nameWithoutSpacing.length() >= 1) {

            nameWithoutSpacing = String.valueOf(nameWithoutSpacing.charAt(0)).toUpperCase() + nameWithoutSpacing.subSequence(1, nameWithoutSpacing.length()).toString().toLowerCase();

            // After trimming, the last character is never a space, so charAt(i + 1) stays within
            // the string; the string's length stays the same while the loop rebuilds it.
            for (int i = 0; i < nameWithoutSpacing.length(); i++) {

                if (String.valueOf(nameWithoutSpacing.charAt(i)).contains(" ")) {

                    nameWithoutSpacing = nameWithoutSpacing.subSequence(0, i + 1) + String.valueOf(nameWithoutSpacing.charAt(i + 1)).toUpperCase() +
                            nameWithoutSpacing.subSequence(i + 2, nameWithoutSpacing.length()).toString().toLowerCase();

                }

            }
        }

        return nameWithoutSpacing;
    }

}
