/*
 * Holds the semantic label used when a contact is picked for payment.
 */
package work.space.superapp.presentation.common

object PaymentSemantic {
    const val CONTACT_SELECTION = "CONTACT_SELECTION"
}
