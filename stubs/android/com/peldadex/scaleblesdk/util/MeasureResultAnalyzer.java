// Stand-in for the scale SDK's MeasureResultAnalyzer: turns a scale frame's values into a MeasureResult, computing only what they give (kg, lean mass from fat %, BMI from height); no vendor body-composition formula.
package com.peldadex.scaleblesdk.util;

import com.peldadex.scaleblesdk.ble.model.FatResult;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.OfflineMeasureResult;
import com.peldadex.scaleblesdk.model.ScaleUser;

import java.util.Locale;

public class MeasureResultAnalyzer {

    private static final float KG_PER_LB = 0.45359237f;
    private static final MeasureResultAnalyzer instance = new MeasureResultAnalyzer();

    private MeasureResultAnalyzer() {
    }

    public static MeasureResultAnalyzer getInstance() {
        return instance;
    }

    public MeasureResult getMeasureResult(FatResult fatResult, ScaleUser user) {
        return fill(new MeasureResult(), fatResult, user);
    }

    public OfflineMeasureResult getOfflineMeasureResult(FatResult fatResult, ScaleUser user) {
        OfflineMeasureResult result = fill(new OfflineMeasureResult(), fatResult, user);
        result.setUserId(fatResult.getUserId());
        return result;
    }

    /**
     * Weight in kg; muscle volume is the lean (fat-free) mass, -1 when the scale gave no fat
     * percentage; BMI is weight / height(m)^2, 0 without a height. Bone, water, BMR, visceral fat
     * and protein need the vendor's formulas and stay 0.
     */
    private <T extends MeasureResult> T fill(T result, FatResult fatResult, ScaleUser user) {
        float weightKg = fatResult.isUnitIsKG() ? fatResult.getWeight() : fatResult.getWeight() * KG_PER_LB;
        result.setMeasureTime(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", fatResult.getYear(), fatResult.getMonth(),
                fatResult.getDay(), fatResult.getHour(), fatResult.getMinute(), fatResult.getSecond()));
        result.setWeight(weightKg);
        result.setWeightUnit(fatResult.isUnitIsKG() ? "kg" : "lb");
        result.setFat(fatResult.getFat());
        result.setMuscleVolume(fatResult.getFat() > 0 ? weightKg * (1f - fatResult.getFat() / 100f) : -1f);
        float heightM = user != null ? user.getHeight() / 100f : 0f;
        result.setBmi(heightM > 0 ? weightKg / (heightM * heightM) : 0f);
        result.setAge(user != null ? user.getAge() : 0);
        return result;
    }
}
