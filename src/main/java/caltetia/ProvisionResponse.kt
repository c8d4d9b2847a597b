/*
 * Serializable provisioning record; every field is a non-null String with no default, so decoding
 * needs each present.
 */
package caltetia

import kotlinx.serialization.Serializable

@Serializable
data class ProvisionResponse(
    val userStatus:String,
    val pin:String,
    val puk:String,
    val creditLimit:String,
    val packageName:String,
    val iddStatus: String,
    val minCreditLimit:String,
    val blockedPackageNames:String,
)
