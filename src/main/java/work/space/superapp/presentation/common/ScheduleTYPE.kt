/*
 * Lowercase string constants naming the three kinds of scheduled item.
 */
package work.space.superapp.presentation.common

object ScheduleTYPE {
    const val BILL = "bill"
    const val BUNDLE = "bundle"
    const val RECHARGE = "recharge"
}
