package accounts

import kotlinx.serialization.KSerializer

/**
 * The generated serializer of [BuySimRequest], under the name Java callers use.
 */
public object BuySimRequestSerializer : KSerializer<BuySimRequest> by BuySimRequest.serializer()
