package dalmera.response

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

/**
 * Holds the certificate as a nullable string under the required key "dalmeRaPdf".
 */
@Serializable(with = DalmeRaResponseSerializer::class)
data class DalmeRaResponse(
    @JvmField val dalmeRaPdf: String?,
) : BaseDetailItem()
