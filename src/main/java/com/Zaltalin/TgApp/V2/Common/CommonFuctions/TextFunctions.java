/*
 * Case-insensitive string helpers: one shared comparator for sorting and a linear membership test
 * over any collection.
 */
package com.Zaltalin.TgApp.V2.Common.CommonFuctions;

import java.util.Collection;
import java.util.Comparator;

public class TextFunctions {
    public static final Comparator<String> COMPARATOR_IGNORE_CASE = new Comparator<String>() {
        @Override public int compare(String s1, String s2) {
            return s1.compareToIgnoreCase(s2);
        }
    };

    public static boolean containsIgnoreCase(Collection<String> collection, String item) {
        for (String otherItem : collection) {
            // A null item never matches, while a null element in the collection throws.
            if (otherItem.equalsIgnoreCase(item))
                return true;
        }
        return false;
    }

    public static Comparator<String> comparatorIgnoreCase() {
        return COMPARATOR_IGNORE_CASE;
    }
}
