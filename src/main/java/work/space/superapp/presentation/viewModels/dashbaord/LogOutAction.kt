package work.space.superapp.presentation.viewModels.dashbaord

import work.space.superapp.presentation.common.logOut

/**
 * A suspending wrapper that only delegates to logOut and adds no other steps.
 */
suspend fun logOutAction() {
    logOut()
}
