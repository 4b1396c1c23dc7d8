/*
 * Declares a single boolean query, isSecction, with no other members.
 */
package com.Zaltalin.TgApp.Salud.LeyendaTest;

public interface Item_SeccionLeyenda {
    public boolean isSecction();
}
