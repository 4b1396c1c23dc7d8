/*
 * Feeds the awards tutorial tab. onResume copies the interactor's tutorial data into the view, the
 * close icon finishes the view, and onDestroy clears both references so calls made after it do
 * nothing.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.ITabTutorialAwardsStaffInteractor;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.TabTutorialAwardsStaffInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.View.ITabTutorialAwardsStaff;

public class TabTutorialAwardsStaffPresenter implements ITabTutorialAwardsStaffPresenter {

    private ITabTutorialAwardsStaff iTabTutorialAwardsStaff;
    private ITabTutorialAwardsStaffInteractor iTabTutorialAwardsStaffInteractor;


    public TabTutorialAwardsStaffPresenter ( ITabTutorialAwardsStaff iTabTutorialAwardsStaff ) {
        this.iTabTutorialAwardsStaff = iTabTutorialAwardsStaff;
        this.iTabTutorialAwardsStaffInteractor = new TabTutorialAwardsStaffInteractorImpl();
    }


    /**
     * Runs on every resume, so the view is refilled each time; it is skipped once onDestroy has
     * cleared either field.
     */
    @Override public void onResume() {
        if ( iTabTutorialAwardsStaff != null && iTabTutorialAwardsStaffInteractor != null )
            iTabTutorialAwardsStaff.setData( iTabTutorialAwardsStaffInteractor.getTutorialsData() );
    }

    @Override public void onDestroy() {
        if ( iTabTutorialAwardsStaff != null ) iTabTutorialAwardsStaff = null;
        if ( iTabTutorialAwardsStaffInteractor != null ) iTabTutorialAwardsStaffInteractor = null;
    }


    @Override public void onClickListener( int idView ) {
        // Unlike the other tutorial tabs here, no analytics event is logged on close; any other
        // view id is ignored.
        if ( idView == R.id.iv_closeView ) {
            if ( iTabTutorialAwardsStaff != null )
                iTabTutorialAwardsStaff.finish();
        }
    }

}
