/*
 * Holds one exercise entry of a workout as a flat set of fields and moves it between a server JSON
 * object, Android Parcels and the rest of the app. An instance is made empty with defaults, from a
 * full argument list, from a JSONObject plus a list position, or rebuilt from a Parcel; after
 * that, plain getters and setters read and change each field. The Parcel constructor and
 * writeToParcel share one fixed field order, and the class depends on no other ordering. Because
 * it implements ISecctionListView with isSecction returning false, code that mixes section entries
 * with items can treat every instance as an item.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

import org.json.JSONException;
import org.json.JSONObject;

public class ExercisePhase implements Parcelable, ISecctionListView
{
    /**
     * weight and weightKg are two separate ints, filled from two separate JSON keys. Nothing here
     * converts one into the other, so a setter on one leaves the other unchanged.
     */
    private int weight;
    private int weightKg;
    /**
     * timeDuration and timeDurationFormat, like timeRestSeconds and timeRestFormat, are stored
     * independently. Changing the number through its setter does not rebuild the text, so a caller
     * that changes one must set the other to keep them matching.
     */
    private int timeDuration;
    private int timeRestSeconds;
    private String exercise;
    private String scaleBorg;
    private int idExecutionExercise;
    private String colorExecution;
    private String observations;
    private String execution;
    private String timeRestFormat;
    /**
     * idScaleBorg is kept beside the text scaleBorg, and the two come from separate setters and
     * JSON keys, so no lookup in this class ties the id to the text. The same holds for
     * idGroupMuscle with groupMuscle, idGroupMuscleSet with groupMuscleSet, and idTypeWorkout with
     * typeWorkout.
     */
    private int idScaleBorg;
    private int distance;
    private String urlExerciseVideo;
    private String groupMuscle;
    private int caloriesConsumption;
    private int order;
    private int idWorkoutHeader;
    private int circuitLaps;
    private int numberSerie;
    private int idPartWorkout;
    private String rhythm;
    private String exerciseDescription;
    private int idTypeWorkout;
    private String groupMuscleSet;
    private String urlExercise;
    /**
     * isSelect is never read from JSON, and the JSON constructor forces it to false. The Parcel
     * path does carry it, so a selection survives a Parcel round trip but not a fresh parse of
     * server data.
     */
    private boolean isSelect;
    private int platform;
    /**
     * numberRepetition is text rather than an int, so it is stored exactly as given and no numeric
     * check is made on it.
     */
    private String numberRepetition;
    private int idGroupMuscle;
    private String timeDurationFormat;
    private int numberWeek;
    /**
     * idExerciseDetail is a String, although the other ids are ints. It is read with getString, so
     * a numeric JSON value arrives as its decimal text.
     */
    private String idExerciseDetail;
    private int frecuencyObjetive;
    private int idExercise;
    private boolean isCircuit;
    private int numberDay;
    private int idActivity;
    private String roomMachineInfo;
    private int idGroupMuscleSet;
    private String typeWorkout;
    /**
     * position is not taken from JSON. The JSON constructor copies it from its argument and it
     * travels in the Parcel, so it reflects where the caller placed the entry, not any server
     * value.
     */
    private int position;
    private boolean isCompleted;
    private String weightTestStrength;
    private int heartRate;
    private int idSport;
    /**
     * maxSpeed, averageSpeed and distanceClimbed are the only doubles. They go through writeDouble
     * and readDouble, so each takes eight bytes in the Parcel instead of the four used by an int.
     */
    private double maxSpeed;
    private double averageSpeed;
    private double distanceClimbed;
    private int mets;
    private int vatios;
    private int caloriesPerHour;


    /**
     * Strings start as "" rather than null, so every String getter of a default instance can be
     * used without a null check. Numbers start at 0 and flags at false.
     */
    public ExercisePhase()
    {
        weight                  =  0;
        weightKg                =  0;
        timeDuration            =  0;
        timeRestSeconds         =  0;
        exercise                =  "";
        scaleBorg               =  "";
        idExecutionExercise     =  0;
        colorExecution          =  "";
        observations            =  "";
        execution               =  "";
        timeRestFormat          =  "";
        idScaleBorg             =  0;
        distance                =  0;
        urlExerciseVideo        =  "";
        groupMuscle             =  "";
        caloriesConsumption     =  0;
        order                   =  0;
        idWorkoutHeader         =  0;
        circuitLaps             =  0;
        numberSerie             =  0;
        idPartWorkout           =  0;
        rhythm                  =  "";
        exerciseDescription     =  "";
        idTypeWorkout           =  0;
        groupMuscleSet          =  "";
        urlExercise             =  "";
        isCompleted             =  false;
        platform                =  0;
        numberRepetition        =  "";
        idGroupMuscle           =  0;
        timeDurationFormat      =  "";
        numberWeek              =  0;
        idExerciseDetail        =  "";
        frecuencyObjetive       =  0;
        idExercise              =  0;
        isCircuit               =  false;
        numberDay               =  0;
        idActivity              =  0;
        roomMachineInfo         =  "";
        idGroupMuscleSet        =  0;
        typeWorkout             =  "";
        position                =  0;
        isSelect                =  false;
        weightTestStrength      =  "";
        heartRate               =  0;
        idSport                 =  0;
        maxSpeed                =  0;
        averageSpeed            =  0;
        distanceClimbed         =  0;
        mets                    =  0;
        vatios                  =  0;
        caloriesPerHour         =  0;
    }

    /**
     * Takes every field as an argument and stores it unchanged, with no validation. The parameters
     * follow the Parcel order, not the field declaration order: isCompleted comes right after
     * urlExercise, and position and isSelect come after typeWorkout, so a positional call must
     * follow this list. Null Strings are stored as null, unlike in the no-argument constructor.
     */
    public ExercisePhase(int weight, int weightKg, int timeDuration, int timeRestSeconds, String exercise, String scaleBorg, int idExecutionExercise, String colorExecution, String observations, String execution, String timeRestFormat, int idScaleBorg, int distance, String urlExerciseVideo, String groupMuscle, int caloriesConsumption, int order, int idWorkoutHeader, int circuitLaps, int numberSerie, int idPartWorkout, String rhythm, String exerciseDescription, int idTypeWorkout, String groupMuscleSet, String urlExercise, boolean isCompleted, int platform, String numberRepetition, int idGroupMuscle, String timeDurationFormat, int numberWeek, String idExerciseDetail, int frecuencyObjetive, int idExercise, boolean isCircuit, int numberDay, int idActivity, String roomMachineInfo, int idGroupMuscleSet, String typeWorkout, int position, boolean isSelect, String weightTestStrength, int heartRate, int idSport, double maxSpeed, double averageSpeed, double distanceClimbed, int mets, int vatios, int caloriesPerHour) {
        this.weight = weight;
        this.weightKg = weightKg;
        this.timeDuration = timeDuration;
        this.timeRestSeconds = timeRestSeconds;
        this.exercise = exercise;
        this.scaleBorg = scaleBorg;
        this.idExecutionExercise = idExecutionExercise;
        this.colorExecution = colorExecution;
        this.observations = observations;
        this.execution = execution;
        this.timeRestFormat = timeRestFormat;
        this.idScaleBorg = idScaleBorg;
        this.distance = distance;
        this.urlExerciseVideo = urlExerciseVideo;
        this.groupMuscle = groupMuscle;
        this.caloriesConsumption = caloriesConsumption;
        this.order = order;
        this.idWorkoutHeader = idWorkoutHeader;
        this.circuitLaps = circuitLaps;
        this.numberSerie = numberSerie;
        this.idPartWorkout = idPartWorkout;
        this.rhythm = rhythm;
        this.exerciseDescription = exerciseDescription;
        this.idTypeWorkout = idTypeWorkout;
        this.groupMuscleSet = groupMuscleSet;
        this.urlExercise = urlExercise;
        this.isCompleted = isCompleted;
        this.platform = platform;
        this.numberRepetition = numberRepetition;
        this.idGroupMuscle = idGroupMuscle;
        this.timeDurationFormat = timeDurationFormat;
        this.numberWeek = numberWeek;
        this.idExerciseDetail = idExerciseDetail;
        this.frecuencyObjetive = frecuencyObjetive;
        this.idExercise = idExercise;
        this.isCircuit = isCircuit;
        this.numberDay = numberDay;
        this.idActivity = idActivity;
        this.roomMachineInfo = roomMachineInfo;
        this.idGroupMuscleSet = idGroupMuscleSet;
        this.typeWorkout = typeWorkout;
        this.position = position;
        this.isSelect = isSelect;
        this.weightTestStrength = weightTestStrength;
        this.heartRate = heartRate;
        this.idSport = idSport;
        this.maxSpeed = maxSpeed;
        this.averageSpeed = averageSpeed;
        this.distanceClimbed = distanceClimbed;
        this.mets = mets;
        this.vatios = vatios;
        this.caloriesPerHour = caloriesPerHour;
    }

    /**
     * Fills the entry from one server JSON object. Every key is required: getInt, getString,
     * getBoolean and getDouble throw JSONException when a key is absent or its value cannot be
     * converted. Both catch blocks only print the stack trace, so construction never fails, but
     * the object can be left half filled.
     */
    public ExercisePhase(JSONObject response, int position)
    {
        try
        {
            // Assignments run in order, and the first failing key stops the rest. For example, if
            // "observations" is missing, weight through colorExecution hold parsed values, while
            // observations and every later field keep Java defaults: null for Strings, 0 for
            // numbers and false for flags, not the "" used by the no-argument constructor.
            // position is assigned inside the try as well, so it stays 0 when any earlier key
            // fails.
            this.weight = response.getInt("weight");
            this.weightKg = response.getInt("weightKg");
            this.timeDuration = response.getInt("timeDuration");
            this.timeRestSeconds = response.getInt("timeRestSeconds");
            this.exercise = response.getString("exercise");
            this.scaleBorg = response.getString("scaleBorg");
            this.idExecutionExercise = response.getInt("idExecutionExercise");
            this.colorExecution = response.getString("colorExecution");
            this.observations = response.getString("observations");
            this.execution = response.getString("execution");
            this.timeRestFormat = response.getString("timeRestFormat");
            this.idScaleBorg = response.getInt("idScaleBorg");
            // getInt accepts a JSON number or a numeric string and truncates any fraction, so a
            // distance of 12.7 is stored as 12.
            this.distance = response.getInt("distance");
            this.urlExerciseVideo = response.getString("urlExerciseVideo");
            this.groupMuscle = response.getString("groupMuscle");
            this.caloriesConsumption = response.getInt("caloriesConsumption");
            this.order = response.getInt("order");
            this.idWorkoutHeader = response.getInt("idWorkoutHeader");
            this.circuitLaps = response.getInt("circuitLaps");
            this.numberSerie = response.getInt("numberSerie");
            this.idPartWorkout = response.getInt("idPartWorkout");
            this.rhythm = response.getString("rhythm");
            this.exerciseDescription = response.getString("exerciseDescription");
            this.idTypeWorkout = response.getInt("idTypeWorkout");
            this.groupMuscleSet = response.getString("groupMuscleSet");
            this.urlExercise = response.getString("urlExercise");
            // getBoolean accepts JSON true or false, or the strings "true" and "false" in any
            // case. Any other value, such as 1, throws and stops parsing at this key.
            this.isCompleted = response.getBoolean("isCompleted");
            this.platform = response.getInt("platform");
            this.numberRepetition = response.getString("numberRepetition");
            this.idGroupMuscle = response.getInt("idGroupMuscle");
            this.timeDurationFormat = response.getString("timeDurationFormat");
            this.numberWeek = response.getInt("numberWeek");
            this.idExerciseDetail = response.getString("idExerciseDetail");
            this.frecuencyObjetive = response.getInt("frecuencyObjetive");
            this.idExercise = response.getInt("idExercise");
            this.isCircuit = response.getBoolean("isCircuit");
            this.numberDay = response.getInt("numberDay");
            this.idActivity = response.getInt("idActivity");
            this.roomMachineInfo = response.getString("roomMachineInfo");
            this.idGroupMuscleSet = response.getInt("idGroupMuscleSet");
            this.typeWorkout = response.getString("typeWorkout");
            this.position = position;
            this.isSelect = false;
            this.weightTestStrength = response.getString("weightTestStrength");
            this.heartRate = response.getInt("heartRate");
            this.idSport = response.getInt("idSport");
            this.maxSpeed = response.getDouble("maxSpeed");
            this.averageSpeed = response.getDouble("averageSpeed");
            this.distanceClimbed = response.getDouble("distanceClimbed");
            this.mets = response.getInt("mets");
            this.vatios = response.getInt("vatios");
            this.caloriesPerHour = response.getInt("caloriesPerHour");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            // The general catch also covers failures that are not JSON ones. For instance, a null
            // response throws NullPointerException at the first getInt, which leaves every field
            // at its Java default and position at 0.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds an entry from a Parcel by reading fields in exactly the order writeToParcel wrote
     * them. Parcel data carries no field names, so a read out of step with the writer shifts every
     * later value. Adding or moving a field needs the same change, in the same place, in both
     * methods.
     */
    protected ExercisePhase(Parcel in) {
        weight = in.readInt();
        weightKg = in.readInt();
        timeDuration = in.readInt();
        timeRestSeconds = in.readInt();
        exercise = in.readString();
        scaleBorg = in.readString();
        idExecutionExercise = in.readInt();
        colorExecution = in.readString();
        observations = in.readString();
        execution = in.readString();
        timeRestFormat = in.readString();
        idScaleBorg = in.readInt();
        distance = in.readInt();
        urlExerciseVideo = in.readString();
        groupMuscle = in.readString();
        caloriesConsumption = in.readInt();
        order = in.readInt();
        idWorkoutHeader = in.readInt();
        circuitLaps = in.readInt();
        numberSerie = in.readInt();
        idPartWorkout = in.readInt();
        rhythm = in.readString();
        exerciseDescription = in.readString();
        idTypeWorkout = in.readInt();
        groupMuscleSet = in.readString();
        urlExercise = in.readString();
        // Booleans are carried as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isCompleted = in.readByte() != 0;
        platform = in.readInt();
        numberRepetition = in.readString();
        idGroupMuscle = in.readInt();
        timeDurationFormat = in.readString();
        numberWeek = in.readInt();
        idExerciseDetail = in.readString();
        frecuencyObjetive = in.readInt();
        idExercise = in.readInt();
        isCircuit = in.readByte() != 0;
        numberDay = in.readInt();
        idActivity = in.readInt();
        roomMachineInfo = in.readString();
        idGroupMuscleSet = in.readInt();
        typeWorkout = in.readString();
        position = in.readInt();
        isSelect = in.readByte() != 0;
        weightTestStrength = in.readString();
        heartRate = in.readInt();
        idSport = in.readInt();
        maxSpeed = in.readDouble();
        averageSpeed = in.readDouble();
        distanceClimbed = in.readDouble();
        mets = in.readInt();
        vatios = in.readInt();
        caloriesPerHour = in.readInt();
    }

    /**
     * Writes every field, including position and isSelect, in the fixed order that the Parcel
     * constructor reads back. Strings go through writeString, which also records null, so a null
     * field comes back as null rather than "". The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(weight);
        dest.writeInt(weightKg);
        dest.writeInt(timeDuration);
        dest.writeInt(timeRestSeconds);
        dest.writeString(exercise);
        dest.writeString(scaleBorg);
        dest.writeInt(idExecutionExercise);
        dest.writeString(colorExecution);
        dest.writeString(observations);
        dest.writeString(execution);
        dest.writeString(timeRestFormat);
        dest.writeInt(idScaleBorg);
        dest.writeInt(distance);
        dest.writeString(urlExerciseVideo);
        dest.writeString(groupMuscle);
        dest.writeInt(caloriesConsumption);
        dest.writeInt(order);
        dest.writeInt(idWorkoutHeader);
        dest.writeInt(circuitLaps);
        dest.writeInt(numberSerie);
        dest.writeInt(idPartWorkout);
        dest.writeString(rhythm);
        dest.writeString(exerciseDescription);
        dest.writeInt(idTypeWorkout);
        dest.writeString(groupMuscleSet);
        dest.writeString(urlExercise);
        dest.writeByte((byte) (isCompleted ? 1 : 0));
        dest.writeInt(platform);
        dest.writeString(numberRepetition);
        dest.writeInt(idGroupMuscle);
        dest.writeString(timeDurationFormat);
        dest.writeInt(numberWeek);
        dest.writeString(idExerciseDetail);
        dest.writeInt(frecuencyObjetive);
        dest.writeInt(idExercise);
        dest.writeByte((byte) (isCircuit ? 1 : 0));
        dest.writeInt(numberDay);
        dest.writeInt(idActivity);
        dest.writeString(roomMachineInfo);
        dest.writeInt(idGroupMuscleSet);
        dest.writeString(typeWorkout);
        dest.writeInt(position);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(weightTestStrength);
        dest.writeInt(heartRate);
        dest.writeInt(idSport);
        dest.writeDouble(maxSpeed);
        dest.writeDouble(averageSpeed);
        dest.writeDouble(distanceClimbed);
        dest.writeInt(mets);
        dest.writeInt(vatios);
        dest.writeInt(caloriesPerHour);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to unparcel this type. createFromParcel hands
     * the Parcel to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<ExercisePhase> CREATOR = new Creator<ExercisePhase>() {
        @Override
        public ExercisePhase createFromParcel(Parcel in) {
            return new ExercisePhase(in);
        }

        @Override
        public ExercisePhase[] newArray(int size) {
            return new ExercisePhase[size];
        }
    };

    /**
     * Each getter and setter from here on reads or writes its field directly, with no validation,
     * so negative, zero or null values are accepted and stored as given.
     */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeightKg() {
        return weightKg;
    }

    public void setWeightKg(int weightKg) {
        this.weightKg = weightKg;
    }

    public int getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(int timeDuration) {
        this.timeDuration = timeDuration;
    }

    public int getTimeRestSeconds() {
        return timeRestSeconds;
    }

    public void setTimeRestSeconds(int timeRestSeconds) {
        this.timeRestSeconds = timeRestSeconds;
    }

    public String getExercise() {
        return exercise;
    }

    public void setExercise(String exercise) {
        this.exercise = exercise;
    }

    public String getScaleBorg() {
        return scaleBorg;
    }

    public void setScaleBorg(String scaleBorg) {
        this.scaleBorg = scaleBorg;
    }

    public int getIdExecutionExercise() {
        return idExecutionExercise;
    }

    public void setIdExecutionExercise(int idExecutionExercise) {
        this.idExecutionExercise = idExecutionExercise;
    }

    public String getColorExecution() {
        return colorExecution;
    }

    public void setColorExecution(String colorExecution) {
        this.colorExecution = colorExecution;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getExecution() {
        return execution;
    }

    public void setExecution(String execution) {
        this.execution = execution;
    }

    public String getTimeRestFormat() {
        return timeRestFormat;
    }

    public void setTimeRestFormat(String timeRestFormat) {
        this.timeRestFormat = timeRestFormat;
    }

    public int getIdScaleBorg() {
        return idScaleBorg;
    }

    public void setIdScaleBorg(int idScaleBorg) {
        this.idScaleBorg = idScaleBorg;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getUrlExerciseVideo() {
        return urlExerciseVideo;
    }

    public void setUrlExerciseVideo(String urlExerciseVideo) {
        this.urlExerciseVideo = urlExerciseVideo;
    }

    public String getGroupMuscle() {
        return groupMuscle;
    }

    public void setGroupMuscle(String groupMuscle) {
        this.groupMuscle = groupMuscle;
    }

    public int getCaloriesConsumption() {
        return caloriesConsumption;
    }

    public void setCaloriesConsumption(int caloriesConsumption) {
        this.caloriesConsumption = caloriesConsumption;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getIdWorkoutHeader() {
        return idWorkoutHeader;
    }

    public void setIdWorkoutHeader(int idWorkoutHeader) {
        this.idWorkoutHeader = idWorkoutHeader;
    }

    public int getCircuitLaps() {
        return circuitLaps;
    }

    public void setCircuitLaps(int circuitLaps) {
        this.circuitLaps = circuitLaps;
    }

    public int getNumberSerie() {
        return numberSerie;
    }

    public void setNumberSerie(int numberSerie) {
        this.numberSerie = numberSerie;
    }

    public int getIdPartWorkout() {
        return idPartWorkout;
    }

    public void setIdPartWorkout(int idPartWorkout) {
        this.idPartWorkout = idPartWorkout;
    }

    public String getRhythm() {
        return rhythm;
    }

    public void setRhythm(String rhythm) {
        this.rhythm = rhythm;
    }

    public String getExerciseDescription() {
        return exerciseDescription;
    }

    public void setExerciseDescription(String exerciseDescription) {
        this.exerciseDescription = exerciseDescription;
    }

    public int getIdTypeWorkout() {
        return idTypeWorkout;
    }

    public void setIdTypeWorkout(int idTypeWorkout) {
        this.idTypeWorkout = idTypeWorkout;
    }

    public String getGroupMuscleSet() {
        return groupMuscleSet;
    }

    public void setGroupMuscleSet(String groupMuscleSet) {
        this.groupMuscleSet = groupMuscleSet;
    }

    public String getUrlExercise() {
        return urlExercise;
    }

    public void setUrlExercise(String urlExercise) {
        this.urlExercise = urlExercise;
    }

    /**
     * isSelect and setSelect only read and change the selection flag, and nothing else in this
     * class reacts to it.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getNumberRepetition() {
        return numberRepetition;
    }

    public void setNumberRepetition(String numberRepetition) {
        this.numberRepetition = numberRepetition;
    }

    public int getIdGroupMuscle() {
        return idGroupMuscle;
    }

    public void setIdGroupMuscle(int idGroupMuscle) {
        this.idGroupMuscle = idGroupMuscle;
    }

    public String getTimeDurationFormat() {
        return timeDurationFormat;
    }

    public void setTimeDurationFormat(String timeDurationFormat) {
        this.timeDurationFormat = timeDurationFormat;
    }

    public int getNumberWeek() {
        return numberWeek;
    }

    public void setNumberWeek(int numberWeek) {
        this.numberWeek = numberWeek;
    }

    public String getIdExerciseDetail() {
        return idExerciseDetail;
    }

    public void setIdExerciseDetail(String idExerciseDetail) {
        this.idExerciseDetail = idExerciseDetail;
    }

    public int getFrecuencyObjetive() {
        return frecuencyObjetive;
    }

    public void setFrecuencyObjetive(int frecuencyObjetive) {
        this.frecuencyObjetive = frecuencyObjetive;
    }

    public int getIdExercise() {
        return idExercise;
    }

    public void setIdExercise(int idExercise) {
        this.idExercise = idExercise;
    }

    public boolean isCircuit() {
        return isCircuit;
    }

    public void setCircuit(boolean circuit) {
        isCircuit = circuit;
    }

    public int getNumberDay() {
        return numberDay;
    }

    public void setNumberDay(int numberDay) {
        this.numberDay = numberDay;
    }

    public int getIdActivity() {
        return idActivity;
    }

    public void setIdActivity(int idActivity) {
        this.idActivity = idActivity;
    }

    public String getRoomMachineInfo() {
        return roomMachineInfo;
    }

    public void setRoomMachineInfo(String roomMachineInfo) {
        this.roomMachineInfo = roomMachineInfo;
    }

    public int getIdGroupMuscleSet() {
        return idGroupMuscleSet;
    }

    public void setIdGroupMuscleSet(int idGroupMuscleSet) {
        this.idGroupMuscleSet = idGroupMuscleSet;
    }

    public String getTypeWorkout() {
        return typeWorkout;
    }

    public void setTypeWorkout(String typeWorkout) {
        this.typeWorkout = typeWorkout;
    }

    public int getPosition() {
        return position;
    }

    /**
     * setPosition overwrites the value given at JSON construction, and no other field here depends
     * on it.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * isCompleted is parsed from the JSON key of the same name and carried in the Parcel, so it
     * keeps the server's value until setCompleted changes it.
     */
    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public String getWeightTestStrength() {
        return weightTestStrength;
    }

    public void setWeightTestStrength(String weightTestStrength) {
        this.weightTestStrength = weightTestStrength;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    /**
     * Always returns false, which puts every ExercisePhase on the item side of the
     * ISecctionListView split. No field backs it, so no setter can change it and it is not written
     * to the Parcel.
     */
    @Override
    public boolean isSecction()
    {
        return false;
    }
    public int getIdSport() {
        return idSport;
    }

    public void setIdSport(int idSport) {
        this.idSport = idSport;
    }

    /**
     * The speed and climb getters return doubles parsed with getDouble, which also reads JSON
     * integers, so a server value of 8 comes back as 8.0.
     */
    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public double getDistanceClimbed() {
        return distanceClimbed;
    }

    public void setDistanceClimbed(double distanceClimbed) {
        this.distanceClimbed = distanceClimbed;
    }

    public int getMets() {
        return mets;
    }

    public void setMets(int mets) {
        this.mets = mets;
    }

    public int getVatios() {
        return vatios;
    }

    public void setVatios(int vatios) {
        this.vatios = vatios;
    }

    /**
     * caloriesPerHour is the last field written and read in the Parcel. A new field appended after
     * it must go at the end of both writeToParcel and the Parcel constructor to keep the two in
     * step.
     */
    public int getCaloriesPerHour() {
        return caloriesPerHour;
    }

    public void setCaloriesPerHour(int caloriesPerHour) {
        this.caloriesPerHour = caloriesPerHour;
    }
}
