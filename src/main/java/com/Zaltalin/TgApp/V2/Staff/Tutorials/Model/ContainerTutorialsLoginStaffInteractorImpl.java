/*
 * Picks which staff tutorial tabs to show from StaffMenuPreferences and reports five flags to the
 * callback synchronously.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Model;

import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;

public class ContainerTutorialsLoginStaffInteractorImpl implements IContainerTutorialsLoginStaffInteractor {

    @Override
    public void getTutorialsToShow(ICallback listener) {
        // In loyalty-only mode the first four flags are false and awards gets the same check
        // again, which is true in this branch.
        if (StaffMenuPreferences.hasIsActivateMenuOnlyLoyalty()) {
            listener.onTutorialsToShowFinish(false, false, false, false,
                    StaffMenuPreferences.hasIsActivateMenuOnlyLoyalty());
        } else {
            // Otherwise assistance, tasks and awards are always shown, while capacity and check-in
            // follow their preferences.
            listener.onTutorialsToShowFinish(true,
                    StaffMenuPreferences.hasValidationCapacity(),
                    StaffMenuPreferences.hasCheckIn(),
                    true,
                    true);
        }
    }
}
