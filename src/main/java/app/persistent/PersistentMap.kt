package app.persistent

/**
 * A read-only map whose changes are made through the builder it returns.
 */
public interface PersistentMap<K, out V> : Map<K, V> {

    // returns a mutable builder of this map
    public fun builder(): PersistentMapBuilder<K, @UnsafeVariance V>
}
