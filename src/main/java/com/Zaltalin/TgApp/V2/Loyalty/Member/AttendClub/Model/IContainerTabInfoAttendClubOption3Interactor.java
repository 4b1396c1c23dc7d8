/*
 * Same shape as the second tab's contract: getData hands one DataInfoFrameworkType1 to
 * onSuccessData, with no error callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInfoAttendClubOption3Interactor {

    void getData(onFinishedListener listener);

    interface onFinishedListener {

        void onSuccessData(DataInfoFrameworkType1 data);

    }
}
