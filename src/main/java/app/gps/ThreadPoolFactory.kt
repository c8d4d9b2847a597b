/*
 * Lazy initializer returning a cached thread pool, which adds threads as demand requires.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPoolFactory : () -> ExecutorService {
    override fun invoke(): ExecutorService = Executors.newCachedThreadPool()
}
