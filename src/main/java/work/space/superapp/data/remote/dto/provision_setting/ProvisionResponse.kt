/*
 * Holds a provisioning response as a serializable data class whose eight string properties
 * override ProvisionResponseBase's members, so decoded data can be used as the base type.
 */
package work.space.superapp.data.remote.dto.provision_setting

import common.ProvisionResponseBase
import kotlinx.serialization.Serializable

/**
 * None of the properties has a default value, so kotlinx.serialization requires all eight when
 * decoding.
 */
@Serializable
data class ProvisionResponse(
    override val userStatus: String,
    override val pin: String,
    override val puk: String,
    override val creditLimit: String,
    override val packageName: String,
    override val iddStatus: String,
    override val minCreditLimit: String,
    override val blockedPackageNames: String
) : ProvisionResponseBase()
