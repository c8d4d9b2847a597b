package app.search

import app.dashboard4.LabelsUpdater

internal class SplashMapCallback(
    private val mapSource: LabelsUpdater,
    private val owner: StartupController,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Translations are reloaded from the owner on every invocation, not kept here; entries with a null key or
        // value are dropped.
        mapSource(owner.loadTranslations().entries.mapNotNull { (k, v) -> if (k != null && v != null) k to v else null }.toMap())
    }
}
