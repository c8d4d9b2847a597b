/*
 * Holds four strings and builds a LinkedNewNumberRequest from them, passing useCase as the
 * request's usecase field.
 */
package telmeto

import app.dto.manageprofile.LinkedNewNumberRequest
import base.HeadersBuilder

data class LinkedNewNumberModel(val loginId: String,val avatar: String, val nickname: String,val useCase:String) : HeadersBuilder(3) {
    override fun build(): Any {
        return LinkedNewNumberRequest(loginId = loginId,avatar = avatar,nickname = nickname,usecase = useCase)
    }
}
