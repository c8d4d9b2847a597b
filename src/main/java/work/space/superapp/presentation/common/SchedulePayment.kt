/*
 * String constants naming kinds of scheduled payment; POSTPAID_BILL and POSTPAID_BILL_NEW give the
 * same kind in two spellings, a label and a lowercase key.
 */
package work.space.superapp.presentation.common

object SchedulePayment {
    const val EVO_BILL = ""
    const val PTCL_BILL = ""
    const val POSTPAID_BILL = "Postpaid Bill"
    const val BUNDLES_SUBSCRIPTION = "Bundle Subscription"
    const val RECHARGE = "Recharge"
    const val BALANCE = "balance"
    const val BUNDLE = "bundle"
    const val POSTPAID_BILL_NEW = "postpaid_bill"
}
