/*
 * Feeds the task tutorial tab and handles its close button. onResume loads tutorial data from the
 * presenter's own interactor into the view. A close click logs an analytics event and finishes the
 * view. onDestroy clears both fields so later lifecycle or click calls do nothing.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.ITabTutorialTaskInteractor;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Model.TabTutorialTaskInteractorImpl;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.View.ITabTutorialTask;

public class TabTutorialTaskPresenterImpl implements ITabTutorialTaskPresenter {

    private ITabTutorialTask iTabTutorialTask;
    private ITabTutorialTaskInteractor iTabTutorialTaskInteractor;


    public TabTutorialTaskPresenterImpl( ITabTutorialTask iTabTutorialTask ) {
        this.iTabTutorialTask = iTabTutorialTask;
        this.iTabTutorialTaskInteractor = new TabTutorialTaskInteractorImpl();
    }


    @Override public void onResume() {
        // Called on every resume, so the view always gets fresh data unless onDestroy has run.
        if ( iTabTutorialTask != null && iTabTutorialTaskInteractor != null ) {
            iTabTutorialTask.setData( iTabTutorialTaskInteractor.getTutorialsData() );
        }
    }

    @Override public void onDestroy() {
        if ( iTabTutorialTask != null ) iTabTutorialTask = null;
        if ( iTabTutorialTaskInteractor != null ) iTabTutorialTaskInteractor = null;
    }


    @Override public void onClickListener( int idView ) {
        if ( idView == R.id.iv_closeView ) {
            // Only the close icon id is handled; the event is logged before checking that the view
            // still exists.
            ClassApplication.getInstance().logAnalyticsEvent( "Evnt_Btn_Close_FirstLogin_Tareas" , null );
            if ( iTabTutorialTask != null )
                iTabTutorialTask.finish();
        }
    }

}
