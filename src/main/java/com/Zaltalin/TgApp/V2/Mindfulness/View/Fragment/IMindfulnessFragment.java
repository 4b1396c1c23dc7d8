/*
 * Declares the view operations of the mindfulness list screen: binding views, showing the list,
 * opening the details screen, and showing or hiding the progress indicator.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Fragment;

import android.view.View;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDbo;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

public interface IMindfulnessFragment {

    void initComponents(View view);

    void loadData(ArrayList<MindfulnessDbo> mindfulnessList);

    void navegateToMindfulnessDetails(ArrayList<MindfulnessDetails> itemsMindfulness);

    void showProgressBar();

    void hideProgressBar();

}
