/*
 * Feeds the capacity tutorial tab and handles its close button. onResume asks the presenter-owned
 * interactor for tutorial data and sets it on the view. A close click logs an analytics event,
 * then finishes the view. onDestroy nulls both fields, and every later entry point checks for
 * that.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.ITabTutorialCapacityInteractor;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.TabTutorialCapacityInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.View.ITabTutorialCapacity;

public class TabTutorialCapacityPresenterImpl implements ITabTutorialCapacityPresenter {

    private ITabTutorialCapacity iTabTutorialCapacity;
    private ITabTutorialCapacityInteractor iTabTutorialCapacityInteractor;


    public TabTutorialCapacityPresenterImpl ( ITabTutorialCapacity iTabTutorialCapacity ) {
        this.iTabTutorialCapacity = iTabTutorialCapacity;
        this.iTabTutorialCapacityInteractor = new TabTutorialCapacityInteractorImpl();
    }


    @Override public void onResume() {
        // The data is reloaded on each resume; after onDestroy the null checks turn this into a
        // no-op.
        if ( iTabTutorialCapacity != null && iTabTutorialCapacityInteractor != null ) {
            iTabTutorialCapacity.setData( iTabTutorialCapacityInteractor.getTutorialsData() );
        }
    }

    @Override public void onDestroy() {
        if ( iTabTutorialCapacity != null ) iTabTutorialCapacity = null;
        if ( iTabTutorialCapacityInteractor != null ) iTabTutorialCapacityInteractor = null;
    }


    @Override public void onClickListener ( int idView ) {
        if ( idView == R.id.iv_closeView ) {
            // Logging happens whether or not the view is still attached, since the view check
            // comes afterwards.
            ClassApplication.getInstance().logAnalyticsEvent( "Evnt_Btn_Close_FirstLogin_Aforos" , null );
            if ( iTabTutorialCapacity != null )
                iTabTutorialCapacity.finish();
        }
    }

}
