/*
 * Supplies the container view with values read from app resources and shared preferences. It also
 * removes cached loyalty-points responses from the Volley request queue's cache. The member id is
 * read once in the constructor from the login preferences and reused to build the member points
 * URL. Titles are chosen by numeric menu option. The reservations and option-3 titles switch text
 * when the build's idTgCustom resource equals the Coolwellbeing id.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.android.volley.Cache;

public class ViewContainerInteractorImpl implements IViewContainerInteractor {
    /**
     * Read once at construction, and "" when no idSocio is stored. An instance created before
     * login keeps the empty id and builds the member-points URL with it.
     */
    private final String idMember;
    public  ViewContainerInteractorImpl() {
        SharedPreferences preferencias = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        idMember = preferencias.getString("idSocio", "");
    }

    @Override
    public String getMainOrigen() {
        SharedPreferences prefsTypeLoginSelect = ClassApplication.getContext().getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE);
        return prefsTypeLoginSelect.getString("TAG", "getLoginUser");
    }

    @Override
    public String getTitle(int option) {
        String title = "";

        // Options are identified by their menu position
        if (option == 5) {
            title = ClassApplication.getContext().getString(R.string.txt_activities_option).toUpperCase();
        } else if (option == 15) {
            title = ClassApplication.getContext().getString(R.string.txt_free_training_option).toUpperCase();
        } else if (option == 4) {
            title = ClassApplication.getContext().getString(R.string.txt_calendar_option).toUpperCase();
        } else if (option == 8) {
            title = ClassApplication.getContext().getString(R.string.txt_awards_option).toUpperCase();
        } else if (option == 16) {
            title = ClassApplication.getContext().getString(R.string.txt_devices_option).toUpperCase();
        } else if (option == 6) {
            title = ClassApplication.getContext().getString(R.string.txt_achievements_option).toUpperCase();
        } else if (option == 7) {
            title = ClassApplication.getContext().getString(R.string.txt_diets_option).toUpperCase();
        } else if (option == 9) {
            // Delegated so the reservations label can switch to the activities text on
            // Coolwellbeing builds.
            title = getCustomTextReservations();
        } else if (option == 3) {
            // Option 3 shows the wellbeing daily-training label only when the idTgCustom resource
            // equals the Coolwellbeing id; otherwise it shows the standard one.
            if (ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
                title = ClassApplication.getContext().getString(R.string.txt_daily_trainingym_option_wellbeing).toUpperCase();
            } else {
                title = ClassApplication.getContext().getString(R.string.txt_daily_training_option).toUpperCase();
            }
        } else if (option == 10) {
            title = ClassApplication.getContext().getString(R.string.txt_health_option).toUpperCase();
        } else if (option == 11) {
            title = ClassApplication.getContext().getString(R.string.txt_nav_menu_queries).toUpperCase();
        } else if (option == 12) {
            title = ClassApplication.getContext().getString(R.string.txt_nav_menu_news).toUpperCase();
        } else if (option == 13) {
            title = ClassApplication.getContext().getString(R.string.txt_nav_menu_documentation).toUpperCase();
        }
        return title;
    }

    @Override
    public String getReservationType() {
        return InfoMenuPreferences.getReservationType();
    }

    @Override
    public String getReservationURL() {
        return InfoMenuPreferences.getReservationURL();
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

    @Override
    public void deleteCacheStaffPoints() {
        try{
            // The staff key is built from url_base_loyalti and the staff path, with no member id.
            // The same swallow-on-error handling applies.
            String url = ClassApplication.getContext().getString(R.string.url_base_loyalti)+
                    ClassApplication.getContext().getString(R.string.url_get_points_rewards_staff);
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(url);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private String getCustomTextReservations() {
        // Calling equals on the constant keeps the comparison from throwing even if the resource
        // string were null.
        if (CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING.equals(
                ClassApplication.getContext().getResources().getString(R.string.idTgCustom))) {
            return ClassApplication.getContext().getString(R.string.txt_nav_menu_actividades).toUpperCase();
        }
        return ClassApplication.getContext().getString(R.string.txt_reservations_option).toUpperCase();
    }
}
