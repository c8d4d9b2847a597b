/*
 * A Runnable that picks its work by the mode fixed in its constructor. In mode 2 it keeps the
 * shared field ra.c_2.g up to date from the time gap since the last stored timestamp.
 */
package app.session3

import android.content.Context

// Mode 0 hands itself on as mode 1; mode 1 writes the message to the log; mode 2 updates the current session.
class SessionTask : Runnable {
	val mode: Int
	val timestamp: Long
	val message: String?
	val target: Any?

	constructor(timestamp: Long, message: String?, context: Context?) {
		this.mode = 2
		this.timestamp = timestamp
		this.message = message
		this.target = context
	}

	override fun run() {
		when (mode) {
			0 -> {
				val sessionHandler = target as p_2
				// Mode 0 does no work itself. It wraps the same handler, timestamp and message in
				// a new mode-1 task.
				sessionHandler.o.b.a(SessionTask(sessionHandler, timestamp, message, 1))
				return
			}
			1 -> {
				val sessionHandler = target as p_2
				val controller = sessionHandler.g
				val handler = controller.n
				// The message is written unless controller.n exists and its e flag is set.
				if (handler == null || !handler.e.get()) {
					(controller.i.A as jh.c_2).h(message, timestamp)
				}
				return
			}
			else -> {
				val context = target as Context?
				val current = ra.c_2.g
				val lastTimestamp: Long? = if (current != null) {
					current.b as Long?
				} else {
					null
				}
				// When ra.c_2.g is null, a new value is created at this timestamp and m_2.b is
				// called once.
				if (ra.c_2.g == null) {
					ra.c_2.g = e6.b_2(timestamp, null)
					val source = ra.c_2.i
					ra.m_2.b(context, message, source)
				} else if (lastTimestamp != null) {
					val elapsed = timestamp - lastTimestamp
					val tag = ra.c_2.a
					val settings = wa.o_2.b(ea.k_2.b())
					// Timeout is in seconds, 60 when no settings are available
					if (elapsed > (if (settings == null) 60 else settings.b) * 1000) {
						ra.m_2.d(message, ra.c_2.g, ra.c_2.i)
						val source = ra.c_2.i
						ra.m_2.b(context, message, source)
						ra.c_2.g = e6.b_2(timestamp, null)
					} else if (elapsed > 1000L) {
						val session = ra.c_2.g
						if (session != null) {
							session.a++
						}
					}
				}
				// Every mode-2 path ends here, so b always holds the latest timestamp.
				ra.c_2.g?.b = timestamp
				ra.c_2.g?.x()
				return
			}
		}
	}

	/**
	 * The mode is taken as given; modes 0 and 1 cast target back to p_2 in run.
	 */
	constructor(sessionHandler: p_2, timestamp: Long, message: String?, mode: Int) {
		this.mode = mode
		this.target = sessionHandler
		this.timestamp = timestamp
		this.message = message
	}
}
