/*
 * Models a self-help issue for kotlinx serialization, where subCategory nests child issues of the
 * same type.
 */
package work.space.superapp.data.remote.dto.helpandsupport.selfhelp

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts payloads that omit any key.
 */
@Serializable
data class HelpAndSupportIssueDTO(
    var identifier: String? = null,
    var name: String? = null,
    var subCategory: List<HelpAndSupportIssueDTO>? = null,
    var sortOrder: String? = null,
    var isChecked: String? = null
)
