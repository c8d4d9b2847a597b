/*
 * When reportingEnabled is true, report adds the source to a weak-keyed set, so isTracked can find
 * it without keeping it alive. Then, only if FeatureFlags allows, it notifies ComposeScreens and
 * saves a crash report built with the CrashShield config.
 */
package app.reporting

import app.config.ComposeScreens
import app.config.ScreenUtils
import app.core.FeatureFlags
import app.instrument.CrashShieldConfig
import java.util.Collections
import java.util.WeakHashMap

object CrashTracker {

    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    var reportingEnabled: Boolean = false

    fun report(source: Any, throwable: Throwable?) {
        if (!reportingEnabled) return

        trackedObjects.add(source)

        if (!FeatureFlags.isEnabled()) return

        ComposeScreens.reportSdkFeatureCrash(throwable)

        ScreenUtils
            .createCrashReport(throwable, CrashShieldConfig.CrashShield)
            .save()
    }

    fun isTracked(obj: Any): Boolean =
        trackedObjects.contains(obj)
}
