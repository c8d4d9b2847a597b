package app.offers2

import appstate.AppUtils
import handlers.ViewModelAction
import runner.TaskRunner

internal class ConditionalStartup(private val owner: OffersViewModel) {
    suspend operator fun invoke() {
        // On the partner network, both the loading indicator and the refresh are skipped.
        if (!AppUtils.isPartnerNetwork()) {
            owner.showLoading("")
            TaskRunner.execute(ViewModelAction(owner, 1)) { FlagResetLauncher(owner)() }
        }
    }
}
