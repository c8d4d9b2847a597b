/*
 * Immutable pair of nullable msisdn and card number strings, compared by value.
 */
package work.space.superapp.domain.models.markasfavorite

data class SchedulePaymentDataModel(
    val msisdn: String?,
    val cardNumber: String?
)
