/*
 * Common type for schedule list entries; isSecction separates headers from activity blocks.
 */
package com.Zaltalin.TgApp.Model;

public interface Item_Horario {
    boolean isSecction();
}
