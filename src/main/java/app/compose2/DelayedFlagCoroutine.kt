package app.compose2

import kotlin.jvm.internal.Ref

//Clears the flag, waits one second, then sets it again
suspend fun delayedFlagCoroutine(it: Ref.BooleanRef) {
    it.element = false
    // If cancelled during this delay, the flag stays false.
    kotlinx.coroutines.delay(1000)
    it.element = true
}
