/*
 * Carries calorie, protein, carbohydrate, fat and water figures for a normal and a sport diet,
 * with the isDeportiva flag and both diet ids, and moves between Android components as a
 * Parcelable. Every figure is kept as the string it was given, with no parsing or checks. The
 * Parcel constructor reads fields in the exact order writeToParcel writes them, so adding,
 * removing or reordering a field means changing both methods together.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoNutrition implements Parcelable {

    private String kcalIngestedNormal;
    private String kcalIngestedSport;
    private String kcalConsumed;
    private String proteinNormalDiet;
    private String proteinSportDiet;
    private String carbohydratesNormalDiet;
    private String carbohydratesSportDiet;
    private String fatNormalDiet;
    private String fatSportDiet;
    private String water;
    private boolean isDeportiva;
    private int idSportDieta;
    private int idNormalDiet;

    /**
     * Leaves every string null, isDeportiva false and both ids 0 until the setters fill them.
     */
    public InfoNutrition() {
    }

    /**
     * Callers pass normal protein first and then sport protein.
     */
    public InfoNutrition(String kcalIngestedNormal, String kcalIngestedSport, String kcalConsumed, String proteinNormalDiet, String proteinSportDiet, String carbohydratesNormalDiet, String carbohydratesSportDiet, String fatNormalDiet, String fatSportDiet, String water, boolean isDeportiva, int idSportDieta, int idNormalDiet) {
        // The figures arrive with normal before sport, but the two trailing ids arrive with sport
        // first (idSportDieta, then idNormalDiet).
        this.kcalIngestedNormal = kcalIngestedNormal;
        this.kcalIngestedSport = kcalIngestedSport;
        this.kcalConsumed = kcalConsumed;
        this.proteinNormalDiet = proteinNormalDiet;
        this.proteinSportDiet = proteinSportDiet;
        this.carbohydratesNormalDiet = carbohydratesNormalDiet;
        this.carbohydratesSportDiet = carbohydratesSportDiet;
        this.fatNormalDiet = fatNormalDiet;
        this.fatSportDiet = fatSportDiet;
        this.water = water;
        this.isDeportiva = isDeportiva;
        this.idSportDieta = idSportDieta;
        this.idNormalDiet = idNormalDiet;
    }

    public String getKcalIngestedNormal() {
        return kcalIngestedNormal;
    }

    public void setKcalIngestedNormal(String kcalIngestedNormal) {
        this.kcalIngestedNormal = kcalIngestedNormal;
    }

    public String getKcalIngestedSport() {
        return kcalIngestedSport;
    }

    public void setKcalIngestedSport(String kcalIngestedSport) {
        this.kcalIngestedSport = kcalIngestedSport;
    }

    public String getKcalConsumed() {
        return kcalConsumed;
    }

    public void setKcalConsumed(String kcalConsumed) {
        this.kcalConsumed = kcalConsumed;
    }

    public String getProteinNormalDiet() {
        return proteinNormalDiet;
    }

    public void setProteinNormalDiet(String proteinNormalDiet) {
        this.proteinNormalDiet = proteinNormalDiet;
    }

    public String getProteinSportDiet() {
        return proteinSportDiet;
    }

    public void setProteinSportDiet(String proteinSportDiet) {
        this.proteinSportDiet = proteinSportDiet;
    }

    public String getCarbohydratesNormalDiet() {
        return carbohydratesNormalDiet;
    }

    public void setCarbohydratesNormalDiet(String carbohydratesNormalDiet) {
        this.carbohydratesNormalDiet = carbohydratesNormalDiet;
    }

    public String getCarbohydratesSportDiet() {
        return carbohydratesSportDiet;
    }

    public void setCarbohydratesSportDiet(String carbohydratesSportDiet) {
        this.carbohydratesSportDiet = carbohydratesSportDiet;
    }

    public String getFatNormalDiet() {
        return fatNormalDiet;
    }

    public void setFatNormalDiet(String fatNormalDiet) {
        this.fatNormalDiet = fatNormalDiet;
    }

    public String getFatSportDiet() {
        return fatSportDiet;
    }

    public void setFatSportDiet(String fatSportDiet) {
        this.fatSportDiet = fatSportDiet;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public boolean isDeportiva() {
        return isDeportiva;
    }

    public void setDeportiva(boolean deportiva) {
        isDeportiva = deportiva;
    }

    public int getIdSportDieta() {
        return idSportDieta;
    }

    public void setIdSportDieta(int idSportDieta) {
        this.idSportDieta = idSportDieta;
    }

    public int getIdNormalDiet() {
        return idNormalDiet;
    }

    public void setIdNormalDiet(int idNormalDiet) {
        this.idNormalDiet = idNormalDiet;
    }

    /**
     * Reads ten strings, one byte and then two ints, mirroring writeToParcel. Reading in any other
     * order would assign values to the wrong fields.
     */
    protected InfoNutrition(Parcel in) {
        kcalIngestedNormal = in.readString();
        kcalIngestedSport = in.readString();
        kcalConsumed = in.readString();
        proteinNormalDiet = in.readString();
        proteinSportDiet = in.readString();
        carbohydratesNormalDiet = in.readString();
        carbohydratesSportDiet = in.readString();
        fatNormalDiet = in.readString();
        fatSportDiet = in.readString();
        water = in.readString();
        // Any non-zero byte reads as true, which matches the 1 that writeToParcel writes for true.
        isDeportiva = in.readByte() != 0;
        idSportDieta = in.readInt();
        idNormalDiet=in.readInt();
    }

    /**
     * Parcel.writeString accepts null, so figures that were never set come back as null after a
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kcalIngestedNormal);
        dest.writeString(kcalIngestedSport);
        dest.writeString(kcalConsumed);
        dest.writeString(proteinNormalDiet);
        dest.writeString(proteinSportDiet);
        dest.writeString(carbohydratesNormalDiet);
        dest.writeString(carbohydratesSportDiet);
        dest.writeString(fatNormalDiet);
        dest.writeString(fatSportDiet);
        dest.writeString(water);
        dest.writeByte((byte) (isDeportiva ? 1 : 0));
        // The sport id is written before the normal id, both here and in the reading constructor.
        // Swapping the order on only one side would exchange the two ids without any error.
        dest.writeInt(idSportDieta);
        dest.writeInt(idNormalDiet);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable readers such as Bundle and Intent use this to rebuild instances from a parcel.
     * newArray supplies typed arrays of the requested size.
     */
    public static final Creator<InfoNutrition> CREATOR = new Creator<InfoNutrition>() {
        @Override
        public InfoNutrition createFromParcel(Parcel in) {
            return new InfoNutrition(in);
        }

        @Override
        public InfoNutrition[] newArray(int size) {
            return new InfoNutrition[size];
        }
    };
}
