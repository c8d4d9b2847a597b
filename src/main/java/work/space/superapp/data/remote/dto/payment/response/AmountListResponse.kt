package work.space.superapp.data.remote.dto.payment.response

import kotlinx.serialization.Serializable
import o.setMaximum

/**
 * Response body carrying the amount list.
 */
@Serializable
data class AmountListResponse(
    /**
     * The amount list; must be present in the payload but may be null.
     */
    override val amountList: String?
) : setMaximum()
