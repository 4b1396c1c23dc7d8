/*
 * Declares paired realmGet$/realmSet$ accessors for a questionnaire's id, title and progress
 * against a maximum score, plus one category reference linking it to a category.
 */
package io.realm;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreCategory;

public interface HealthScoreQuestionnaireRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$progress();
    public void realmSet$progress(int value);
    public int realmGet$maxScore();
    public void realmSet$maxScore(int value);
    public HealthScoreCategory realmGet$category();
    public void realmSet$category(HealthScoreCategory value);
}
