// Stand-in for the scale SDK's IUserInfoChangedCallback: the scale accepted the user info or deleted all users.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

public interface IUserInfoChangedCallback {

    void onUserInfoUpdateSuccess();

    void onDeleteAllUsersSuccess();
}
