package app.availability

import c1.e1_2
import eo.e0_2

// Suspend block that clears the given flag when it runs.
class ResetFlagAction(val flag: e1_2<Boolean>) : suspend (e0_2) -> Unit {
    override suspend fun invoke(scope: e0_2) {
        // Only writes false and never reads the old value, so running it again changes nothing.
        flag.value = false
    }
}
