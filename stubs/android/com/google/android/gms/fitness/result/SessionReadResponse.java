// Stand-in for Google Fit's SessionReadResponse: the sessions read and, per session, the data sets of the requested types.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SessionReadResponse {

    private final List<Session> sessions;
    private final Map<Session, List<DataSet>> dataSets;

    public SessionReadResponse(List<Session> sessions, Map<Session, List<DataSet>> dataSets) {
        this.sessions = Collections.unmodifiableList(sessions);
        this.dataSets = dataSets;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public List<DataSet> getDataSet(Session session, DataType dataType) {
        List<DataSet> result = new ArrayList<>();
        List<DataSet> ofSession = dataSets.get(session);
        // A session missing from the response gives an empty list here; Google Fit throws
        // IllegalArgumentException for it.
        if (ofSession != null) {
            for (DataSet dataSet : ofSession) {
                if (dataSet.getDataType().equals(dataType)) {
                    result.add(dataSet);
                }
            }
        }
        return result;
    }
}
