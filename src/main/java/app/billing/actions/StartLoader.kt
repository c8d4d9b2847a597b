/*
 * Calls popBackStackTo on the view model's apiProvider with null and 3.
 */
package app.billing.actions

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.StartLoader(
    vm: BillingViewModel
) {
    vm.apiProvider.popBackStackTo(null, 3)
}
