/*
 * Contract for asking whether the BtScale option is active.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.ContainerMyWeighings;

public interface IContainerMyWeighingModel {

    boolean isActiveBtScale();
}
