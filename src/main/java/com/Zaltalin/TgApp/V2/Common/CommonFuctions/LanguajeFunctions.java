/*
 * Turns the default locale's language into a 1-based code by its position in a fixed list.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguajeFunctions
{
    private static final List<String> LANGUAGES = Arrays.asList("es", "en", "ca", "de", "pt", "br", "it", "gl", "eu");

    public static String getLanguaje()
    {
        return String.valueOf(getLanguageCodeFromLocale());
    }

    public static int getLanguageCodeFromLocale()
    {
        int index = LANGUAGES.indexOf(Locale.getDefault().getLanguage());
        // Unlisted languages fall back to 1, the same as "es"; for example "en" is at index 1 and
        // gives 2.
        return index < 0 ? 1 : index + 1;
    }
}
