// Stand-in for the scale SDK's MeasureResult: a weighing as the app reads it (weight in kg; values the scale frame does not give stay 0).
package com.peldadex.scaleblesdk.model;

public class MeasureResult {

    private String measureTime;
    private float weight;
    private String weightUnit;
    private float fat;
    private float muscleVolume;
    private float boneVolume;
    private float waterRate;
    private float bmr;
    private float visceralFat;
    private float bmi;
    private float protein;
    private int age;

    /** "yyyy-MM-dd HH:mm:ss". */
    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /** The unit the scale shows: "kg" or "lb". */
    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public float getFat() {
        return fat;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public float getMuscleVolume() {
        return muscleVolume;
    }

    public void setMuscleVolume(float muscleVolume) {
        this.muscleVolume = muscleVolume;
    }

    public float getBoneVolume() {
        return boneVolume;
    }

    public float getWaterRate() {
        return waterRate;
    }

    public float getBmr() {
        return bmr;
    }

    public float getVisceralFat() {
        return visceralFat;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getProtein() {
        return protein;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{time=" + measureTime + ", weight=" + weight + " (" + weightUnit + "), fat=" + fat
                + ", muscle=" + muscleVolume + ", bmi=" + bmi + ", age=" + age + "}";
    }
}
