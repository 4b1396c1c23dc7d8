/*
 * Converts metric values to imperial ones by multiplying with fixed factors, truncates or formats
 * decimals, and converts heights between a whole metric number and either a feet.inches text or a
 * feet value. Decimal text is parsed and formatted with a Locale whose language is es, where the
 * comma is the decimal separator.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.StringTokenizer;

public class UnitsFunctions {

    public static final String KM_KEY = "km";
    public static final String MI_KEY = "mi";
    /**
     * A float factor, so kmToMiles keeps only float precision.
     */
    public static final float MILES_PER_KM = 0.621371F;
    public static final double YARDS_PER_METER = 1.09361;
    public static final String FT_KEY = "ft";
    public static final double FEETS_PER_METER = 3.28084;
    public static final String KG_KEY = "Kg";
    public static final String LB_KEY = "Lb";
    public static final double POUNDS_PER_KG = 2.20462;
    public static final double CC_PER_LITER = 1000.0;
    public static final double US_GALLONS_PER_LITER = 0.264172;
    public static final DecimalFormat df = new DecimalFormat("#0.0");
    public static final double FT = 0.0328083989501312335958;


    public static float kmToMiles(float kilometers) {
        return kilometers * MILES_PER_KM;
    }

    public static double metersToYards(double meters) {
        return meters * YARDS_PER_METER;
    }

    public static double metersToFeets(double meters) {
        return meters * FEETS_PER_METER;
    }

    public static double kgToPounds(double kilograms) {
        return kilograms * POUNDS_PER_KG;
    }

    public static double litersToUSGallons(double liters) {
        return liters * US_GALLONS_PER_LITER;
    }

    public static double litersToCC(double liters) {
        return liters * CC_PER_LITER;
    }

    public static double formatDecimal(double display, int number) {
        // valueOf uses the shortest decimal text of the double, so 0.3 stays 0.3 before
        // truncation.
        BigDecimal formatNumber = BigDecimal.valueOf(display);

        // DOWN truncates toward zero: (2.679, 2) gives 2.67 and (-2.679, 2) gives -2.67.
        formatNumber = formatNumber.setScale(number, RoundingMode.DOWN);

        return formatNumber.doubleValue();
    }

    public static double formatDecimal(String display) {

        NumberFormat format = NumberFormat.getInstance(new Locale("es", "ESP"));

        Number number = null;

        try {

            // The es format reads "1.234,5" as 1234.5. Parsing stops at the first character it
            // cannot use, so "12,5kg" gives 12.5.
            number = format.parse(display);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return number.doubleValue();

    }

    public static String decimalFormat(float numberDecimal) {

        String numberFormated;

        NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("es", "ESP"));
        // This local df shadows the static field of the same name. DecimalFormat rounds half-even
        // by default, so 2.25f prints as "2,2" and 1234.56f as "1234,6".
        DecimalFormat df = (DecimalFormat) numberFormat;
        df.applyPattern("#0.0");
        numberFormated = df.format(numberDecimal);

        return numberFormated;
    }


    public static String convertHeightMetricToImperial(int height) {

        // Pies enteros y pulgadas restantes.
        int  conversion_parte_int = (int)(height * FT);

        double conversion_parte_double = height * FT - conversion_parte_int;


        int pulgadas_enteras=0;

        pulgadas_enteras=(int)(12*conversion_parte_double);

        // For 180: 180 * FT is about 5.906, giving 5 whole feet, and 0.906 * 12 = 10.87 truncates
        // to 10 inches, so the result is "5.10".
        return  conversion_parte_int+"."+pulgadas_enteras ;

    }

    public static double convertHeightMetricToImperial(double height) {

        return height * FT;

    }

    public static String convertHeightImpertialToMetric(String height) {



        double calculate;

        String[] decimalHeight = new String[2];
        // Splits the "feet.inches" text as convertHeightMetricToImperial(int) writes it, so "5.10"
        // reads as 10 inches and "5.1" as one.
        StringTokenizer st = new StringTokenizer( String.valueOf(height), ".");
        // A text with no '.', such as "6", makes the second nextToken throw
        // NoSuchElementException; any tokens after the second are ignored.
        decimalHeight[0] = st.nextToken();
        decimalHeight[1] = st.nextToken();



        double integer= Double.parseDouble(decimalHeight[0]);
        double decimal = Double.parseDouble(decimalHeight[1]);

        double conversioDecimal = 0.0833;

        calculate =  (integer + (conversioDecimal*decimal)) ;

        // Example "5.10": 5 + 0.0833 * 10 = 5.833, divided by 0.0328 gives 177.84, which is cut to
        // 177; adding one gives 178.0, returned as "178.0".
        calculate = (int) (calculate / 0.0328);
        calculate=(calculate+1d);

        return String.valueOf(calculate);

    }

    public static int convertHeightImperialToMetric(double height) {

        // 5.9 / FT is about 179.83, and the ceiling gives 180.
        return (int)Math.ceil(height / FT);
    }


}
