package app.offer

import app.request.BaseDetailItem

/** Base of the GetDealsResponse payload. */
abstract class OfferState : BaseDetailItem()
