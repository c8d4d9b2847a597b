/*
 * Builds reports from start and error callbacks and passes them to a sink, but only while the
 * analytics flag reads true. All callbacks share one report object, so each call overwrites its
 * fields before handing the same instance on. Closing the report is gated by the same flag.
 */
package app.ads;

import android.content.Context;

import ads.ErrorDetail;
import app.schedule.ProfileStateUtils;

public final class AnalyticsReporter implements StartStopListener, PauseListener, ErrorListener {
    public final ReportSink listener;
    public final Report reporter;

    public AnalyticsReporter(Context context, ReportSink listener) {
        this.listener = listener;
        this.reporter = ProfileStateUtils.create(context, 13);
    }

    @Override
    public final void onStarted() {
        if ((Boolean) ConfigFlags.analytics.get()) {
            Report report = this.reporter;
            report.setCompleted(true);
            this.listener.onReport(report);
        }
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onError(ErrorDetail err) {
        if ((Boolean) ConfigFlags.analytics.get()) {
            // A message set by an earlier error stays on the shared report, because onStarted only
            // sets the completed flag.
            String message = err.getMessage().toString();
            Report report = this.reporter;
            report.setMessage(message);
            report.setCompleted(false);
            this.listener.onReport(report);
        }
    }

    @Override
    public final void onClosed() {
        if ((Boolean) ConfigFlags.analytics.get()) {
            this.reporter.close();
        }
    }

    @Override
    public final void onPaused() {
    }
}
