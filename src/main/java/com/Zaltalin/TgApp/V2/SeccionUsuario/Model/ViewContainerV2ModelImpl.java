/*
 * Gives the container view its two reservation URLs from InfoMenuPreferences. It also clears the
 * cached member loyalty-points response from Volley's cache, using a member id read once from
 * login preferences at construction.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.android.volley.Cache;

public class ViewContainerV2ModelImpl implements IViewContainerV2Model {
    /**
     * Holds "" when no idSocio is stored at construction, and does not follow later preference
     * changes.
     */
    private final String idMember;
    public  ViewContainerV2ModelImpl() {
        SharedPreferences preferencias = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        idMember = preferencias.getString("idSocio", "");
    }

    @Override
    public String getReservationURL() {
        return InfoMenuPreferences.getReservationURL();
    }

    @Override
    public String getSecundaryReservationURL() {
        return InfoMenuPreferences.getSecundaryReservationURL();
    }

    @Override
    public void deleteCacheMemberPoints() {
        try{
            String url = ClassApplication.getContext().getString(R.string.url_base_loyalty)+
                    ClassApplication.getContext().getString(R.string.url_get_points_rewards_v1_1, idMember);
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(url);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
