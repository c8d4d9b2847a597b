/*
 * Marks a read-only set as persistent and adds no members to ImmutableSet.
 */
package app.persistent

public interface PersistentSet<out E> : ImmutableSet<E>, Collection<E>
