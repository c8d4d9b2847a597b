package dto.login.verification

import app.core4.CoreBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the JSON keys, so renaming these properties leaves the wire format
 * unchanged. CoreBase declares neither property, so they are not overrides.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.login.verification.CnicVerificationResponse")
public data class CnicVerificationResponse(
    @SerialName("question")
    val question: String?,
    @SerialName("answer")
    val answer: List<String>?
) : CoreBase()
