// Stand-in for Google Fit's DataPoint: values of a data type over a time interval.
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final DataType dataType;
    private final long startMillis;
    private final long endMillis;
    private final Map<Field, Value> values = new LinkedHashMap<>();

    private DataPoint(DataType dataType, long startMillis, long endMillis) {
        this.dataType = dataType;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        for (Field field : dataType.getFields()) {
            values.put(field, new Value(field.getFormat()));
        }
    }

    /** A point of the type over [start, end]; its values are set through getValue(field). */
    public static DataPoint create(DataType dataType, long start, long end, TimeUnit unit) {
        // Google Fit makes a data point from a DataSource, with no data type and times in this
        // call; here the type alone fixes the fields, each unset until written through getValue.
        return new DataPoint(dataType, unit.toMillis(start), unit.toMillis(end));
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) {
            throw new IllegalArgumentException(field + " is not a field of " + dataType);
        }
        return value;
    }

    @Override
    public String toString() {
        return "DataPoint{" + dataType + " " + values + " @" + startMillis + "-" + endMillis + "}";
    }
}
