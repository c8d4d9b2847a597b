/*
 * One subscriber entry made of nine nullable string fields, from amount through billPaidLbl.
 */
package app.superview

import kotlinx.serialization.Serializable

@Serializable
data class SuperViewUserResponse(
    val amount: String?,
    val amountLbl: String?,
    val dueDate: String?,
    val dueDateLbl: String?,
    val message: String?,
    val msisdn: String?,
    val network: String?,
    val subscriberType: String?,
    val billPaidLbl: String?
)
