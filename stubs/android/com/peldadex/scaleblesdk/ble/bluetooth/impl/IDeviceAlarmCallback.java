// Stand-in for the scale SDK's IDeviceAlarmCallback: alarm clocks read from or set on the scale.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

import com.peldadex.scaleblesdk.ble.model.AlarmClock;

public interface IDeviceAlarmCallback {

    void onGotAlarm(AlarmClock alarmClock);

    void onSetClockAck();
}
