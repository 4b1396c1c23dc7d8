/*
 * Persists one health score category as a Realm object and translates its icon between three
 * forms: a string name, an int code from Icon, and a drawable resource id. parseIcon turns a
 * string such as "ic_moon" into code 23, and getIconResource turns 23 into the moon drawable. A
 * stored category therefore keeps only the int, and callers resolve the picture from it later. A
 * category links to its score types and to two questionnaire lists, pending and answered, while
 * HealthScoreQuestionnaire and HealthScoreType point back to it through their own category field.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;

import com.Zaltalin.TgApp.R;

import io.realm.RealmList;
import io.realm.HealthScoreCategoryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Realm model whose public fields are the persisted columns; the realmGet$/realmSet$ methods below
 * satisfy the generated proxy interface by reading and writing those same fields.
 */
public class HealthScoreCategory extends RealmObject implements HealthScoreCategoryRealmProxyInterface {

    /**
     * Id of a category that has not been given a real id; the constructor starts every instance
     * with it, so two unsaved categories stored as they are would share primary key -1.
     */
    public static final int NULL_CATEGORY_ID                                     = -1;

    /**
     * SOURCE retention means the IntDef is checked only by lint at build time; at runtime icon is
     * a plain int, and any value, including one outside this set, can be stored.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Icon.NO_ICON, Icon.BED, Icon.BICEPS, Icon.BOTTLE, Icon.BRAIN,
            Icon.BRAIN_FILL, Icon.CARROT, Icon.CONSULTING, Icon.CUTLERY, Icon.GURU,
            Icon.HEALTH_EXAMINE, Icon.HEALTHY_FOOD, Icon.HEART, Icon.INGREDIENTS, Icon.MOON, Icon.PENCIL, Icon.PILL,
            Icon.SCALE, Icon.SHOES, Icon.SYRINGE, Icon.TAPE_MEASURE, Icon.TEST, Icon.THUNDER, Icon.VEGAN_FOOD,
            Icon.WATCH})
    public @interface Icon {
        // -1 is both the default icon and what parseIcon returns for any unknown string, and
        // getIconResource maps it to the transparent drawable.
        int NO_ICON              = -1;
        // Real icons use the contiguous codes 10 to 33; a new icon needs a code here, an entry in
        // the IntDef list, a case in parseIcon and a case in getIconResource.
        int BED                  = 10;
        int BICEPS               = 11;
        int BOTTLE               = 12;
        int BRAIN                = 13;
        int BRAIN_FILL           = 14;
        int CARROT               = 15;
        int CONSULTING           = 16;
        int CUTLERY              = 17;
        int GURU                 = 18;
        int HEALTH_EXAMINE      = 19;
        int HEALTHY_FOOD         = 20;
        int HEART                = 21;
        int INGREDIENTS          = 22;
        int MOON                 = 23;
        int PENCIL               = 24;
        int PILL                 = 25;
        int SCALE                = 26;
        int SHOES               = 27;
        int SYRINGE              = 28;
        int TAPE_MEASURE         = 29;
        int TEST               = 30;
        int THUNDER              = 31;
        int VEGAN_FOOD           = 32;
        int WATCH                = 33;
    }

    /**
     * Each constant equals the name of one persisted field, for code that queries or updates by
     * field name; renaming a field means changing its string too.
     */
    public static final String ID_FIELD                                          = "id";
    public static final String NAME_FIELD                                        = "name";
    public static final String ICON_FIELD                                        = "icon";
    public static final String PROGRESS_FIELD                                    = "progress";
    public static final String MAX_SCORE_FIELD                                   = "maxScore";
    public static final String TYPES_FIELD                                       = "types";
    public static final String PENDING_FORMS_FIELD                               = "pendingForms";
    public static final String ANSWERED_FORMS_FIELD                              = "answeredForms";

    /**
     * Realm primary key, so the store holds at most one category per id.
     */
    @PrimaryKey
    public int id;

    public String name;

    /**
     * Holds an Icon code rather than a drawable id, so stored values stay meaningful even though
     * R.drawable ids can change between builds.
     */
    public int icon;

    /**
     * Score reached so far, read together with maxScore; both start at 0 and are not checked
     * against each other here.
     */
    public int progress;

    public int maxScore;

    /**
     * Score types in this category; each HealthScoreType also has its own category field, and the
     * two links are set separately.
     */
    public RealmList<HealthScoreType> types;

    /**
     * Questionnaires still to be answered, with the answered ones kept in the next list; moving a
     * form from one list to the other is left to callers.
     */
    public RealmList<HealthScoreQuestionnaire> pendingForms;

    public RealmList<HealthScoreQuestionnaire> answeredForms;

    /**
     * Starts with the unset id, an empty name, no icon, zero scores and empty unmanaged lists, so
     * no field is null on a fresh instance.
     */
    public HealthScoreCategory() {
        id                                                                          = NULL_CATEGORY_ID;
        name                                                                        = "";
        // Icon.NO_ICON, -1, so a fresh category shows no icon.
        icon                                                                    = Icon.NO_ICON;
        progress                                                                             = 0;
        maxScore                                                                             = 0;
        types                                                                             = new RealmList<>();
        pendingForms                                                                             = new RealmList<>();
        answeredForms                                                                             = new RealmList<>();
    }

    /**
     * Matches the exact, case-sensitive string, so parseIcon("ic_moon") returns 23, while anything
     * unmatched, including an empty string, gives NO_ICON. A null argument throws
     * NullPointerException, as any switch on a String does.
     */
    public static int parseIcon(String icon) {
        switch (icon) {
            case "ic_bed": return HealthScoreCategory.Icon.BED;
            case "ic_biceps": return HealthScoreCategory.Icon.BICEPS;
            case "ic_bottle": return HealthScoreCategory.Icon.BOTTLE;
            case "ic_brain": return HealthScoreCategory.Icon.BRAIN;
            case "ic_brain_fill": return HealthScoreCategory.Icon.BRAIN_FILL;
            case "ic_carrot": return HealthScoreCategory.Icon.CARROT;
            case "ic_consulting": return HealthScoreCategory.Icon.CONSULTING;
            case "ic_cutlery": return HealthScoreCategory.Icon.CUTLERY;
            case "ic_guru": return HealthScoreCategory.Icon.GURU;
            case "ic_healthy_examine": return HealthScoreCategory.Icon.HEALTH_EXAMINE;
            case "ic_healthy_food": return HealthScoreCategory.Icon.HEALTHY_FOOD;
            case "ic_heart": return HealthScoreCategory.Icon.HEART;
            case "ic_ingredients": return HealthScoreCategory.Icon.INGREDIENTS;
            case "ic_moon": return HealthScoreCategory.Icon.MOON;
            case "ic_pencil": return HealthScoreCategory.Icon.PENCIL;
            case "ic_pill": return HealthScoreCategory.Icon.PILL;
            case "ic_scale": return HealthScoreCategory.Icon.SCALE;
            case "ic_shoes": return HealthScoreCategory.Icon.SHOES;
            case "ic_syringe": return HealthScoreCategory.Icon.SYRINGE;
            case "ic_tape_measure": return HealthScoreCategory.Icon.TAPE_MEASURE;
            case "ic_test": return HealthScoreCategory.Icon.TEST;
            case "ic_thunder": return HealthScoreCategory.Icon.THUNDER;
            case "ic_vegan_food": return HealthScoreCategory.Icon.VEGAN_FOOD;
            case "ic_watch": return HealthScoreCategory.Icon.WATCH;

            default: return HealthScoreCategory.Icon.NO_ICON;
        }
    }

    /**
     * Maps an Icon code to a drawable id, for example 23 to ic_health_score_category_moon. NO_ICON
     * and any code outside 10 to 33 fall to the transparent drawable, so every input yields a
     * drawable id.
     */
    @DrawableRes
    public static int getIconResource(@Icon int icon) {
        switch (icon) {
            case HealthScoreCategory.Icon.BED:
                return R.drawable.ic_health_score_category_bed;
            case HealthScoreCategory.Icon.BICEPS:
                return R.drawable.ic_health_score_category_biceps;
            case HealthScoreCategory.Icon.BOTTLE:
                return R.drawable.ic_health_score_category_bottle;
            case HealthScoreCategory.Icon.BRAIN:
                return R.drawable.ic_health_score_category_brain;
            case HealthScoreCategory.Icon.BRAIN_FILL:
                return R.drawable.ic_health_score_category_brain_fill;
            case HealthScoreCategory.Icon.CARROT:
                return R.drawable.ic_health_score_category_carrot;
            case HealthScoreCategory.Icon.CONSULTING:
                return R.drawable.ic_health_score_category_consulting;
            case HealthScoreCategory.Icon.CUTLERY:
                return R.drawable.ic_health_score_category_cutlery;
            case HealthScoreCategory.Icon.GURU:
                return R.drawable.ic_health_score_category_guru;
            case HealthScoreCategory.Icon.HEALTH_EXAMINE:
                return R.drawable.ic_health_score_category_health_examine;
            case HealthScoreCategory.Icon.HEALTHY_FOOD:
                return R.drawable.ic_health_score_category_healthy_food;
            case HealthScoreCategory.Icon.HEART:
                return R.drawable.ic_health_score_category_heart;
            case HealthScoreCategory.Icon.INGREDIENTS:
                return R.drawable.ic_health_score_category_ingredients;
            case HealthScoreCategory.Icon.MOON:
                return R.drawable.ic_health_score_category_moon;
            case HealthScoreCategory.Icon.PENCIL:
                return R.drawable.ic_health_score_category_pencil;
            case HealthScoreCategory.Icon.PILL:
                return R.drawable.ic_health_score_category_pill;
            case HealthScoreCategory.Icon.SCALE:
                return R.drawable.ic_health_score_category_scale;
            case HealthScoreCategory.Icon.SHOES:
                return R.drawable.ic_health_score_category_shoes;
            case HealthScoreCategory.Icon.SYRINGE:
                return R.drawable.ic_health_score_category_syringe;
            case HealthScoreCategory.Icon.TAPE_MEASURE:
                return R.drawable.ic_health_score_category_tape_measure;
            case HealthScoreCategory.Icon.TEST:
                return R.drawable.ic_health_score_category_test;
            case HealthScoreCategory.Icon.THUNDER:
                return R.drawable.ic_health_score_category_thunder;
            case HealthScoreCategory.Icon.VEGAN_FOOD:
                return R.drawable.ic_health_score_category_vegan_food;
            case HealthScoreCategory.Icon.WATCH:
                return R.drawable.ic_health_score_category_watch;

            default: return R.drawable.transparent;
        }
    }

    /**
     * Proxy getters return the public fields unchanged.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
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
    public int realmGet$icon() {
        return icon;
    }

    @Override
    public RealmList<HealthScoreQuestionnaire> realmGet$pendingForms() {
        return pendingForms;
    }

    @Override
    public RealmList<HealthScoreQuestionnaire> realmGet$answeredForms() {
        return answeredForms;
    }

    @Override
    public RealmList<HealthScoreType> realmGet$types() {
        return types;
    }

    /**
     * Proxy setters assign the public fields without validation, so null names or lists and icon
     * codes outside Icon are accepted.
     */
    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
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
    public void realmSet$icon(int value) {
        this.icon = value;
    }

    @Override
    public void realmSet$pendingForms(RealmList<HealthScoreQuestionnaire> value) {
        this.pendingForms = value;
    }

    @Override
    public void realmSet$answeredForms(RealmList<HealthScoreQuestionnaire> value) {
        this.answeredForms = value;
    }

    @Override
    public void realmSet$types(RealmList<HealthScoreType> value) {
        this.types = value;
    }
}
