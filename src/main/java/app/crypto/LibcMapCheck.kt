/*
 * Finds the first libc.so line in /proc/self/maps and passes true to the callback if it contains
 * "rw". It passes false when no line matches or reading fails.
 */
package app.crypto

import app.codec.LambdaDispatcher
import java.io.File

class LibcMapCheck(private val callback: LambdaDispatcher) {
    suspend fun run() {
        try {
            val libcEntry = File("/proc/self/maps")
                .readLines(Charsets.UTF_8)
                .firstOrNull { line -> line.contains("libc.so") }
            val patched = libcEntry?.contains("rw") == true
            callback.invoke(patched)
        } catch (ex: Exception) {
            callback.invoke(false)
        }
    }
}
