/*
 * Loads a center's training routines from a web service and keeps them in a cache along with the
 * staff and goal options found in them. From that cache it serves filtered lists, text searches,
 * routine assignment to members and routine PDFs. loadRoutines posts a request, and its listener
 * starts an AsyncTask that parses the response off the main thread and publishes a RoutinesCache
 * through a shared AtomicReference. getAvailableRoutines, searchRoutine and the option getters
 * read that cache, so they return data only after a load has succeeded. Each operation cancels its
 * previous task and its pending tagged requests before it starts, and every task checks a
 * cancelled flag before calling back. PDFs come from external storage when a copy exists and are
 * refreshed in the background; downloaded base64 content is decoded into a file under the app
 * folder and then the routines folder.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-screen state (selected members, selected routine and the two filters), plus one handle
 * for each kind of running task so that a new call can cancel the old one.
 */
public class SelectRoutineInteractorImpl implements ISelectRoutineInteractor {

    /**
     * Tags let the pending Volley requests of each kind be cancelled separately, and listeners
     * ignore any response that arrives with a different tag.
     */
    private static final String GET_ROUTINES_TAG = "getRoutines";
    private static final String GET_ROUTINE_PDF_TAG = "getRoutinePDF";
    private static final String ASSIGN_ROUTINE_TAG = "assignRoutine";
    // Respuesta falsa para mejorar UI
    private static final long FAKE_DELAY_MILLIS = 500;
    /**
     * Trimmed queries shorter than this return an empty result without scanning; for example "ab "
     * trims to 2 characters and gets an empty list.
     */
    private static final int MIN_QUERY_LENGTH_TO_SEARCH = 3;
    /**
     * Each URL is a base plus an endpoint taken from resources, and the same string is the key
     * removed from the Volley cache when that kind of request is cancelled.
     */
    private final String getRoutinesUrl;
    private final String getRoutinePDFUrl;
    private final String assignRoutineUrl;
    /**
     * Read once from login preferences; token and idCenter go into every request header, and
     * idCenter also decides which parsed routines are kept.
     */
    private final String token;
    private final int idCenter;
    /**
     * Defaults to -1 when no staff id is stored; this id is inserted into the staff options under
     * myStaffText.
     */
    private final int myStaffId;
    private final String myStaffText;
    /**
     * A TreeSet, so members that compare equal are kept once and iteration follows Member
     * ordering.
     */
    private final SortedSet<Member> selectedMembers;
    private final String routinesFolder;
    private final String appFolder;
    private Routine selectedRoutine;
    /**
     * A null or empty set means no filtering on that dimension.
     */
    private Set<Integer> staffFilter;
    private Set<Integer> goalFilter;
    /**
     * Each handle is replaced when its task starts and set to null on cancel.
     */
    private GetRoutinesFromJsonTask getRoutinesTask;
    private SearchRoutinesTask searchRoutinesTask;
    private FilterRoutinesTask filterRoutinesTask;
    private GetRoutinePDFFromJsonTask getRoutinePDFTask;
    // Cache de rutinas
    private AtomicReference<RoutinesCache> cache;

    /**
     * Defaults when preferences are absent: empty token, center 0, staff -1. The cache starts
     * empty, so the option getters return empty arrays and the list calls report errors until
     * loadRoutines succeeds.
     */
    public SelectRoutineInteractorImpl() {
        final SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        getRoutinesUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_sgestion_rutinas)
                + ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_get_routines);
        getRoutinePDFUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_sinformes)
                + ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_get_routines_pdf);
        assignRoutineUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_sgestion_rutinas)
                + ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_assgin_routine);
        token = prefsLoginStaff.getString("TOKEN", "");
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", 0);
        myStaffId = prefsLoginStaff.getInt("ID", -1);
        myStaffText = ClassApplication.getContext().getString(R.string.training_select_routine_filter_by_me);
        selectedMembers = new TreeSet<>();
        selectedRoutine = null;
        getRoutinesTask = null;
        cache = new AtomicReference<>(null);
        routinesFolder = ClassApplication.getContext().getResources().getString(R.string.training_routines_folder);
        appFolder = ClassApplication.getContext().getResources().getString(R.string.app_name);
    }

    @Override
    public void initialize(List<Member> selectedMembers) {
        // Adds to the existing set, so calling this twice merges both lists instead of replacing
        // the first.
        this.selectedMembers.addAll(selectedMembers);
    }

    @Override
    public void destroy() {
        // The catch keeps a failure while cancelling or clearing from propagating out of destroy.
        try {
            // Por si alguna tarea se está ejecutando aún, cancelarla.
            cancelGetRoutines();
            cancelSearchRoutines();
            cancelFilterRoutines();
            cancelGetRoutinePDF();
            cancelAssignRoutine();
            // Clearing the shared AtomicReference also empties the cache for any task still
            // holding that same reference.
            if (cache != null) {
                cache.set(null);
                cache = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stops the parse task, cancels pending requests with this tag, and drops any stored Volley
     * response for the URL so the next load is not served an old copy.
     */
    private void cancelGetRoutines() {
        if (getRoutinesTask != null) {
            getRoutinesTask.cancel();
            getRoutinesTask = null;
        }
        ClassApplication.getInstance().cancelPendingRequests(GET_ROUTINES_TAG);
        // Borrar el cache de la request de rutinas
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getRoutinesUrl);
    }

    private void cancelSearchRoutines() {
        if (searchRoutinesTask != null) {
            // Detener la búsqueda en curso
            searchRoutinesTask.cancel();
            searchRoutinesTask = null;
        }
    }

    private void cancelFilterRoutines() {
        if (filterRoutinesTask != null) {
            // Detener el filtrado en curso
            filterRoutinesTask.cancel();
            filterRoutinesTask = null;
        }
    }

    private void cancelGetRoutinePDF() {
        if (getRoutinePDFTask != null) {
            getRoutinePDFTask.cancel();
            getRoutinePDFTask = null;
        }
        ClassApplication.getInstance().cancelPendingRequests(GET_ROUTINE_PDF_TAG);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getRoutinePDFUrl);
    }

    /**
     * Assignment runs no AsyncTask, so only the request and its cached response are cleared.
     */
    private void cancelAssignRoutine() {
        ClassApplication.getInstance().cancelPendingRequests(ASSIGN_ROUTINE_TAG);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(assignRoutineUrl);
    }

    @Override
    public void deselectMember(@NonNull Member member) {
        selectedMembers.remove(member);
    }

    @NonNull
    @Override
    public ArrayList<Member> getSelectedMembers() {
        // Returns a new list, so callers can change it without touching the internal set; the sort
        // uses Member natural order.
        ArrayList<Member> listToSort = new ArrayList<>(selectedMembers);
        Collections.sort(listToSort);
        return listToSort;
    }

    @Override
    public void selectRoutine(@Nullable Routine routine) {
        this.selectedRoutine = routine;
    }

    @Nullable
    @Override
    public Routine getSelectedRoutine() {
        return selectedRoutine;
    }

    @Override
    public Set<String> getStaffTopOptions() {
        // The only top option is the "me" text, which getFilterText also places first.
        return Collections.singleton(myStaffText);
    }

    @NonNull
    @Override
    public SparseArray<String> getStaffOptions() {
        // The reference is read once into a local, so the null check and the field access use the
        // same snapshot.
        RoutinesCache cache = this.cache.get();
        return cache != null ? cache.staffs : new SparseArray<String>();
    }

    @Nullable
    @Override
    public Set<Integer> getStaffFilter() {
        return staffFilter;
    }

    @NonNull
    @Override
    public SparseArray<String> getGoalOptions() {
        RoutinesCache cache = this.cache.get();
        return cache != null ? cache.goals : new SparseArray<String>();
    }

    @Nullable
    @Override
    public Set<Integer> getGoalFilter() {
        return goalFilter;
    }

    @Override
    public void setFilter(@Nullable Set<Integer> staffFilter, @Nullable Set<Integer> goalFilter) {
        // Stored as given; the filters take effect on the next getAvailableRoutines call, not
        // immediately.
        this.staffFilter = staffFilter;
        this.goalFilter = goalFilter;
    }

    @Override
    public void loadRoutines(ILoadRoutinesCallback callback) {
        // Cancelling first means an earlier load's parse task cannot call back after this one
        // starts.
        cancelGetRoutines();
        try {
            final JSONObject headerParams = prepareHeader();
            final JSONObject getRoutinesParams = prepareGetRoutinesParams();
            // On a response the listener parses in a GetRoutinesFromJsonTask, which calls the
            // callback from onPostExecute; on a network error the listener calls onLoadError
            // directly.
            final WSRequest ws = new WSRequest(new GetRoutinesRequestListener(callback));
            ws.RequestPOSTJsonObjectWithCustomHeader(getRoutinesUrl, getRoutinesParams, GET_ROUTINES_TAG, headerParams);
        } catch (JSONException ex) {
            // Only a failure while building the JSON header or params reaches this catch.
            ex.printStackTrace();
            callback.onLoadError();
        }
    }

    @Override
    public void getAvailableRoutines(IGetRoutinesCallback callback) {
        // Any earlier filter run is cancelled so its result cannot arrive after this call's
        // result.
        cancelFilterRoutines();

        final RoutinesCache cache = this.cache.get();
        if (cache != null) {
            // Example: staffFilter empty and goalFilter null counts as no filter, so the full list
            // is returned at once with null filter text.
            if ((goalFilter != null && !goalFilter.isEmpty()) || (staffFilter != null && !staffFilter.isEmpty())) {
                // Hay un filtro aplicado, así que filtrar resultados primero
                filterRoutinesTask = new FilterRoutinesTask(cache, staffFilter, goalFilter, callback, myStaffId, myStaffText);
                filterRoutinesTask.execute();
            } else {
                // No hay filtro aplicado, devolver TODO;
                callback.onGetSuccess(cache.availableRoutines, null);
            }
        } else {
            // There is no cache yet: the load has not finished, it failed, or destroy cleared it.
            callback.onGetError();
        }
    }

    @Override
    public void searchRoutine(String query, ISearchRoutineCallback callback) {
        cancelSearchRoutines();

        // A null query stays null; TextUtils.isEmpty accepts null, so length() is never called on
        // null.
        final String queryTrim = query != null ? query.trim() : null;
        final RoutinesCache cache = this.cache.get();

        if (TextUtils.isEmpty(queryTrim) || queryTrim.length() < MIN_QUERY_LENGTH_TO_SEARCH) {
            // query no apta para búsqueda. devolver resultados vacíos
            callback.onSearchSuccess(Collections.<Routine>emptyList());
        } else if (cache != null) {
            // Search always scans the full available list and ignores the staff and goal filters.
            searchRoutinesTask = new SearchRoutinesTask(cache.availableRoutines, queryTrim, callback);
            searchRoutinesTask.execute();
        } else {
            callback.onSearchError();
        }
    }

    @Override
    public void assignRoutine(Routine routine, List<Member> members, final IAssignRoutineCallback callback) {
        cancelAssignRoutine();
        try {
            final JSONObject headerParams = prepareHeader();
            // Member ids go into the array in list order, next to the routine id.
            final JSONObject assignRoutineParams = prepareAssignRoutineParams(routine, members);
            final WSRequest ws = new WSRequest(new AssignRoutineRequestListener(callback));
            ws.RequestPOSTJsonObjectWithCustomHeader(assignRoutineUrl, assignRoutineParams, ASSIGN_ROUTINE_TAG, headerParams);
        } catch (JSONException ex) {
            ex.printStackTrace();
            callback.onAssignError();
        }
    }

    @Override
    public void getPDFRoutine(Routine routine, final IGetPDFCallback callback) {
        cancelGetRoutinePDF();
        // The local file is checked first so a stored PDF can be shown without waiting for the
        // network.
        Uri pdfFile = getPDFRoutineFromFS(routine);
        if (pdfFile != null) {
            callback.onGetPDFSuccess(pdfFile);
            // También descargar el archivo en background por si hay una versión más reciente en el webservice
            downloadPDFinBackground(routine);
        } else {
            try {
                final JSONObject headerParams = prepareHeader();
                final JSONObject getRoutinePDFParams = prepareGetRoutinePDFParams(routine);
                final WSRequest ws = new WSRequest(new GetRoutinePDFRequestListener(callback, routine));
                ws.RequestPOSTJsonObjectWithCustomHeader(getRoutinePDFUrl, getRoutinePDFParams, GET_ROUTINE_PDF_TAG, headerParams);
            } catch (JSONException ex) {
                ex.printStackTrace();
                callback.onGetPDFNetworkError();
            }
        }
    }

    /**
     * The file name comes from a format resource filled with the routine id, under external files
     * dir, then the app folder, then the routines folder. mkdirs creates both levels. Returns null
     * when storage is not mounted or the file does not exist.
     */
    private Uri getPDFRoutineFromFS(Routine routine) {
        Uri pdfFile = null;
        if (isExternalStorageWritable()) {
            final String routineFileName = ClassApplication.getContext().getResources().getString(
                    R.string.training_routine_pdf_file_format, routine.id);
            final File baseFolderFile = new File(ClassApplication.getContext().getExternalFilesDir(null), appFolder);
            baseFolderFile.mkdirs();
            final File routinesFolderFile = new File(baseFolderFile, routinesFolder);
            routinesFolderFile.mkdirs();
            if (routinesFolderFile.exists()) {
                final File existingFile = new File(routinesFolderFile, routineFileName);
                if (existingFile.exists()) {
                    pdfFile = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(
                            ClassApplication.getContext(), "com.Zaltalin.TgApp.provider", existingFile) : Uri.fromFile(existingFile);
                }
            }
        }
        return pdfFile;
    }

    private void downloadPDFinBackground(Routine routine) {
        try {
            final JSONObject headerParams = prepareHeader();
            final JSONObject getRoutinePDFParams = prepareGetRoutinePDFParams(routine);
            // The callback is a no-op because the caller has already been given the local file;
            // the listener's task still writes the downloaded PDF.
            final WSRequest ws = new WSRequest(new GetRoutinePDFRequestListener(new IGetPDFCallback() {
                @Override
                public void onGetPDFSuccess(Uri pdfFile) {
                    // do nothing
                }

                @Override
                public void onGetPDFNetworkError() {
                    // do nothing
                }

                @Override
                public void onGetPDFStorageError() {
                    // do nothing
                }
            }, routine));
            ws.RequestPOSTJsonObjectWithCustomHeader(getRoutinePDFUrl, getRoutinePDFParams, GET_ROUTINE_PDF_TAG, headerParams);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sent as custom headers through WSRequest: the login token and the center id.
     */
    private JSONObject prepareHeader() throws JSONException {
        JSONObject headerParams = new JSONObject();
        headerParams.put("X-token", token);
        headerParams.put("X-idcentro", idCenter);
        return headerParams;
    }

    /**
     * Fixed body: member id "0" and Grupo false.
     */
    private JSONObject prepareGetRoutinesParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("IdSocio", "0");
        params.put("Grupo", false);
        return params;
    }

    private JSONObject prepareAssignRoutineParams(Routine routine, List<Member> members) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("IdRutina", routine.id);
        JSONArray membersIdArray = new JSONArray();
        for (Member member : members) {
            membersIdArray.put(member.id);
        }
        params.put("IdSocios", membersIdArray);
        return params;
    }

    /**
     * Every filter value is sent as a string, including the routine id converted from int.
     */
    private JSONObject prepareGetRoutinePDFParams(Routine routine) throws JSONException {
        JSONObject params = new JSONObject();
        JSONObject filter = new JSONObject();
        filter.put("IdRutina", Integer.toString(routine.id));
        filter.put("Estilo", "0");
        filter.put("Semana", "1");
        filter.put("SesionIni", "1");
        filter.put("SesionFin", "6");
        filter.put("Plantilla", "1");
        params.put("Filtro", filter);
        return params;
    }

    /**
     * MEDIA_MOUNTED means read and write access; both the file lookup and the save check it first.
     */
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }


    /**
     * A snapshot that is replaced as a whole through set, so readers always see routines, staffs
     * and goals from the same load.
     */
    private static class RoutinesCache {
        final List<Routine> availableRoutines;
        final SparseArray<String> staffs;
        final SparseArray<String> goals;

        public RoutinesCache(List<Routine> availableRoutines, SparseArray<String> staffs, SparseArray<String> goals) {
            this.availableRoutines = availableRoutines;
            this.staffs = staffs;
            this.goals = goals;
        }
    }

    private class GetRoutinesRequestListener implements ListenerRequest {
        private final ILoadRoutinesCallback callback;

        private GetRoutinesRequestListener(ILoadRoutinesCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponseJSONObject(JSONObject jsonObject, String TAG) {
            // A response with any other tag is ignored, and in that case the callback is never
            // called.
            if (GET_ROUTINES_TAG.equals(TAG)) {
                // Passes the interactor's own AtomicReference, so the task publishes straight into
                // the shared cache; the handle is kept so cancelGetRoutines can stop it.
                getRoutinesTask = new GetRoutinesFromJsonTask(jsonObject, callback, cache, myStaffId, myStaffText, idCenter);
                getRoutinesTask.execute();
            }
        }

        @Override
        public void onResponseJSONArray(JSONArray jSONArray, String TAG) {
        }

        @Override
        public void onError(String s, String TAG) {
            callback.onLoadError();
        }
    }

    /**
     * doInBackground parses into the fields; onPostExecute then runs on the main thread, builds
     * the RoutinesCache and calls the callback.
     */
    private static class GetRoutinesFromJsonTask extends AsyncTask<Void, Void, Void> {
        private final JSONObject response;
        private final ILoadRoutinesCallback callback;
        private final AtomicReference<RoutinesCache> cache;
        private final int myStaffId;
        private final String myStaffText;
        private final int idCenter;
        private List<Routine> routines;
        private SparseArray<String> staffs;
        private SparseArray<String> goals;
        /**
         * Set by cancel() and checked in onPostExecute so that a cancelled task never calls back.
         */
        private boolean cancelled = false;

        GetRoutinesFromJsonTask(JSONObject response, ILoadRoutinesCallback callback, AtomicReference<RoutinesCache> cache,
                                int myStaffId, String myStaffText, int idCenter) {
            this.response = response;
            this.callback = callback;
            this.cache = cache;
            this.myStaffId = myStaffId;
            this.myStaffText = myStaffText;
            this.idCenter = idCenter;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A parse failure leaves all three result fields null, which onPostExecute reports as
            // onLoadError.
            try {
                // Parsear la respuesta del web service
                parseResponse(response);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The delay also applies after a failed parse.
            if (FAKE_DELAY_MILLIS > 0) {
                SystemClock.sleep(FAKE_DELAY_MILLIS);
            }
            return null;
        }

        /**
         * Expects an outer "d" object with an int "Result". When Result is 0, the inner "d" is a
         * string containing JSON with a "Rutinas" array. The fields are assigned only after the
         * loop, so an exception partway through leaves all of them null.
         */
        private void parseResponse(JSONObject response) throws JSONException {
            List<Routine> parsedRoutines = new ArrayList<>();
            SparseArray<String> parsedStaffs = new SparseArray<>();
            SparseArray<String> parsedGoals = new SparseArray<>();
            final JSONObject d = response.getJSONObject("d");
            final int resultCode = d.getInt("Result");
            if (resultCode == 0) {
                final JSONArray routinesArray = new JSONObject(d.getString("d")).getJSONArray("Rutinas");
                for (int i = 0; i < routinesArray.length(); i++) {
                    final JSONObject routineJson = routinesArray.getJSONObject(i);
                    final int routineIdCenter = routineJson.getInt("IdCentro");
                    // Example: with idCenter 7, a routine with IdCentro 3 is skipped, and its
                    // staff and goal are not added to the options either.
                    if (routineIdCenter == idCenter) {
                        // Parsear rutina y añadir al resultado
                        parsedRoutines.add(parseRoutine(routineJson));
                        // Añadir staff que viene con la rutina
                        parsedStaffs.put(routineJson.getInt("IdMonitor"), routineJson.getString("Monitor"));
                        // Añadir objetivos que vienen con las rutinas
                        parsedGoals.put(routineJson.getInt("IdObjetivo"), routineJson.getString("Objetivo"));
                    }
                }
                // Ordenar rutinas y guardarlas
                Collections.sort(parsedRoutines);
                // Sorted by Routine natural order; search and filter results keep this order.
                routines = parsedRoutines;
                // Añadir explícitamente mi staff al resultado
                parsedStaffs.put(myStaffId, myStaffText);
                staffs = parsedStaffs;
                goals = parsedGoals;
            }
        }

        /**
         * The arguments are, in order: id, description, goal id, staff id. FilterRoutinesTask
         * matches on idStaff and idGoal.
         */
        private Routine parseRoutine(JSONObject routineJson) throws JSONException {
            return new Routine(routineJson.getInt("IdRutina"), routineJson.getString("Descripcion"),
                    routineJson.getInt("IdObjetivo"), routineJson.getInt("IdMonitor"));
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (!cancelled) {
                // All three are set together only on a Result of 0 and a complete parse, so this
                // check also catches nonzero results.
                if (routines != null && staffs != null && goals != null) {
                    cache.set(new RoutinesCache(routines, staffs, goals));
                    callback.onLoadSuccess();
                } else {
                    callback.onLoadError();
                }
            }
        }

        public void cancel() {
            cancelled = true;
            super.cancel(true);
        }
    }

    /**
     * Keeps routines whose description contains the query, ignoring case, in the order of the
     * input list.
     */
    private static class SearchRoutinesTask extends AsyncTask<Void, Void, Void> {
        private final List<Routine> routines;
        private final ISearchRoutineCallback callback;
        private final String query;
        private List<Routine> matches;
        private boolean cancelled = false;

        SearchRoutinesTask(List<Routine> routines, String query, ISearchRoutineCallback callback) {
            this.routines = routines;
            this.callback = callback;
            // The query is lowercased once here; each description is lowercased inside the loop.
            this.query = query.toLowerCase();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                List<Routine> result = new ArrayList<>();
                for (Routine routine : routines) {
                    // Example: the query "leg" matches "Leg Day" and "Full legs" but not "Arms".
                    if (routine.description.toLowerCase().contains(query)) {
                        result.add(routine);
                    }
                }
                // matches is set only when the loop completes, so an exception leaves it null and
                // onPostExecute reports onSearchError.
                matches = result;
                if (FAKE_DELAY_MILLIS > 0) {
                    SystemClock.sleep(FAKE_DELAY_MILLIS);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (!cancelled) {
                if (matches != null) {
                    callback.onSearchSuccess(matches);
                } else {
                    callback.onSearchError();
                }
            }
        }

        public void cancel() {
            cancelled = true;
            super.cancel(true);
        }
    }

    /**
     * Applies the filters to the cached list off the main thread, then on the main thread builds
     * the text describing the active filter.
     */
    private static class FilterRoutinesTask extends AsyncTask<Void, Void, Void> {
        private final RoutinesCache cache;
        private final IGetRoutinesCallback callback;
        private final Set<Integer> staffFilter;
        private final Set<Integer> goalFilter;
        private final int myStaffId;
        private final String myStaffText;
        private List<Routine> filteredRoutines;
        private boolean cancelled = false;

        FilterRoutinesTask(RoutinesCache cache, Set<Integer> staffFilter, Set<Integer> goalFilter,
                           IGetRoutinesCallback callback, int myStaffId, String myStaffText) {
            this.cache = cache;
            this.callback = callback;
            this.staffFilter = staffFilter;
            this.goalFilter = goalFilter;
            this.myStaffId = myStaffId;
            this.myStaffText = myStaffText;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                List<Routine> result = new ArrayList<>();
                // Within one dimension any id in the set matches; across dimensions both must
                // match. Example: staff {4} and goal {2,9} keep a routine with staff 4 and goal 9,
                // and drop one with staff 4 and goal 1.
                boolean hasStaffFilter = staffFilter != null && !staffFilter.isEmpty();
                boolean hasGoalFilter = goalFilter != null && !goalFilter.isEmpty();
                for (Routine routine : cache.availableRoutines) {
                    if (hasStaffFilter && hasGoalFilter) {
                        if (staffFilter.contains(routine.idStaff) && goalFilter.contains(routine.idGoal)) {
                            result.add(routine);
                        }
                    } else if (hasStaffFilter) {
                        if (staffFilter.contains(routine.idStaff)) {
                            result.add(routine);
                        }
                    } else if (hasGoalFilter) {
                        if (goalFilter.contains(routine.idGoal)) {
                            result.add(routine);
                        }
                    } else {
                        result.add(routine);
                    }
                }
                filteredRoutines = result;

                if (FAKE_DELAY_MILLIS > 0) {
                    SystemClock.sleep(FAKE_DELAY_MILLIS);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * Returns null with no filter and a fixed resource string when both filters are set.
         * Otherwise it joins the names of the chosen options with commas, "me" first and the rest
         * alphabetical ignoring case. It runs in onPostExecute on the main thread.
         */
        private String getFilterText() {
            boolean hasStaffFilter = staffFilter != null && !staffFilter.isEmpty();
            boolean hasGoalFilter = goalFilter != null && !goalFilter.isEmpty();
            if (!hasStaffFilter && !hasGoalFilter) {
                return null;
            } else if (hasStaffFilter && hasGoalFilter) {
                return ClassApplication.getContext().getString(R.string.training_select_routine_filter_by_both);
            } else {
                // Solo hay un filtro aplicado
                List<String> sortedFilter = new ArrayList<>();
                // Añadir textos del filtro
                if (hasStaffFilter) {
                    for (int filterId : staffFilter) {
                        // Ids are looked up in the cached arrays, and my staff id maps to
                        // myStaffText because parseResponse inserted it.
                        sortedFilter.add(cache.staffs.get(filterId));
                    }
                } else if (hasGoalFilter) {
                    for (int filterId : goalFilter) {
                        sortedFilter.add(cache.goals.get(filterId));
                    }
                }
                // Ordenar filtro. El texto de mi staff debe ir primero
                // El resto alfabéticamente.
                Collections.sort(sortedFilter, new Comparator<String>() {
                    @Override
                    public int compare(String str1, String str2) {
                        // Example: with myStaffText "Me", the names ["Zoe", "Me", "ana"] sort to
                        // "Me", "ana", "Zoe".
                        return str1.equalsIgnoreCase(str2) ? 0
                                : myStaffText.equalsIgnoreCase(str1) ? -1
                                : myStaffText.equalsIgnoreCase(str2) ? 1
                                : str1.compareToIgnoreCase(str2);
                    }
                });
                // Crear texto con el filtro aplicado
                StringBuilder bld = new StringBuilder();
                // The separator is added only when another item follows, so a single option
                // produces no comma.
                for (Iterator<String> filterIterator = sortedFilter.iterator(); filterIterator.hasNext(); ) {
                    String filterOption = filterIterator.next();
                    bld.append(filterOption);
                    if (filterIterator.hasNext()) {
                        bld.append(", ");
                    }
                }
                return bld.toString();
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (!cancelled) {
                if (filteredRoutines != null) {
                    // The filter text is computed only on success, after the list is ready.
                    callback.onGetSuccess(filteredRoutines, getFilterText());
                } else {
                    callback.onGetError();
                }
            }
        }

        public void cancel() {
            cancelled = true;
            super.cancel(true);
        }
    }

    /**
     * Only the "Result" field is read; no other data comes back to the caller.
     */
    private class AssignRoutineRequestListener implements ListenerRequest {
        private final IAssignRoutineCallback callback;

        private AssignRoutineRequestListener(IAssignRoutineCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponseJSONObject(JSONObject jsonObject, String TAG) {
            if (ASSIGN_ROUTINE_TAG.equals(TAG)) {
                try {
                    // Parsear la respuesta del web service
                    parseResponse(jsonObject);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    callback.onAssignError();
                }
            }
        }

        /**
         * Result 0 means success and any other value means error. A missing "d" throws, and the
         * caller's catch turns that into onAssignError.
         */
        private void parseResponse(JSONObject response) throws JSONException {
            final int resultCode = response.getJSONObject("d").getInt("Result");
            if (resultCode == 0) {
                callback.onAssignSuccess();
            } else {
                callback.onAssignError();
            }
        }

        @Override
        public void onResponseJSONArray(JSONArray jSONArray, String TAG) {
        }

        @Override
        public void onError(String s, String TAG) {
            callback.onAssignError();
        }
    }

    /**
     * Keeps the routine so the task can name the file and check that the response matches it.
     */
    private class GetRoutinePDFRequestListener implements ListenerRequest {
        private final IGetPDFCallback callback;
        private final Routine routine;

        private GetRoutinePDFRequestListener(IGetPDFCallback callback, Routine routine) {
            this.callback = callback;
            this.routine = routine;
        }

        @Override
        public void onResponseJSONObject(JSONObject jsonObject, final String TAG) {
            if (GET_ROUTINE_PDF_TAG.equals(TAG)) {
                // The shared handle is overwritten by whichever PDF response arrives last, whether
                // foreground or background, so cancelGetRoutinePDF stops only that task.
                getRoutinePDFTask = new GetRoutinePDFFromJsonTask(jsonObject, callback, routine, appFolder, routinesFolder);
                getRoutinePDFTask.execute();
            }
        }

        @Override
        public void onResponseJSONArray(JSONArray jSONArray, String TAG) {
        }

        @Override
        public void onError(String s, String TAG) {
            callback.onGetPDFNetworkError();
        }
    }

    /**
     * Decodes the PDF from the response, writes it to external storage and reports success,
     * network error or storage error.
     */
    private static class GetRoutinePDFFromJsonTask extends AsyncTask<Void, Void, Void> {

        private final JSONObject response;
        private final IGetPDFCallback callback;
        private final Routine routine;
        private final String appFolder;
        private final String routinesFolder;
        /**
         * Built with the same format as in getPDFRoutineFromFS, so a download overwrites the file
         * that the local lookup finds.
         */
        private final String routineFileName;
        private Uri pdfFile;
        /**
         * Used in onPostExecute to choose which error callback runs when pdfFile is null.
         */
        private boolean networkError = false;
        private boolean storageError = false;
        private boolean cancelled = false;

        GetRoutinePDFFromJsonTask(JSONObject response, IGetPDFCallback callback, Routine routine, String appFolder, String routinesFolder) {
            this.response = response;
            this.callback = callback;
            this.routine = routine;
            this.pdfFile = null;
            this.appFolder = appFolder;
            this.routinesFolder = routinesFolder;
            this.routineFileName = ClassApplication.getContext().getResources().getString(
                    R.string.training_routine_pdf_file_format, routine.id);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String pdfBase64 = null;
            try {
                // Leer la respuesta y obtener la cadena del PDF en base64
                pdfBase64 = parseResponse(response);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Null covers both a parse exception and a response that parseResponse rejected; both
            // are reported as a network error.
            if (pdfBase64 == null) {
                // Error de red
                networkError = true;
            } else {
                // Guardar el archivo PDF y obtener la URI
                try {
                    pdfFile = getPdfFile(pdfBase64);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A storage error means storage was not mounted, the folder could not be created,
                // or decoding or writing threw.
                if (pdfFile == null) {
                    // Error al guardar el archivo
                    storageError = true;
                } else if (FAKE_DELAY_MILLIS > 0) {
                    // The delay is applied only on success, so errors are reported without
                    // waiting.
                    SystemClock.sleep(FAKE_DELAY_MILLIS);
                }
            }
            return null;
        }


        private String parseResponse(JSONObject response) throws JSONException {
            final JSONObject jsonD = response.getJSONObject("d");
            final int routineId = jsonD.getInt("Id");
            final int result = jsonD.getInt("Result");
            String pdfBase64 = null;
            // Accepted only when the response Id equals the requested routine and Result is 0 or
            // 58; anything else returns null.
            if (routineId == routine.id && (result == 0 || result == 58)) {
                pdfBase64 = jsonD.getString("d");
            }
            return pdfBase64;
        }

        /**
         * Uses the same folder layout as getPDFRoutineFromFS and returns null when storage is not
         * mounted or the folder does not exist.
         */
        private Uri getPdfFile(String pdfBase64) throws IOException {
            Uri pdfFile = null;
            if (isExternalStorageWritable()) {
                final File baseFolderFile = new File(ClassApplication.getContext().getExternalFilesDir(null), appFolder);
                baseFolderFile.mkdirs();
                final File routinesFolderFile = new File(baseFolderFile, routinesFolder);
                routinesFolderFile.mkdirs();
                if (routinesFolderFile.exists()) {
                    final File newFile = new File(routinesFolderFile, routineFileName);
                    pdfFile = storePDF(newFile, pdfBase64);
                }
            }
            return pdfFile;
        }

        /**
         * Invalid base64 makes Base64.decode throw IllegalArgumentException, which doInBackground
         * catches and turns into a storage error. FileOutputStream replaces any existing file with
         * the same name.
         */
        private Uri storePDF(File file, String pdfBase64) throws IOException {
            Uri pdfFile = null;
            // Decodificar de base64 a binario para escribir el archivo pdf
            final byte[] pdf = Base64.decode(pdfBase64, Base64.DEFAULT);
            // Crear PDF en el sistema de archivos
            final FileOutputStream fos = new FileOutputStream(file);
            // Escribir el contenido
            fos.write(pdf);
            fos.flush();
            fos.close();
            // Uses the same URI choice as the local lookup: a FileProvider content URI from
            // Android N and a file URI before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (file.exists()) {
                    pdfFile = FileProvider.getUriForFile(ClassApplication.getContext(), "com.Zaltalin.TgApp.provider", file);
                }
            } else {
                if (file.exists()) {
                    pdfFile = Uri.fromFile(file);
                }
            }
            return pdfFile;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Checked in this order: a file means success, then a network error, and anything else
            // is a storage error.
            if (!cancelled) {
                if (pdfFile != null) {
                    callback.onGetPDFSuccess(pdfFile);
                } else if (networkError) {
                    callback.onGetPDFNetworkError();
                } else {
                    callback.onGetPDFStorageError();
                }
            }
        }

        public void cancel() {
            cancelled = true;
            super.cancel(true);
        }
    }
}
