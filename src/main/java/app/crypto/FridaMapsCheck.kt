/*
 * Scans this process's memory map for Frida-related names and passes the outcome to the callback.
 * Each matching line calls the callback with true, so one run can call it several times; a thrown
 * exception passes false.
 */
package app.crypto

import app.codec.LambdaDispatcher
import java.io.File

class FridaMapsCheck(private val callback: LambdaDispatcher) {
    suspend fun run() {
        try {
            val mapsFile = File("/proc/self/maps")
            if (!mapsFile.exists()) {
                callback.invoke(false)
            }
            val suspiciousTokens = listOf("frida", "gadget", "gum-js-loop")
            mapsFile.forEachLine(Charsets.UTF_8) { line ->
                if (suspiciousTokens.any { token -> line.contains(token) }) {
                    callback.invoke(true)
                }
            }
        } catch (ex: Exception) {
            callback.invoke(false)
        }
    }
}
