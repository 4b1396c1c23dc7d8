/*
 * Declares paired realmGet$/realmSet$ accessors for the top-level health-score record: an integer
 * key, progress against a maximum score, and age figures, with metabolic age carrying its own
 * minimum and maximum.
 */
package io.realm;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreCategory;

public interface HealthScoreDataRealmProxyInterface {
    public int realmGet$dataKey();
    public void realmSet$dataKey(int value);
    public int realmGet$progress();
    public void realmSet$progress(int value);
    public int realmGet$maxScore();
    public void realmSet$maxScore(int value);
    public int realmGet$biologicalAge();
    public void realmSet$biologicalAge(int value);
    public int realmGet$metabolicAge();
    public void realmSet$metabolicAge(int value);
    public int realmGet$maxMetabolicAge();
    public void realmSet$maxMetabolicAge(int value);
    public int realmGet$minMetabolicAge();
    public void realmSet$minMetabolicAge(int value);
    /**
     * Categories hang off this record as a list, and questionnaires and types nest below them.
     */
    public RealmList<HealthScoreCategory> realmGet$categories();
    public void realmSet$categories(RealmList<HealthScoreCategory> value);
}
