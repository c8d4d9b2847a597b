/*
 * Passes a fixed 15000L to p0_2.b on every invocation.
 */
package app.composables

import eo.p0_2

class TimeoutWait {
    suspend operator fun invoke() {
        p0_2.b(15000L)
    }
}
