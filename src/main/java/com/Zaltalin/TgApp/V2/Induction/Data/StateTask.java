/*
 * Integer codes for a task's assignment state, from unassigned through validated.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

public class StateTask {

    public final static int UNASSIGNED = 0;  // Sin asignar
    public final static int ASSIGNED = 1;   // Asignada
    public final static int VALIDATED = 2;   // Validada

}
