package app.network

/** A type ItemComparator kind 25 only checks its two items against (every pair compares equal); declared in no file. */
interface Sized
