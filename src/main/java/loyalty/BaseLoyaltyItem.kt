package loyalty

import app.request.BaseDetailItem

/** Base of the LoyaltyPointsItemHistoryResponse payload. */
abstract class BaseLoyaltyItem : BaseDetailItem()
