/*
 * Lets a table row report whether it is a section header.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

public interface Item_Seccion_Tabla {
	boolean isSecction();
}
