/*
 * Holds a required msisdn and the fnf number to remove, and maps both by name into a
 * RemoveFavouriteRequest.
 */
package zalteRex

import base.HeadersBuilder
import favourite.RemoveFavouriteRequest

data class RemoveFavouriteModel(val msisdn: String, val fnfNumber: String?
) : HeadersBuilder(3) {
    override fun toRequest(): Any {
        return RemoveFavouriteRequest (
            msisdn = msisdn,
            fnfNumber = fnfNumber
        )
    }
}
