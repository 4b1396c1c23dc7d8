/*
 * Keeps every logged event in an in-memory list and writes each to logcat under the Analytics tag;
 * each event carries a name and an insertion-ordered parameter map.
 */
package com.Zaltalin.TgApp.V2.Common.Utils.Analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Analytics
{
    private static final String TAG = "Analytics";

    private final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    public void logEvent(String name, Params params)
    {
        // Null params become an empty Params, so the log line ends with {}.
        Event event = new Event(name, params == null ? new Params() : params);
        events.add(event);
        Log.i(TAG, name + " " + event.params.getMap());
    }

    public List<Event> getEvents()
    {
        // Returns the live synchronized list; iterating it needs a synchronized block on the list.
        return events;
    }

    public static class Event
    {
        public final String name;
        public final Params params;

        Event(String name, Params params)
        {
            this.name = name;
            this.params = params;
        }
    }

    public static class Params
    {
        private final Map<String, Object> map = new LinkedHashMap<>();

        public Params put(String key, Object value)
        {
            // A repeated key replaces the earlier value but keeps its first position in the map.
            map.put(key, value);
            return this;
        }

        public Map<String, Object> getMap()
        {
            return map;
        }
    }
}
