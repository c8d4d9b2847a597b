package app.offer

import app.request.BaseDetailItem

/** Base of the GetLoyaltyOffersResponse payload. */
abstract class OfferStateBase : BaseDetailItem()
