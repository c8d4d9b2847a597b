/*
 * Checks the system's list of processes in error state for a not-responding entry with this app's
 * uid, then sends an ANR report built from the main thread's current stack. The stack is turned
 * into a JSON array string, and lastStack holds it between calls so that polling repeatedly during
 * the same hang sends only one report. If CrashTracker.isTracked reports this class, the call
 * returns at once. Any Throwable raised while checking or sending goes to CrashTracker instead of
 * the caller.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import cache.EntryCache
import config.ScreenUtils
import org.json.JSONArray
import app.reporting.CrashTracker
import app.config2.AppUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** Reports ANRs of this process found through [ActivityManager.getProcessesInErrorState]. */
object AnrReporter {

    /**
     * Each error entry is matched on this uid, so a not-responding entry of another uid is
     * ignored.
     */
    val uid = Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the last snapshot that was sent; a new snapshot equal to it is skipped.
     */
    var lastStack: String = ""
    val cache = EntryCache<String, String>(20)

    /** Reports the main thread's stack for a not-responding state of this process, unless that stack was reported last. */
    fun reportAnr(activityManager: ActivityManager) {
        if (CrashTracker.isTracked(AnrReporter::class.java)) return
        try {
            // The platform returns null when no process is in error state, and the safe call then
            // makes the pass do nothing.
            activityManager.processesInErrorState?.forEach { info ->
                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    info.uid == uid
                ) {
                    // The stack is always this process's main thread at the moment of the call. If
                    // there are several matching entries, each one captures it again, and the
                    // lastStack check drops the repeats.
                    val thread = Looper.getMainLooper().thread
                    val snapshot = convert(thread.stackTrace)
                    if (snapshot != lastStack && AppUtils.isSafeToReport(thread)) {
                        lastStack = snapshot
                        ScreenUtils.createAnrReport(info.shortMsg, snapshot).send()
                    }
                }
            }
        } catch (t: Throwable) {
            // This also catches errors from building or sending the report, so a failed send never
            // reaches the caller.
            CrashTracker.report(AnrReporter::class.java, t)
        }
    }

    /**
     * Each frame's toString becomes one JSON string element in stack order, so two frames give a
     * two-element array.
     */
    private fun convert(stackTrace: Array<StackTraceElement>): String =
        JSONArray().apply { stackTrace.forEach { put(it.toString()) } }.toString()
}
