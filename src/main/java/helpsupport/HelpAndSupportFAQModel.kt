/*
 * Carries an FAQ identifier and wraps it in an FAQ request object when toRequest is called.
 */
package helpsupport

import base.HeadersBuilder as IApiRequest
import work.space.superapp.data.remote.dto.helpandsupport.faq.HelpAndSupportFAQRequest as HelpAndSupportFaqRequest

data class HelpAndSupportFAQModel(
    val identifer: String
) : IApiRequest(3) {

    override fun toRequest(): Any? {
        return HelpAndSupportFaqRequest(identifer)
    }

}
