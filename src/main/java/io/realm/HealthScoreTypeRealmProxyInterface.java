/*
 * Declares paired realmGet$/realmSet$ accessors for a score type's id, name and score, plus one
 * category reference linking it to a category.
 */
package io.realm;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreCategory;

public interface HealthScoreTypeRealmProxyInterface {
    public int realmGet$idScoreType();
    public void realmSet$idScoreType(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$score();
    public void realmSet$score(int value);
    public HealthScoreCategory realmGet$category();
    public void realmSet$category(HealthScoreCategory value);
}
