/*
 * Stamps SessionClock's last time, adds one request to its count under its lock, and shows the
 * loading overlay.
 */
package app.complaints3

import app.analytics4.SessionClock
import app.forms.showLoading

suspend fun sessionResumeTracker() {
    SessionClock.lastTime = System.currentTimeMillis()
    synchronized(SessionClock) { SessionClock.count = SessionClock.count + 1 }

    showLoading()
}
