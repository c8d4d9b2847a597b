/*
 * Loads the language list from startupController and runs LanguageStartLambda when collection
 * starts. Each emitted result goes to a mode-0 ContactSaveLambda, which sets the session language.
 */
package app.contactinfo

import app.language.Language
import kotlinx.coroutines.flow.onStart

/**
 * Entry point wrapper to trigger language loading.
 */
class LoadAndCollectLambda(
    private val viewModel: ContactDetailsViewModel,
    private val request: Language
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.startupController
            .loadLanguages()
            .onStart(LanguageStartLambda())
            .collect(ContactSaveLambda(viewModel, request, 0))
    }
}
