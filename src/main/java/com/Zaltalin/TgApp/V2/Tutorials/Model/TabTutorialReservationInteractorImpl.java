/*
 * Supplies the reservation tutorial tab's image, title, subtitle and description. Only the
 * description depends on the build: it uses the wellbeing text when the idTgCustom string resource
 * equals CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING, and the standard text otherwise.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public class TabTutorialReservationInteractorImpl implements ITabTutorialReservationInteractor {

    @Override
    public TutorialsData getTutorialsData() {

        TutorialsData tutorialsData = new TutorialsData();

        // A thrown lookup is printed and swallowed, and the partly filled object is returned.
        try {
            tutorialsData.setImage(ContextCompat.getDrawable(ClassApplication.getContext(), R.drawable.img_tutorial_reservation_v2));

            tutorialsData.setTitle(ClassApplication.getContext().getString(R.string.txt_title_tab_tutorial_reservation).toUpperCase());
            tutorialsData.setSubtitle(ClassApplication.getContext().getString(R.string.txt_subtitle_tab_tutorial_reservations).toUpperCase());

            // The image, title and subtitle have already been set at this point, so only the
            // description differs between builds.
            if (ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)){

                tutorialsData.setDescription(ClassApplication.getContext().getString(R.string.txt_description_tab_tutorial_reservations_wellbeing).toUpperCase());

            } else {
                tutorialsData.setDescription(ClassApplication.getContext().getString(R.string.txt_description_tab_tutorial_reservations).toUpperCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tutorialsData;
    }

}
