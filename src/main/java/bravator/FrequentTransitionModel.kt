package bravator

import app.dashboard.request.FrequentTransitionRequest
import request.BaseRequest

data class FrequentTransitionModel(val msisdn: String) :
    BaseRequest(3) {

    /**
     * Only msisdn is carried into the request.
     */
    override fun toRequest() = FrequentTransitionRequest(msisdn = msisdn)
}
