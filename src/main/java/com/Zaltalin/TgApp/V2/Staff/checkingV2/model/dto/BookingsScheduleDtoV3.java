/*
 * Pairs one BookingMemberDtoV3 with one MemberDtoV3 under the keys bookingMember and member, so
 * Gson can read each entry as a single object. Either half is null if its key is absent.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model.dto;

import com.google.gson.annotations.SerializedName;

public class BookingsScheduleDtoV3 {

    @SerializedName("bookingMember")
    private BookingMemberDtoV3 bookingMember;

    @SerializedName("member")
    private MemberDtoV3 member;

    public BookingMemberDtoV3 getBookingMember() {
        return bookingMember;
    }

    public void setBookingMember(BookingMemberDtoV3 bookingMember) {
        this.bookingMember = bookingMember;
    }

    public MemberDtoV3 getMember() {
        return member;
    }

    public void setMember(MemberDtoV3 member) {
        this.member = member;
    }
}
