/*
 * Calls the container screen makes into its presenter: lifecycle hooks plus starting and stopping
 * SignalR.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ContainerTab;

import android.os.Bundle;
import android.view.View;

public interface IActivitiesContainerV2Presenter {
    void onCreate(View view, Bundle bundle);
    void onDestroy();
    void connectSignalR();
    void stopSignalR();
}
