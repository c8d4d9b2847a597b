/*
 * Turns an identifer and a userType into a HelpAndSupportRequest; userType is "register" when the
 * caller leaves it out.
 */
package support

import base.HeadersBuilder
import app.helpsupport.videodetail.HelpAndSupportRequest

data class HelpAndSupportModel(val identifer: String, private val userType: String = "register") :
    HeadersBuilder() {
    override fun toRequest(): Any {
        return HelpAndSupportRequest(
            identifer = identifer,
            userType = userType
        )
    }
}
