package com.Zaltalin.TgApp.V2.Staff.Training.View;

/**
 * interfaz de la vista
 * realizar las acciones propias de cada caso, con los datos recibidos
 */

public interface IAssignSuccessView {

    /**
     * Leaves the assign flow after it succeeds.
     */
    void navigateToHome();

    void navigateToRestartAssignProccess();
}
