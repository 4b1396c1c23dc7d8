/*
 * Decides whether the activities container should offer in-app reservations, using the reservation
 * type held by InfoMenuPreferences. The login token and center id are read once from the
 * "PreferenciaLogin" preferences at construction.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ContainerTab;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;

public class ActivitiesContainerV2ModelImpl implements IActivitiesContainerV2Model {
    private String token = "";
    private int idCenter = 0;

    private onFinishedListener listener;
    private String idMember;

    public ActivitiesContainerV2ModelImpl(onFinishedListener listener) {
        this.listener = listener;
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        // Falls back to -1 when the center id preference is missing.
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }

    @Override
    public int getIdCenter() {
        return idCenter;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public boolean isHasReservations() {
        // True only when the reservation type allows reservations and is not a web reservation.
        // The type is fetched again for each of the two checks.
        return (InfoMenuPreferences.hasReservations(getReservationType()) && !InfoMenuPreferences.isWebReservation(getReservationType()));
    }

    private String getReservationType() {
        return InfoMenuPreferences.getReservationType();
    }
}
