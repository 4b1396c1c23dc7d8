/*
 * Carries one weighing record whose body measurements are all strings, plus an int weighingType
 * and raw scale JSON text. Instances come from three routes: the JSONObject constructor, Gson
 * reflection in the graph model (which matches JSON keys to field names), or the Parcel
 * constructor paired with writeToParcel for passing through Android Bundles. The Parcel read and
 * write sequences must list the seventeen fields in identical order.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Weighings implements Parcelable {

    /**
     * Public key strings for callers; nothing in this class reads them.
     */
    public static final String WEIGHINGS_KEY = "WEIGHINGS";
    public static final String HISTORIAL_KEY = "HISTORIAL_ACCESS";

    /**
     * Named values for weighingType; the JSON and Parcel paths accept any int, not just these two.
     */
    public static final int TYPE_TANITA = 0;
    public static final int TYPE_DEVICE = 5;

    private String id;
    private String dateScale;
    private String weight;
    private String massMuscle;
    private String massFat;
    private String massBone;
    private String imc;
    private String water;
    private String dailyCalories;
    private String tmd;
    private String physicalValuation;
    private String adiposity;
    private String assessment;
    private String ageMetabolica;
    /**
     * The only numeric field; the JSON constructor uses getInt, so a value that cannot be read as
     * an int throws.
     */
    private int weighingType;
    /**
     * Kept as unparsed JSON text; this class never parses it.
     */
    private String scaleJSON;
    /**
     * The only field neither constructor sets, so it stays null unless setProtein, Gson (from a
     * protein key) or the Parcel constructor fills it.
     */
    private String protein;

    public Weighings() {
    }

    /**
     * Sets every field except protein, which remains null.
     */
    public Weighings(String id, String dateScale, String weight, String massMuscle, String massFat, String massBone,
            String imc, String water, String dailyCalories, String tmd, String physicalValuation, String adiposity,
            String assessment, String ageMetabolica, int weighingType, String scaleJSON) {
        this.id = id;
        this.dateScale = dateScale;
        this.weight = weight;
        this.massMuscle = massMuscle;
        this.massFat = massFat;
        this.massBone = massBone;
        this.imc = imc;
        this.water = water;
        this.dailyCalories = dailyCalories;
        this.tmd = tmd;
        this.physicalValuation = physicalValuation;
        this.adiposity = adiposity;
        this.assessment = assessment;
        this.ageMetabolica = ageMetabolica;
        this.weighingType = weighingType;
        this.scaleJSON = scaleJSON;
    }

    /**
     * Every key except protein must be present, or getString/getInt throws JSONException.
     * getString coerces numbers to text, so a weight of 72.5 is stored as "72.5".
     */
    public Weighings(JSONObject jsonObject) throws JSONException {
        this.id = jsonObject.getString ("id");
        this.dateScale = jsonObject.getString ("dateScale");
        this.weight = jsonObject.getString ("weight");
        this.massMuscle = jsonObject.getString ("massMuscle");
        this.massFat = jsonObject.getString ("massFat");
        this.massBone = jsonObject.getString ("massBone");
        this.imc = jsonObject.getString ("imc");
        this.water = jsonObject.getString ("water");
        this.dailyCalories = jsonObject.getString ("dailyCalories");
        this.tmd = jsonObject.getString ("tmd");
        this.physicalValuation = jsonObject.getString ("physicalValuation");
        this.adiposity  = jsonObject.getString ("adiposity");
        this.assessment = jsonObject.getString ("assessment");
        this.ageMetabolica = jsonObject.getString ("ageMetabolica");
        this.weighingType = jsonObject.getInt("weighingType");
        this.scaleJSON = jsonObject.getString ("scaleJSON");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDateScale() {
        return dateScale;
    }

    public void setDateScale(String dateScale) {
        this.dateScale = dateScale;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getMassMuscle() {
        return massMuscle;
    }

    public void setMassMuscle(String massMuscle) {
        this.massMuscle = massMuscle;
    }

    public String getMassFat() {
        return massFat;
    }

    public void setMassFat(String massFat) {
        this.massFat = massFat;
    }

    public String getMassBone() {
        return massBone;
    }

    public void setMassBone(String massBone) {
        this.massBone = massBone;
    }

    public String getImc() {
        return imc;
    }

    public void setImc(String imc) {
        this.imc = imc;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getDailyCalories() {
        return dailyCalories;
    }

    public void setDailyCalories(String dailyCalories) {
        this.dailyCalories = dailyCalories;
    }

    public String getTmd() {
        return tmd;
    }

    public void setTmd(String tmd) {
        this.tmd = tmd;
    }

    public String getPhysicalValuation() {
        return physicalValuation;
    }

    public void setPhysicalValuation(String physicalValuation) {
        this.physicalValuation = physicalValuation;
    }

    public String getAdiposity() {
        return adiposity;
    }

    public void setAdiposity(String adiposity) {
        this.adiposity = adiposity;
    }

    public String getAssessment() {
        return assessment;
    }

    public void setAssessment(String assessment) {
        this.assessment = assessment;
    }

    public String getAgeMetabolica() {
        return ageMetabolica;
    }

    public void setAgeMetabolica(String ageMetabolica) {
        this.ageMetabolica = ageMetabolica;
    }

    public int getWeighingType() {
        return weighingType;
    }

    public void setWeighingType(int weighingType) {
        this.weighingType = weighingType;
    }

    public String getScaleJSON() {
        return scaleJSON;
    }

    public void setScaleJSON(String scaleJSON) {
        this.scaleJSON = scaleJSON;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them, with readInt at the fifteenth
     * position for weighingType. A new field must be appended at the same position in both
     * methods.
     */
    protected Weighings(Parcel in) {
        id = in.readString();
        dateScale = in.readString();
        weight = in.readString();
        massMuscle = in.readString();
        massFat = in.readString();
        massBone = in.readString();
        imc = in.readString();
        water = in.readString();
        dailyCalories = in.readString();
        tmd = in.readString();
        physicalValuation = in.readString();
        adiposity = in.readString();
        assessment = in.readString();
        ageMetabolica = in.readString();
        weighingType = in.readInt();
        scaleJSON = in.readString();
        protein = in.readString();
    }

    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild an
     * instance and newArray to allocate typed arrays.
     */
    public static final Creator<Weighings> CREATOR = new Creator<Weighings>() {
        @Override
        public Weighings createFromParcel(Parcel in) {
            return new Weighings(in);
        }

        @Override
        public Weighings[] newArray(int size) {
            return new Weighings[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(dateScale);
        parcel.writeString(weight);
        parcel.writeString(massMuscle);
        parcel.writeString(massFat);
        parcel.writeString(massBone);
        parcel.writeString(imc);
        parcel.writeString(water);
        parcel.writeString(dailyCalories);
        parcel.writeString(tmd);
        parcel.writeString(physicalValuation);
        parcel.writeString(adiposity);
        parcel.writeString(assessment);
        parcel.writeString(ageMetabolica);
        parcel.writeInt(weighingType);
        parcel.writeString(scaleJSON);
        parcel.writeString(protein);
    }
}
