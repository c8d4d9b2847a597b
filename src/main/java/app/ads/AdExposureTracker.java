/*
 * Turns visibility events for one ad unit into begin and end exposure reports, and reports only
 * when the exposed state flips. onEvent passes each event's visible flag to setExposed. setExposed
 * checks that the application's exposure reporter is enabled, then compares and updates the shared
 * flag under the lock before reporting.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import core.ApplicationContainer;

public final class AdExposureTracker implements AdListener {
    public final String adUnitId;
    public final Context appContext;

    /**
     * Last exposure state seen while reporting was enabled. It is read and written only under
     * lock.
     */
    public boolean exposed;
    public final Object lock;

    public AdExposureTracker(Context context, String unitId) {
        // Prefers the application context and falls back to the given context when
        // getApplicationContext returns null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        adUnitId = unitId;
        exposed = false;
        lock = new Object();
    }

    @Override
    public final void onEvent(AdEvent event) {
        setExposed(event.visible);
    }

    public final void setExposed(boolean isExposed) {
        // When reporting is disabled the call returns before exposed changes, so a later enabled
        // call still compares against the older state.
        if (!ApplicationContainer.instance.exposureReporter.isEnabled(appContext)) return;

        synchronized (lock) {
            // Repeated events with the same visibility are dropped: visible, visible, hidden gives
            // one begin report and one end report.
            if (exposed == isExposed) return;
            exposed = isExposed;
            // The flag is already updated at this point, so an empty or null unit id tracks the
            // state without reporting it.
            if (TextUtils.isEmpty(adUnitId)) return;

            if (exposed) {
                ExposureReporter tracker = ApplicationContainer.instance.exposureReporter;
                if (tracker.isEnabled(appContext)) {
                    tracker.report(appContext, adUnitId, "beginAdUnitExposure");
                }
            } else {
                ExposureReporter tracker = ApplicationContainer.instance.exposureReporter;
                if (tracker.isEnabled(appContext)) {
                    tracker.report(appContext, adUnitId, "endAdUnitExposure");
                }
            }
        }
    }
}
