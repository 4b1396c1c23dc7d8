/*
 * Holds the result of one FQ test: identifying data about the test and the subject, then nine
 * scored categories, each stored as a String field and an int field under the same stem. Every
 * field is set through the single all-argument constructor and can be replaced later through its
 * setter. Nothing is validated, derived or kept in sync, so a Text value and its int partner can
 * disagree if only one of them is changed.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Dbo;

public class FQScore {

    /**
     * These four strings are stored as given, and testDate stays a String, so no date parsing or
     * format check happens here.
     */
    private String measurementType, source, testGUID, testDate;
    /**
     * Stored as a plain int with no range check, so zero or negative ages are kept unchanged.
     */
    private int subjectAgeWhenTested;
    /**
     * Held as a String rather than a number, so any unit or formatting stays in the text, and a
     * caller that needs arithmetic must parse it first.
     */
    private String weight;
    /**
     * From here on each score comes as a pair: a String field ending in Text, followed by an int
     * field with the same stem.
     */
    private String testFQOverallText;
    /**
     * This is a primitive int, so the score can never be absent or null, and the constructor
     * always needs some number for it.
     */
    private int testFQOverall;
    private String testFQLowerBodyStrengthText;
    private int testFQLowerBodyStrength;
    private String testFQLowerBodyEnduranceText;
    private int testFQLowerBodyEndurance;
    private String testFQUpperBodyStrengthText;
    private int testFQUpperBodyStrength;
    private String testFQUpperBodyEnduranceText;
    private int testFQUpperBodyEndurance;
    private String testFQExplosiveLegPowerText;
    private int testFQExplosiveLegPower;
    private String testFQMotorSensoryControlText;
    private int testFQMotorSensoryControl;
    private String testFQSpeedAbilityText;
    private int testFQSpeedAbility;
    private String testFQCardioText;
    private int testFQCardio;


    /**
     * Parameters follow the field order exactly. Many neighbouring parameters share a type, for
     * example the four leading Strings, or any two int scores, which sit two places apart. A
     * misordered call can therefore still compile and put values in the wrong fields.
     */
    public FQScore(String measurementType, String source, String testGUID, String testDate, int subjectAgeWhenTested, String weight, String testFQOverallText, int testFQOverall, String testFQLowerBodyStrengthText, int testFQLowerBodyStrength, String testFQLowerBodyEnduranceText, int testFQLowerBodyEndurance, String testFQUpperBodyStrengthText, int testFQUpperBodyStrength, String testFQUpperBodyEnduranceText, int testFQUpperBodyEndurance, String testFQExplosiveLegPowerText, int testFQExplosiveLegPower, String testFQMotorSensoryControlText, int testFQMotorSensoryControl, String testFQSpeedAbilityText, int testFQSpeedAbility, String testFQCardioText, int testFQCardio) {
        this.measurementType = measurementType;
        this.source = source;
        this.testGUID = testGUID;
        this.testDate = testDate;
        this.subjectAgeWhenTested = subjectAgeWhenTested;
        // The weight is stored exactly as passed, with no conversion to a number.
        this.weight = weight;
        this.testFQOverallText = testFQOverallText;
        this.testFQOverall = testFQOverall;
        this.testFQLowerBodyStrengthText = testFQLowerBodyStrengthText;
        this.testFQLowerBodyStrength = testFQLowerBodyStrength;
        this.testFQLowerBodyEnduranceText = testFQLowerBodyEnduranceText;
        this.testFQLowerBodyEndurance = testFQLowerBodyEndurance;
        this.testFQUpperBodyStrengthText = testFQUpperBodyStrengthText;
        this.testFQUpperBodyStrength = testFQUpperBodyStrength;
        this.testFQUpperBodyEnduranceText = testFQUpperBodyEnduranceText;
        this.testFQUpperBodyEndurance = testFQUpperBodyEndurance;
        this.testFQExplosiveLegPowerText = testFQExplosiveLegPowerText;
        this.testFQExplosiveLegPower = testFQExplosiveLegPower;
        this.testFQMotorSensoryControlText = testFQMotorSensoryControlText;
        this.testFQMotorSensoryControl = testFQMotorSensoryControl;
        this.testFQSpeedAbilityText = testFQSpeedAbilityText;
        this.testFQSpeedAbility = testFQSpeedAbility;
        this.testFQCardioText = testFQCardioText;
        this.testFQCardio = testFQCardio;
    }

    public String getMeasurementType() {
        return this.measurementType;
    }

    /**
     * Each setter replaces a single field and leaves every other field, including its paired
     * field, as it was.
     */
    public void setMeasurementType(String measurementType) {
        this.measurementType = measurementType;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returned as stored; no format check is ever made on this identifier string.
     */
    public String getTestGUID() {
        return this.testGUID;
    }

    public void setTestGUID(String testGUID) {
        this.testGUID = testGUID;
    }

    public String getTestDate() {
        return this.testDate;
    }

    /**
     * Any String is accepted, including null or an empty one, because no date parsing happens.
     */
    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public int getSubjectAgeWhenTested() {
        return this.subjectAgeWhenTested;
    }

    /**
     * No bounds check is made, so any int is accepted.
     */
    public void setSubjectAgeWhenTested(int subjectAgeWhenTested) {
        this.subjectAgeWhenTested = subjectAgeWhenTested;
    }

    public String getWeight() {
        return this.weight;
    }

    /**
     * Accepts any String and stores it as is; getWeight returns exactly what was last set.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTestFQOverallText() {
        return this.testFQOverallText;
    }

    /**
     * Changing this text does not update testFQOverall, and setTestFQOverall does not update this
     * text.
     */
    public void setTestFQOverallText(String testFQOverallText) {
        this.testFQOverallText = testFQOverallText;
    }

    public int getTestFQOverall() {
        return this.testFQOverall;
    }

    /**
     * Only the int is replaced, so testFQOverallText keeps its earlier value.
     */
    public void setTestFQOverall(int testFQOverall) {
        this.testFQOverall = testFQOverall;
    }

    public String getTestFQLowerBodyStrengthText() {
        return this.testFQLowerBodyStrengthText;
    }

    public void setTestFQLowerBodyStrengthText(String testFQLowerBodyStrengthText) {
        this.testFQLowerBodyStrengthText = testFQLowerBodyStrengthText;
    }

    public int getTestFQLowerBodyStrength() {
        return this.testFQLowerBodyStrength;
    }

    /**
     * Updates only the strength int; the matching Text field must be set separately if both are to
     * agree.
     */
    public void setTestFQLowerBodyStrength(int testFQLowerBodyStrength) {
        this.testFQLowerBodyStrength = testFQLowerBodyStrength;
    }

    public String getTestFQLowerBodyEnduranceText() {
        return this.testFQLowerBodyEnduranceText;
    }

    public void setTestFQLowerBodyEnduranceText(String testFQLowerBodyEnduranceText) {
        this.testFQLowerBodyEnduranceText = testFQLowerBodyEnduranceText;
    }

    public int getTestFQLowerBodyEndurance() {
        return this.testFQLowerBodyEndurance;
    }

    /**
     * Like the other score setters, this takes any int, with no range enforced.
     */
    public void setTestFQLowerBodyEndurance(int testFQLowerBodyEndurance) {
        this.testFQLowerBodyEndurance = testFQLowerBodyEndurance;
    }

    public String getTestFQUpperBodyStrengthText() {
        return this.testFQUpperBodyStrengthText;
    }

    public void setTestFQUpperBodyStrengthText(String testFQUpperBodyStrengthText) {
        this.testFQUpperBodyStrengthText = testFQUpperBodyStrengthText;
    }

    public int getTestFQUpperBodyStrength() {
        return this.testFQUpperBodyStrength;
    }

    /**
     * Only the int changes; testFQUpperBodyStrengthText keeps its earlier value.
     */
    public void setTestFQUpperBodyStrength(int testFQUpperBodyStrength) {
        this.testFQUpperBodyStrength = testFQUpperBodyStrength;
    }

    public String getTestFQUpperBodyEnduranceText() {
        return this.testFQUpperBodyEnduranceText;
    }

    public void setTestFQUpperBodyEnduranceText(String testFQUpperBodyEnduranceText) {
        this.testFQUpperBodyEnduranceText = testFQUpperBodyEnduranceText;
    }

    public int getTestFQUpperBodyEndurance() {
        return this.testFQUpperBodyEndurance;
    }

    /**
     * Takes any int; the endurance text is left as it was.
     */
    public void setTestFQUpperBodyEndurance(int testFQUpperBodyEndurance) {
        this.testFQUpperBodyEndurance = testFQUpperBodyEndurance;
    }

    public String getTestFQExplosiveLegPowerText() {
        return this.testFQExplosiveLegPowerText;
    }

    public void setTestFQExplosiveLegPowerText(String testFQExplosiveLegPowerText) {
        this.testFQExplosiveLegPowerText = testFQExplosiveLegPowerText;
    }

    public int getTestFQExplosiveLegPower() {
        return this.testFQExplosiveLegPower;
    }

    /**
     * Replaces only the int; testFQExplosiveLegPowerText is not updated.
     */
    public void setTestFQExplosiveLegPower(int testFQExplosiveLegPower) {
        this.testFQExplosiveLegPower = testFQExplosiveLegPower;
    }

    public String getTestFQMotorSensoryControlText() {
        return this.testFQMotorSensoryControlText;
    }

    public void setTestFQMotorSensoryControlText(String testFQMotorSensoryControlText) {
        this.testFQMotorSensoryControlText = testFQMotorSensoryControlText;
    }

    public int getTestFQMotorSensoryControl() {
        return this.testFQMotorSensoryControl;
    }

    /**
     * Only the int changes; its Text partner must be set on its own.
     */
    public void setTestFQMotorSensoryControl(int testFQMotorSensoryControl) {
        this.testFQMotorSensoryControl = testFQMotorSensoryControl;
    }

    public String getTestFQSpeedAbilityText() {
        return this.testFQSpeedAbilityText;
    }

    public void setTestFQSpeedAbilityText(String testFQSpeedAbilityText) {
        this.testFQSpeedAbilityText = testFQSpeedAbilityText;
    }

    public int getTestFQSpeedAbility() {
        return this.testFQSpeedAbility;
    }

    /**
     * Takes any int with no range check; testFQSpeedAbilityText is not updated.
     */
    public void setTestFQSpeedAbility(int testFQSpeedAbility) {
        this.testFQSpeedAbility = testFQSpeedAbility;
    }

    public String getTestFQCardioText() {
        return this.testFQCardioText;
    }

    /**
     * Changing this text leaves testFQCardio as it was.
     */
    public void setTestFQCardioText(String testFQCardioText) {
        this.testFQCardioText = testFQCardioText;
    }

    public int getTestFQCardio() {
        return this.testFQCardio;
    }

    /**
     * The last pair: as with every other pair, changing the int leaves testFQCardioText unchanged.
     */
    public void setTestFQCardio(int testFQCardio) {
        this.testFQCardio = testFQCardio;
    }
}
