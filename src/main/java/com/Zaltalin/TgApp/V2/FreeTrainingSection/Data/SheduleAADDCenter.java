/*
 * Holds three integer values, HM, HT and HN, set together by the constructor and then read or
 * replaced one at a time. There is no no-argument constructor, so all three must be supplied when
 * an instance is built.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

public class SheduleAADDCenter {

    private int HM;
    private int HT;
    private int HN;

    public SheduleAADDCenter(int HM, int HT, int HN) {
        this.HM = HM;
        this.HT = HT;
        this.HN = HN;
    }

    public int getHM() {
        return HM;
    }

    public void setHM(int HM) {
        this.HM = HM;
    }

    public int getHT() {
        return HT;
    }

    public void setHT(int HT) {
        this.HT = HT;
    }

    public int getHN() {
        return HN;
    }

    public void setHN(int HN) {
        this.HN = HN;
    }
}
