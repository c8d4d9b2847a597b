/*
 * Holds the values for one troubleshooting step and turns them into a TroubleShootRequest through
 * toRequest, passing 3 to the HeadersBuilder base.
 */
package app.troubleshoot

import base.HeadersBuilder
import app.troubleshooting.TroubleShootRequest

data class TroubleShootModel(
    val pstn: String?,
    val stepId: String?,
    val instanceId: String?,
    val step: String?,
    val percentage: String?,
    val signal: String?,
    val jsessionid: String?,
    val input: HashMap<String, Any>?
) : HeadersBuilder(3) {
    override fun toRequest(): Any {
        // Each null string field becomes an empty string, while input is passed through unchanged
        // and may stay null.
        return TroubleShootRequest(
            pstn = pstn ?: "",
            stepId = stepId ?: "",
            instanceId = instanceId ?: "",
            step = step ?: "",
            percentage = percentage ?: "",
            signal = signal ?: "",
            jsessionid = jsessionid ?: "",
            input = input
        )
    }
}
