package work.space.superapp.data.repoImplementation.notification.drtschks

import android.os.Build
import java.io.File

fun pulseCheckC(): String {
    return if (isSuspiciousEnv()) "YES" else "NO"
}

/**
 * Checks short-circuit; any single match makes pulseCheckC return "YES".
 */
fun isSuspiciousEnv(): Boolean {
    return File("/system/bin/su").exists() ||
            Build.MODEL.contains("Emulator", ignoreCase = true) ||
            Build.MANUFACTURER.contains("Genymotion", ignoreCase = true)
}
