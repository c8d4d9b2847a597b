/*
 * Wraps a list of user models. toRequest maps each one, in list order, to a SuperViewUsersRequest
 * of msisdn, network and subscriberType inside a SuperViewRequest.
 */
package superapp.view.users

import base.HeadersBuilder
import app.dashboard.request.SuperViewRequest
import app.dashboard.request.SuperViewUsersRequest

data class SuperViewModel(
    val users : List<SuperViewUsersModel> ) : HeadersBuilder() {
    override fun toRequest(): Any {
        return SuperViewRequest(
            users.map { SuperViewUsersRequest(it.msisdn, it.network, it.subscriberType) }

        )
    }
}
