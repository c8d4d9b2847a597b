package app.analytics4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/** Activity clock of the session: navigation resets [value], the idle time counted since then. */
object SessionClock {
    var value: Int = 0
    /** Backend requests under way (the loader shows while any is) and when the last one started. */
    var count: Int = 0
    var lastTime: Long = 0L
    /** Whether the app is started (any activity visible), as ProcessLifecycleOwner reports it. */
    val isForeground: Boolean get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    // The same two values under the names other callers use.
    var active by this::count
    var activeCount by this::count
    var activeRequestCount by this::count
    var activeRequests by this::count
    var activeSessionCalls by this::count
    var activityCount by this::count
    var attemptCount by this::count
    var counter by this::count
    var eventCount by this::count
    var loadingCount by this::count
    var pendingCount by this::count
    var pendingRequestCount by this::count
    var pendingRequests by this::count
    var remaining by this::count
    var requestCount by this::count
    var resetCount by this::count
    var retryCount by this::count
    var sessionCheckTriggers by this::count
    var sessionCount by this::count
    var sessionCounter by this::count
    var state by this::count
    var tickCount by this::count
    var updateCount by this::count
    var attemptWindowStart by this::lastTime
    var lastActive by this::lastTime
    var lastActiveMillis by this::lastTime
    var lastActivity by this::lastTime
    var lastActivityAt by this::lastTime
    var lastActivityMs by this::lastTime
    var lastActivityTime by this::lastTime
    var lastEventTime by this::lastTime
    var lastInteractionMillis by this::lastTime
    var lastMillis by this::lastTime
    var lastRequestTime by this::lastTime
    var lastSeen by this::lastTime
    var lastSeenMillis by this::lastTime
    var lastStamp by this::lastTime
    var lastStart by this::lastTime
    var lastStartMillis by this::lastTime
    var lastStartTime by this::lastTime
    var lastTick by this::lastTime
    var lastTickMillis by this::lastTime
    var lastTimeMillis by this::lastTime
    var lastTimestamp by this::lastTime
    var lastTouch by this::lastTime
    var lastUpdate by this::lastTime
    var lastUpdateMillis by this::lastTime
    var lastUpdateTime by this::lastTime
    var pollStartTime by this::lastTime
    var sessionCallsStart by this::lastTime
    var sessionLastActivityAt by this::lastTime
    var sessionMs by this::lastTime
    var startedAt by this::lastTime
    var timestamp by this::lastTime
    var timestampMillis by this::lastTime
}
