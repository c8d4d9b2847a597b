/*
 * Holds six nullable string values, amounts stored as text, read with kotlinx.serialization and
 * overriding properties declared by its superclass.
 */
package work.space.superapp.data.remote.dto.dashboard.response.uadvance

import kotlinx.serialization.Serializable
import o.TextFieldCursorKtcursor121

/**
 * With no defaults given, each key must be present under default Json settings, though its value
 * may be null.
 */
@Serializable
data class UadvanceEligibilityResponse(
    override val qualifiedAmount: String?,
    override val serviceAmount: String?,
    override val productId: String?,
    override val profileTierId: String?,
    override val loanAmount: String?,
    override val status: String?
) : TextFieldCursorKtcursor121()
