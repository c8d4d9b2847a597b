package app.search

import app.dashboard4.LabelsUpdater

internal class SplashMapCallback(
    private val mapSource: LabelsUpdater,
    private val owner: StartupController,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Translations are reloaded from the owner on every invocation, not kept here.
        mapSource(owner.loadTranslations())
    }
}
