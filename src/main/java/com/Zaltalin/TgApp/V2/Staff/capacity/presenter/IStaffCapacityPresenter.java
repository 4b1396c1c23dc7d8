/*
 * Declares the screen events a capacity presenter reacts to: start and teardown, filter and date
 * changes, room selection, and the attendee form's save and cancel buttons.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.presenter;

import com.Zaltalin.TgApp.V2.Staff.capacity.model.CapacityRoom;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;

public interface IStaffCapacityPresenter {

    void initialize();

    void onSelectedFilter(int selectedIndexPosition);

    void destroy();

    void onRoomClicked(CapacityRoom capacityRoom);

    void onSaveAttendesButtonClicked();

    void onCancelAttendesButtonClicked();

    void onChangeDate(DateRepresentation date);
}
