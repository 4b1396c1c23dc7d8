/*
 * Resume and destroy hooks for a Matriculas screen presenter.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter;

public interface IMatriculasPresenter {
    void onResume();
    void onDestroy();
}
