// Stand-in for Google Fit's Fitness entry point: its clients read an in-memory store that a run or test fills with insertData (no Google Fit service is reached).
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class Fitness {

    private static final List<DataPoint> points = new ArrayList<>();
    private static final Map<Session, List<DataPoint>> sessions = new LinkedHashMap<>();

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(account != null);
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        return new SessionsClient(account != null);
    }

    /** Puts data points into the store, as a device or another app recording them would. */
    public static synchronized void insertData(DataPoint... dataPoints) {
        points.addAll(Arrays.asList(dataPoints));
    }

    public static synchronized void clearData() {
        points.clear();
        sessions.clear();
    }

    /** Points of the type whose time interval overlaps [start, end); a point without length counts where it starts. */
    static synchronized List<DataPoint> pointsOf(DataType dataType, long start, long end) {
        List<DataPoint> result = new ArrayList<>();
        for (DataPoint point : points) {
            long from = point.getStartTime(TimeUnit.MILLISECONDS);
            long to = point.getEndTime(TimeUnit.MILLISECONDS);
            boolean inside = from == to ? from >= start && from < end : from < end && to > start;
            if (point.getDataType().equals(dataType) && inside) {
                result.add(point);
            }
        }
        return result;
    }

    /** Sessions overlapping [start, end]. */
    static synchronized List<Session> sessionsIn(long start, long end) {
        List<Session> result = new ArrayList<>();
        for (Session session : sessions.keySet()) {
            if (session.getStartTime(TimeUnit.MILLISECONDS) <= end && session.getEndTime(TimeUnit.MILLISECONDS) >= start) {
                result.add(session);
            }
        }
        return result;
    }

    static synchronized List<DataPoint> pointsOf(Session session) {
        List<DataPoint> result = sessions.get(session);
        return result == null ? new ArrayList<DataPoint>() : new ArrayList<>(result);
    }

    /** Reads need a signed-in Google account; without one the task fails as the service would. */
    static <T> Task<T> answer(boolean signedIn, Callable<T> read) {
        // Only a missing account fails here. The Google Fit service also fails reads when the
        // account has not granted the Fitness permissions asked for.
        if (!signedIn) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        try {
            // The task is already complete when returned, unlike the library's, which completes
            // later once the service answers.
            return Tasks.forResult(read.call());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
