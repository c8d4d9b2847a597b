package sharedui

import androidx.compose.runtime.Composer
import be.UiHelpers

/** The restart block of be/UiHelpers.kt SurveyQuestionContent, written from its one call: composes it again with the arguments it was given. */
class SurveyRestart(
    private val translations: app.language.LocalizedLabels,
    private val surveyKey: String,
    private val viewModel: feedbackvm.FeedbackViewModel,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val showSheet: androidx.compose.runtime.MutableState<Any?>,
    private val sheetState: material.SheetState,
    private val changed: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        UiHelpers.SurveyQuestionContent(translations, surveyKey, viewModel, coroutineScope, showSheet, sheetState, p1 as Composer, c1.c_2.u(changed or 1))
    }
}
