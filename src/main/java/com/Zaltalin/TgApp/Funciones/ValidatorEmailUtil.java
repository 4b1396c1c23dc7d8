/*
 * Checks whether a whole string has the shape of an email address, using one precompiled pattern.
 */
package com.Zaltalin.TgApp.Funciones;

import java.util.regex.Pattern;

public class ValidatorEmailUtil {

    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

    public static boolean validateEmail(String email) {
        // matches() requires the entire string to fit the pattern. A null argument throws
        // NullPointerException.
        return EMAIL_PATTERN.matcher(email).matches();
    }
}
