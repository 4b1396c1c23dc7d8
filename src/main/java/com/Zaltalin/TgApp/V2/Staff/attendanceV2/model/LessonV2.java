/*
 * Represents a lesson as an Android Parcelable so it can be passed between components in a Parcel.
 * It is created either directly from values or by mapping a LessonDtoV3 received from elsewhere,
 * which flattens nested activity, staff, room and booking objects into flat fields. During
 * mapping, missing staff data falls back to placeholder values, and a numeric state is reduced to
 * a validated flag. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order, and CREATOR is how Android rebuilds instances.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.LessonDtoV3;

/**
 * Only idGroupActivity and bookedPlaces have setters; the other fields are fixed after
 * construction.
 */
public class LessonV2 implements Parcelable {

    // -- ATTRIBUTES

    private int id;
    private String lessonImageUrl;
    private String staffImageUrl;
    private String lessonName;
    private String staffName;
    private int staffId;
    /**
     * Start and end times are kept as the strings supplied by the DTO or caller, with no parsing
     * here.
     */
    private String startTime;
    private String endTime;
    private boolean isValidated;
    private String notes;
    private int attendees;
    private int scheduleId;
    private int programId;
    private int roomId;
    private String roomName;
    private int capacity;
    /**
     * Filled from the activity's group id during DTO mapping and can be changed afterwards through
     * its setter.
     */
    private int idGroupActivity;
    /**
     * Taken from the booking info during DTO mapping; it is kept separately from attendees.
     */
    private int bookedPlaces;


    // -- CONSTRUCTORS

    public LessonV2(int id, String lessonImageUrl, String staffImageUrl, String lessonName, String staffName, int staffId, String startTime, String endTime, boolean isValidated, String notes, int attendees, int programId, int scheduleId, int roomId, String roomName, int capacity, int idGroupActivity, int bookedPlaces) {
        // In the parameter list programId comes before scheduleId, the reverse of the field order,
        // so callers must pass them in that order.
        this.id = id;
        this.lessonImageUrl = lessonImageUrl;
        this.staffImageUrl = staffImageUrl;
        this.lessonName = lessonName;
        this.staffName = staffName;
        this.staffId = staffId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isValidated = isValidated;
        this.notes = notes;
        this.attendees = attendees;
        this.scheduleId = scheduleId;
        this.programId = programId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.capacity = capacity;
        this.idGroupActivity = idGroupActivity;
        this.bookedPlaces = bookedPlaces;
    }

    /**
     * id comes from the nested activity, while programId comes from the top-level item id, so the
     * two ids describe different objects.
     */
    public LessonV2(LessonDtoV3 item) {
        this.id = item.getActivity().getId();
        this.scheduleId = item.getBookingInfo().getIdSchedule();
        this.programId = item.getId();
        this.lessonImageUrl = item.getActivity().getUrlPhoto();
        this.lessonName = item.getActivity().getName();
        // Any exception in these three staff reads, such as a missing staff object, is caught here
        // so the rest of the mapping still runs.
        try {
            this.staffImageUrl = item.getStaff().getUrlPhoto();
            this.staffName = item.getStaff().getName();
            this.staffId = item.getStaff().getId();
        } catch (Exception e) {
            // The stack trace is printed, then placeholders are stored: empty strings for photo
            // and name and -1 as staffId, which callers can test for.
            e.printStackTrace();
            this.staffImageUrl = "";
            this.staffName = "";
            this.staffId = -1;
        }

        this.startTime = item.getTimeStart();
        this.endTime = item.getTimeEnd();
        this.isValidated = isValidated(item.getCurrentState());
        this.notes = item.getObservation();
        this.attendees = item.getAssistants();
        // The room and booking reads are outside the try, so an exception from them ends this
        // constructor and reaches the caller.
        this.roomId = item.getRoom().getId();
        this.roomName = item.getRoom().getRoom();
        this.capacity = item.getCapacityAssistant();
        this.idGroupActivity = item.getActivity().getIdGroupActivity();
        this.bookedPlaces = item.getBookingInfo().getBookedPlaces();
    }

    // Only state 2 counts as validated
    private boolean isValidated(int currentState) {

        // The false default covers every state besides 2, including values other than 1, 2 or 3;
        // for example, state 0 or 4 gives false, and state 2 gives true.
        boolean isValidated = false;
        if (currentState == 1) {
            isValidated = false;
        } else if (currentState == 2) {
            isValidated = true;
        } else if (currentState == 3) {
            isValidated = false;
        }

        return isValidated;
    }

    // -- GETTERS

    public int getId() {
        return id;
    }

    public String getLessonImageUrl() {
        return lessonImageUrl;
    }

    public String getStaffImageUrl() {
        return staffImageUrl;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getStaffName() {
        return staffName;
    }

    public int getStaffId() {
        return staffId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public String getNotes() {
        return notes;
    }

    public int getAttendees() {
        return attendees;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public int getProgramId() {
        return programId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getIdGroupActivity() {
        return idGroupActivity;
    }

    /**
     * Lets code change the group id after construction, for example after mapping from a DTO.
     */
    public void setIdGroupActivity(int idGroupActivity) {
        this.idGroupActivity = idGroupActivity;
    }


    public int getBookedPlaces() {
        return bookedPlaces;
    }

    public void setBookedPlaces(int bookedPlaces) {
        this.bookedPlaces = bookedPlaces;
    }


    // -- PARCELABLE METHODS

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format, and the Parcel constructor reads in the same
        // order; moving or adding a write without a matching read misreads every later field.
        dest.writeInt(this.id);
        dest.writeString(this.lessonImageUrl);
        dest.writeString(this.staffImageUrl);
        dest.writeString(this.lessonName);
        dest.writeString(this.staffName);
        dest.writeInt(this.staffId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // Parcel has no plain boolean write here, so the flag is stored as byte 1 or 0 and read
        // back as true for any nonzero byte.
        dest.writeByte(this.isValidated ? (byte) 1 : (byte) 0);
        dest.writeString(this.notes);
        dest.writeInt(this.attendees);
        dest.writeInt(this.scheduleId);
        dest.writeInt(this.programId);
        dest.writeInt(this.roomId);
        dest.writeString(this.roomName);
        dest.writeInt(this.capacity);
        dest.writeInt(this.idGroupActivity);
        dest.writeInt(this.bookedPlaces);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; for example, if it writes
     * scheduleId before programId, it must read scheduleId first as well.
     */
    protected LessonV2(Parcel in) {
        this.id = in.readInt();
        this.lessonImageUrl = in.readString();
        this.staffImageUrl = in.readString();
        this.lessonName = in.readString();
        this.staffName = in.readString();
        this.staffId = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.isValidated = in.readByte() != 0;
        this.notes = in.readString();
        this.attendees = in.readInt();
        this.scheduleId = in.readInt();
        this.programId = in.readInt();
        this.roomId = in.readInt();
        this.roomName = in.readString();
        this.capacity = in.readInt();
        this.idGroupActivity = in.readInt();
        this.bookedPlaces = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild LessonV2 objects and arrays from a Parcel;
     * createFromParcel uses the protected Parcel constructor.
     */
    public static final Parcelable.Creator<LessonV2> CREATOR = new Parcelable.Creator<LessonV2>() {
        @Override
        public LessonV2 createFromParcel(Parcel source) {
            return new LessonV2(source);
        }

        @Override
        public LessonV2[] newArray(int size) {
            return new LessonV2[size];
        }
    };
}
