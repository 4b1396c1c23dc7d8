/*
 * Stores one score type of a category as a Realm object, keyed by idScoreType, with a name, a
 * score and a link back to the HealthScoreCategory whose types list holds it.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import io.realm.HealthScoreTypeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HealthScoreType extends RealmObject implements HealthScoreTypeRealmProxyInterface {

    /**
     * Id of a type not yet given a real one, used as the constructor default, so unsaved types
     * share primary key -1.
     */
    public static final int NULL_TYPE_ID                                         = -1;

    /**
     * Each string equals the field name it follows, for name-based queries; renaming a field means
     * changing its string.
     */
    public static final String ID_SCORE_TYPE_FIELD                               = "idScoreType";
    public static final String NAME_FIELD                                        = "name";
    public static final String SCORE_FIELD                                       = "score";
    public static final String CATEGORY_FIELD                                    = "category";

    @PrimaryKey
    public int idScoreType;

    public String name;

    public int score;

    /**
     * Owning category, null on a new instance; setting it does not add the type to that category's
     * types list.
     */
    public HealthScoreCategory category;

    /**
     * Defaults are the unset id, an empty name, a zero score and no category.
     */
    public HealthScoreType() {
        idScoreType                                                                      = NULL_TYPE_ID;
        name                                                                        = "";
        score                                                                        = 0;
        category                                                                        = null;
    }

    @Override
    public int realmGet$idScoreType() {
        return idScoreType;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$score() {
        return score;
    }

    @Override
    public HealthScoreCategory realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$idScoreType(int value) {
        this.idScoreType = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$score(int value) {
        this.score = value;
    }

    @Override
    public void realmSet$category(HealthScoreCategory value) {
        this.category = value;
    }
}
