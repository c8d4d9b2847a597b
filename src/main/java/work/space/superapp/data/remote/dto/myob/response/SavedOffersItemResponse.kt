/*
 * Holds one saved offer decoded with kotlinx.serialization, supplying
 * TextFieldKeyInputKttextFieldKeyInput1's overridden properties as nullable strings.
 */
package work.space.superapp.data.remote.dto.myob.response

import kotlinx.serialization.Serializable
import o.TextFieldKeyInputKttextFieldKeyInput1

/**
 * Amount, date and validity stay raw strings, so decoding parses no numbers or dates, and a JSON
 * null becomes null.
 */
@Serializable
data class SavedOffersItemResponse(
    override val onnet: String?,
    override val data: String?,
    override val social: String?,
    override val sms: String?,
    override val offnet: String?,
    override val validity: String?,
    override val date: String?,
    override val amount: String?,
    override val offerName: String?,
    override val id: String?
) : TextFieldKeyInputKttextFieldKeyInput1()
