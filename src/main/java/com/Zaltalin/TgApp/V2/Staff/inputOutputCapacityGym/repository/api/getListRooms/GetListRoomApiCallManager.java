/*
 * Fetches the rooms of the logged-in staff member's center with an asynchronous GET and hands the
 * result to an IGetListRoomCallback through GetListRoomCallback. The token and center id come from
 * the LOGIN_STAFF preferences at construction and are placed in the staff header of each request.
 * A new request first cancels any request still queued under the same tag.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.getListRooms;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultStaffHeader;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class GetListRoomApiCallManager implements IGetListRoomApiCallManager {
    private String urlGetListRooms;

    /**
     * Tag attached to the GET and later used by cancelGetListRoom to find it in the request queue.
     */
    private String TASK_GET_LIST_ROOMS;

    private final String tokenStaff;
    private final int idCenter;

    public GetListRoomApiCallManager() {
        this.urlGetListRooms= "";
        this.TASK_GET_LIST_ROOMS ="task_get_list_rooms";

        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        tokenStaff = prefsLoginStaff.getString("TOKEN", "");
        // If no login has been stored, the token defaults to empty and the center to 0.
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", 0);
    }

    @Override
    public void getListRoom(IGetListRoomCallback callback) {
        try {
            this.urlGetListRooms = ClassApplication.getContext().getString(R.string.url_base_booking_qr)+
                    ClassApplication.getContext().getString(R.string.endpoint_get_rooms_center);

            // Cancelling by tag first means that a response from an earlier call is not delivered
            // after the new request is queued.
            cancelGetListRoom();

            IHeaders headers = new DefaultStaffHeader(
                    this.tokenStaff,
                    String.valueOf(this.idCenter));

            VolleyRequest vr = new VolleyRequest(new GetListRoomCallback(callback));
            vr.getAsync(this.urlGetListRooms, headers, false, this.TASK_GET_LIST_ROOMS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelGetListRoom() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.TASK_GET_LIST_ROOMS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
