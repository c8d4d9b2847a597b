package app.payment.response.wallet

import app.base.second.ThirdBaseNode
import kotlinx.serialization.Serializable
import payment.response.upaisa.CityItemEntityResponse

/**
 * The wallet's area list (3scale_wallet_ixrorix/walletupaisa/get/area), as SelectDropdownLambda reads it: declared in no
 * file, written from that reader (its areaDetails, each with an areaName and selectedValue).
 */
@Serializable
internal class WalletCitiesResponse(val areaDetails: List<CityItemEntityResponse>? = null) : ThirdBaseNode()
