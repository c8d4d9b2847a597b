/*
 * Decodes a bill breakdown as label and value pairs for total, bundle, VAS, telephone, TV,
 * discount and additional charges, plus a heading label; every field is a nullable string, so
 * amounts arrive as text and any may be null.
 */
package app.dto.usage_history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys still follow the property names; this class-level serial name does not change them.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.BillDetailResponse")
public data class BillDetailResponse(
    public val totalBillValue: String?,
    // The wire key is spelled with a single "d"
    @SerialName("aditionalChargesValue")
    public val additionalChargesValue: String?,
    public val bundleLabel: String?,
    public val vasValue: String?,
    public val bundleValue: String?,
    public val vasLabel: String?,
    public val totalBillLabel: String?,
    public val telephoneLabel: String?,
    public val telephoneValue: String?,
    @SerialName("aditionalChargesLabel")
    public val additionalChargesLabel: String?,
    public val tvValue: String?,
    public val discountLabel: String?,
    public val tvLabel: String?,
    public val discountValue: String?,
    public val billDetailLabel: String?,
) {
    public companion object
}
