/*
 * Starts two background jobs with no ordering between them: a PageLoadLambda block for the view
 * model on a new Default-dispatcher scope, and a SwipeFlowCollector over the current sync service
 * through CoroutineLauncher.
 */
package app.help.ui

import app.session4.SwipeFlowCollector
import app.analytics4.StartupHelper
import app.coroutines.CoroutineLauncher
import app.model.PageLoadLambda
import app.model.PageViewModel
import app.navhost.MultiActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PointsSyncLauncher(
    private val vm: PageViewModel
) {
    fun start() {
        CoroutineScope(Dispatchers.Default)
            .launch(block = PageLoadLambda(vm))
        CoroutineLauncher.launch( null, SwipeFlowCollector(StartupHelper.syncService.value, MultiActionLambda(16)) )
    }
}
