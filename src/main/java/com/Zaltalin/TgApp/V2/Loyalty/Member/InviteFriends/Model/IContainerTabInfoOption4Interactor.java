/*
 * getData reports through onSuccessData only, since the listener declares no error callback, even
 * when filling fails.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInfoOption4Interactor {

    interface onFinishedListener {
        void onSuccessData(DataInfoFrameworkType1 data);
    }

    void getData(onFinishedListener listener);
}
