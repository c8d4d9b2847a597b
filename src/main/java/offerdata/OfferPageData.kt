package offerdata

import offerlist.OfferPage

/** An offer page's items and the cursor of the page after it (SuspendDispatcher kind 11 builds it); declared in no file. */
data class OfferPageData(val items: List<Any?>?, val cursor: String?) : OfferPage
