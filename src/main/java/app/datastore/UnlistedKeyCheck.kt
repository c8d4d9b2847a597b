package app.datastore

/**
 * MIGRATE_ALL_KEYS is compared by identity, so an equal separate set does not match.
 */
internal class UnlistedKeyCheck(private val state: app.state.Preferences, private val keys: Set<String>) {

    // The all-keys marker always counts; otherwise only keys missing from the current state do.
    fun check(): Boolean = keys === MIGRATE_ALL_KEYS || keys
        .any { it !in state.asMap().keys.map{it.name} }
}
