/*
 * Holds nullable msisdn, network and subscriberType, and toRequest passes them unchanged and in
 * that order into a SuperViewUsersRequest.
 */
package superapp.view.users

import base.HeadersBuilder
import app.dashboard.request.SuperViewUsersRequest

data class SuperViewUsersModel(
    val msisdn: String?,
    val network : String?,
    val subscriberType : String?) : HeadersBuilder()   {
    override fun toRequest(): Any {
        return SuperViewUsersRequest(
            msisdn,
            network,
            subscriberType

        )
    }
}
