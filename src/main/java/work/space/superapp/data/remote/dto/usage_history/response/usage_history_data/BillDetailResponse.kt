/*
 * Holds a bill breakdown decoded with kotlinx.serialization, as paired label and value strings for
 * totals, bundle, extra services, telephone, TV, extra charges and discount, and exposes them
 * through the properties that BillDetailModel declares.
 */
package work.space.superapp.data.remote.dto.usage_history.response.usage_history_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.BillDetailModel

/**
 * The two extra-charges properties read the JSON keys spelled "aditional", while every other
 * property reads a key matching its own name.
 */
@Serializable
data class BillDetailResponse(
    override val totalBillValue: String?,
    @SerialName("aditionalChargesValue") override val additionalChargesValue: String?,
    override val bundleLabel: String?,
    override val vasValue: String?,
    override val bundleValue: String?,
    override val vasLabel: String?,
    override val totalBillLabel: String?,
    override val telephoneLabel: String?,
    override val telephoneValue: String?,
    @SerialName("aditionalChargesLabel") override val additionalChargesLabel: String?,
    override val tvValue: String?,
    override val discountLabel: String?,
    override val tvLabel: String?,
    override val discountValue: String?,
    override val billDetailLabel: String?
) : BillDetailModel()
