/*
 * Turns a booking-list JSON response into domain objects inside its constructor. It reads the "d"
 * object and the "Result" code, and only when the result is "0" does it hand the "schedule" and
 * "bookings" strings to Gson. It then maps the DTOs to one ScheduleV2 and a list of BookingV2.
 * Callers read everything afterwards through the three getters.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model.parser;

import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.BookingV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.ScheduleV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.dto.BookingDtoV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.model.dto.ScheduleDtoV2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBookingParser
{
    private String result;
    private ScheduleDtoV2 scheduleDto;
    private List<BookingDtoV2> bookingDtoList;

    private ScheduleV2 schedule;
    private List<BookingV2> bookingList;


    public GetBookingParser(JSONObject response)
    {
        try
        {
            // "d" is read before "Result", so a response without "d" throws here and leaves result
            // null as well as both models.
            JSONObject dFatherJsonObject = response.getJSONObject("d");
            this.result = response.getString("Result");

            // For any other result code, schedule and bookingList stay null, so callers must check
            // getResult before using them.
            if(result.equals("0"))
            {
                String scheduleString = dFatherJsonObject.getString("schedule");
                String bookingListString = dFatherJsonObject.getString("bookings");

                this.initializeSchedule(scheduleString);
                this.initializeBookingList(bookingListString);
            }

        }
        catch (JSONException e)
        {
            // The exception is only printed, and construction still completes with the fields
            // holding whatever was set before the failure.
            e.printStackTrace();
        }
    }

    private void initializeSchedule(String scheduleString)
    {
        Gson gson = new Gson();
        Type type = new TypeToken<ScheduleDtoV2>(){}.getType();
        scheduleDto = gson.fromJson(scheduleString, type);

        parseToScheduleModel();
    }

    private void initializeBookingList(String json)
    {
        Gson gson = new Gson();
        Type type = new TypeToken<List<BookingDtoV2>>(){}.getType();
        bookingDtoList = gson.fromJson(json, type);

        parseToBookingList();
    }

    private void parseToScheduleModel()
    {
        schedule = new ScheduleV2(scheduleDto.getIdSchedule(), scheduleDto.getActivityCapacity(), scheduleDto.getCountBookings(), 0);
    }

    private void parseToBookingList()
    {
        bookingList = new ArrayList<>();
        BookingV2 booking;

        // The list keeps the JSON array's order, and each BookingV2 gets its id, photo, full name,
        // validated flag and place from the matching DTO.
        for(BookingDtoV2 bookingDto: bookingDtoList)
        {
            booking = new BookingV2(bookingDto.getIdBooking(), bookingDto.getPhotoMember(), bookingDto.getFullNameMember(), bookingDto.isValidated(), bookingDto.getPlace());
            bookingList.add(booking);
        }
    }

    public String getResult()
    {
        return result;
    }

    public List<BookingV2> getBookingList()
    {
        return bookingList;
    }

    public ScheduleV2 getSchedule()
    {
        return schedule;
    }
}
