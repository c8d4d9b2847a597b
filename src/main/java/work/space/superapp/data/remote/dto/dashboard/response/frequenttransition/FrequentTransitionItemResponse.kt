/*
 * Serializable data holder for one frequent-transition entry, filling the shared
 * FrequentTransitionItem contract with nullable fields and a nested list of the same type.
 */
package work.space.superapp.data.remote.dto.dashboard.response.frequenttransition

import kotlinx.serialization.Serializable
import shared.FrequentTransitionItem

/**
 * Every property is nullable, so JSON nulls decode, and attributesList may hold null entries of
 * this same type.
 */
@Serializable
data class FrequentTransitionItemResponse(
    override val amount: String?,
    override val txnType: String?,
    override val msisdn: String?,
    override val orderId: String?,
    override val category: String?,
    override val transactionMode: String?,
    override val offerId: String?,
    override val attributesList: List<FrequentTransitionItemResponse?>?
) : FrequentTransitionItem() {
    /**
     * Returns this same instance with no copy, because the object already is the response type the
     * base contract asks for.
     */
    override fun toResponse(): FrequentTransitionItemResponse {
        return this
    }

}
