/*
 * Builds the first tab's display data from the first element of the static list filled by
 * ContainerInteractionClubInteractorImpl, so the list has to be loaded first. The icon, the
 * uppercased title and the uppercased points go into an InfoDataViewPagerType2.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class ContainerTabInteractionClubOption1InteractorImpl implements IContainerTabInteractionClubOption1Interactor {

    // WS Methods
    // ====================================================================================================
    //region WS Methods
    @Override
    public void getWSDataInteractionClub(onFinishedListener listener)
    {
        InfoDataViewPagerType2 infoDataViewPagerType2 = new InfoDataViewPagerType2();

        // If the list is empty or a field is null, the exception is logged, and the partly filled
        // object is still delivered below.
        try
        {
           infoDataViewPagerType2.setUrlImgItem1(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getIcon());
           infoDataViewPagerType2.setTitleItem1(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getTitle().toUpperCase());
           infoDataViewPagerType2.setValueItem1(ContainerInteractionClubInteractorImpl.itemsInteractionClub.get(0).getPoints().toUpperCase());
        }
        catch(Exception e)
        {
            ThrowableExtension.printStackTrace(e);
        }

        // Called in every case, synchronously, inside getWSDataInteractionClub; onError is not
        // used here.
        listener.onSuccessGetWSDataInteractionClub(infoDataViewPagerType2);
    }
    //endregion
    // ====================================================================================================
}
