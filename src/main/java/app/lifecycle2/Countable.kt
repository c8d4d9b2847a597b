package app.lifecycle2

/** A type ItemComparator kind 26 only checks its two items against (every pair compares equal); declared in no file. */
interface Countable
