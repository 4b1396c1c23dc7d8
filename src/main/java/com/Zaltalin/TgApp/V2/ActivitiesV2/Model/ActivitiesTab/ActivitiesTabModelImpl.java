/*
 * Loads the activities calendar through CalendarAppApiCallManager and filters it for the
 * activities tab. The manager calls back onGetCalendarAppSuccess or onGetCalendarAppError. A
 * successful response is parsed into a flat list of schedule entries, a Permission and a map from
 * hour to first list position, and all three are handed to the listener.
 * getFilteredItemsCalendarDetails then filters that loaded list into a second list and reports it.
 * getItemCalendar reads from the filtered list only after setFilterData(true), so the caller must
 * keep that flag in step with the filtering it requested.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Model.ActivitiesTab;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetCalendarApp.CalendarAppApiCallManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetCalendarApp.IGetCalendarAppCallback;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivitiesTabModelImpl implements IActivitiesTabModel, IGetCalendarAppCallback {

    private onFinishedListener listener;
    private CalendarAppApiCallManager calendarAppApiCallManager;

    private Gson gson;
    private ArrayList<CalendarDbo> itemsCalendar;
    private ArrayList<CalendarDetailsDbo> itemsCalendarDetails;
    private ArrayList<CalendarDetailsDbo> _filteredItemsCalendarDetails;
    private SparseIntArray hourToPositionMap;
    private Type listType;
    private Date dateSelected;
    private Permission permission;
    /**
     * After each filtering pass this holds only the selected activity group ids, because
     * filterData strips the reserved filter ids 0 to 3 from it.
     */
    private List<GroupDbo> activitiesGroup; // Grupos que se han seleccionado en el expandable
    private boolean filterData = false;

    public ActivitiesTabModelImpl(onFinishedListener listener) {
        this.listener = listener;
        calendarAppApiCallManager = new CalendarAppApiCallManager();
        gson = new Gson();
        itemsCalendar = new ArrayList<>();
        itemsCalendarDetails = new ArrayList<>();
        _filteredItemsCalendarDetails = new ArrayList<>();
        hourToPositionMap = new SparseIntArray();
        activitiesGroup = new ArrayList<>();
    }

    @Override
    public CalendarDetailsDbo getItemCalendar(int position) {
        // The flag is set only by setFilterData, not by filtering itself, so the position must be
        // valid for whichever list the flag currently selects.
        return filterData ? _filteredItemsCalendarDetails.get(position) : itemsCalendarDetails.get(position);
    }

    @Override
    public Permission getPermission() {
        // permission stays null until a response has been parsed past its permission step, so
        // callers get an empty default instead of null.
        if (permission != null) {
            return permission;
        } else {
            return new Permission();
        }
    }

    @Override
    public ArrayList<CalendarDetailsDbo> getItemsCalendarDetails() {
        // Returns the live list, which is cleared and refilled on every calendar response.
        return itemsCalendarDetails;
    }

    @Override
    public void getFilteredItemsCalendarDetails(List<GroupDbo> activitiesGroup) {
        // The filtered list is rebuilt from scratch each call, and the selection is copied into
        // the field so that removing the filter ids later does not change the caller's list.
        _filteredItemsCalendarDetails.clear();
        this.activitiesGroup.clear();
        this.activitiesGroup.addAll(activitiesGroup); // Añadir la nueva lista de grupos
        // Filters
        boolean withBooking = false;
        boolean withoutBooking = false;
        boolean isStreaming = false;
        boolean isPremium = false;
        // Obtenemos los parámetros para realizar el filtrado de datos
        for (GroupDbo item : this.activitiesGroup) {
            // Ids 0 to 3 are reserved filter options rather than activity groups. For example, a
            // selection with ids 0, 7 and 3 sets withBooking and isPremium and leaves group 7 to
            // match against entries.
            if (item.getId() == 0) { // With booking
                withBooking = true;
            } else if (item.getId() == 1) { // Without booking
                withoutBooking = true;
            } else if (item.getId() == 2) { // Streaming
                isStreaming = true;
            } else if (item.getId() == 3) { // Premium
                isPremium = true;
            }
        }
        filterData(this.activitiesGroup, withBooking, withoutBooking, isStreaming, isPremium); // Filtrar datos tras la selección del usuario
    }

    @Override
    public void setFilterData(boolean filterData) {
        this.filterData = filterData;
    }

    @Override
    public int getFirstDay() {
        Context context = ClassApplication.getContext();
        SharedPreferences preferences = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Falls back to 1 when no first day has been stored.
        return preferences.getInt("primerDia", 1);
    }

    /**
     * Filtering only reads itemsCalendarDetails, so it shows nothing until a calendar response has
     * been processed.
     */
    private void filterData(List<GroupDbo> activitiesGroup, boolean withBooking, boolean withoutBooking, boolean isStreaming, boolean isPremium) {

        // Removemos los items con tipo filtro
        for (Iterator<GroupDbo> iter = activitiesGroup.iterator(); iter.hasNext(); ) {
            // Removemos los items mientras recorremos la lista de seleccion
            GroupDbo groupDbo = iter.next();
            // Removes the reserved ids through the iterator, which avoids a
            // ConcurrentModificationException, so only activity group ids remain for matching.
            if (groupDbo.getId() == 0 ||
                    groupDbo.getId() == 1 ||
                    groupDbo.getId() == 2 ||
                    groupDbo.getId() == 3) {
                iter.remove();
            }
        }

        // Si se seleccionan "con reserva" y "sin reserva" a la vez, no se aplica ninguno de los dos
        if (withBooking && withoutBooking) {
            withBooking = false;
            withoutBooking = false;
        }

        // Filtramos por grupos y tipo de reserva
        if (withBooking) {
            // With groups selected, an entry must belong to one of them and be reservable. With no
            // groups, every reservable entry is kept.
            if (activitiesGroup.size() > 0) {
                // Recorremos todos los items del calendario
                for (int i = 0; i < itemsCalendarDetails.size(); i++) {
                    CalendarDetailsDbo calendarDetailsDbo = itemsCalendarDetails.get(i);
                    // Recorremos la lista de items seleccionados
                    for (int j = 0; j < activitiesGroup.size(); j++) {
                        GroupDbo groupDbo = activitiesGroup.get(j);
                        // Si coincide el id del grupo y el item es de tipo "con reserva"
                        if (groupDbo.getId() == calendarDetailsDbo.getActivity().getIdGroupActivity() && calendarDetailsDbo.getBookingInfo().isReservable()) {
                            _filteredItemsCalendarDetails.add(calendarDetailsDbo);
                        }
                    }
                }
            } else {
                // Recorremos todos los items del calendario
                for (int i = 0; i < itemsCalendarDetails.size(); i++) {
                    CalendarDetailsDbo calendarDetailsDbo = itemsCalendarDetails.get(i);
                    if (calendarDetailsDbo.getBookingInfo().isReservable()) {
                        _filteredItemsCalendarDetails.add(calendarDetailsDbo);
                    }
                }
            }
        } else if (withoutBooking) {
            if (activitiesGroup.size() > 0) {
                // Recorremos todos los items del calendario
                for (int i = 0; i < itemsCalendarDetails.size(); i++) {
                    CalendarDetailsDbo calendarDetailsDbo = itemsCalendarDetails.get(i);
                    // Recorremos la lista de items seleccionados
                    for (int j = 0; j < activitiesGroup.size(); j++) {
                        GroupDbo groupDbo = activitiesGroup.get(j);
                        // Si coincide el id del grupo y el item es de tipo "sin reserva"
                        if (groupDbo.getId() == calendarDetailsDbo.getActivity().getIdGroupActivity() && !calendarDetailsDbo.getBookingInfo().isReservable()) {
                            _filteredItemsCalendarDetails.add(calendarDetailsDbo);
                        }
                    }
                }
            } else {

                // Recorremos todos los items del calendario
                for (int i = 0; i < itemsCalendarDetails.size(); i++) {
                    CalendarDetailsDbo calendarDetailsDbo = itemsCalendarDetails.get(i);
                    if (!calendarDetailsDbo.getBookingInfo().isReservable()) {
                        _filteredItemsCalendarDetails.add(calendarDetailsDbo);
                    }
                }
            }
        } else {
            // No booking filter applies here, so only group membership decides. With no groups
            // selected, the whole calendar is copied.
            if (activitiesGroup.size() > 0) {
                // Recorremos todos los items del calendario
                for (int i = 0; i < itemsCalendarDetails.size(); i++) {
                    CalendarDetailsDbo calendarDetailsDbo = itemsCalendarDetails.get(i);
                    // Recorremos la lista de items seleccionados
                    for (int j = 0; j < activitiesGroup.size(); j++) {
                        GroupDbo groupDbo = activitiesGroup.get(j);
                        // Si coincide el id del grupo
                        if (groupDbo.getId() == calendarDetailsDbo.getActivity().getIdGroupActivity()) {
                            _filteredItemsCalendarDetails.add(calendarDetailsDbo);
                        }
                    }
                }
            } else {
                _filteredItemsCalendarDetails.addAll(itemsCalendarDetails);
            }

        }

        // Streaming and premium only narrow the result of the booking and group pass. When both
        // are set, an entry must be both streaming and paid to stay.
        if (isStreaming) {
            for (Iterator<CalendarDetailsDbo> iteratorStreaming = _filteredItemsCalendarDetails.iterator(); iteratorStreaming.hasNext(); ) {
                CalendarDetailsDbo calendarDetailsDbo = iteratorStreaming.next();
                if (!calendarDetailsDbo.getBookingInfo().isStreaming()) {
                    iteratorStreaming.remove();
                }
            }
        }

        if (isPremium) {
            for (Iterator<CalendarDetailsDbo> iteratorPremium = _filteredItemsCalendarDetails.iterator(); iteratorPremium.hasNext(); ) {
                CalendarDetailsDbo calendarDetailsDbo = iteratorPremium.next();
                if (!calendarDetailsDbo.getBookingInfo().isPayment()) {
                    iteratorPremium.remove();
                }
            }
        }

        // The listener gets the same list instance that the next filtering call clears and
        // refills.
        if (listener != null) {
            listener.onFilteredItemsCalendarDetails(_filteredItemsCalendarDetails);
        }
    }

    @Override
    public void setDayInSelector(Date date) {
        this.dateSelected = date;
    }

    @Override
    public Date getDateInSelector() {
        return dateSelected;
    }

    @Override
    public void getCalendarApp(boolean cache, String startDate, String endDate, String origin) {
        if (calendarAppApiCallManager != null) {
            // Passes this model as the callback, so results arrive in onGetCalendarAppSuccess or
            // onGetCalendarAppError.
            calendarAppApiCallManager.getCalendarApp(this, cache, startDate, endDate, origin);
        }
    }

    @Override
    public void cancelGetCalendarApp() {
        if (calendarAppApiCallManager != null) {
            calendarAppApiCallManager.cancelGetCalendarApp();
        }
    }


    @Override
    public void onGetCalendarAppSuccess(JSONObject response) {
        processCalendarApp(response);
    }

    // Process main calendar
    private void processCalendarApp(JSONObject response) {
        try {
            // Clearing the old lists and the map first means a failed parse cannot leave earlier
            // data mixed with new data.
            itemsCalendar.clear();
            itemsCalendarDetails.clear();
            hourToPositionMap.clear();
            // 1. Get calendar
            JSONArray jsonArrayCalendar = response.getJSONArray("calendar");
            // A TypeToken keeps the generic element type, so Gson builds CalendarDbo objects
            // instead of untyped maps.
            listType = new TypeToken<List<CalendarDbo>>() {
            }.getType();
            itemsCalendar = gson.fromJson(jsonArrayCalendar.toString(), listType);

            // 2. Obtenemos los datos del calendario principal
            for (int i = 0; i < itemsCalendar.size(); i++) {
                CalendarDbo calendarDbo = itemsCalendar.get(i);
                JsonArray jsonArray = calendarDbo.getSchedules();
                // Each day's Gson schedule array is turned into an org.json array through its
                // string form, because CalendarDetailsDbo is built from a JSONObject.
                JSONArray calendarDetails = new JSONArray(jsonArray.toString());
                for (int j = 0; j < calendarDetails.length(); j++) {
                    JSONObject jsonObject = (JSONObject) calendarDetails.get(j);
                    // j restarts at 0 for each day, so the index given to an entry is its place
                    // within its own day, not within the flat list.
                    itemsCalendarDetails.add(new CalendarDetailsDbo(j, jsonObject));
                }
            }

            // 3. Obtenemos el objeto de permission
            JSONObject jsonObjectPermission = response.getJSONObject("permission");
            permission = new Permission(jsonObjectPermission);

            // 4. Creamos el mapeo entre las horas del calendario y la posicion dentro de la lista
            for (int pos = 0; pos < itemsCalendarDetails.size(); pos++) {
                CalendarDetailsDbo calendarDetailsDbo = itemsCalendarDetails.get(pos);
                // Takes the text before the first colon as the hour, so "09:30" gives 9. Text that
                // is not a number throws and lands in the catch.
                StringTokenizer stringTokenizer = new StringTokenizer(calendarDetailsDbo.getTimeStart(), ":");
                String hour = stringTokenizer.nextToken();
                // Only the first position per hour is stored. For example, entries at 09:00, 09:30
                // and 10:15 give 9 to 0 and 10 to 2. Entries from all days share one map, so an
                // hour points to its first occurrence anywhere in the list.
                if (hourToPositionMap.get(Integer.parseInt(hour), -1) == -1) {
                    hourToPositionMap.put(Integer.parseInt(hour), pos);
                }
            }

            if (listener != null) {
                listener.onGetCalendarAppSuccess(itemsCalendarDetails, hourToPositionMap, permission);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                itemsCalendarDetails.clear();
                hourToPositionMap.clear();
                listener.onGetCalendarAppSuccess(itemsCalendarDetails, hourToPositionMap, permission);
                listener.onError("", ClassApplication.getContext().getResources().getString(R.string.msg_exception1_login));
            }
        }

    }

    @Override
    public void onGetCalendarAppError(String errorCode, String message) {
        // Server or network errors are passed through with their own code and message.
        if (listener != null) {
            listener.onError(errorCode, message);
        }
    }
}
