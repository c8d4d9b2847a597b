package helpsupport

import api.IApiRequest
import helpandsupport.faq.HelpAndSupportFaqRequest

data class HelpAndSupportFAQModel(
    val identifer: String
) : IApiRequest(3) {

    /**
     * Each call builds a new request carrying identifer unchanged.
     */
    override fun toRequest(): Any? {
        return HelpAndSupportFaqRequest(identifer)
    }

}
