/*
 * Feeds the assistance tutorial tab and handles its close button. onResume pulls tutorial data
 * from an interactor the presenter builds itself and hands it to the view. A click on the close
 * icon logs an analytics event and finishes the view. onDestroy clears both references, so later
 * calls become no-ops.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.ITabTutorialAssistanceInteractor;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.TabTutorialAssistanceInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.View.ITabTutorialAssistance;

public class TabTutorialAssistancePresenterImpl implements ITabTutorialAssistancePresenter {

    private ITabTutorialAssistance         iTabTutorialAssistance;
    private ITabTutorialAssistanceInteractor iTabTutorialAssistanceInteractor;


    public TabTutorialAssistancePresenterImpl( ITabTutorialAssistance iTabTutorialAssistance ) {
        this.iTabTutorialAssistance = iTabTutorialAssistance;
        this.iTabTutorialAssistanceInteractor = new TabTutorialAssistanceInteractorImpl();
    }


    @Override public void onResume() {
        // Both fields are null after onDestroy, so a resume after destruction skips the reload;
        // otherwise the data is fetched again on every resume.
        if ( iTabTutorialAssistance != null && iTabTutorialAssistanceInteractor != null ) {
            iTabTutorialAssistance.setData( iTabTutorialAssistanceInteractor.getTutorialsData() );
        }
    }

    @Override public void onDestroy() {
        if ( iTabTutorialAssistance != null ) iTabTutorialAssistance = null;
        if ( iTabTutorialAssistanceInteractor != null ) iTabTutorialAssistanceInteractor = null;
    }

    @Override public void onClickListener( int idView ) {
        if ( idView == R.id.iv_closeView ) {
            // The event is logged before the null check, so it is recorded even when the view
            // reference is already cleared.
            ClassApplication.getInstance().logAnalyticsEvent( "Evnt_Btn_Close_FirstLogin_Asistencia" , null );
            if ( iTabTutorialAssistance != null )
                iTabTutorialAssistance.finish();
        }
    }

}
