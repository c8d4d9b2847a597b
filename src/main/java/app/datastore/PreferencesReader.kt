/*
 * Merges entries from a shared-preferences source into a preferences snapshot without overwriting
 * anything the snapshot already holds. All stored entries are read and limited to the listed keys,
 * or kept whole when the key set is null. Set values are copied, names already in the snapshot are
 * dropped, and each remaining value is written by its type into a mutable copy of the snapshot.
 */
package app.datastore

import app.screens.fromName
import app.state.PreferenceKey

internal class PreferencesReader(private val prefs: PreferencesSource, private  val snapshot: app.state.Preferences) {
    fun read(): app.state.Preferences {
        // Names already present in the snapshot; for these names the snapshot's values win over
        // stored ones.
        val existingKeys = snapshot.asMap().keys.map { it.name }
        return prefs.sharedPrefs.all
            .filterKeys { prefs.keys == null || it in prefs.keys }
            .mapValues {
                // A stored set is copied into a new set, while other values pass through
                // unchanged.
                when (it.value) {
                    is Set<*> -> (it.value as Iterable<*>).toSet()
                    else -> it.value
                }
            }
            .filterKeys { key -> key !in existingKeys }
            .entries
            .fold(
                snapshot.toMutablePreferences()
            ) { prefs, (key, value) ->
                when (value) {
                    is Boolean -> prefs[PreferenceKey(key)] = value
                    is Float -> prefs[PreferenceKey(key)] = value
                    is Int -> prefs[PreferenceKey(key)] = value
                    is Long -> prefs[PreferenceKey(key)] = value
                    is String -> prefs[PreferenceKey(key)] = value
                    is Set<*> -> prefs[fromName(key)] = value as Set<String>
                }
                // Values of any type not matched above are skipped and add no key.
                prefs
            }
            .toPreferences()
    }
}
