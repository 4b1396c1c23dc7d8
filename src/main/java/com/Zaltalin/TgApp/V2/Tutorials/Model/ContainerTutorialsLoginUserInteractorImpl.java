/*
 * Builds a TutorialsPermissions object that tells which tutorial tabs apply to the logged-in user,
 * using stored preferences. getTutorialsPermissions calls the four permission getters and maps
 * each result to a flag. Diets and awards come from string results compared with "true", and
 * reservations from two booleans joined by OR. The loyalty check reads two ints from the
 * PREFS_USER_PERMISSION_LOYALTY preference file, while the other three checks delegate to static
 * InfoMenuPreferences methods.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialsPermissions;

public class ContainerTutorialsLoginUserInteractorImpl implements IContainerTutorialsLoginUserInteractor{

    @Override
    public TutorialsPermissions getTutorialsPermissions() {

        TutorialsPermissions tutorialsPermissions = new TutorialsPermissions();

        // The comparison is case-sensitive, so only the exact string "true" turns diets on; "TRUE"
        // or any other value gives false.
        if (getPermissionIntegrationDiets().equals("true")){
            tutorialsPermissions.setDiets(true);
        } else {
            tutorialsPermissions.setDiets(false);
        }

        if (getPermissionPointsLoyaltiUser().equals("true")){
            tutorialsPermissions.setAwards(true);
        } else {
            tutorialsPermissions.setAwards(false);
        }

        // Reservations are off only when both the main and the secondary flags are false; either
        // flag alone turns the tab on.
        if (!getPermissionReservations() && !getPermissionSecundaryReservations()){
            tutorialsPermissions.setReservations(false);
        } else {
            tutorialsPermissions.setReservations(true);
        }

        return tutorialsPermissions;
    }

    @Override
    public String getPermissionPointsLoyaltiUser() {

        SharedPreferences prefsUserPermissionLoyalty = ClassApplication.getContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Missing keys default to 0, so a user with no stored loyalty data gets "false".
        int loyaltyActive = prefsUserPermissionLoyalty.getInt("loyaltyActive",0);
        int gamificationActive = prefsUserPermissionLoyalty.getInt("gamificationActive",0);

        String permissionUserPointsLoyalti;
        // Returns "true" only when both ints equal exactly 1. For example, loyaltyActive 1 with
        // gamificationActive 0 gives "false", and so does a value of 2 in either key.
        if (loyaltyActive == 1 ) {
            if (gamificationActive == 1) {
                permissionUserPointsLoyalti = "true";
            } else {
                permissionUserPointsLoyalti = "false";
            }
        } else {
            permissionUserPointsLoyalti = "false";
        }

        return permissionUserPointsLoyalti;
    }

    @Override
    public String getPermissionIntegrationDiets() {
        return InfoMenuPreferences.getIntegrationDietsPermission();
    }

    @Override
    public boolean getPermissionReservations() {
        return InfoMenuPreferences.hasReservations();
    }

    @Override
    public boolean getPermissionSecundaryReservations() {
        return InfoMenuPreferences.hasSecundaryReservations();
    }
}
