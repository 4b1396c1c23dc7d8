package com.Zaltalin.TgApp.V2.HealthScore.Common;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted Health Score summary for the user, stored as a single row.
 */
public class HealthScoreData extends RealmObject {

    /**
     * Fixed primary key, so every save replaces the one stored summary rather than adding another
     * row.
     */
    public static final int SINGLETON_DATA_KEY               = 0;

    public static final String DATA_KEY_FIELD                = "dataKey";
    /**
     * Name is misspelled but its value "progress" matches the field, which is what Realm queries
     * use.
     */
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

    public int maxMetabolicAge;

    public int minMetabolicAge;

    public RealmList<HealthScoreCategory> categories;

    /**
     * Realm needs a no-argument constructor; the key defaults to the singleton key and categories
     * start empty rather than null.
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
}
