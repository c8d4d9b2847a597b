/*
 * Keeps longs in a growable array where only the first size slots count; add skips values already
 * present, but addZero and addAll append without that check. The no-arg constructor leaves values
 * to be assigned before any call.
 */
package galsatia

import java.util.Arrays
import kotlin.math.max

class LongList {
    lateinit var values: LongArray

    var size = 0

    constructor(initialCapacity: Int) {
        values = LongArray(initialCapacity)
    }

    // Leaves the backing array unset.
    constructor()

    operator fun contains(element: Long): Boolean {
        for (i in 0 until size) {
            if (values.get(i) == element) {
                return true
            }
        }
        return false
    }

    fun add(element: Long) {
        if (!contains(element)) {
            ensureCapacity(size + 1)
            values[size++] = element
        }
    }

    /**
     * Removes only the first match, shifting later elements left; the vacated last slot is not
     * cleared.
     */
    fun remove(element: Long) {
        var i = 0
        val size = size
        while (i < size) {
            if (element == values.get(i)) {
                for (j in i until this.size - 1) {
                    values[j] = values[j + 1]
                }
                --this.size
                return
            }
            ++i
        }
    }

    fun addZero() {
        if (size == values.size) {
            // The size + 1 term lets an empty array grow to one slot.
            values = Arrays.copyOf(values, max(size + 1, size + size))
        }
        values[size++] = 0
    }

    fun addAll(elements: LongArray) {
        val currentSize = size
        ensureCapacity(currentSize + elements.size)
        elements.copyInto(values, currentSize)
        size = currentSize + elements.size
    }

    fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return values.get(index)
    }

    /**
     * Grows to the larger of the request and double the current length, so 4 slots plus 10
     * elements gives 14, and plus 1 gives 8.
     */
    private fun ensureCapacity(capacity: Int) {
        if (capacity > values.size) {
            values = Arrays.copyOf(values, max(capacity, 2 * values.size))
        }
    }
}
