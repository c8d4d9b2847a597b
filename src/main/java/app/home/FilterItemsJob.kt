/*
 * Narrows the dashboard menu items into filterFlow, then points both index flows at the item for
 * the secondary MSISDN.
 */
package app.home

import app.remote2.AppSession

suspend fun FilterItemsJob(viewModel: PaymentViewModel) {
    // Keeps only unlocked ("0") items on the bridavex network.
    viewModel.filterFlow.value = viewModel.dashboardRepo.value.buildMenuItems().filter { item ->
        item.isLocked == "0" && item.network == "bridavex"
    }

    // With several matches the last index wins; with none, both flows keep their old values.
    viewModel.filterFlow.value.forEachIndexed { index, item ->
        if (item.msisdn.equals(AppSession.secondaryMsisdn, ignoreCase = true)) {
            viewModel.lastIndexFlow.value = index
            viewModel.selectedIndexFlow.value = index
        }
    }
}
