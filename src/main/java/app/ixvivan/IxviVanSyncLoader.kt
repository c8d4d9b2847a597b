/*
 * Pops the navigation back stack, passing the view model's toaster.
 */
package app.ixvivan

import app.navhost.NavHostState
import app.sync.OtpViewModel

suspend fun IxviVanSyncLoader(viewModel: OtpViewModel) {
    NavHostState.popBackStack(viewModel.toaster)
}
