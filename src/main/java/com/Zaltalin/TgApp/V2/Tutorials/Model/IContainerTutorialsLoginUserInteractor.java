/*
 * Declares the permission queries for the tutorial container: one combined TutorialsPermissions
 * result and four single checks, two returning strings and two returning booleans.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Model;

import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialsPermissions;

public interface IContainerTutorialsLoginUserInteractor {

    TutorialsPermissions getTutorialsPermissions();
    String getPermissionPointsLoyaltiUser();
    String getPermissionIntegrationDiets();
    boolean getPermissionReservations();
    boolean getPermissionSecundaryReservations();
}
