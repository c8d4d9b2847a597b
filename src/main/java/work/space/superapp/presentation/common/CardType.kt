/*
 * Card type names: VISA is mixed case and MASTERCARD upper case, so comparisons are
 * case-sensitive.
 */
package work.space.superapp.presentation.common

object CardType {

    const val VISA = "Visa"
    const val MASTERCARD = "MASTERCARD"

}
