package app.analytics4

/** Activity clock of the session: navigation resets [value], the idle time counted since then. */
object SessionClock {
    var value: Int = 0
    /** Backend requests under way (the loader shows while any is) and when the last one started. */
    var count: Int = 0
    var lastTime: Long = 0L
}
