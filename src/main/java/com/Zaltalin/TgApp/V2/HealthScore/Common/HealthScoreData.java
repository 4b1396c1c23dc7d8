/*
 * Holds the overall health score summary as a single Realm row. It stores total progress and
 * maximum score, metabolic and biological age, the bounds of metabolic age, and the
 * HealthScoreCategory entries that break the score down. The fixed primary key keeps at most one
 * such row, and the realmGet$/realmSet$ methods expose the public fields to the generated proxy
 * interface.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import io.realm.RealmList;
import io.realm.HealthScoreDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HealthScoreData extends RealmObject implements HealthScoreDataRealmProxyInterface {

    /**
     * Every instance is keyed 0, so the store holds at most one HealthScoreData, and saving a new
     * one targets the same primary key as the existing row.
     */
    public static final int SINGLETON_DATA_KEY               = 0;

    /**
     * Strings equal to the field names below, for name-based queries; each one must change
     * together with its field.
     */
    public static final String DATA_KEY_FIELD                = "dataKey";
    public static final String PROGESS_FIELD                 = "progress";
    public static final String MAX_SCORE_FIELD               = "maxScore";
    public static final String METABOLIC_AGE_FIELD           = "metabolicAge";
    public static final String BIOLOGICAL_AGE_FIELD          = "biologicalAge";
    public static final String MAX_METABOLIC_AGE_FIELD       = "maxMetabolicAge";
    public static final String MIN_METABOLIC_AGE_FIELD       = "minMetabolicAge";
    public static final String CATEGORIES_FIELD              = "categories";


    @PrimaryKey
    public int dataKey;

    public int progress;

    public int maxScore;

    public int metabolicAge;

    public int biologicalAge;

    /**
     * Bounds stored beside metabolicAge; both start at 0 and nothing here checks that metabolicAge
     * lies between them.
     */
    public int maxMetabolicAge;

    public int minMetabolicAge;

    /**
     * Per-category breakdown of the summary; each element is a full HealthScoreCategory with its
     * own types and forms.
     */
    public RealmList<HealthScoreCategory> categories;

    /**
     * Defaults are key 0, zero numbers and an empty unmanaged category list, so categories is
     * never null on a new instance.
     */
    public HealthScoreData() {
        dataKey                                 = SINGLETON_DATA_KEY;
        progress                                = 0;
        maxScore                                = 0;
        metabolicAge                            = 0;
        biologicalAge                           = 0;
        categories                              = new RealmList<>();
        maxMetabolicAge                         = 0;
        minMetabolicAge                         = 0;
    }

    @Override
    public int realmGet$dataKey() {
        return dataKey;
    }

    @Override
    public int realmGet$progress() {
        return progress;
    }

    @Override
    public int realmGet$maxScore() {
        return maxScore;
    }

    @Override
    public int realmGet$biologicalAge() {
        return biologicalAge;
    }

    @Override
    public int realmGet$metabolicAge() {
        return metabolicAge;
    }

    @Override
    public int realmGet$maxMetabolicAge() {
        return maxMetabolicAge;
    }

    @Override
    public int realmGet$minMetabolicAge() {
        return minMetabolicAge;
    }

    @Override
    public RealmList<HealthScoreCategory> realmGet$categories() {
        return categories;
    }

    @Override
    public void realmSet$dataKey(int value) {
        this.dataKey = value;
    }

    @Override
    public void realmSet$progress(int value) {
        this.progress = value;
    }

    @Override
    public void realmSet$maxScore(int value) {
        this.maxScore = value;
    }

    @Override
    public void realmSet$biologicalAge(int value) {
        this.biologicalAge = value;
    }

    @Override
    public void realmSet$metabolicAge(int value) {
        this.metabolicAge = value;
    }

    @Override
    public void realmSet$maxMetabolicAge(int value) {
        this.maxMetabolicAge = value;
    }

    @Override
    public void realmSet$minMetabolicAge(int value) {
        this.minMetabolicAge = value;
    }

    @Override
    public void realmSet$categories(RealmList<HealthScoreCategory> value) {
        this.categories = value;
    }
}
