/*
 * onCreate takes the key of the origin screen, and onDestroy releases held references.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.ContainerMyWeighings;

public interface IContainerMyWeighingsPresenter
{
    void onCreate(String origin);
    void onDestroy();
}
