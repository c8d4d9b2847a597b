package app.feature.help

import app.carousel2.GetCarousalItemListResponse as CarousalItem
import app.home.HomeViewModel
import app.remote2.PreferenceStore
import app.screens3.OfferPromotionScreen as PromotionListingScreen
import kotlinx.serialization.builtins.ListSerializer
import promotions.PromotionItemResponse
import routing.Navigator
import kotlinx.serialization.json.Json

/**
 * The promotions listing's opener: the first commit's RewardTask mode 12 (the carousel's items, the home view model,
 * then the lazy preference store and JSON codec), moved here whole as that file's other modes stay out of the build
 * (RewardTask forwards its mode 12 here). It stores the items as promotions under "offerPromotionListing", which
 * PromotionListing reads, and opens offers_promotion_screen.
 */
@Suppress("UNCHECKED_CAST")
class OpenPromotionListing(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : () -> Unit {
    override fun invoke() {
        val carouselItemListResponse = first as List<CarousalItem>?
        val homeViewModel = second as HomeViewModel
        // A null carousel list still stores an empty list and navigates.
        val promotionItems = ArrayList<PromotionItemResponse>()
        if (carouselItemListResponse != null) {
            for (item in carouselItemListResponse) {
                // Missing fields become "", so every stored item has these seven strings
                // set.
                val endDate = item.title ?: ""
                val startDate = item.description ?: ""
                val homepagePromoStatus = item.validity ?: ""
                val promoID = item.mainImage ?: ""
                val carouselIMG2 = item.deeplinkIdentifier ?: ""
                val carouselIMG = item.redirectionType ?: ""
                val carouselURL = item.deeplinkUrl ?: ""
                promotionItems.add(
                    PromotionItemResponse(
                        null, null, null, null, carouselIMG, startDate, carouselURL, endDate, null, null,
                        carouselIMG2, promoID, null, null, null, null, null, null, null, homepagePromoStatus
                    )
                )
            }
        }
        val setting = (third as Lazy<*>).value as PreferenceStore
        val serializer = (fourth as Lazy<*>).value as Json
        // The listing is written under "offerPromotionListing" before navigation starts.
        setting.putString(
            "offerPromotionListing",
            serializer.encodeToString(ListSerializer(PromotionItemResponse.serializer()), promotionItems)
        )
        Navigator.navigate(homeViewModel.navigator, PromotionListingScreen.instance.route.route)
    }
}
