/*
 * Serializable validity record holding five nullable string lists and a nullable validity string,
 * each overriding a member of ValidityItemBase.
 */
package work.space.superapp.data.remote.dto.myob.response

import kotlinx.serialization.Serializable
import o.ValidityItemBase

@Serializable
data class ValidityItemResponse(
    override val onnet: List<String>?,
    override val data: List<String>?,
    override val social: List<String>?,
    override val sms: List<String>?,
    override val offnet: List<String>?,
    override val validity: String?,
) : ValidityItemBase()
