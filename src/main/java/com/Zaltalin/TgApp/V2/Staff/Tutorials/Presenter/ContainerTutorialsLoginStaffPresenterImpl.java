/*
 * Chooses which staff login tutorials the container shows. On create it asks the interactor for
 * five show flags, then either closes the view when every flag is false or passes all five to the
 * view's pager setup. onDestroy drops both references, so a callback that arrives later finds the
 * view null and does nothing.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.ContainerTutorialsLoginStaffInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.IContainerTutorialsLoginStaffInteractor;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.View.IContainerTutorialsLoginStaff;

public class ContainerTutorialsLoginStaffPresenterImpl implements IContainerTutorialsLoginStaffPresenter {

    private IContainerTutorialsLoginStaff view;
    private IContainerTutorialsLoginStaffInteractor interactor;


    /**
     * The caller supplies only the view; the presenter builds its own interactor.
     */
    public ContainerTutorialsLoginStaffPresenterImpl( IContainerTutorialsLoginStaff view ) {
        this.view       = view;
        this.interactor = new ContainerTutorialsLoginStaffInteractorImpl();
    }


    @Override public void onCreate() {
        interactor.getTutorialsToShow( new IContainerTutorialsLoginStaffInteractor.ICallback() {
            @Override public void onTutorialsToShowFinish( boolean showAssistanceTutorial , boolean showcapacityTutorial , boolean showCheckInTutorial , boolean showTasksTutorial , boolean showAwardsTutorial ) {
                if ( view != null ) {
                    // Example: if all five flags are false there is nothing to show, so the screen
                    // finishes instead of building an empty pager.
                    if ( ! showAssistanceTutorial && ! showcapacityTutorial && ! showCheckInTutorial && ! showTasksTutorial && ! showAwardsTutorial ) {
                        view.finish();
                    }
                    else view.initViewPager( showAssistanceTutorial , showcapacityTutorial , showCheckInTutorial , showTasksTutorial , showAwardsTutorial );
                }
            }
        } );
    }

    @Override public void onDestroy() {
        if ( view != null ) view = null;
        if ( interactor != null ) interactor = null;
    }

}
