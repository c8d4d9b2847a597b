package listing

import app.request.BaseDetailItem

/** Base of the OfferListingItemResponse payload. */
abstract class OfferListingItemBase : BaseDetailItem()
