/*
 * Describes one troubleshooting step response as a serializable data class extending BaseResponse,
 * carrying step progress, signals, inputs, options, images and completion text.
 */
package app.troubleshoot2

import kotlinx.serialization.Serializable
import responses.BaseResponse
import troubleshooting.response.ExecuteOptionsResponse

/**
 * Only jsessionid and pstn have no default value, so callers must pass them; the list properties
 * start empty and options wraps an empty list.
 */
@Serializable
data class TroubleShootMainResponse(
    val instanceId: String? = null,
    val step: String? = null,
    val stepId: String? = null,
    val percentage: String? = null,
    val proposedText: String? = null,
    val isDone: Boolean? = null,
    val signals: List<String?> = arrayListOf(),
    val hasSignal: Boolean? = null,
    val inputs: List<String?> = arrayListOf(),
    val hasInput: Boolean? = null,
    val options: ExecuteOptionsResponse = ExecuteOptionsResponse(emptyList()),
    val hasOption: Boolean? = null,
    val healthCheckMessage: String? = null,
    val completedTitle: String? = null,
    val completedDetails: String? = null,
    val images: ArrayList<String?> = arrayListOf(),
    val stepTitle: String? = null,
    val responseCode: String? = null,
    val responseDesc: String? = null,
    val jsessionid: String?,
    val pstn: String?
) : BaseResponse()
