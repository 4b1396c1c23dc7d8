/*
 * Stores one health score questionnaire as a Realm object: its id, title, the score reached and
 * its maximum, and the category it belongs to. A HealthScoreCategory lists questionnaires in its
 * pendingForms and answeredForms, and the category field here points back to that owner. The
 * realmGet$/realmSet$ methods pass the public fields through to the proxy interface.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import io.realm.HealthScoreQuestionnaireRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HealthScoreQuestionnaire extends RealmObject implements HealthScoreQuestionnaireRealmProxyInterface {

    /**
     * Marks a form with no real id yet; the constructor uses it, so unsaved forms share primary
     * key -1 until they are given one.
     */
    public static final int NULL_FORM_ID                                         = -1;

    /**
     * Field name strings for queries, each equal to the field it names.
     */
    public static final String ID_FIELD                                          = "id";
    public static final String TITLE_FIELD                                       = "title";
    public static final String PROGRESS_FIELD                                    = "progress";
    public static final String MAX_SCORE_FIELD                                   = "maxScore";
    public static final String CATEGORY_FIELD                                    = "category";

    @PrimaryKey
    public int id;

    public String title;

    public int progress;

    public int maxScore;

    /**
     * Back link to the owning category, null until set; assigning it does not add this form to
     * either of the category's lists.
     */
    public HealthScoreCategory category;

    /**
     * Starts with the unset id, an empty title, zero scores and no category.
     */
    public HealthScoreQuestionnaire() {
        id                                                                          = NULL_FORM_ID;
        title                                                                       = "";
        progress                                                                             = 0;
        maxScore                                                                             = 0;
        category                                                                             = null;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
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
    public HealthScoreCategory realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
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
    public void realmSet$category(HealthScoreCategory value) {
        this.category = value;
    }
}
