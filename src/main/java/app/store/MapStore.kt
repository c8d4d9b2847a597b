/*
 * Keeps extras in a hash map: put, containsKey and get2 all work on the public map field, and
 * setTickX stores its value under "tickX".
 */
package app.store

import app.chart.measure.ExtrasStore
import collection.SizedContainer

class MapStore(mode: Int) : ExtrasStore {
    @JvmField
    val map: HashMap<Any?, Any?>

    init {
        when (mode) {
            // Mode 1 presizes the map for 8 entries; any other mode uses the default size.
            1 -> map = HashMap(8)
            else -> {
                // the created instance is not kept
                SizedContainer(0)
                map = HashMap()
            }
        }
    }

    override fun get(): Any? = throw NullPointerException()

    override fun put(key: Any?, value: Any) {
        map[key] = value
    }

    override fun containsKey(key: Any?): Boolean = map.containsKey(key)

    override fun setTickX(v: Float?) = put("tickX", v!!)

    override fun get2(key: Any?): Any? = map[key]
}
