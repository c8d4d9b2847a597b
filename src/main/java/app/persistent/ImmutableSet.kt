package app.persistent

/** Base interface for read-only sets. */
public interface ImmutableSet<out E> : Set<E>, Collection<E>
