package dto.login.verification

import app.core4.CoreBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the JSON keys, so renaming these overridden properties leaves the wire format
 * unchanged.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.login.verification.CnicVerificationResponse")
public data class CnicVerificationResponse(
    @SerialName("question")
    override val question: String?,
    @SerialName("answer")
    override val answer: List<String>?
) : CoreBase()
