/*
 * Turns a msisdn into the frequent transition request through the BaseRequestModel conversion
 * hook, passing the value through unchanged.
 */
package bravator

import app.dashboard.request.FrequentTransitionRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class FrequentTransitionModel(val msisdn: String) :
    BaseRequestModel() {

    override fun toRequestModel() = FrequentTransitionRequest(msisdn = msisdn)
}
