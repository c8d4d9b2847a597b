/*
 * Holds the argument keys passed to the profile details screen.
 */
package work.space.superapp.presentation.common

object ProfileDetailsArgument {
const val IS_EMAIL = "isEmail"
const val SELECTED_NUMBER = "selectedNumber"
const val FROM_DASHBOARD = "fromDashboard"
const val IS_DUPLICATE_SIM_USECASE = "isIxviVanUsecase"
}
