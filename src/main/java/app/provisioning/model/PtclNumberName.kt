/*
 * Nullable subscriber details record.
 */
package app.provisioning.model

data class PtclNumberName(
    val name: String?,
    val number: String?,
    val network: String?,
    val avatar: String?,
    val subscriberType: String?
) {
    /**
     * In the number-only form, network becomes "ptcl" and the other fields stay null.
     */
    constructor(number: String?) : this(
        name = null,
        number = number,
        "ptcl", null,
        null
    )
}
