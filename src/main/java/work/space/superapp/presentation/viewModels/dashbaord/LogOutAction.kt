package work.space.superapp.presentation.viewModels.dashbaord

import work.space.superapp.presentation.common.logOut2

/**
 * A suspending wrapper that only delegates to logOut2 and adds no other steps.
 */
suspend fun logOutAction() {
    logOut2()
}
