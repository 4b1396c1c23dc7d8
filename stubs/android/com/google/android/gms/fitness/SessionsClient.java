// Stand-in for Google Fit's SessionsClient: reads the sessions of the stand-in store (Fitness) and their data.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * In this stub readSession answers from the in-memory Fitness store, giving each stored session
 * that overlaps the requested span one data set per requested type, even an empty one.
 */
public class SessionsClient {

    private final boolean signedIn;

    SessionsClient(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public Task<SessionReadResponse> readSession(final SessionReadRequest request) {
        return Fitness.answer(signedIn, new Callable<SessionReadResponse>() {
            @Override
            public SessionReadResponse call() {
                List<Session> sessions = Fitness.sessionsIn(request.getStartTime(TimeUnit.MILLISECONDS), request.getEndTime(TimeUnit.MILLISECONDS));
                Map<Session, List<DataSet>> dataSets = new HashMap<>();
                for (Session session : sessions) {
                    List<DataSet> ofSession = new ArrayList<>();
                    for (DataType dataType : request.getDataTypes()) {
                        List<DataPoint> points = new ArrayList<>();
                        for (DataPoint point : Fitness.pointsOf(session)) {
                            if (point.getDataType().equals(dataType)) {
                                points.add(point);
                            }
                        }
                        ofSession.add(new DataSet(dataType, points));
                    }
                    dataSets.put(session, ofSession);
                }
                return new SessionReadResponse(sessions, dataSets);
            }
        });
    }
}
