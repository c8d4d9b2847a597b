/*
 * Turns a list of offers into a list of JSON strings for saving and back again, one string per
 * offer in the same order, so an empty list stays empty. The Json codec comes from the delegate
 * returned by ha.b_2.x, fetched inside each call.
 */
package app.offers6

import ixsavex.response.OfferInnerResponseItem
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import kotlinx.serialization.json.Json
import app.json.decode
import app.json.encode

// Compose's Saver under its R8 name (restore = a, SaverScope.save = b): the offers are saved as JSON strings.
object OfferListingMapper : Saver<List<OfferInnerResponseItem>, List<String>>{
    override fun restore(value: List<String>): List<OfferInnerResponseItem> {
        val codec by ha.b_2.x(Json::class.java)
        return value.map {
            codec.decode(it,OfferInnerResponseItem.serializer()) as OfferInnerResponseItem
        }
    }

    override fun SaverScope.save(value: List<OfferInnerResponseItem>): List<String> {
        val codec by ha.b_2.x(Json::class.java)
        return value.map {
            codec.encode(OfferInnerResponseItem.serializer(),it)
        }
    }

}
