// Stand-in for the scale SDK's FileType: which firmware a file or upgrade is for.
package com.peldadex.scaleblesdk.model;

public enum FileType {
    SCALE_FIRMWARE,
    BLE_FIRMWARE
}
