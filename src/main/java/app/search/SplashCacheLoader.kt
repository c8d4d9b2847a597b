/*
 * Builds a FetchLanguageContent flow from the owner's API helper and wraps it in OnStartFlow with
 * SplashStartTimeRecorderB, which stamps SessionClock.lastStartMillis. It then collects the flow
 * through a SuspendDispatcher holding the callback and owner.
 */
package app.search

import app.dashboard.SuspendDispatcher
import flows.FlowBuilder
import flows.OnStartFlow
import app.login2.FetchLanguageContent

internal class SplashCacheLoader(
    private val callback: (Any?) -> Any?,
    private val owner: StartupController,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val apiHelper = owner.dataSource.apiHelper
        val languageFlow = FlowBuilder.create(FetchLanguageContent(apiHelper, null))
        OnStartFlow(SplashStartTimeRecorderB(), languageFlow)
            .collect(SuspendDispatcher(20, callback, owner))
    }

}
