/*
 * Builds the menu of free-training options and fetches a Nagi URL. loadItemsListView first reads
 * the center name from login preferences. It then picks the Coolwellbeing or the generic list,
 * depending on whether the idTgCustom resource matches the Coolwellbeing id. Both lists include
 * the workout entry only with assign-workout permission and the Nagi entry only when Nagi is
 * active. getNagi passes this object to NagiCallManager as its callback, and results go to the
 * constructor's listener, which may differ from the one given to loadItemsListView.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Model.ExternalAppId;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Repository.Api.IGetNagiCallback;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Repository.Api.NagiCallManager;
import com.Zaltalin.TgApp.V2.Main.Repository.Api.GofitplusCallManager;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Preferences.PreferencesGetInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingFreeInteractorImple implements ITrainingFreeInteractor, IGetNagiCallback {
    /**
     * Set at construction and used only by the Nagi callbacks.
     */
    private OnFinishedListener listener;
    /**
     * Filled by createArrayListItemsFreeTrainingOptions; calling the public list builders directly
     * before that leaves the workout and directed-activity subtitles as the initial empty string.
     */
    private String nameCenter = "";
    private SharedPreferences prefsLogin;
    private NagiCallManager nagiCallManager;
    private GofitplusCallManager gofitplusCallManager;


    public TrainingFreeInteractorImple(OnFinishedListener onFinishedListener) {
        this.listener = onFinishedListener;
        this.nagiCallManager = new NagiCallManager();
        this.gofitplusCallManager = new GofitplusCallManager();
    }

    @Override
    public void loadItemsListView(OnFinishedListener listener) {
        // Synchronous: the list is built and delivered before this method returns.
        listener.onFinished(createArrayListItemsFreeTrainingOptions());
    }

    private ArrayList<TrainingFree> createArrayListItemsFreeTrainingOptions() {
        prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        nameCenter = prefsLogin.getString("nombreWEB", "");

        // With idTgCustom equal to CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING the
        // Coolwellbeing list is built; any other value gives the generic list.
        return ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING) ? createArrayListItemsFreeTrainingOptions_Coolwellbeing() : createArrayListItemsFreeTrainingOptions_Generic();
    }

    @Override
    public ArrayList<TrainingFree> createArrayListItemsFreeTrainingOptions_Generic() {
        ArrayList<TrainingFree> itemsFreeTrainingOptions = new ArrayList<>();

        // Ids are fixed per option rather than positions: 0 workout, 1 directed activity, 2 run, 3
        // sports, 5 Nagi. Without edit permission and with Nagi inactive the list holds ids 1, 2
        // and 3.
        if (getRoutineEditPermission()) {
            itemsFreeTrainingOptions.add(new TrainingFree(0, ClassApplication.getContext().getResources().getString(R.string.txt_workout), nameCenter, R.drawable.ic_workout_v2));
        }

        itemsFreeTrainingOptions.add(new TrainingFree(1, ClassApplication.getContext().getResources().getString(R.string.txt_directed_activity), nameCenter, R.drawable.ic_directed_activity_v2));
        itemsFreeTrainingOptions.add(new TrainingFree(2, ClassApplication.getContext().getResources().getString(R.string.txt_run), ClassApplication.getContext().getResources().getString(R.string.txt_start_running), R.drawable.ic_run_v2));
        itemsFreeTrainingOptions.add(new TrainingFree(3, ClassApplication.getContext().getResources().getString(R.string.txt_sports), ClassApplication.getContext().getResources().getString(R.string.txt_sports), R.drawable.ic_sports_v2));

        // Appended last when InfoMenuPreferences reports Nagi active, giving at most five entries.
        if (InfoMenuPreferences.isActiveNagi()) {
            itemsFreeTrainingOptions.add(new TrainingFree(5, ClassApplication.getContext().getResources().getString(R.string.txt_nagi_smartpool), ClassApplication.getContext().getResources().getString(R.string.txt_subtitle_nagi_smartpool), R.drawable.ic_swimming_v2));
        }

        return itemsFreeTrainingOptions;
    }


    @Override
    public ArrayList<TrainingFree> createArrayListItemsFreeTrainingOptions_Coolwellbeing() {
        // Same entries and ids as the generic list; only the first four icons differ, and the Nagi
        // entry keeps ic_swimming_v2.
        ArrayList<TrainingFree> itemsFreeTrainingOptions = new ArrayList<>();

        if (getRoutineEditPermission()) {
            itemsFreeTrainingOptions.add(new TrainingFree(0, ClassApplication.getContext().getResources().getString(R.string.txt_workout), nameCenter, R.drawable.ic_workout_coolwellbeing_v2));
        }

        itemsFreeTrainingOptions.add(new TrainingFree(1, ClassApplication.getContext().getResources().getString(R.string.txt_directed_activity), nameCenter, R.drawable.ic_directed_activity_coolwellbeing_v2));
        itemsFreeTrainingOptions.add(new TrainingFree(2, ClassApplication.getContext().getResources().getString(R.string.txt_run), ClassApplication.getContext().getResources().getString(R.string.txt_start_running), R.drawable.ic_run_coolwellbeing_v2));
        itemsFreeTrainingOptions.add(new TrainingFree(3, ClassApplication.getContext().getResources().getString(R.string.txt_sports), ClassApplication.getContext().getResources().getString(R.string.txt_sports), R.drawable.ic_sports_coolwellbeing_v2));

        if (InfoMenuPreferences.isActiveNagi()) {
            itemsFreeTrainingOptions.add(new TrainingFree(5, ClassApplication.getContext().getResources().getString(R.string.txt_nagi_smartpool), ClassApplication.getContext().getResources().getString(R.string.txt_subtitle_nagi_smartpool), R.drawable.ic_swimming_v2));
        }

        return itemsFreeTrainingOptions;
    }

    @Override
    public boolean getRoutineEditPermission() {
        // Read on every call, so both list builders see the current stored permission.
        return PreferencesGetInfo.isCanMemberAssignWorkout();
    }

    @Override
    public void getNagi() {
        if (nagiCallManager != null) {
            // The manager receives this object as its callback, together with
            // ExternalAppId.nagiAppId.
            nagiCallManager.getNagi(this, ExternalAppId.nagiAppId);
        }
    }

    @Override
    public void onGetNagiSuccess(JSONObject response) {
        String urlNagi = "";
        try {
            // If the response has no url string, the exception is only logged and the listener
            // still gets success with an empty URL.
            urlNagi = response.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With a null constructor listener, Nagi results are dropped.
        if(listener != null) {
            listener.onGetNagiSuccess(urlNagi);
        }
    }

    @Override
    public void onGetNagiError() {
        if(listener != null) {
            listener.onGetNagiError();
        }
    }
}
