/*
 * Carries one payment graph entry: a month name and two amounts, each a nullable string.
 */
package work.space.superapp.data.remote.dto.payment.response

import kotlinx.serialization.Serializable
import o.TextFieldScrollerPositionCompanionSaver1

/**
 * Each property overrides a member of TextFieldScrollerPositionCompanionSaver1.
 */
@Serializable
data class GraphItemResponse(
    override val otherNumberAmount: String?,
    override val monthName: String?,
    override val myNumberAmount: String?
): TextFieldScrollerPositionCompanionSaver1()
