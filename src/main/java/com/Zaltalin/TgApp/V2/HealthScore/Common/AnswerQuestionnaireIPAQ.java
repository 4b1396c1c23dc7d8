/*
 * Holds one member's answers to a questionnaire. Vigorous, moderate and walk items each have a
 * per-week integer and a per-day integer, and sit has only a per-day integer. Each of these
 * integers has its own unknown flag. An object can be built with defaults, from explicit arguments
 * or from a JSONObject, and all later reads and changes go through plain getters and setters with
 * no validation.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerQuestionnaireIPAQ {

    /**
     * Starts at 0 in the no-argument constructor, so callers must set it before the object
     * identifies a real member.
     */
    private int idMember;
    /**
     * Each per-week count starts at 1 in the no-argument constructor, while each per-day value
     * starts at 0.
     */
    private int vigorousAweekQuestion;
    private boolean unknownVigorousWeek;
    private int vigorousAdayQuestion;
    private boolean unknownVigorousAday;
    private int moderateAweekQuestion;
    private boolean unknownModerateWeek;
    private int moderateAdayQuestion;
    private boolean unknownModerateAday;
    private int walkAweekQuestion;
    private boolean unknownWalkWeek;
    private int walkAdayQuestion;
    private boolean unknownWalkAday;
    /**
     * The sit item has no per-week counterpart, so sitting is described by only this value and its
     * flag.
     */
    private int sitAdayQuestion;
    private boolean unknownSitAday;

    /**
     * Gives a blank answer set: idMember 0, per-week counts 1, per-day values 0 and every unknown
     * flag false.
     */
    public AnswerQuestionnaireIPAQ() {
        idMember = 0;
        vigorousAweekQuestion = 1;
        unknownVigorousWeek = false;
        vigorousAdayQuestion = 0;
        unknownVigorousAday = false;
        moderateAweekQuestion = 1;
        unknownModerateWeek = false;
        moderateAdayQuestion = 0;
        unknownModerateAday = false;
        walkAweekQuestion = 1;
        unknownWalkWeek = false;
        walkAdayQuestion = 0;
        unknownWalkAday = false;
        sitAdayQuestion = 0;
        unknownSitAday = false;
    }

    /**
     * Assigns each argument as given, with no range checks, so negative or inconsistent values are
     * stored unchanged.
     */
    public AnswerQuestionnaireIPAQ(int idMember, int vigorousAweekQuestion, boolean unknownVigorousWeek, int vigorousAdayQuestion, boolean unknownVigorousAday, int moderateAweekQuestion, boolean unknownModerateWeek, int moderateAdayQuestion, boolean unknownModerateAday, int walkAweekQuestion, boolean unknownWalkWeek, int walkAdayQuestion, boolean unknownWalkAday, int sitAdayQuestion, boolean unknownSitAday) {
        this.idMember = idMember;
        this.vigorousAweekQuestion = vigorousAweekQuestion;
        this.unknownVigorousWeek = unknownVigorousWeek;
        this.vigorousAdayQuestion = vigorousAdayQuestion;
        this.unknownVigorousAday = unknownVigorousAday;
        this.moderateAweekQuestion = moderateAweekQuestion;
        this.unknownModerateWeek = unknownModerateWeek;
        this.moderateAdayQuestion = moderateAdayQuestion;
        this.unknownModerateAday = unknownModerateAday;
        this.walkAweekQuestion = walkAweekQuestion;
        this.unknownWalkWeek = unknownWalkWeek;
        this.walkAdayQuestion = walkAdayQuestion;
        this.unknownWalkAday = unknownWalkAday;
        this.sitAdayQuestion = sitAdayQuestion;
        this.unknownSitAday = unknownSitAday;
    }

    /**
     * Reads each value by key. getInt and getBoolean throw JSONException when a key is missing or
     * cannot be converted, so one bad entry stops the whole construction. For example, an object
     * without walkAdayQuestion fails even if every other key is present.
     */
    public AnswerQuestionnaireIPAQ(JSONObject params) throws JSONException {
        this.idMember = params.getInt("idMember");
        this.vigorousAweekQuestion = params.getInt("vigorousAweekQuestion");
        // The three per-week unknown flags are not read from params and always start false here.
        // Only the per-day and sit flags come from the JSON, so {"unknownSitAday":true,...} yields
        // unknownSitAday true but unknownWalkWeek false.
        this.unknownVigorousWeek = false;
        this.vigorousAdayQuestion = params.getInt("vigorousAdayQuestion");
        this.unknownVigorousAday = params.getBoolean("unknownVigorousAday");
        this.moderateAweekQuestion = params.getInt("moderateAweekQuestion");
        this.unknownModerateWeek = false;
        this.moderateAdayQuestion = params.getInt("moderateAdayQuestion");
        this.unknownModerateAday = params.getBoolean("unknownModerateAday");
        this.walkAweekQuestion = params.getInt("walkAweekQuestion");
        this.unknownWalkWeek = false;
        this.walkAdayQuestion = params.getInt("walkAdayQuestion");
        this.unknownWalkAday = params.getBoolean("unknownWalkAday");
        this.sitAdayQuestion = params.getInt("sitAdayQuestion");
        this.unknownSitAday = params.getBoolean("unknownSitAday");
    }

    public int getIdMember() {
        return idMember;
    }

    public void setIdMember(int idMember) {
        this.idMember = idMember;
    }

    public int getVigorousAweekQuestion() {
        return vigorousAweekQuestion;
    }

    public void setVigorousAweekQuestion(int vigorousAweekQuestion) {
        this.vigorousAweekQuestion = vigorousAweekQuestion;
    }

    public int getVigorousAdayQuestion() {
        return vigorousAdayQuestion;
    }

    public void setVigorousAdayQuestion(int vigorousAdayQuestion) {
        this.vigorousAdayQuestion = vigorousAdayQuestion;
    }

    public boolean isUnknownVigorousAday() {
        return unknownVigorousAday;
    }

    public void setUnknownVigorousAday(boolean unknownVigorousAday) {
        this.unknownVigorousAday = unknownVigorousAday;
    }

    public int getModerateAweekQuestion() {
        return moderateAweekQuestion;
    }

    public void setModerateAweekQuestion(int moderateAweekQuestion) {
        this.moderateAweekQuestion = moderateAweekQuestion;
    }

    public int getModerateAdayQuestion() {
        return moderateAdayQuestion;
    }

    public void setModerateAdayQuestion(int moderateAdayQuestion) {
        this.moderateAdayQuestion = moderateAdayQuestion;
    }

    public boolean isUnknownModerateAday() {
        return unknownModerateAday;
    }

    public void setUnknownModerateAday(boolean unknownModerateAday) {
        this.unknownModerateAday = unknownModerateAday;
    }

    public int getWalkAweekQuestion() {
        return walkAweekQuestion;
    }

    public void setWalkAweekQuestion(int walkAweekQuestion) {
        this.walkAweekQuestion = walkAweekQuestion;
    }

    public int getWalkAdayQuestion() {
        return walkAdayQuestion;
    }

    public void setWalkAdayQuestion(int walkAdayQuestion) {
        this.walkAdayQuestion = walkAdayQuestion;
    }

    public boolean isUnknownWalkAday() {
        return unknownWalkAday;
    }

    public void setUnknownWalkAday(boolean unknownWalkAday) {
        this.unknownWalkAday = unknownWalkAday;
    }

    public int getSitAdayQuestion() {
        return sitAdayQuestion;
    }

    public void setSitAdayQuestion(int sitAdayQuestion) {
        this.sitAdayQuestion = sitAdayQuestion;
    }

    public boolean isUnknownSitAday() {
        return unknownSitAday;
    }

    public void setUnknownSitAday(boolean unknownSitAday) {
        this.unknownSitAday = unknownSitAday;
    }

    /**
     * For an object built from JSON this returns false unless setUnknownVigorousWeek was called
     * afterwards, because the JSON constructor never reads this flag.
     */
    public boolean isUnknownVigorousWeek() {
        return unknownVigorousWeek;
    }

    public void setUnknownVigorousWeek(boolean unknownVigorousWeek) {
        this.unknownVigorousWeek = unknownVigorousWeek;
    }

    public boolean isUnknownModerateWeek() {
        return unknownModerateWeek;
    }

    public void setUnknownModerateWeek(boolean unknownModerateWeek) {
        this.unknownModerateWeek = unknownModerateWeek;
    }

    /**
     * This returns false after either the no-argument or the JSON constructor; only the full
     * constructor or the setter can make it true.
     */
    public boolean isUnknownWalkWeek() {
        return unknownWalkWeek;
    }

    public void setUnknownWalkWeek(boolean unknownWalkWeek) {
        this.unknownWalkWeek = unknownWalkWeek;
    }
}
