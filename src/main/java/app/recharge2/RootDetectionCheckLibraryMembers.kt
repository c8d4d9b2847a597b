package app.recharge2

import app.ui.common.CommonUiHost
import diagnostics.DiagnosticsRegistry
import logcat.LogcatAdapter
import logging.LogWrapper
import requests.RequestBody

/**
 * The lambda R8 had merged into RootDetectionCheck from library internals: case 1 is ktor-client-logging's
 * Logger.ANDROID initializer (the default logger, wrapped in a message-length-limiting logger, with a Logcat logger
 * when android.util.Log loads and slf4j has no real binding). Nothing in the app constructs RootDetectionCheck with
 * case 1, so this file stays out of the build (build/left-out.txt).
 */
class RootDetectionCheckLibraryMembers(private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            1 -> {
                val params = 15
                val req = RequestBody(params)
                // Logcat is wired only when android.util.Log loads and the current logger is a
                // CommonUiHost; otherwise a plain LogWrapper wraps the request.
                val logClass: Class<*>? = try {
                    Class.forName("android.util.Log")
                } catch (ignored: ClassNotFoundException) {
                    null
                }
                if (logClass == null) {
                    return LogWrapper(req)
                }
                val logger = DiagnosticsRegistry.current().logger()
                if (logger !is CommonUiHost) {
                    return LogWrapper(req)
                }
                return LogWrapper(LogcatAdapter(logClass, req))

            }
        }
        return Unit
    }
}
