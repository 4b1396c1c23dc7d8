/*
 * Holds the booking settings of one scheduled session: places booked, whether booking is open,
 * staff start, seat limits and layout, streaming and payment details. It is parsed from a JSON
 * response and made Parcelable so it can be passed between screens. The JSON constructor treats
 * amountCredits as optional and every other key as required. The Parcel constructor and
 * writeToParcel must agree field by field.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingInfo implements Parcelable {

    public static final Creator<BookingInfo> CREATOR = new Creator<BookingInfo>() {
        @Override
        public BookingInfo createFromParcel(Parcel in) {
            return new BookingInfo(in);
        }

        @Override
        public BookingInfo[] newArray(int size) {
            return new BookingInfo[size];
        }
    };

    private int idSchedule;

    private int bookedPlaces;

    private boolean isReservable;

    private boolean mustStartByStaff;

    private int maxSeatOnline;

    private int seatByRow;

    private boolean isNumberedSeat;

    private boolean isStreaming;

    private String urlStreaming;

    private boolean isPayment;

    /**
     * Stays 0 when the response omits the key or sends null, and also after the no-arg
     * constructor, which never assigns it.
     */
    private int amountCredits;

    /**
     * Resets every field except urlStreaming and amountCredits explicitly. Those two keep Java
     * defaults, null and 0, so getUrlStreaming returns null on an object built here.
     */
    public BookingInfo() {
        idSchedule = 0;
        bookedPlaces = 0;
        isReservable = false;
        mustStartByStaff = false;
        maxSeatOnline = 0;
        seatByRow = 0;
        isNumberedSeat = false;
        isStreaming = false;
        isPayment = false;
    }

    public BookingInfo(int idSchedule, int bookedPlaces, boolean isReservable, boolean mustStartByStaff,
                       int maxSeatOnline, int seatByRow, boolean isNumberedSeat,
                       boolean isStreaming, String urlStreaming, boolean isPayment, int amountCredits) {
        this.idSchedule = idSchedule;
        this.bookedPlaces = bookedPlaces;
        this.isReservable = isReservable;
        this.mustStartByStaff = mustStartByStaff;
        this.maxSeatOnline = maxSeatOnline;
        this.seatByRow = seatByRow;
        this.isNumberedSeat = isNumberedSeat;
        this.isStreaming = isStreaming;
        this.urlStreaming = urlStreaming;
        this.isPayment = isPayment;
        this.amountCredits = amountCredits;
    }

    /**
     * Each getInt, getBoolean or getString throws JSONException if its key is absent or of the
     * wrong type, so only a complete response builds an object.
     */
    public BookingInfo(JSONObject bookingInfo) throws JSONException {
        this.idSchedule = bookingInfo.getInt("idSchedule");
        this.bookedPlaces = bookingInfo.getInt("bookedPlaces");
        this.isReservable = bookingInfo.getBoolean("isReservable");
        this.mustStartByStaff = bookingInfo.getBoolean("mustStartByStaff");
        this.maxSeatOnline = bookingInfo.getInt("maxSeatOnline");
        this.seatByRow = bookingInfo.getInt("seatByRow");
        this.isNumberedSeat = bookingInfo.getBoolean("isNumberedSeat");
        this.isStreaming = bookingInfo.getBoolean("isStreaming");
        this.urlStreaming = bookingInfo.getString("urlStreaming");
        this.isPayment = bookingInfo.getBoolean("isPayment");
        // isNull is true for both an absent key and an explicit JSON null, so either case keeps
        // amountCredits at 0 instead of throwing. For example, {"amountCredits": null} gives 0 and
        // {"amountCredits": 5} gives 5.
        if (!bookingInfo.isNull("amountCredits"))
            this.amountCredits = bookingInfo.getInt("amountCredits");
    }

    public int getIdSchedule() {
        return idSchedule;
    }

    public void setIdSchedule(int idSchedule) {
        this.idSchedule = idSchedule;
    }

    public int getBookedPlaces() {
        return bookedPlaces;
    }

    public void setBookedPlaces(int bookedPlaces) {
        this.bookedPlaces = bookedPlaces;
    }

    public boolean isReservable() {
        return isReservable;
    }

    public void setReservable(boolean reservable) {
        isReservable = reservable;
    }

    public boolean isMustStartByStaff() {
        return mustStartByStaff;
    }

    public void setMustStartByStaff(boolean mustStartByStaff) {
        this.mustStartByStaff = mustStartByStaff;
    }

    public int getMaxSeatOnline() {
        return maxSeatOnline;
    }

    public void setMaxSeatOnline(int maxSeatOnline) {
        this.maxSeatOnline = maxSeatOnline;
    }

    public int getSeatByRow() {
        return seatByRow;
    }

    public void setSeatByRow(int seatByRow) {
        this.seatByRow = seatByRow;
    }

    public boolean isNumberedSeat() {
        return isNumberedSeat;
    }

    public void setNumberedSeat(boolean numberedSeat) {
        isNumberedSeat = numberedSeat;
    }

    public boolean isStreaming() {
        return isStreaming;
    }

    public void setStreaming(boolean streaming) {
        isStreaming = streaming;
    }

    public String getUrlStreaming() {
        return urlStreaming;
    }

    public void setUrlStreaming(String urlStreaming) {
        this.urlStreaming = urlStreaming;
    }

    public boolean isPayment() {
        return isPayment;
    }

    public void setPayment(boolean payment) {
        isPayment = payment;
    }

    public int getAmountCredits() {
        return amountCredits;
    }

    public void setAmountCredits(int amountCredits) {
        this.amountCredits = amountCredits;
    }

    /**
     * Reads in the same order writeToParcel writes: two ints, two flag bytes, two ints, two flag
     * bytes, the URL string, a flag byte, then credits. Each flag byte reads back as true when
     * nonzero.
     */
    protected BookingInfo(Parcel in) {
        idSchedule = in.readInt();
        bookedPlaces = in.readInt();
        isReservable = in.readByte() != 0;
        mustStartByStaff = in.readByte() != 0;
        maxSeatOnline = in.readInt();
        seatByRow = in.readInt();
        isNumberedSeat = in.readByte() != 0;
        isStreaming = in.readByte() != 0;
        urlStreaming = in.readString();
        isPayment = in.readByte() != 0;
        amountCredits = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as bytes 1 or 0. Adding, removing or reordering a field here without the
     * same change in the Parcel constructor shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idSchedule);
        dest.writeInt(bookedPlaces);
        dest.writeByte((byte) (isReservable ? 1 : 0));
        dest.writeByte((byte) (mustStartByStaff ? 1 : 0));
        dest.writeInt(maxSeatOnline);
        dest.writeInt(seatByRow);
        dest.writeByte((byte) (isNumberedSeat ? 1 : 0));
        dest.writeByte((byte) (isStreaming ? 1 : 0));
        dest.writeString(urlStreaming);
        dest.writeByte((byte) (isPayment ? 1 : 0));
        dest.writeInt(amountCredits);
    }
}
