/*
 * Session validation response with a nullable validity value held as text and encoded by a custom
 * serializer.
 */
package app.splash.validatesession

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable(with = ValidateSessionResponseSerializer::class)
data class ValidateSessionResponse(val isUserValid: kotlin.String?) : BaseDetailItem()
