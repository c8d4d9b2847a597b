package offers

import app.request.BaseDetailItem

/** Base of the SubscribedOffersResponse payload. */
abstract class SubscribedOffersBase : BaseDetailItem()
