package strings

/** This text as an analytics event value: trimmed, at most the 100 characters an event parameter may hold. */
fun String.toEventValue(): String = trim().take(100)
