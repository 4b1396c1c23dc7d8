/*
 * Mutable holder for three unit label strings, set together by the constructor or one at a time by
 * setters. Values are kept exactly as given, with no conversion or check, so null is stored too.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils;

public class Units {

    private String unitM;
    private String unitKh;
    private String unitKg;

    public Units(String unitM, String unitKh, String unitKg) {
        this.unitM = unitM;
        this.unitKh = unitKh;
        this.unitKg = unitKg;
    }

    public String getUnitM() {
        return unitM;
    }

    public void setUnitM(String unitM) {
        this.unitM = unitM;
    }

    public String getUnitKh() {
        return unitKh;
    }

    public void setUnitKh(String unitKh) {
        this.unitKh = unitKh;
    }

    public String getUnitKg() {
        return unitKg;
    }

    public void setUnitKg(String unitKg) {
        this.unitKg = unitKg;
    }
}
