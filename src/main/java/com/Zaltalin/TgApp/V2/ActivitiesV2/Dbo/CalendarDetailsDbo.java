/*
 * Holds one scheduled calendar entry with its times, duration, capacity and booking state, plus
 * nested booking, access, activity, room, staff and difficulty objects. It is built from a server
 * JSONObject or a constructor, or rebuilt from a Parcel, and is passed between Android components
 * as a Parcelable. Through Section it reports itself as a non-header row whose position is a
 * section index. writeToParcel and the Parcel constructor must use the same field order, because
 * the Parcel carries no field names.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarDetailsDbo implements Parcelable, Section{
	
	/**
	 * Index of the list section this entry belongs to. Only the JSON constructor and the Parcel
	 * constructor set it from input, so entries made any other way report 0.
	 */
	private int section;
    private String id ;
    private String publicToken;
    private String timeStart;
    private String timeEnd;
    private int duration;
    private int capacityAssistant;
    private BookingInfo bookingInfo;
    private Activity activity;
    private Room room;
    private Staff staff;
    private ScaleDifficulty scaleDifficulty;
    private int bookingState;
    private String bookingStateText;
    private AccessInfo accessInfo;

	/**
	 * Text fields start empty, numbers start at 0, and nested objects get their own empty
	 * instances, so the getters for those fields return objects rather than null.
	 */
	public CalendarDetailsDbo() {
		this.section = 0;
		this.id = "";
        this.publicToken = "";
        this.timeStart = "";
        this.timeEnd = "";
        this.duration = 0;
        this.capacityAssistant = 0;
        this.bookingInfo = new BookingInfo();
        this.activity = new Activity();
        this.room = new Room();
        this.staff = new Staff();
        this.scaleDifficulty = new ScaleDifficulty();
        this.bookingState = 0;
        this.bookingStateText = "";
	}

    /**
     * Sets only id, start time, activity and duration; every other field keeps its Java default, 0
     * or null.
     */
    public CalendarDetailsDbo(String id, String timeStart, Activity activity, int duration){
        this.id = id;
        this.timeStart = timeStart;
        this.activity = activity;
        this.duration = duration;
    }

    /**
     * Section is not a parameter here, so sectionPosition returns 0 for entries built this way.
     */
    public CalendarDetailsDbo(String id, String publicToken, String timeStart, String timeEnd, int duration, int capacityAssistant,
                              BookingInfo bookingInfo, AccessInfo accessInfo, Activity activity, Room room, Staff staff,
                              ScaleDifficulty scaleDifficulty, int bookingState, String bookingStateText) {
        this.id = id;
        this.publicToken = publicToken;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.duration = duration;
        this.capacityAssistant = capacityAssistant;
        this.bookingInfo = bookingInfo;
        this.accessInfo = accessInfo;
        this.activity = activity;
        this.room = room;
        this.staff = staff;
        this.scaleDifficulty = scaleDifficulty;
        this.bookingState = bookingState;
        this.bookingStateText = bookingStateText;
    }

    /**
     * Each getString or getInt throws JSONException when its key is missing or cannot be coerced,
     * and that aborts the whole construction. The one exception is the pair of optional blocks
     * below.
     */
    public CalendarDetailsDbo(int section, JSONObject jSon) throws JSONException {
        this.section = section;
        this.id = jSon.getString("id");
        this.publicToken = jSon.getString("publicToken");
        this.timeStart = jSon.getString("timeStart");
        this.timeEnd = jSon.getString("timeEnd");
        this.duration = jSon.getInt("duration");
        this.capacityAssistant = jSon.getInt("capacityAssistant");
        // Each nested value is read as text and parsed again into a new JSONObject, so it may
        // arrive either as an object or as a string holding JSON. A JSON null becomes the text
        // "null", which fails to parse.
        this.bookingInfo = new BookingInfo(new JSONObject(jSon.getString("bookingInfo")));
        this.accessInfo = new AccessInfo(new JSONObject(jSon.getString("accessInfo")));
        this.activity = new Activity(new JSONObject(jSon.getString("activity")));
        this.room = new Room(new JSONObject(jSon.getString("room")));
        // Staff and scaleDifficulty are optional. Any failure, including a missing key or a null
        // value, is logged and replaced by an empty default instance, and parsing continues.
        try {
            this.staff = new Staff(new JSONObject(jSon.getString("staff")));
        } catch (Exception e) {
            e.printStackTrace();
            this.staff = new Staff();
        }
        try {
            this.scaleDifficulty = new ScaleDifficulty(new JSONObject(jSon.getString("scaleDifficulty")));
        } catch (Exception e) {
            e.printStackTrace();
            this.scaleDifficulty = new ScaleDifficulty();
        }
        this.bookingState = jSon.getInt("bookingState");
        this.bookingStateText = jSon.getString("bookingStateText");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCapacityAssistant() {
        return capacityAssistant;
    }

    public void setCapacityAssistant(int capacityAssistant) {
        this.capacityAssistant = capacityAssistant;
    }

    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public void setBookingInfo(BookingInfo bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public ScaleDifficulty getScaleDifficulty() {
        return scaleDifficulty;
    }

    public void setScaleDifficulty(ScaleDifficulty scaleDifficulty) {
        this.scaleDifficulty = scaleDifficulty;
    }

    public int getBookingState() {
        return bookingState;
    }

    public void setBookingState(int bookingState) {
        this.bookingState = bookingState;
    }

    public String getBookingStateText() {
        return bookingStateText;
    }

    public void setBookingStateText(String bookingStateText) {
        this.bookingStateText = bookingStateText;
    }

    public AccessInfo getAccessInfo() {
        return accessInfo;
    }

    public void setAccessInfo(AccessInfo accessInfo) {
        this.accessInfo = accessInfo;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Nested objects are rebuilt
     * through their own CREATORs using their class loaders, and a null that was written comes back
     * as null.
     */
    protected CalendarDetailsDbo(Parcel in) {
        section = in.readInt();
        id = in.readString();
        publicToken = in.readString();
        timeStart = in.readString();
        timeEnd = in.readString();
        duration = in.readInt();
        capacityAssistant = in.readInt();
        bookingInfo = in.readParcelable(BookingInfo.class.getClassLoader());
        activity = in.readParcelable(Activity.class.getClassLoader());
        room = in.readParcelable(Room.class.getClassLoader());
        staff = in.readParcelable(Staff.class.getClassLoader());
        scaleDifficulty = in.readParcelable(ScaleDifficulty.class.getClassLoader());
        bookingState = in.readInt();
        bookingStateText = in.readString();
        accessInfo = in.readParcelable(AccessInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Section is written first and accessInfo last. Any change here must be mirrored in the
        // Parcel constructor, or every later field is read from the wrong position.
        dest.writeInt(section);
        dest.writeString(id);
        dest.writeString(publicToken);
        dest.writeString(timeStart);
        dest.writeString(timeEnd);
        dest.writeInt(duration);
        dest.writeInt(capacityAssistant);
        dest.writeParcelable(bookingInfo, flags);
        dest.writeParcelable(activity, flags);
        dest.writeParcelable(room, flags);
        dest.writeParcelable(staff, flags);
        dest.writeParcelable(scaleDifficulty, flags);
        dest.writeInt(bookingState);
        dest.writeString(bookingStateText);
        dest.writeParcelable(accessInfo, flags);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling. The unused
     * warning is suppressed because nothing here references it directly.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CalendarDetailsDbo> CREATOR = new Parcelable.Creator<CalendarDetailsDbo>() {
        @Override
        public CalendarDetailsDbo createFromParcel(Parcel in) {
            return new CalendarDetailsDbo(in);
        }

        @Override
        public CalendarDetailsDbo[] newArray(int size) {
            return new CalendarDetailsDbo[size];
        }
    };

    /**
     * Always false: every instance of this class is a content row, never a section header.
     */
    @Override
    public boolean isHeader() {
        return false;
    }

    /**
     * Returns the stored section index: the value given to the JSON constructor or read from a
     * Parcel, or 0 otherwise.
     */
    @Override
    public int sectionPosition() {
        return section;
    }
}
