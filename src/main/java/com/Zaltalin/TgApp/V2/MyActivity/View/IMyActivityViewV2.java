/*
 * Gathers the no-source fragment's open-data callback and the data fragment's desynchronize
 * callback into one host contract. It adds checkSyncronize, which receives a Google sign-in
 * account and FitnessOptions.
 */
package com.Zaltalin.TgApp.V2.MyActivity.View;

import com.Zaltalin.TgApp.V2.MyActivity.Fragment.GoogleFitDataFragment;
import com.Zaltalin.TgApp.V2.MyActivity.Fragment.MyActivityNoSourceV2Fragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;

public interface IMyActivityViewV2 extends MyActivityNoSourceV2Fragment.OpenGoogleFitDataListener,
        GoogleFitDataFragment.DesynchronizeListener {
    void checkSyncronize(GoogleSignInAccount account, FitnessOptions fitnessOptions);
}
