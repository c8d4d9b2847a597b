package ixsavex.response

import kotlinx.serialization.KSerializer

/**
 * The generated serializer of [SubscribePackagesOffersResponse], under the name its callers use.
 */
object SubscribePackagesOffersResponseSerializer : KSerializer<SubscribePackagesOffersResponse> by SubscribePackagesOffersResponse.serializer()
