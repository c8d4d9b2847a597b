package app.payment2

import androidx.compose.runtime.Composable

/**
 * The edit screen under the name the route bodies call (RouteComposable 12, StringContentRouter:
 * `SchedulePaymentScreens.editScheduleScreen(identifier)`; declared in no file): the first commit's
 * EditSchedulePaymentScreen with the schedule's type.
 */
object SchedulePaymentScreens {
    @Composable
    fun editScheduleScreen(identifier: String) = EditSchedulePaymentScreen(identifier)
}
