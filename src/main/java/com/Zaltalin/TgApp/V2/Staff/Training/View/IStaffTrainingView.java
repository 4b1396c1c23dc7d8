package com.Zaltalin.TgApp.V2.Staff.Training.View;

/**
 * interfaz de la vista
 * realizar las acciones propias de cada caso, con los datos recibidos
 */

public interface IStaffTrainingView {

    /**
     * Opens the routine generation flow.
     */
    void navigateToTrainingGeneration();

    void navigateToTrainingAssign();
}
