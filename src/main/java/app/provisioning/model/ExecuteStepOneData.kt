/*
 * Immutable holder for one step's subscriber details, progress, title and health-check messages;
 * every field is optional, and network defaults to "ptcl".
 */
package app.provisioning.model

data class ExecuteStepOneData(
    val name: String? = null,
    val number: String? = null,
    val network: String? = "ptcl",
    val avatar: String? = null,
    val subscriberType: String? = null,
    val progress: String? = null,
    val step: String? = null,
    val stepTitle: String? = null,
    val healthCheckMessage: List<String>? = null,
    val isStepThree: Boolean? = false
)
