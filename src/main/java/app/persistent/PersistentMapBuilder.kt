package app.persistent

/**
 * Edits go through the MutableMap methods, and build returns them as a PersistentMap.
 */
public interface PersistentMapBuilder<K, V> : MutableMap<K, V> {

    // extra methods specific to the builder
    public fun build(): PersistentMap<K, V>
}
