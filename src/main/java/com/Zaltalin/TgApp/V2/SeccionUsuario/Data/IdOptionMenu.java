package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

/**
 * Menu option ids the home knows how to open (sorted: searched with Arrays.binarySearch).
 */
public class IdOptionMenu {
    /**
     * Keep this array ascending with 1000 last. binarySearch on an unsorted array gives undefined
     * results.
     */
    public static final int[] menuOptions = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 1000};
}
