/*
 * Holds a shared started flag and a thread pool that is created only on first access.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {
    private val TAG = GpsTopicsManager::class.java.toString()

    val started = AtomicBoolean(false)

    private val threadPool: ExecutorService by lazy(ThreadPoolFactory)
}
