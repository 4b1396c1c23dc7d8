/*
 * Presenter for the filter tab. It sets up the view, asks the model for the filter categories, and
 * forwards child checks and the filter button to the model. Two inputs arrive separately and in
 * either order: the category list from the model callback, and the set of category ids available
 * for the selected schedule. The recycler view is filled only once both are present, by whichever
 * arrives second. Shown groups keep only the categories whose id is in the available set, and a
 * group left empty is dropped.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.FilterTab;

import android.view.View;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Model.FilterTab.FilterActivitiesTabModelImpl;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Model.FilterTab.IFilterActivitiesTabModel;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.FilterTab.IFilterActivitiesTab;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FilterActivitiesTabPresenterImpl implements IFilterActivitiesTabPresenter, IFilterActivitiesTabModel.onFinishedListener {

    private IFilterActivitiesTab view;
    private IFilterActivitiesTabModel model;

    /**
     * Lista de identificadores de las categorías que se encuentran disponibles para el horario seleccionado.
     */
    private Set<Integer> groupActivitiesAvailable;

    /**
     * Lista de categorías con opción para hacer selección múltiple.
     */
    private List<MultiCheckActivity> multiCheckActivityList;

    public FilterActivitiesTabPresenterImpl(IFilterActivitiesTab view) {
        this.view = view;
        model = new FilterActivitiesTabModelImpl(this);
    }

    @Override
    public void onCreate(View view) {
        if (this.view != null && model != null) {
            this.view.initComponents(view);
            this.view.setFont();
            this.view.listener();
            model.getFilterCategory();
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }

    @Override
    public void onChildClickListener(boolean selected, CheckedExpandableGroup parent, int childIndex) {
        if (this.view != null && model != null) {
            view.showContainerButton();
            model.filter(selected, parent, childIndex);
        }
    }

    @Override
    public void onClickListener(int viewId) {
        if (this.view != null && model != null) {
            // Only the filter button is handled, and the view receives the groups the model
            // currently has selected.
            if (viewId == R.id.btn_filter) {
                this.view.filterActivity(model.getActivityGroupSelected());
            }
        }
    }

    @Override
    public void resetFilter(boolean resetFilter) {
        // Nothing is cleared when the flag is false or the model is already gone after onDestroy.
        if (model != null) {
            if (resetFilter)
                model.cleanSelectedGroup();
        }
    }

    @Override
    public void setGroupActivitiesAvailable(Set<Integer> groupActivitiesAvailable) {
        if (view != null) {
            this.groupActivitiesAvailable = groupActivitiesAvailable;
            // Whichever of this method and onGetFilterCategorySuccess runs last fills the list,
            // and the set is stored only while a view is attached.
            if (multiCheckActivityList != null) {
                view.setRecyclerView(getListAvailable());
            }
        }
    }

    @Override
    public void onGetFilterCategorySuccess(List<MultiCheckActivity> multiCheckActivityList) {
        if (view != null && model != null) {
            this.multiCheckActivityList = multiCheckActivityList;

            if (groupActivitiesAvailable != null)
                view.setRecyclerView(getListAvailable());
        }
    }

    /**
     * Obtiene las categorías que se muestran en el horario seleccionado.
     */
    private List<MultiCheckActivity> getListAvailable(){
        try {
            List<MultiCheckActivity> listNew = new ArrayList<>();

            // With two or more groups, the first is copied whole and only the second is filtered
            // by availability, and any group after the second is left out. Example: groups A, B, C
            // give A plus the available part of B. A single group is filtered on its own.
            if (multiCheckActivityList.size() > 1){
                listNew.add(multiCheckActivityList.get(0));
                addCategories(listNew, multiCheckActivityList.get(1));
            }else
                addCategories(listNew, multiCheckActivityList.get(0));

            return listNew;

        } catch (Exception e) {
            e.printStackTrace();

            return multiCheckActivityList;
        }
    }

    /**
     * Añade a la lista las categorías del grupo que están disponibles.
     */
    private void addCategories(List<MultiCheckActivity> listNew, MultiCheckActivity multiCheckActivityOriginal){
        List<GroupDbo> listCategories = new ArrayList<>();
        for (Object object : multiCheckActivityOriginal.getItems()) {
            // Each item of a group is cast to GroupDbo, and any other type throws inside the try
            // of getListAvailable.
            GroupDbo categoryOriginal = (GroupDbo) object;
            if (groupActivitiesAvailable.contains(categoryOriginal.getId())){
                listCategories.add(categoryOriginal);
            }
        }
        // A group with no available category is left out rather than shown without children.
        if (!listCategories.isEmpty())
            listNew.add(new MultiCheckActivity(multiCheckActivityOriginal.getTitle(), listCategories));
    }

    @Override
    public void onError(String errorCode, String message) {
        if (view != null) {
            view.showSnackbar(message);
        }
    }

    @Override
    public void onFilter(List<GroupDbo> listGroupActivitySelect) {
        // The button container is hidden only when the model reports that no group is selected
        // anymore; otherwise it stays as onChildClickListener showed it.
        if (view != null && listGroupActivitySelect.size() == 0) {
            view.hideContainerButton();
        }
    }

    @Override
    public void onCleanSelectedGroup() {
        if (view != null) {
            view.hideContainerButton();
            view.update();
        }
    }
}
