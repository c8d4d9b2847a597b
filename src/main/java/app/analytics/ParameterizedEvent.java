/*
 * Holds an analytics event's name, app id and parameter list, plus a static set shared by the
 * whole class. Both accessors return null instead of their value once CrashTracker reports the
 * class or the instance as tracked. Any Throwable during the read is reported and also yields
 * null.
 */
package app.analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.reporting.CrashTracker;

public final class ParameterizedEvent {
    /**
     * CopyOnWriteArraySet permits concurrent iteration and updates without outside locking, and it
     * keeps no duplicate elements.
     */
    public static final CopyOnWriteArraySet registry = new CopyOnWriteArraySet();
    public final String eventName;
    public final String appId;
    public final List parameters;

    public ParameterizedEvent(String eventName, String appId, List list) {
        this.eventName = eventName;
        this.appId = appId;
        this.parameters = list;
    }

    public static final CopyOnWriteArraySet getInstances() {
        if (CrashTracker.isTracked(ParameterizedEvent.class)) {
            return null;
        }
        try {
            return registry;
        } catch (Throwable e) {
            CrashTracker.report(ParameterizedEvent.class, e);
            return null;
        }
    }

    public final String getEventName() {
        if (CrashTracker.isTracked(this)) {
            return null;
        }
        try {
            return this.eventName;
        } catch (Throwable e) {
            CrashTracker.report(this, e);
            return null;
        }
    }
}
