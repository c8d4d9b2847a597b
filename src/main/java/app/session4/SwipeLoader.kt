/*
 * Builds a flow from FetchRatingLambda using the rating settings, a fresh EmptyModel and the
 * current language, updates the activity timestamp from the OnEachFlow lambda, and collects with
 * RechargeEventCollector.
 */
package app.session4

import flows.OnEachFlow
import app.session5.EmptyModel
import prefs.LanguagePrefs
import inapp.rating.FetchRatingLambda
import app.recharge2.RechargeEventCollector
import app.biometric3.ScreenMode
import screen.SettingsState

suspend fun ClientHolder.loadSwipeData() {
    val settings: SettingsState = rating.helper
    val selectedLanguage = LanguagePrefs.currentLanguage
    val loadTrigger = EmptyModel()
    val mode = ScreenMode.SWIPE

    val flow = kotlinx.coroutines.flow.flow(FetchRatingLambda(settings, loadTrigger, selectedLanguage, null))
    OnEachFlow({ updateLastActivityTime() }, flow).collect(
        RechargeEventCollector(2),
    )
}
