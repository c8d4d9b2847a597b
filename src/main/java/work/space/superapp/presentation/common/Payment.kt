/*
 * Holds the placeholder format shown in phone number fields.
 */
package work.space.superapp.presentation.common

object Payment {
    const val NUMBER_PLACEHOLDER = "03XX-XXXXXXX"
}
