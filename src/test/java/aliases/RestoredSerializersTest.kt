package aliases

import ad.mob.dto.InterstitialAdResponse
import ad.mob.dto.InterstitialAdResponseSerializer
import coveragemap.response.CityResponse
import coveragemap.response.CityResponseSerializer
import app.model.orders.ManageFavouriteListItemResponseSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import navigation.dto.OTPDataForDetailsScreen
import track_order.TrackOrderAddOnItemResponse
import track_order.TrackOrderAddOnItemResponseSerializer

/**
 * The app's restored DTO serializers, written against kotlinx.serialization under invented (wo.GeneratedSerializer)
 * and R8 names (wo.c0_2, vo.b_2, yo.y_2), read and write JSON through the served library.
 */
class RestoredSerializersTest {
    private val json = Json

    @Test
    fun restoredSerializersReadAndWriteTheirDtos() {
        val ad = json.decodeFromString(InterstitialAdResponseSerializer, """{"isEnabled":"1","id":"ca-app-42"}""")
        assertEquals(InterstitialAdResponse("1", "ca-app-42"), ad)
        assertEquals("""{"isEnabled":"1","id":"ca-app-42"}""", json.encodeToString(InterstitialAdResponseSerializer, ad))

        val city = wo.GeneratedAdapter(CityResponseSerializer)
        assertEquals(CityResponse("7", "Lahore"), json.decodeFromString(city, """{"id":"7","city":"Lahore"}"""))
        assertEquals("""{"id":"7","city":null}""", json.encodeToString(city, CityResponse("7", null)))
        // A required key that never arrived fails in the DTO's decoding constructor.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(city, """{"id":"7"}""") }

        // serialize(Encoder) through y_2(encoder); and a DTO whose @Serializable names its restored serializer.
        val addOn = TrackOrderAddOnItemResponse("50", "Router", "3")
        assertEquals("""{"addonPrice":"50","addonName":"Router","addonId":"3"}""", json.encodeToString(TrackOrderAddOnItemResponseSerializer, addOn))
        val otp = json.decodeFromString<OTPDataForDetailsScreen>("""{"currentNumber":"0300","currentEmail":"a@b.pk","subscriberType":"prepaid","network":null}""")
        assertEquals(OTPDataForDetailsScreen(currentNumber = "0300", currentEmail = "a@b.pk", subscriberType = "prepaid", network = null), otp)
    }

    @Test
    fun favouriteSerializerReadsTheTransactionType() {
        val favourite = json.decodeFromString(ManageFavouriteListItemResponseSerializer,
            """{"subscriberType":"prepaid","nickname":"Ali","msisdn":"03011234567","network":"PTCL","isPinned":"false","avatar":"","txnType":"recharge"}""")
        assertEquals("recharge", favourite.txnType)
    }
}
