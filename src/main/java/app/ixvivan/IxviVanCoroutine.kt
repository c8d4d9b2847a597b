/*
 * Records a screen view, then launches LoadShopPageLambda for the view model with the string
 * "ixvivan" in a fresh IO-dispatcher scope, returning without waiting for it.
 */
package app.ixvivan

import app.sync.LoadShopPageLambda
import app.sync.OtpViewModel
import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ixviVanCoroutine(viewModel: OtpViewModel) {
        AnalyticsTracker.instance.trackScreenView("Duplicate SIM Address Payment Screen")
        CoroutineScope(Dispatchers.IO).launch(
            block = LoadShopPageLambda(viewModel, "ixvivan"),
        )
    }
