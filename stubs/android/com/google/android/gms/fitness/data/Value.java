// Stand-in for Google Fit's Value: the value of one field of a data point.
package com.google.android.gms.fitness.data;

public final class Value {

    private final int format;
    private boolean set;
    private int intValue;
    private float floatValue;
    private String stringValue;

    Value(int format) {
        this.format = format;
    }

    public void setInt(int value) {
        check(Field.FORMAT_INT32);
        intValue = value;
        set = true;
    }

    public void setFloat(float value) {
        check(Field.FORMAT_FLOAT);
        floatValue = value;
        set = true;
    }

    /**
     * Keeps the activity name as a string-format value; Google Fit's activity field is an int, and
     * setActivity maps the name to its code.
     */
    public void setActivity(String activity) {
        check(Field.FORMAT_STRING);
        stringValue = activity;
        set = true;
    }

    public int asInt() {
        check(Field.FORMAT_INT32);
        return intValue;
    }

    public float asFloat() {
        check(Field.FORMAT_FLOAT);
        return floatValue;
    }

    public String asActivity() {
        check(Field.FORMAT_STRING);
        return stringValue;
    }

    private void check(int wanted) {
        if (format != wanted) {
            throw new IllegalStateException("Value has format " + format + ", not " + wanted);
        }
    }

    @Override
    public String toString() {
        if (!set) {
            return "unset";
        }
        return format == Field.FORMAT_INT32 ? String.valueOf(intValue) : format == Field.FORMAT_FLOAT ? String.valueOf(floatValue) : stringValue;
    }
}
