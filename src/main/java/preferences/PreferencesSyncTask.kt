package preferences

import app.search.StartupController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import labels.LabelsUpdateAction

/** Loads the translations of the saved language and hands them to the labels update. */
class PreferencesSyncTask(
    completion: Continuation<*>?,
    private val update: LabelsUpdateAction,
    private val owner: StartupController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        update(owner.loadTranslations())
    }
}
