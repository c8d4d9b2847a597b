package feedbackrestart

import androidx.compose.runtime.Composer
import be.UiHelpers

/** The restart block of be/UiHelpers.kt LeaveFeedbackIntro, written from its one call: composes it again with the arguments it was given. */
class FeedbackIntroRestart(
    private val translations: app.language.LocalizedLabels,
    private val showSurvey: androidx.compose.runtime.MutableState<Any?>,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        UiHelpers.LeaveFeedbackIntro(translations, showSurvey, p1 as Composer, c1.c_2.u(changed or 1))
    }
}
