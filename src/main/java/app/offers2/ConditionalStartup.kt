/*
 * Only when AppUtils.isPartnerNetwork() returns false, shows loading with an empty message and
 * launches FlagResetLauncher through CoroutineLauncher; otherwise nothing happens.
 */
package app.offers2

import appstate.AppUtils
import handlers.ViewModelAction
import app.tasks.CoroutineLauncher

internal class ConditionalStartup(private val owner: OffersViewModel) {
    suspend operator fun invoke() {
        if (!AppUtils.isPartnerNetwork()) {
            owner.showLoading("")
            CoroutineLauncher.execute(ViewModelAction(owner, 1)) { FlagResetLauncher(owner)() }
        }
    }
}
