/*
 * Holds transaction filter choices decoded with kotlinx.serialization, exposed through the
 * BaseTransactionFilter properties it overrides.
 */
package work.space.superapp.data.remote.dto.payment.response

import kotlinx.serialization.Serializable
import model.BaseTransactionFilter

/**
 * Each field and overview item is nullable, so null JSON values decode without error.
 */
@Serializable
data class TransactionFilterResponse(
    override val overview: List<TransactionFilterOverviewResponse?>?,
    override val paymentMethod: List<String>?,
    override val category: List<String>?,
    override val scheduleCategory: List<String>?,
): BaseTransactionFilter()
