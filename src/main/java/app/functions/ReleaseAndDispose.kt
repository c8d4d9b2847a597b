package app.functions

import app.focus.Controller
import app.util3.CoreUtils
import p2.KeyboardController
import p2.KeyboardHandle

fun releaseAndDispose(releasable: KeyboardHandle?, controller: Controller) {
    (releasable as KeyboardController?)?.release()
    // Window flags are applied even when releasable is null, after any release.
    CoreUtils.applyWindowFlags(controller)
}
