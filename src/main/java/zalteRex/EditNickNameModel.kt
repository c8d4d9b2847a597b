/*
 * Holds a required msisdn plus the fnf number and new nickname, and maps all three by name into an
 * EditNickNameRequest.
 */
package zalteRex

import base.HeadersBuilder
import favourite.EditNickNameRequest

data class EditNickNameModel(val msisdn: String, val fnfNumber: String?, val nickname: String?
) : HeadersBuilder(3) {
    override fun toRequest(): Any {
        return EditNickNameRequest(
            msisdn = msisdn,
            fnfNumber = fnfNumber,
            nickname = nickname,
        )
    }
}
