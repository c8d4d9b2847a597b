package app.offers6

import ixsavex.response.OfferInnerResponseItem
import app.functional.b_2
import app.functional.m_2
import xo.JsonCodec
import app.json.decode

object OfferListingMapper : m_2<List<String>, List<OfferInnerResponseItem>>{
    override fun a(value: List<String>): List<OfferInnerResponseItem> {
        // The codec is resolved on each call rather than held by the object.
        val codec by ha.b_2.x(JsonCodec::class.java)
        // Each string decodes on its own, so the output keeps input order and size, and an empty
        // list gives an empty list.
        return value.map {
            codec.decode(it,OfferInnerResponseItem.serializer()) as OfferInnerResponseItem
        }
    }

    override fun b_2.b(value: List<OfferInnerResponseItem>): List<String> {
        val codec by ha.b_2.x(JsonCodec::class.java)
        return value.map {
            codec.b(OfferInnerResponseItem.serializer(),it)
        }
    }

}
