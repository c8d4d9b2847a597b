package app.persistent

/** Base interface for read-only lists. */
public interface ImmutableList<out E> : List<E>, Collection<E>
