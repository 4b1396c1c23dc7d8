// Stand-in for Google Fit's DataReadRequest: which data types to aggregate, over which time range, in which buckets.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {

    private final List<DataType[]> aggregates;
    private final long startMillis;
    private final long endMillis;
    private final long bucketMillis;
    private final boolean serverQueries;

    private DataReadRequest(Builder builder) {
        aggregates = Collections.unmodifiableList(new ArrayList<>(builder.aggregates));
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        bucketMillis = builder.bucketMillis;
        serverQueries = builder.serverQueries;
    }

    /** Pairs {input type, aggregate type}. */
    public List<DataType[]> getAggregates() {
        return aggregates;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public long getBucketDuration(TimeUnit unit) {
        return unit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    public static class Builder {

        private final List<DataType[]> aggregates = new ArrayList<>();
        private long startMillis;
        private long endMillis;
        private long bucketMillis;
        private boolean serverQueries;

        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            aggregates.add(new DataType[]{inputDataType, outputDataType});
            return this;
        }

        public Builder enableServerQueries() {
            // Only sets a flag that nothing reads, so reads behave the same either way; in Google
            // Fit it lets the read query the server for data not stored on the device.
            serverQueries = true;
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(start);
            endMillis = timeUnit.toMillis(end);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            bucketMillis = timeUnit.toMillis(duration);
            return this;
        }

        public DataReadRequest build() {
            if (startMillis <= 0 || endMillis < startMillis) {
                throw new IllegalStateException("Invalid time range: " + startMillis + " - " + endMillis);
            }
            if (aggregates.isEmpty()) {
                throw new IllegalStateException("Must add at least one data type to aggregate");
            }
            if (bucketMillis <= 0) {
                throw new IllegalStateException("Aggregated data must be bucketed");
            }
            return new DataReadRequest(this);
        }
    }
}
