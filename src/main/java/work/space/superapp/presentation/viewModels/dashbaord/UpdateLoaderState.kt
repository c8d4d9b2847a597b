/*
 * When the API call succeeded, flips the route flag to the opposite of isPrimaryRec, then notifies
 * the view model.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import kotlin.jvm.internal.Ref

fun updateLoaderState(
    isApiSuccess: Ref.BooleanRef,
    isPrimaryRec: String,
    viewModel: DashboardPaymentViewModel
) {
    if (isApiSuccess.element) {
        // Toggle the flag relative to the current primary value
        viewModel.routeIndexFlow().value = viewModel.routeIndexFlow().value?.copy(
            flag = if (isPrimaryRec == "0") "1" else "0"
        )
        // This still runs when the flow value was null, since the safe-call copy leaves it null.
        viewModel.notifyRouteChanged()
    }
}
