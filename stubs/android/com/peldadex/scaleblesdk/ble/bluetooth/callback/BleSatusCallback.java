// Stand-in for the scale SDK's BleSatusCallback: the Bluetooth status listener handed to the device link.
package com.peldadex.scaleblesdk.ble.bluetooth.callback;

public interface BleSatusCallback {
}
