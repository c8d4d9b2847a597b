/*
 * Holds two required strings that HelpAndSupportRequestSerializer writes and reads.
 */
package app.helpsupport.videodetail

import kotlinx.serialization.Serializable

@Serializable data class HelpAndSupportRequest(
    val identifer: String,
    val userType: String
)
