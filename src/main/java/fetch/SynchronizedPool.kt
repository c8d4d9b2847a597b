package fetch

/**
 * Simple (recycling) pool with a fix number of elements.
 * In the result, the instance creation is an O(1) operation.
 * This specific implementation is also synchronized.
 *
 */
class SynchronizedPool<T>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

    /**
     * Both overrides take this monitor, so pushes and pops never interleave on pool and size.
     */
    val lock: Any = Any()

    override fun matches(instance: Any): Boolean {
        synchronized(lock) {
            return super.matches(instance)
        }
    }

    override fun create(): T? {
        synchronized(lock) {
            return super.create()
        }
    }
}
