/*
 * Presenter for the weighings container screen. onCreate runs the view's setup steps in a fixed
 * order and uses the model to choose which pager layout to build. onDestroy drops both references.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.ContainerMyWeighings;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.ContainerMyWeighings.ContainerMyWeighingsModelImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.ContainerMyWeighings.IContainerMyWeighingModel;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings.IContainerMyWeighings;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;

public class ContainerMyWeighingPresenterImpl implements IContainerMyWeighingsPresenter
{
    private IContainerMyWeighings view;
    private IContainerMyWeighingModel model;

    public ContainerMyWeighingPresenterImpl(IContainerMyWeighings view)
    {
        this.view = view;
        model = new ContainerMyWeighingsModelImpl();
    }

    @Override
    public void onCreate(String origin)
    {
        if (view != null && model != null)
        {
            view.initView();
            view.setToolbar();
            view.setFont();
            view.createTabIcons();
            // If model.isActiveBtScale() is true, the full pager is built. Otherwise the variant
            // without the weighing page is built.
            if (model.isActiveBtScale())
            {
                view.setupViewPager();
            } else
            {
                view.setupViewPagerWithoutWeinghing();
            }

            // Runs after the pager exists, so the history tab can be selected. A null origin
            // throws NullPointerException at this point.
            if (origin.equals(LastWeight.TAB_WEIGHING_HISTORY))
            {
                view.setHistoryTab();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        if (view != null)
        {
            // Once both fields are nulled, the null check makes any later onCreate do nothing.
            view = null;
        }
        if (model != null)
        {
            model = null;
        }
    }
}
