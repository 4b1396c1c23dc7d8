// Stand-in for Google Fit's Session: a named workout over a time interval.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {

    private final String name;
    private final long startMillis;
    private final long endMillis;

    /**
     * Google Fit has no public constructor here; its sessions come from Session.Builder.
     */
    public Session(String name, long start, long end, TimeUnit unit) {
        this.name = name;
        this.startMillis = unit.toMillis(start);
        this.endMillis = unit.toMillis(end);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }
}
