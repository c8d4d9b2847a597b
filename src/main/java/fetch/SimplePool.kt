package fetch

import recycling.RecyclableItem

open class SimplePool<T> : Keyed {

    val pool: Array<Any?>

    var size: Int = 0

    /**
     * Constructor.
     *
     * @param maxPoolSize The max pool size.
     *
     * @throws IllegalArgumentException If the max pool
     * size is not greater than zero.
     */
    constructor(maxPoolSize: Int) {
        // Zero or negative sizes are rejected, so the backing array always has at least one slot.
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(maxPoolSize)
    }

    constructor(){
        pool = arrayOfNulls(256)
    }

    /**
     * Puts the instance back into the pool; fails if it is
     * already pooled, returns false if the pool is full.
     */
    @Suppress("UNCHECKED_CAST")
    override fun matches(instance: Any): Boolean {
        // Uses identity (===), so an equal but distinct object still counts as new; the scan costs
        // O(size).
        for (i in 0 until size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < pool.size) {
            // Slots 0 until size hold pooled items and the rest stay null; new items go at index
            // size.
            pool[size] = instance
            size++
            return true
        }
        return false
    }


    /**
     * Takes an instance out of the pool, or null
     * if the pool is empty.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(): T? {
        if (size > 0) {
            // Last in, first out: the most recently pooled instance is handed out first.
            val index = size - 1
            val instance = pool[index] as T
            // Clears the slot so the pool no longer holds the handed-out instance.
            pool[index] = null
            size--
            return instance
        }
        return null
    }

    /**
     * Puts an instance into the pool if there is room,
     * without checking for duplicates.
     */
    fun recycleInstance(instance: RecyclableItem) {
        if (size < pool.size) {
            pool[size] = instance
            size++
        }
    }
}
