/*
 * Contract for an info tab whose getData delivers a DataInfoFrameworkType1; the listener declares
 * no error callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInfoAttendClubOption2Interactor {

    void getData(onFinishedListener listener);

    interface onFinishedListener {

        void onSuccessData(DataInfoFrameworkType1 data);

    }
}
