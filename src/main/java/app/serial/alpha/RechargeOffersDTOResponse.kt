package app.serial.alpha

import ixsavex.response.OfferInnerResponseItem

/** A recommended recharge offer: the offer DTO (OfferInnerResponseItem), with its serializer. */
typealias RechargeOffersDTOResponse = OfferInnerResponseItem

val RechargeOffersDTOResponseSerializer get() = OfferInnerResponseItem.serializer()
