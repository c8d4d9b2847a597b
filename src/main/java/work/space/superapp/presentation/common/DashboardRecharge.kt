/*
 * A single display-style label, with a space and a trailing plus sign, matched exactly.
 */
package work.space.superapp.presentation.common

object DashboardRecharge {
    const val RECHARGE = "Recharge +"
}
