// Stand-in for the scale SDK's UserCommand: the user command last sent to the scale, which its list-update reply answers.
package com.peldadex.scaleblesdk.ble.model;

public enum UserCommand {
    SEND_USER_INFO,
    DELETE_ALL_USER
}
