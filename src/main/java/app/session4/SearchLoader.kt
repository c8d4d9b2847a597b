/*
 * Builds a flow from SurveySubmitCoroutine using the rating settings, survey model and current
 * language, calls SessionResetter from the OnEachFlow lambda, and collects the result with
 * ResultHandler2.
 */
package app.session4

import flows.OnEachFlow
import kotlin.jvm.internal.Ref
import prefs.LanguagePrefs
import inapp.rating.SurveySubmitCoroutine
import app.recharge2.ResultHandler2
import app.biometric3.ScreenMode
import screen.SettingsState
import app.survey.model.InAppSurveyModel

suspend fun ClientHolder.loadSearchData(
    surveyModel: InAppSurveyModel,
    appReview: Boolean
) {
    // These Ref holders are handed to ResultHandler2, each one passed twice, so it shares them
    // rather than receiving copies.
    val enablePageOneImages = Ref.BooleanRef()
    val submitted: Ref.ObjectRef<String?> = Ref.ObjectRef()
    submitted.element = ""
    val settings: SettingsState = rating.helper
    val selectedLanguage = LanguagePrefs.currentLanguage
    val mode = ScreenMode.SWIPE

    val flow = kotlinx.coroutines.flow.flow(
        SurveySubmitCoroutine(settings, surveyModel, selectedLanguage, null)
    )
    // The lambda calls SessionResetter, which increments SessionClock.count and shows loading.
    OnEachFlow({ SessionResetter() }, flow).collect(
        ResultHandler2(enablePageOneImages, submitted, enablePageOneImages, appReview, submitted)
    )
}
