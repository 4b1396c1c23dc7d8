/*
 * Reports the BtScale flag by delegating to the static InfoMenuPreferences check, holding no state
 * of its own.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.ContainerMyWeighings;

import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;

public class ContainerMyWeighingsModelImpl implements IContainerMyWeighingModel {
    @Override
    public boolean isActiveBtScale() {
        return InfoMenuPreferences.isActiveBtScale();
    }
}
