// Stand-in for Google Fit's SessionReadRequest: the sessions of a time interval and the data types to read for them.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SessionReadRequest {

    private final long startMillis;
    private final long endMillis;
    private final List<DataType> dataTypes;
    private final boolean allApps;

    private SessionReadRequest(Builder builder) {
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        dataTypes = Collections.unmodifiableList(new ArrayList<>(builder.dataTypes));
        allApps = builder.allApps;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public static class Builder {

        private long startMillis;
        private long endMillis;
        private final List<DataType> dataTypes = new ArrayList<>();
        private boolean allApps;

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(startTime);
            endMillis = timeUnit.toMillis(endTime);
            return this;
        }

        public Builder read(DataType dataType) {
            if (!dataTypes.contains(dataType)) {
                dataTypes.add(dataType);
            }
            return this;
        }

        public Builder readSessionsFromAllApps() {
            // Only recorded and never read, so nothing filters sessions by app; Google Fit returns
            // just this app's sessions unless this is set.
            allApps = true;
            return this;
        }

        public SessionReadRequest build() {
            if (startMillis <= 0 || endMillis < startMillis) {
                throw new IllegalStateException("Invalid time interval: " + startMillis + " - " + endMillis);
            }
            return new SessionReadRequest(this);
        }
    }
}
