// Stand-in for Google Fit's HistoryClient: reads the data points of the stand-in store (Fitness), aggregated into time buckets.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * In this stub readData answers from the in-memory Fitness store, with no service call: it cuts
 * the request's span into buckets of the request's bucket length and, for each bucket, sums,
 * averages or times the stored points that overlap it.
 */
public class HistoryClient {

    private final boolean signedIn;

    HistoryClient(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public Task<DataReadResponse> readData(final DataReadRequest request) {
        return Fitness.answer(signedIn, new Callable<DataReadResponse>() {
            @Override
            public DataReadResponse call() {
                long start = request.getStartTime(TimeUnit.MILLISECONDS);
                long end = request.getEndTime(TimeUnit.MILLISECONDS);
                long size = request.getBucketDuration(TimeUnit.MILLISECONDS);
                List<Bucket> buckets = new ArrayList<>();
                for (long bucketStart = start; bucketStart < end || bucketStart == start; bucketStart += size) {
                    long bucketEnd = Math.min(bucketStart + size, Math.max(end, start + 1));
                    List<DataSet> dataSets = new ArrayList<>();
                    for (DataType[] pair : request.getAggregates()) {
                        dataSets.add(aggregate(pair[0], pair[1], Fitness.pointsOf(pair[0], bucketStart, bucketEnd), bucketStart, bucketEnd));
                    }
                    buckets.add(new Bucket(bucketStart, bucketEnd, dataSets));
                }
                return new DataReadResponse(buckets);
            }
        });
    }

    private static DataSet aggregate(DataType input, DataType output, List<DataPoint> points, long bucketStart, long bucketEnd) {
        List<DataPoint> result = new ArrayList<>();
        if (output.equals(DataType.AGGREGATE_ACTIVITY_SUMMARY)) {
            Map<String, Long> durations = new LinkedHashMap<>();
            for (DataPoint point : points) {
                String activity = point.getValue(Field.FIELD_ACTIVITY).asActivity();
                long from = Math.max(point.getStartTime(TimeUnit.MILLISECONDS), bucketStart);
                long to = Math.min(point.getEndTime(TimeUnit.MILLISECONDS), bucketEnd);
                Long sum = durations.get(activity);
                durations.put(activity, (sum == null ? 0L : sum) + Math.max(to - from, 0L));
            }
            for (Map.Entry<String, Long> entry : durations.entrySet()) {
                DataPoint summary = DataPoint.create(output, bucketStart, bucketEnd, TimeUnit.MILLISECONDS);
                summary.getValue(Field.FIELD_ACTIVITY).setActivity(entry.getKey());
                // Only the activity and duration fields are filled, where the library's activity
                // summary also counts the segments.
                summary.getValue(Field.FIELD_DURATION).setInt((int) (long) entry.getValue());
                result.add(summary);
            }
        } else if (output.equals(DataType.AGGREGATE_HEART_RATE_SUMMARY)) {
            if (!points.isEmpty()) {
                float sum = 0f;
                for (DataPoint point : points) {
                    sum += point.getValue(Field.FIELD_BPM).asFloat();
                }
                DataPoint summary = DataPoint.create(output, bucketStart, bucketEnd, TimeUnit.MILLISECONDS);
                // Only the average is filled, where the library's heart-rate summary also gives
                // the minimum and maximum.
                summary.getValue(Field.FIELD_AVERAGE).setFloat(sum / points.size());
                result.add(summary);
            }
        } else if (output.equals(input)) {
            if (!points.isEmpty()) {
                DataPoint total = DataPoint.create(output, bucketStart, bucketEnd, TimeUnit.MILLISECONDS);
                for (Field field : output.getFields()) {
                    if (field.getFormat() == Field.FORMAT_INT32) {
                        int sum = 0;
                        for (DataPoint point : points) {
                            sum += point.getValue(field).asInt();
                        }
                        total.getValue(field).setInt(sum);
                    } else if (field.getFormat() == Field.FORMAT_FLOAT) {
                        float sum = 0f;
                        for (DataPoint point : points) {
                            sum += point.getValue(field).asFloat();
                        }
                        total.getValue(field).setFloat(sum);
                    }
                }
                result.add(total);
            }
        } else {
            throw new IllegalArgumentException(input + " does not aggregate into " + output);
        }
        return new DataSet(output, result);
    }
}
