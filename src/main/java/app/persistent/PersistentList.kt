package app.persistent

import app.collect.ListPredicate
import app.collect.PersistentListBuilder

/**
 * A read-only list whose [add], [set], [addAll], [removeAt] and [removeAll] operations
 * return a [PersistentList].
 */
public interface PersistentList<out E> : ImmutableList<E>, Collection<E> {
    /**
     * Each operation returns a PersistentList holding the result, since this list is read-only.
     */
    public fun add(element: @UnsafeVariance E): PersistentList<E>
    /** Returns a builder of persistent list elements [PersistentListBuilder]. */
    public fun builder(): PersistentListBuilder<@UnsafeVariance E>
    public fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>
    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    public fun removeAt(index: Int): PersistentList<E>
    /**
     * Returns a list without the elements that the predicate matches.
     */
    public fun removeAll(predicate: ListPredicate<@UnsafeVariance E>): PersistentList<E>
    public fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>
}
