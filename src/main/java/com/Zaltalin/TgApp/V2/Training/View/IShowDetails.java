/*
 * Declares a room-machine details screen loading a String array of images and an
 * InfoDetailsRoomMachine.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.Training.Data.InfoDetailsRoomMachine;

public interface IShowDetails {

    void setToolbar();
    void setFont();
    void loadImagenMachine(String[] imgArray);
    void loadRoomData(InfoDetailsRoomMachine roomMachine);
    void listener ();

}
