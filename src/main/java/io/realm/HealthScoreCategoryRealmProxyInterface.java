/*
 * Declares paired realmGet$/realmSet$ accessors for a health-score category, with one getter and
 * one setter per stored value, so that Realm can read and write each field through the same named
 * pair.
 */
package io.realm;

import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreQuestionnaire;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreType;

public interface HealthScoreCategoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$progress();
    public void realmSet$progress(int value);
    public int realmGet$maxScore();
    public void realmSet$maxScore(int value);
    public int realmGet$icon();
    public void realmSet$icon(int value);
    /**
     * Questionnaires are kept in two separate lists, pending and answered. The questionnaire type
     * declares its own category reference pointing back here.
     */
    public RealmList<HealthScoreQuestionnaire> realmGet$pendingForms();
    public void realmSet$pendingForms(RealmList<HealthScoreQuestionnaire> value);
    public RealmList<HealthScoreQuestionnaire> realmGet$answeredForms();
    public void realmSet$answeredForms(RealmList<HealthScoreQuestionnaire> value);
    public RealmList<HealthScoreType> realmGet$types();
    public void realmSet$types(RealmList<HealthScoreType> value);
}
