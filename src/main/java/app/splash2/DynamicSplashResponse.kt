/*
 * Serializable splash-screen settings sent as a BaseResponse; every field is nullable, and the
 * show flags are strings rather than booleans.
 */
package app.splash2

import dto.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class DynamicSplashResponse(
    val videoLink: String?,
    val imageUrl: List<String>?,
    val duration:String?,
    val showSplash: String?,
    val showBanner: String?,
    val showVideo: String?,
) : BaseResponse()
