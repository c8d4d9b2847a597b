/*
 * Loads a config record for an app id when the cache misses: it reads the record's bytes from the
 * store's data store, hands them to the store to parse and save, then returns that app id's entry
 * from a locked copy of the store's cache map, or null when no record exists.
 */
package app.core2

import java.util.LinkedHashMap

class ConfigCacheLoader(@JvmField val store: ge.i1_2) : y.z_2(20) {

    override fun a(key: Any): Any? {
        // The key must be a String; any other type throws ClassCastException. A null record
        // returns null without touching the cache, and the answer always comes from the cache
        // after store.X runs.
        val s: String = key as String
        cd.g0_2.f(s)
        val store = store
        store.Q()
        cd.g0_2.f(s)
        val dataStore: ge.m_2 = store.B.B
        ge.i4.R(dataStore)
        val record = dataStore.V0(s)
        return if (record == null) {
            null
        } else {
            val log: ge.u0_2 = (store.A as ge.p1_2).E
            ge.p1_2.j(log)
            log.N.g(s, "Populate EES config from database on cache miss. appId")
            store.X(s, store.Y(s, record.A as ByteArray))
            val cache = store.J
            // Copy the cache entries while holding its lock, then look up the key in the copy
            val snapshot = synchronized(cache.c) {
                val entries = (cache.b.A as LinkedHashMap<*, *>).entries
                val copy = LinkedHashMap<Any?, Any?>(entries.size)
                for (entry in entries) {
                    copy[entry.key] = entry.value
                }
                copy
            }
            snapshot[s] as xd.d0_2?
        }
    }
}
