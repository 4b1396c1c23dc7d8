package com.Zaltalin.TgApp.V2.Staff.Training.View;

/**
 * interfaz de la vista
 * realizar las acciones propias de cada caso, con los datos recibidos
 */

public interface IGenerationOngoingView {

    /**
     * Starts the generation flow over from its first step.
     */
    void navigateToRestartGenerationProccess();

    void navigateToHome();

}
