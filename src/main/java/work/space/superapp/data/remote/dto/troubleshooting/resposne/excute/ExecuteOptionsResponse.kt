/*
 * Serializable response with a nullable key and string list, both overriding properties inherited
 * from its superclass.
 */
package work.space.superapp.data.remote.dto.troubleshooting.resposne.excute

import kotlinx.serialization.Serializable
import o.TextRangeLayoutMeasureScope

@Serializable
data class ExecuteOptionsResponse(
    override val key: String?,
    override val list: List<String>,
) : TextRangeLayoutMeasureScope()
