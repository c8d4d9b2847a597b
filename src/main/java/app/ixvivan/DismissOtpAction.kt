/*
 * Pops the navigation back stack with viewModel.toaster, the same body as DismissFranchiseAction.
 */
package app.ixvivan

import app.navhost.NavHostState
import app.sync.OtpViewModel

suspend fun DismissOtpAction(viewModel: OtpViewModel) {
    NavHostState.popBackStack(viewModel.toaster)
}
