/*
 * Serializable request body that carries step identifiers, progress, signal and session strings,
 * plus an optional string-to-string input map.
 */
package work.space.superapp.data.remote.dto.troubleshooting.request.initial

import java.util.HashMap

import kotlinx.serialization.Serializable

/**
 * Only input may be null; every other field is a required string.
 */
@Serializable
data class TroubleShootRequest(
    val pstn: String,
    val stepId: String,
    val instanceId: String,
    val step: String,
    val percentage: String,
    val signal: String,
    val jsessionid: String,
    val input:HashMap<String, String>?
)
