package app.billpay.ui

import app.timing.Delays

class DelayedTaskAlt {

    suspend fun run() {
        // Same 15 000 wait as DelayedTask, passed as an Int literal, not a Long.
        Delays.delay(15_000)
    }

}
