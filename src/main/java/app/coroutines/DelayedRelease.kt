package app.coroutines

import app.focus.Dismissable
import kotlinx.coroutines.delay
import p2.KeyboardController
import p2.KeyboardHandle

suspend fun delayedRelease(target: Dismissable, onDone: KeyboardHandle?) {
    // Cancelling during this 500 ms wait skips both the dismiss and the hide.
    delay(500)
    Dismissable.dismiss(target)
    (onDone as KeyboardController?)?.hide()
}
