package feedbackstate

import androidx.compose.runtime.Composer
import be.UiHelpers

/** The restart block of be/UiHelpers.kt FeedbackSheetHost, written from its one call: composes it again with the arguments it was given. */
class FeedbackRestart(
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        UiHelpers.FeedbackSheetHost(c1.c_2.u(changed or 1), p1 as Composer)
    }
}
