package app.events2

/** Tag the event coroutines of this package read when they start. */
internal const val eventsTag = "events"
