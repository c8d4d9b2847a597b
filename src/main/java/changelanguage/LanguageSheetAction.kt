/*
 * Click handler for the language sheet, chosen by an integer action. Action 0 only closes the
 * sheet. Action 1 switches from the second language to the first, and any other value switches
 * from the first to the second. A switch saves the language code in AppSession, hands the run
 * methods of the session-collect and launch tasks to CoroutineLauncher.launchPair, and then hides
 * the sheet from the given scope.
 */
package changelanguage

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.billing.LaunchTask
import app.billing.SessionCollectTask
import app.billing.SettingsViewModel
import app.language.LanguageManager
import app.remote2.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import launcher.launchPair

@OptIn(ExperimentalMaterial3Api::class)
class LanguageSheetAction private constructor(
    private val action: Int,
    private val scope: CoroutineScope,
    private val viewModel: SettingsViewModel,
    private val sheetState: SheetState
) : () -> Unit {

    /**
     * Defaults the action to 0, so handlers built this way only close the sheet.
     */
    constructor(scope: CoroutineScope, viewModel: SettingsViewModel, sheetState: SheetState) :
        this(0, scope, viewModel, sheetState)

    /**
     * Takes the view model before the scope, which keeps this signature distinct from the
     * three-argument one.
     */
    constructor(viewModel: SettingsViewModel, scope: CoroutineScope, sheetState: SheetState, action: Int) :
        this(action, scope, viewModel, sheetState)

    override fun invoke() {
        when (action) {
            0 -> scope.launch(block = SheetCloseSuspend(sheetState, viewModel))
            // When isSecondLanguage is false nothing runs, so the sheet stays open.
            1 -> if(LanguageManager.isSecondLanguage()){
                val language = LanguageManager.FIRST_LANGUAGE
                AppSession.setSavedLanguage(language.languageCode)
                CoroutineLauncher.launchPair(
                    SessionCollectTask(viewModel)::run,
                    LaunchTask(viewModel, language)::run
                )
                scope.launch(block = SheetDismissSuspend(sheetState, viewModel))
            }
            else -> if(LanguageManager.isFirstLanguage()){
                val language = LanguageManager.SECOND_LANGUAGE
                AppSession.setSavedLanguage(language.languageCode)
                CoroutineLauncher.launchPair(
                    SessionCollectTask(viewModel)::run,
                    LaunchTask(viewModel, language)::run
                )
                scope.launch(block = SheetResetSuspend(sheetState, viewModel))
            }
        }
    }
}
