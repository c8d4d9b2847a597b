package incentives

import app.request.BaseDetailItem

/** Base of the OtherIncentiveDetailsResponse payload. */
abstract class IncentiveDetailsBase : BaseDetailItem()
