/*
 * Pops the back stack of viewModel.toaster to the IxviVan main screen's route, passing false as
 * the second argument.
 */
package app.ixvivan

import app.screens3.IxviVanMainScreen
import app.sync.OtpViewModel

fun navigateHomeCoroutine(viewModel: OtpViewModel) {
        viewModel.toaster.popBackStack(
            IxviVanMainScreen.instance.destination.route(), false
        )
    }
