package app.billing.actions

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.StartLoader(
    vm: BillingViewModel
) {
    vm.userData.popBackStackTo(null, 3)
}
