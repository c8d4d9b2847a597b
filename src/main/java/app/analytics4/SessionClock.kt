package app.analytics4

/** Activity clock of the session: navigation resets [value], the idle time counted since then. */
object SessionClock {
    var value: Int = 0
}
