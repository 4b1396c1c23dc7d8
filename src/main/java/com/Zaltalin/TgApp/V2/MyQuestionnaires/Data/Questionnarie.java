/*
 * Holds one questionnaire record as eight strings and carries it between JSON, the UI and Android
 * Parcels. Instances come from explicit values, from a JSONObject whose failures blank every
 * field, or from a Parcel through CREATOR. The Parcel constructor and writeToParcel must agree on
 * field order. Being Parcelable lets a list of them travel in the QUESTIONNARIES Intent extra that
 * the list screen reads.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Questionnarie implements Parcelable {

    //region Data
    private String idQuestionnaire;
    /**
     * Every field, ids, scores and dates included, is kept as a raw string; the list screen parses
     * idQuestionnaire as an int when a row is opened.
     */
    private String idMember;
    private String name;
    private String description;
    private String score;
    private String maxScore;
    private String createdOn;
    private String completedOn;
    //endregion

    //region Constructor
    public Questionnarie(String idQuestionnaire, String idMember, String name, String description,
                         String score, String maxScore,
                         String createdOn, String completedOn) {

        // Values are stored as given, with no checks, so nulls pass through.
        this.idQuestionnaire = idQuestionnaire;
        this.idMember = idMember;
        this.name = name;
        this.description = description;
        this.score = score;
        this.maxScore = maxScore;
        this.createdOn = createdOn;
        this.completedOn = completedOn;
    }

    public Questionnarie(JSONObject response) {
        try {
            // getString throws JSONException when a key is missing, and org.json turns a
            // non-string value such as the number 12 into "12".
            this.idQuestionnaire = response.getString("idQuestionnaire");
            this.idMember = response.getString("idMember");
            this.name = response.getString("name");
            this.description = response.getString("description");
            this.score = response.getString("score");
            this.maxScore = response.getString("maxScore");
            this.createdOn = response.getString("createdOn");
            this.completedOn = response.getString("completedOn");

        } catch (JSONException e) {
            // A single bad key resets every field to the empty string, including those already
            // read. For example, if only completedOn is missing, the name and score read above are
            // cleared too.
            this.idQuestionnaire = "";
            this.idMember = "";
            this.name = "";
            this.description = "";
            this.score = "";
            this.maxScore = "";
            this.createdOn = "";
            this.completedOn = "";
            e.printStackTrace();

        } catch (Exception e){
            // Any other failure, such as a null response throwing on the first getString, gets the
            // same all-empty reset.
            this.idQuestionnaire = "";
            this.idMember = "";
            this.name = "";
            this.description = "";
            this.score = "";
            this.maxScore = "";
            this.createdOn = "";
            this.completedOn = "";
            e.printStackTrace();
        }
    }
    //endregion

    //region Getter & Setter
    public String getIdQuestionnaire() {
        return idQuestionnaire;
    }

    public void setIdQuestionnaire(String idQuestionnaire) {
        this.idQuestionnaire = idQuestionnaire;
    }

    public String getIdMember() {
        return idMember;
    }

    public void setIdMember(String idMember) {
        this.idMember = idMember;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCompletedOn() {
        return completedOn;
    }

    public void setCompletedOn(String completedOn) {
        this.completedOn = completedOn;
    }
    //endregion

    //region Parcelable
    protected Questionnarie(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; changing one order
        // without the other shifts every value into the wrong field.
        idQuestionnaire = in.readString();
        idMember = in.readString();
        name = in.readString();
        description = in.readString();
        score = in.readString();
        maxScore = in.readString();
        createdOn = in.readString();
        completedOn = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(idQuestionnaire);
        parcel.writeString(idMember);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(score);
        parcel.writeString(maxScore);
        parcel.writeString(createdOn);
        parcel.writeString(completedOn);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel, for example when the list
     * screen calls getParcelableArrayListExtra.
     */
    public static final Parcelable.Creator<Questionnarie> CREATOR =
            new Parcelable.Creator<Questionnarie>() {

                @Override
                public Questionnarie createFromParcel(Parcel source) {
                    return new Questionnarie(source);
                }

                @Override
                public Questionnarie[] newArray(int size) {
                    // Every slot of the new array starts as null.
                    return new Questionnarie[size];
                }
            };
    //endregion
}
