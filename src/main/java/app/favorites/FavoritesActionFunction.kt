/*
 * Handles the favorites screen's clicks, with switchId choosing the branch: 0 and 2 pop the back
 * stack, 1 validates and saves, and any other value reports false through onResult and navigates
 * from the manage-favorites route to the dashboard route. The save branch reads the name flow.
 * When the name is empty it shows the localized field-not-empty error. Otherwise it clears that
 * error, resets flags on the recharge, bill payment and ixrorix view models reached through their
 * lazies, and launches SubmitRequestCoroutine with fresh toast refs.
 */
package app.favorites

import app.async.CoroutineLauncher
import app.dashboard.api.FavoritesViewModel
import app.dashboard.api.SubmitRequestCoroutine
import app.schedule.ProfileStateUtils
import app.screens3.DashboardScreen
import app.screens3.ManageFavouriteScreen
import kotlin.jvm.internal.Ref

class FavoritesActionFunction(
    private val viewModel: FavoritesViewModel,
    private val switchId: Int
) : Function0<Unit> {

    override fun invoke() {
        when (switchId) {
            0 -> {
                viewModel.navigatorLazy.value.popBackStackTo()
            }
            1 -> {
                val errorTextFlow = viewModel.errorTextFlow
                val errorVisibleFlow = viewModel.errorVisibleFlow
                if (ProfileStateUtils.contentLength(viewModel.nameFlow.value) == 0) {
                    // Each compareAndSet loop rereads the current value and retries until the swap
                    // succeeds, so a concurrent write cannot make the update get lost; the loop
                    // always ends with the new value set, whatever the old one was.
                    do {
                        val old = errorVisibleFlow.value
                    } while (!errorVisibleFlow.compareAndSet(old, true))
                    do {
                        val old = errorTextFlow.value
                    } while (!errorTextFlow.compareAndSet(
                            old,
                            viewModel.labelsLazy.value.getLabel(
                                "COMMON_SCREEN_lbl_field_not_empty"
                            )
                        )
                    )
                } else {
                    do {
                        val old = errorVisibleFlow.value
                    } while (!errorVisibleFlow.compareAndSet(old, false))
                    do {
                        val old = errorTextFlow.value
                    } while (!errorTextFlow.compareAndSet(old, ""))
                    // Clear the flags of the related view models
                    val formDirtyFlow = viewModel.rechargeLazy.value.isFormDirty
                    do {
                        val old = formDirtyFlow.value
                    } while (!formDirtyFlow.compareAndSet(old, false))
                    viewModel.billPaymentLazy.value.isSuccessVisible.value = false
                    viewModel.billPaymentUiLazy.value.isWalletEnabledState.value = false
                    viewModel.ixrorixLazy.value.isLoading.value = false

                    // The refs start as an empty title and a false flag and are handed to
                    // SubmitRequestCoroutine together with the view model.
                    val toastTitleRef = Ref.ObjectRef<String>().apply { element = "" }
                    val toastTypeRef = Ref.BooleanRef()

                    CoroutineLauncher.start(
                        null,
                        SubmitRequestCoroutine(viewModel, toastTitleRef, toastTypeRef, null)
                    )
                }
            }
            2 -> {
                viewModel.navigatorLazy.value.popBackStackTo()
            }
            else -> {
                viewModel.onResult.invoke(false)
                viewModel.navigatorLazy.value.navigate(
                    ManageFavouriteScreen.screen.route(),
                    DashboardScreen.screen.route(),
                    false,
                    screenName = "Manage Favorites Screen"
                )
            }
        }
    }
}
