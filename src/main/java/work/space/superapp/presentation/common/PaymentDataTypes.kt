/*
 * Holds the display names of payment data types; they contain spaces and capitals.
 */
package work.space.superapp.presentation.common

object PaymentDataTypes {
    const val Bill_PAYMENT = "Bill Payment"
    const val Recharge = "Recharge"
    const val Scratch_Card = "Scratch Card"
    const val Credit_Debit_Card = "Credit/Debit Card"
    const val BALANCE = "Balance"
}
