/*
 * Feeds the check-in tutorial tab and handles its close button. Each onResume passes the
 * interactor's tutorial data to the view. A click on the close icon records an analytics event and
 * finishes the view. onDestroy releases both references, so calls made afterwards do nothing.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.ITabTutorialCheckInInteractor;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.TabTutorialCheckInInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.View.ITabTutorialCheckIn;

public class TabTutorialCheckInPresenterImpl implements ITabTutorialCheckInPresenter {

    private ITabTutorialCheckIn iTabTutorialCheckIn;
    private ITabTutorialCheckInInteractor iTabTutorialCheckInInteractor;


    public TabTutorialCheckInPresenterImpl( ITabTutorialCheckIn iTabTutorialCheckIn ) {
        this.iTabTutorialCheckIn = iTabTutorialCheckIn;
        this.iTabTutorialCheckInInteractor = new TabTutorialCheckInInteractorImpl();
    }


    @Override public void onResume() {
        // Both references must still be set; after onDestroy this skips the reload instead of
        // throwing.
        if ( iTabTutorialCheckIn != null && iTabTutorialCheckInInteractor != null ) {
            iTabTutorialCheckIn.setData( iTabTutorialCheckInInteractor.getTutorialsData() );
        }
    }

    @Override public void onDestroy() {
        if ( iTabTutorialCheckIn != null ) iTabTutorialCheckIn = null;
        if ( iTabTutorialCheckInInteractor != null ) iTabTutorialCheckInInteractor = null;
    }


    @Override public void onClickListener( int idView ) {
        if ( idView == R.id.iv_closeView ) {
            // The analytics event is sent even if the view was already released; only the finish
            // call needs the view.
            ClassApplication.getInstance().logAnalyticsEvent( "Evnt_Btn_Close_FirstLogin_CheckIn" , null );
            if ( iTabTutorialCheckIn != null )
                iTabTutorialCheckIn.finish();
        }
    }

}
