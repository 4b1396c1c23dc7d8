/*
 * Pairs a Date with its display text. The one-argument constructor formats it as two-digit day,
 * short month name and four-digit year in the device locale.
 */
package com.Zaltalin.TgApp.V2.Staff.common.dateselector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateRepresentation {

    private final Date date;
    private final String parsedDate;

    public DateRepresentation(Date date, String parsedDate) {
        this.date = date;
        this.parsedDate = parsedDate;
    }

    public DateRepresentation(Date date) {
        // A new SimpleDateFormat is built for each call, so no formatter is shared between
        // instances.
        this(date, new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date));
    }

    public Date getDate() {
        return date;
    }

    public String getParsedDate() {
        return parsedDate;
    }
}
