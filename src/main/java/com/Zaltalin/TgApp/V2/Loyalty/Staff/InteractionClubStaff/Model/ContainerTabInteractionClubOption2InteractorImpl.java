/*
 * Builds the second tab's display data from the first element of the shared static list in
 * ContainerInteractionClubInteractorImpl. The icon, the uppercased page title and description and
 * the points text go into a DataInfoFrameworkType1.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class ContainerTabInteractionClubOption2InteractorImpl implements IContainerTabInteractionClubOption2Interactor {

    // WS Methods
    // ====================================================================================================
    //region WS Methods
    @Override
    public void getWSDataInteractionClub(onFinishedListener listener)
    {
        DataInfoFrameworkType1 viewpagerPos1 = new DataInfoFrameworkType1();

        // An empty list or a null field stops filling at that point; the exception is logged and
        // the remaining setters are skipped.
        try
        {
            viewpagerPos1.setUrlImgActivity(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getIcon());
            viewpagerPos1.setTitle(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getPageTitle().toUpperCase());
            viewpagerPos1.setSubtitule(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getPageDescription().toUpperCase());
            // Points are passed through toString rather than uppercased, unlike in the first tab.
            viewpagerPos1.setValue(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getPoints().toString());
        }
        catch(Exception e)
        {
            ThrowableExtension.printStackTrace(e);
        }

        // Always delivered synchronously, even after a failure above.
        listener.onSuccessGetWSDataInteractionClub(viewpagerPos1);
    }
    //endregion
    // ====================================================================================================
}
