/*
 * Finds gym members to add to a training session, either by name search against a web service or
 * by reading a member card over NFC. Name searches go out as tagged requests; each response is
 * parsed on a background task that drops already-selected members before the sorted list reaches
 * the callback. NFC reads use reader mode: every tag read is reported at once, but the card lookup
 * is put off behind a delay and replaced by any newer read, so a burst of reads sends one request.
 * initialize must run before NFC use, since it creates the handler and adapter. destroy stops
 * listening and cancels pending work before releasing the activity.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.annotation.Size;
import android.text.TextUtils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectMembersInteractorImpl implements ISelectMembersInteractor {

    /**
     * Sent as the page length, capping how many rows one name search asks for.
     */
    private static final int MAX_MEMBERS_TO_QUERY = 200;
    private static final int MIN_NAME_LENGTH_TO_GET_MEMBERS = 3;
    /**
     * Added after every parse of a search response, whether or not parsing succeeded.
     */
    private static final long FAKE_DELAY_MILLIS = 500;
    /**
     * Debounce window between the last tag read and the card lookup request.
     */
    private static final long QUERY_MEMBER_DELAY_MILLIS = 2500;
    private static final String GET_MEMBERS_TAG = "getMembers";
    private static final String GET_MEMBER_WITH_CARD_TAG = "getMemberWithCard";
    private final String getMembersUrl;
    private final String getMemberWithCardUrl;
    private final String token;
    private final int idCenter;
    /**
     * Kept sorted by Member's natural ordering; the TreeSet also uses that ordering to decide
     * whether two members are duplicates.
     */
    @NonNull
    private final SortedSet<Member> selectedMembers;

    private GetMembersFromJsonTask ongoingGetMemberTask;
    private QueryMemberTask ongoingQueryTask;
    private Activity activity;
    private Handler handler;
    private NfcAdapter nfcAdapter;

    public SelectMembersInteractorImpl(Activity activity) {
        getMembersUrl = ClassApplication.getContext().getResources()
                .getString(R.string.url_base_socios)
                + ClassApplication.getContext().getResources()
                .getString(R.string.endpoint_staff_get_members);
        getMemberWithCardUrl = ClassApplication.getContext().getResources()
                .getString(R.string.url_base_socios)
                + ClassApplication.getContext().getResources()
                .getString(R.string.endpoint_staff_get_member_with_card);
        SharedPreferences prefsLoginStaff = ClassApplication.getContext()
                .getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        // Missing values fall back to an empty token and center 0, which are sent as-is in every
        // request header.
        token = prefsLoginStaff.getString("TOKEN", "");
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", 0);
        selectedMembers = new TreeSet<>();
        this.activity = activity;
    }

    @Override
    public void initialize() {
        // new Handler() binds to the calling thread's Looper, so initialize must run on a thread
        // that has one. Delayed card queries and tag notifications run on that thread.
        handler = new Handler();
        // Reader mode needs API level 19, so older devices get no adapter; getDefaultAdapter also
        // returns null on hardware without NFC.
        nfcAdapter = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                ? NfcAdapter.getDefaultAdapter(activity) : null;
    }

    @Override
    public void destroy() {
        // Runs before activity is cleared, because disableReaderMode needs the activity.
        stopListeningNFC();
        cancelGetMembers();
        cancelGetMemberWithCard();
        nfcAdapter = null;
        activity = null;
        handler = null;
    }

    /**
     * Stops a response still being parsed and any queued request under this tag, then drops the
     * queue's cache entry for the URL.
     */
    private void cancelGetMembers() {
        if (ongoingGetMemberTask != null) {
            ongoingGetMemberTask.cancel();
            ongoingGetMemberTask = null;
        }
        ClassApplication.getInstance().cancelPendingRequests(GET_MEMBERS_TAG);
        // Remove cached data
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getMembersUrl);
    }

    private void cancelGetMemberWithCard() {
        ClassApplication.getInstance().cancelPendingRequests(GET_MEMBER_WITH_CARD_TAG);
        // Remove cached data
        ClassApplication.getInstance().getRequestQueue().getCache().remove(getMemberWithCardUrl);
    }

    @Override
    public boolean hasOptionRFID() {
        // Needs both the menu permission and NFC hardware; isEnabledNFC separately reports whether
        // the radio is switched on.
        boolean hasPermission = StaffMenuPreferences.hasNFCMemberIdentification();
        return hasPermission && nfcAdapter != null;
    }

    @Override
    public boolean hasOptionSearch() {
        return StaffMenuPreferences.hasSearchMemberIdentification();
    }

    @Override
    public boolean isEnabledNFC() {
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    @Override
    public void searchMembers(String rawQueryName, ISearchMembersCallback callback) {
        // Cancelling first means only the latest query can reach its callback.
        cancelGetMembers();

        String queryName = rawQueryName == null ? null : rawQueryName.trim();

        // Queries shorter than three characters after trimming send no request and report an empty
        // list at once. For example, "  ab " trims to "ab" (length 2), so the result is empty.
        if (!TextUtils.isEmpty(queryName) && queryName.length() >= MIN_NAME_LENGTH_TO_GET_MEMBERS) {
            try {
                JSONObject headerParams = prepareHeader();
                JSONObject params = prepareGetMembersParams(queryName);
                WSRequest ws = new WSRequest(new GetMembersRequestListener(callback));
                ws.RequestPOSTJsonObjectWithCustomHeader(getMembersUrl, params, GET_MEMBERS_TAG,
                        headerParams);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onSearchError();
            }
        } else {
            callback.onSearchSuccess(Collections.<Member>emptyList());
        }
    }

    @Override
    public void selectMember(@NonNull Member member) {
        selectedMembers.add(member);
    }

    @Override
    public void deselectMember(@NonNull Member member) {
        selectedMembers.remove(member);
    }

    @NonNull
    @Override
    public ArrayList<Member> getSelectedMembers() {
        // Returns a copy in sorted order, so callers can change it without affecting the
        // selection.
        return new ArrayList<>(selectedMembers);
    }

    @Override
    public void startListeningNFC(IListenNFCCallback callback) {
        if (nfcAdapter != null && nfcAdapter.isEnabled()
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // FLAG_READER_NFC_A limits reading to NFC-A tags; a failure while enabling is
                // reported through onListeningNFCError.
                nfcAdapter.enableReaderMode(activity, new NFCCallback(callback),
                        NfcAdapter.FLAG_READER_NFC_A, null);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onListeningNFCError();
            }
        } else {
            callback.onListeningNFCError();
        }
    }

    @Override
    public void stopListeningNFC() {
        if (nfcAdapter != null && nfcAdapter.isEnabled()
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                nfcAdapter.disableReaderMode(activity);
                // Drops a debounced card lookup that has not run yet, so no request goes out after
                // listening stops.
                if (ongoingQueryTask != null) {
                    handler.removeCallbacks(ongoingQueryTask);
                }
                ongoingQueryTask = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private JSONObject prepareHeader() throws JSONException {
        JSONObject headerParams = new JSONObject();
        headerParams.put("X-token", token);
        headerParams.put("X-idcentro", idCenter);
        return headerParams;
    }

    /**
     * Asks the service for the first MAX_MEMBERS_TO_QUERY rows sorted ascending on column 0;
     * sSearch carries the name and the other search fields are sent empty.
     */
    private JSONObject prepareGetMembersParams(@NonNull @Size(min = MIN_NAME_LENGTH_TO_GET_MEMBERS) String queryName)
            throws JSONException {
        JSONObject params = new JSONObject();
        params.put("TipoSocio", "0");
        params.put("iSortCol_0", "0");
        params.put("sSortDir_0", "asc");
        params.put("iDisplayStart", "0");
        params.put("iDisplayLength", Integer.toString(MAX_MEMBERS_TO_QUERY));
        params.put("sSearch", queryName);
        params.put("sEcho", "");
        params.put("sSearch_1", "");
        params.put("sSearch_2", "");
        params.put("sSearch_3", "");
        params.put("sSearch_4", "");
        params.put("sSearch_5", "");
        params.put("sSearch_6", "");
        params.put("sSearch_7", "");
        return params;
    }

    private JSONObject prepareGetMemberWithCardParams(long cardId) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("Tarjeta", Long.toString(cardId));
        return params;
    }

    private class GetMembersRequestListener implements ListenerRequest {

        private final ISearchMembersCallback callback;

        private GetMembersRequestListener(ISearchMembersCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponseJSONObject(JSONObject response, String TAG) {
            if (GET_MEMBERS_TAG.equals(TAG)) {
                // Stored so that cancelGetMembers can stop this parse if a newer search starts.
                ongoingGetMemberTask = new GetMembersFromJsonTask(response, callback, selectedMembers);
                ongoingGetMemberTask.execute();
            }
        }

        @Override
        public void onResponseJSONArray(JSONArray response, String TAG) {
            // Empty. Not needed.
        }

        @Override
        public void onError(String response, String TAG) {
            // Any request failure becomes a search error; the tag is not checked here.
            callback.onSearchError();
        }
    }

    private static class GetMembersFromJsonTask extends AsyncTask<Void, Void, Void> {

        private boolean cancelled = false;
        private final JSONObject response;
        private final ISearchMembersCallback callback;
        private final Set<Member> currentSelectedMembers;
        private List<Member> members;

        GetMembersFromJsonTask(JSONObject response, ISearchMembersCallback callback,
                               Set<Member> currentSelectedMembers) {
            this.response = response;
            this.callback = callback;
            this.currentSelectedMembers = currentSelectedMembers;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A parse failure leaves members null, which onPostExecute reports as
                // onSearchError.
                parseResponse(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SystemClock.sleep(FAKE_DELAY_MILLIS);
            return null;
        }

        private void parseResponse(JSONObject response) throws Exception {
            List<Member> result = new ArrayList<>();
            // The "d" field is a string that holds JSON, so it is parsed a second time to reach
            // the aaData rows.
            String d = response.getString("d");
            JSONArray array = new JSONObject(d).getJSONArray("aaData");

            for (int i = 0; i < array.length(); i++) {
                JSONArray memberArray = array.getJSONArray(i);

                result.add(parseMember(memberArray));
            }

            // Removes rows equal to members already selected, so the result only offers members
            // not yet picked.
            result.removeAll(currentSelectedMembers);
            Collections.sort(result);
            members = result;
        }

        /**
         * Reads fixed positions in each row: 13 holds the id, 0 the photo and 2 and 3 the name
         * parts joined by a space. A non-numeric id throws, and that fails the whole response.
         */
        private Member parseMember(JSONArray memberArray) throws Exception {
            int id = Integer.parseInt(memberArray.getString(13));
            String photo = memberArray.getString(0);
            String fullName = memberArray.getString(2) + " " + memberArray.getString(3);
            return new Member(id, photo, fullName);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Once cancel() has run, this reports nothing, so a superseded search never reaches
            // its callback.
            if (!cancelled) {
                if (members != null) {
                    callback.onSearchSuccess(members);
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

    private class GetMemberWithCardRequestListener implements ListenerRequest {

        private final IListenNFCCallback callback;

        public GetMemberWithCardRequestListener(IListenNFCCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponseJSONObject(JSONObject response, String TAG) {
            if (GET_MEMBER_WITH_CARD_TAG.equals(TAG)) {
                try {
                    parseResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onNetworkError();
                }
            }

        }

        /**
         * Result 0 yields the first entry of the Socio array inside the nested "d" string, and 5
         * reports not found. Any other value throws, and onResponseJSONObject turns that into
         * onNetworkError.
         */
        private void parseResponse(JSONObject response) throws JSONException {
            JSONObject jsonD = response.getJSONObject("d");
            int result = jsonD.getInt("Result");
            if (result == 0) {
                JSONObject jsonMember = new JSONObject(jsonD.getString("d")).getJSONArray("Socio")
                        .getJSONObject(0);
                callback.onNFCMemberFound(parseMember(jsonMember));
            } else if (result == 5) {
                callback.onNFCMemberNotFound();
            } else {
                throw new JSONException("Unexpected Result value: " + result);
            }
        }

        private Member parseMember(JSONObject jsonMember) throws JSONException {
            int id = Integer.parseInt(jsonMember.getString("Id"));
            String photo = jsonMember.getString("Foto");
            String fullName = jsonMember.getString("Nombre") + " " + jsonMember.getString("Apellidos");
            return new Member(id, photo, fullName);
        }


        @Override
        public void onResponseJSONArray(JSONArray response, String TAG) {
            // Empty. Not needed.
        }

        @Override
        public void onError(String response, String TAG) {
            callback.onNetworkError();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private class NFCCallback implements NfcAdapter.ReaderCallback {

        private final IListenNFCCallback callback;

        public NFCCallback(IListenNFCCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onTagDiscovered(Tag tag) {
            try {
                byte[] rawTagId = tag.getId();
                // A tag id shorter than four bytes throws here; the catch below swallows it, so
                // that read is ignored.
                long id = parseTagId(rawTagId);
                queryMember(id);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Reads the first four bytes of the tag id as an unsigned little-endian number
        private long parseTagId(byte[] bytes) {
            long value = 0;
            // Example: bytes {0x01, 0x02, 0x03, 0x04} give 0x04030201 = 67305985.
            value += ((long) bytes[3] & 0xff) << 24;
            value += ((long) bytes[2] & 0xff) << 16;
            value += ((long) bytes[1] & 0xff) << 8;
            value += (long) bytes[0] & 0xff;
            return value;
        }

        private void queryMember(final long cardId) {
            // After destroy the handler is null, so late tag reads are ignored.
            if (handler != null) {
                try {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The detection notice is posted right away for every read, before the
                            // debounced lookup.
                            callback.onNFCTagDetected();
                        }
                    });
                    // Replaces any pending lookup, so reads at 0 s and 1 s give one request at 3.5
                    // s, for the second card only.
                    if(ongoingQueryTask != null) {
                        handler.removeCallbacks(ongoingQueryTask);
                    }
                    ongoingQueryTask = new QueryMemberTask(cardId, callback);
                    handler.postDelayed(ongoingQueryTask, QUERY_MEMBER_DELAY_MILLIS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class QueryMemberTask implements Runnable {

        private final IListenNFCCallback callback;
        private final long cardId;

        public QueryMemberTask(long cardId, IListenNFCCallback callback) {
            this.callback = callback;
            this.cardId = cardId;
        }

        @Override
        public void run() {
            // Clears the pending marker and cancels any earlier card request, so only one card
            // lookup is in flight at a time.
            ongoingQueryTask = null;
            cancelGetMemberWithCard();
            try {
                JSONObject headerParams = prepareHeader();
                JSONObject params = prepareGetMemberWithCardParams(cardId);
                WSRequest ws = new WSRequest(new GetMemberWithCardRequestListener(callback));
                ws.RequestPOSTJsonObjectWithCustomHeader(getMemberWithCardUrl, params,
                        GET_MEMBER_WITH_CARD_TAG, headerParams);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onNetworkError();
            }
        }
    }

}
