/*
 * Callbacks the weighing detail screen gives its presenter: binding, toolbar, and loading the
 * weighing fragment.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

public interface IContainerWeighingsHistory {
    void initView();
    void setToolbar();
    void loadMyWeighingsFragment(Weighings weighings);
}
