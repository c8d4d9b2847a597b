package base

import app.request.BaseDetailItem

/** Base of the BalanceDetailsResponse payload. */
abstract class BaseModel : BaseDetailItem()
