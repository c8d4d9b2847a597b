package unlinked.number

import app.dto.manageprofile.UnTelmeToRequest
import base.HeadersBuilder

data class UnTelmeToModel(val loginId:String):HeadersBuilder(3) {
    /**
     * Each call builds a fresh UnTelmeToRequest carrying only this loginId.
     */
    override fun toRequest() = UnTelmeToRequest(loginId = loginId)
}
