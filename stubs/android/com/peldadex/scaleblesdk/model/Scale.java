// Stand-in for the scale SDK's Scale: the versions the connected scale reported.
package com.peldadex.scaleblesdk.model;

public class Scale {

    private static final Scale instance = new Scale();

    private int bleVersion;
    private int otaVersion;

    private Scale() {
    }

    public static Scale getInstance() {
        return instance;
    }

    public void setBleVersion(int bleVersion) {
        this.bleVersion = bleVersion;
    }

    public void setOtaVersion(int otaVersion) {
        this.otaVersion = otaVersion;
    }
}
